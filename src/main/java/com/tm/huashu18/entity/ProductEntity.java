package com.tm.huashu18.entity;

import com.tm.huashu18.tools.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A home feed row.
 */
public class ProductEntity {
    int id;
    String title;
    String source;
    String browse; // 浏览数
    int praise; // 点赞数
    /**
     * Seconds, so multiply by 1000 for a Java millisecond time: 60 becomes 60000.
     */
    int up_time; // 秒
    String image; // 图片路径，多张以逗号分隔
    int is_read; // 0 未读
    int is_link; // 2 打开外部链接 link
    String link;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getBrowse() {
        return browse;
    }

    public int getPraise() {
        return praise;
    }

    public int getUp_time() {
        return up_time;
    }

    /**
     * The image paths, relative to the uploads url; empty when there is no image.
     */
    public ArrayList<String> getImageList() {
        ArrayList<String> list = new ArrayList<>();
        // "a.jpg,b.jpg" gives [a.jpg, b.jpg]. A trailing comma is dropped, but a leading one adds
        // an empty first path.
        if (!TextUtils.isEmpty(image))
            list.addAll(Arrays.asList(image.split(",")));
        return list;
    }

    public int getIs_read() {
        return is_read;
    }

    /**
     * is_read is the only field that can be changed locally.
     */
    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getIs_link() {
        return is_link;
    }

    public String getLink() {
        return link;
    }
}
