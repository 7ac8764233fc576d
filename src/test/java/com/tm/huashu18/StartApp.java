package com.tm.huashu18;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tm.huashu18.activity.LunchActivity;
import com.tm.huashu18.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (not a test): runs the app in Robolectric against the backend stand-in the way Android
 * starts it, from the manifest's MApplication and the launcher LunchActivity through the splash to
 * MainActivity, printing each screen's text and writing a PNG of it under target/.
 * Run: mvn test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    /**
     * Splash, then 3 s until main, then 5 s of wall-clock time so main can load its data before it
     * is drawn.
     */
    @Test
    public void start() throws Exception {
        LunchActivity splash = start(LunchActivity.class);
        show(splash);
        idleFor(3000);
        MainActivity main = next(splash, MainActivity.class);
        long end = System.currentTimeMillis() + 5000;
        waitUntil(() -> System.currentTimeMillis() > end);
        show(main);
    }

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("==== " + name + " ====\n" + texts(root));
        // The native graphics mode makes the drawn bitmap hold real pixels. Its size is taken from
        // the laid-out decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which is the project root under Maven.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/" + name + ".png");
    }
}
