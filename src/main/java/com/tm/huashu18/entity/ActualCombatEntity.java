package com.tm.huashu18.entity;

import com.tm.huashu18.tools.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A practice or exhibition article row. An entity with id 0 is a placeholder row.
 */
public class ActualCombatEntity {
    /**
     * Id 0 marks a placeholder row.
     */
    int id;
    String title;
    String intro;
    String source;
    String browse; // 浏览数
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

    public String getIntro() {
        return intro;
    }

    public String getSource() {
        return source;
    }

    public String getBrowse() {
        return browse;
    }

    /**
     * The image paths, relative to the uploads url; empty when there is no image.
     */
    public ArrayList<String> getImageList() {
        ArrayList<String> list = new ArrayList<>();
        // "a.jpg,b.jpg" gives [a.jpg, b.jpg]. Trailing empties are dropped, so "a.jpg," gives
        // [a.jpg], but ",a.jpg" gives ["", a.jpg].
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
