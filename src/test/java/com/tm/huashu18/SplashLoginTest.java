package com.tm.huashu18;

import com.tm.huashu18.activity.LunchActivity;
import com.tm.huashu18.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SplashLoginTest extends AppTestCase {

    @Test
    public void splashLoadsFeintAndConfigThenOpensMain() {
        MApplication.countFalse = -1;
        LunchActivity splash = start(LunchActivity.class);
        assertTrue(splash.getApplication() instanceof MApplication);
        waitUntil(() -> MApplication.getInstance().getFalseDataCount() >= 0
                && !"话术18".equals(MApplication.getInstance().getApp().appName));
        idleFor(3000);
        assertTrue(splash.isFinishing());
        next(splash, MainActivity.class);
    }
}
