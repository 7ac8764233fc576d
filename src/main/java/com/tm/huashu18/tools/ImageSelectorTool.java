/*
 * Opens an image-selection library's gallery or camera screen with configs built here. Every
 * gallery entry point funnels into Multiselect and every camera entry point into the full Camera
 * method. The request code passed to ISNav separates the modes: 101 for gallery picks, 104 for
 * single picks from a chat message, 102 for the camera and 103 for the camera from a message.
 */
package com.tm.huashu18.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;

import com.tm.huashu18.R;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

/**
 * 图片选择工具类
 */

public class ImageSelectorTool {
    /**
     * Multi-select with no crop and not from a message, so the request code is 101.
     */
    public static void MultiSelect(Object activity, int num, int tag) {
        Multiselect(activity, false, true, num, false,tag);
    }
    /**
     * Tag 0 is used when the caller gives none.
     */
    public static void Single(Object activity, boolean crop, boolean isFromMessage) {
        //是否剪裁，是否多选，数量，是否是聊天消息
        Multiselect(activity, crop, false, 1, isFromMessage,0);
    }
    public static void Single(Object activity, boolean crop, boolean isFromMessage,int tag) {
        //是否剪裁，是否多选，数量，是否是聊天消息
        Multiselect(activity, crop, false, 1, isFromMessage,tag);
    }
    /**
     * activity must be an Activity or a support Fragment; its context gives the bar colours.
     */
    public static void Multiselect(Object activity, boolean crop, boolean isMutile, int num, boolean isFromMessage,int tag) {
        // If the object is neither an Activity nor a support Fragment, context stays null and
        // reading colours below throws NullPointerException. A Fragment that is not attached also
        // returns a null activity.
        Context context = null;
        if (activity instanceof Activity) {
            context = ((Activity) activity).getBaseContext();
        } else if (activity instanceof Fragment) {
            context = ((Fragment) activity).getActivity();
        }
        // The crop setting asks for a 1:1 ratio with 200 by 200 output, and it only matters when
        // crop is true.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(isMutile)// 多选、单选
                .maxNum(num)// 最大选择图片数量
                .rememberSelected(false)// 再次打开图片选择界面是否记住上一次的选择结果
                .btnTextColor(Color.WHITE)// 完成按钮文字颜色
                .statusBarColor(context.getResources().getColor(R.color.actionBarColor))// 状态栏颜色
                .backResId(R.mipmap.back)// 返回图标资源id
                .title("图片选择")// 标题
                .titleColor(Color.WHITE)// 标题文字颜色
                .titleBgColor(context.getResources().getColor(R.color.actionBarColor))// 标题栏背景色
                .allImagesText("所有图片")// 所有图片文字
                .needCrop(crop)// 裁剪功能
                .cropSize(1, 1, 200, 200)// 裁剪宽和高的比例
                .needCamera(true)// 第一个是否显示相机
                .tag(tag)// 标记参数，比如某个特殊的id
            .build();


        int request = 101;
        // Only a single pick from a message switches to 104; a multi-select from a message still
        // uses 101.
        if (!isMutile&&isFromMessage) {//单选如果是聊天界面，就采用104
            request = 104;
        }
        ISNav.getInstance().toListActivity(activity, config, request);
    }

    /**
     * 拍照
     *
     * @param crop 是否剪裁
     * @param cropWidth 剪裁宽的比例
     * @param cropHeight 剪裁高的比例
     * @param outputX 拍照剪裁后的宽度
     * @param outputY 拍照剪裁后的高度
     * @param isFromMessage 是否从消息界面来
     * @param tag 标记参数
     */
    public static void Camera(Object activity,boolean crop,int cropWidth, int cropHeight, int outputX, int outputY, boolean isFromMessage,int tag) {
        // The camera config carries only crop settings and the tag.
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(crop)// 裁剪功能
                .cropSize(cropWidth, cropHeight, outputX, outputY)// 裁剪宽和高的比例和最终的输出图片宽高的分辨率（拍照）
                .tag(tag)// 标记参数，比如某个特殊的id
                 .build();
        int request = 102;
        if (isFromMessage) {
            request = 103;
        }
        ISNav.getInstance().toCameraActivity(activity, config, request);
    }
    /**
     * Defaults are no crop, a 1:1 ratio at 200 by 200, and isFromMessage true, so the request code
     * is 103.
     */
    public static void Camera(Object activity){
        Camera(activity,false,1,1,200,200,true,0);
    }
    public static void Camera(Object activity,int tag){
        Camera(activity,false,1,1,200,200,true,tag);
    }
}
