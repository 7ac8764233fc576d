/*
 * Loads images into ImageViews with Picasso. Every overload passes through to the eight-argument
 * loadImage, filling in defaults: -1 for width and height means no resize, ic_default_image is the
 * error and placeholder drawable, and callback and transformation are null. The full method picks
 * a file or URL source, applies a dp-based center-crop resize, the drawables, an optional
 * transformation and RGB_565 decoding, then loads into the view.
 */
package com.tm.huashu18.tools;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;
import com.tm.huashu18.R;

import java.io.File;

/**
 * 使用Picasso加载图片
 */

public class ImageLoadUtil {

    public static void loadImage(ImageView imageView, String url) {
        // Width and height of -1 fail the positive-size check, so the image keeps its decoded
        // size.
        loadImage(imageView,url,-1,-1);
    }

    public static void loadImage(ImageView view, String url, Transformation t) {
        loadImage(view,url, -1,-1,t);
    }
    public static void loadImage(ImageView view, String url, int width, int height, Transformation t) {
        loadImage(view,url,width,height, R.drawable.ic_default_image, R.drawable.ic_default_image,null,t);
    }

    /**
     * The single resId serves as both the error and the placeholder drawable.
     */
    public static void loadImage(ImageView view, String url, int resId, int width, int height, Transformation t) {
        loadImage(view,url,width,height,resId, resId,null,t);
    }

    public static void loadImage(ImageView view, String url,int resId,int width, int height, Callback callback, Transformation transformation) {
        loadImage(view,url,width,height,resId, resId,callback,transformation);
    }

    public static void loadImage(ImageView view, String url, int width, int height) {
        loadImage(view,url,width,height, R.drawable.ic_default_image, R.drawable.ic_default_image,null,null);
    }

    public static void loadImage(ImageView view, String url, int resId, int width, int height) {
        loadImage(view,url,width,height,resId, resId,null,null);
    }

    public static void loadImage(ImageView view, String url,int resId,int width, int height, Callback callback) {
        loadImage(view,url,width,height, resId, resId,callback,null);
    }

    /**
     * //自定义加载默认图片
     * @param target        显示位置（imageview）
     * @param url           图片地址
     * @param width         显示和剪裁的宽度
     * @param height        显示和剪裁的高度
     * @param errorId       加载失败的drawable id
     * @param placeholderId 加载过程中显示的默认drawable id
     */
    public static void loadImage(ImageView target, String url, int width,int height,@DrawableRes int errorId, @DrawableRes int placeholderId, Callback c, Transformation transformation) {
        //判断是否是网络图片
        RequestCreator creator;
        // Any string without "http:" or "https:" is treated as a local file path; a null url
        // throws NullPointerException here.
        if(!url.contains("http:") && !url.contains("https:")){
            File file = new File(url);
            creator  = Picasso.with(target.getContext()).load(file);
        }else{
            // When the fixed host prefix is followed directly by another http or https address,
            // String.replace removes every occurrence of the prefix, leaving the inner absolute
            // address to load.
            if (url.startsWith("http://api.backend.example" + "http")) {
                url = url.replace("http://api.backend.example","");
            }
            creator  = Picasso.with(target.getContext()).load(url);
        }

        if(width >0 && height>0){
            // Width and height are in dp. For example, 100 by 50 at density 3 becomes 300 by 150
            // pixels.
            float density = target.getResources().getDisplayMetrics().density;
            int px_width = (int) (width*density);
            int px_height =(int) (height*density);

            // A side that truncates to 0 pixels is replaced by the other side, giving a square
            // crop. For example, 1dp at density 0.75 becomes 0, so the crop is the other side's
            // size on both sides.
            if(px_width >0 && px_height<=0){
                creator.resize(px_width,px_width).centerCrop();
            }else if(px_height>0 && px_width<=0){
                creator.resize(px_height,px_height).centerCrop();
            }else if(px_height>0 && px_width>0){
                creator.resize(px_width,px_height).centerCrop();
            }
        }

        // Zero or negative ids, such as the -1 defaults, leave Picasso without an error or
        // placeholder drawable.
        if(errorId>0){
            creator.error(errorId);
        }
        if(placeholderId>0){
            creator.placeholder(placeholderId);
        }
        if(transformation!=null){
            creator.transform(transformation);
        }
        // RGB_565 stores 2 bytes per pixel and no alpha channel. The callback may be null.
        creator.config(Bitmap.Config.RGB_565).into(target,c);
    }
}
