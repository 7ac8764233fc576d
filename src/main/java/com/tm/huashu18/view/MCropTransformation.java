/*
 * Builds a new bitmap of the target size, scales and centres the source to cover it, and clips it
 * to a rounded rectangle by filling that path with a bitmap shader. The source bitmap is recycled.
 * key() makes a cached result depend on the size and the radii.
 */
package com.tm.huashu18.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

import java.util.Arrays;

/**
 * Picasso transformation of RoundImageView: crops the picture to the view's size (centred, scaled
 * to cover it) and rounds its corners with the given radii (the 8 values of Path.addRoundRect).
 */
public class MCropTransformation implements Transformation {
    int width;
    int height;
    float[] radii;

    public MCropTransformation(int width, int height, float[] radii) {
        this.width = width;
        this.height = height;
        this.radii = radii;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // A width or height of 0 or less falls back to the source's own size.
        int w = width > 0 ? width : source.getWidth();
        int h = height > 0 ? height : source.getHeight();
        // The larger factor makes the picture cover both sides. For example, a 200x100 source in a
        // 100x100 target gives factors 0.5 and 1, so scale is 1; the picture stays 200x100 and is
        // shifted left by (100-200)/2 = -50.
        float scale = Math.max((float) w / source.getWidth(), (float) h / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - source.getWidth() * scale) / 2, (h - source.getHeight() * scale) / 2);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawPath(path, paint);
        // Picasso requires the source to be recycled when a different bitmap is returned.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "crop" + width + "x" + height + Arrays.toString(radii);
    }
}
