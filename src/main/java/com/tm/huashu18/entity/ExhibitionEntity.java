/*
 * An exhibition row with id, title, source, view count and image. browse is kept as a String, so
 * no number parsing happens here.
 */
package com.tm.huashu18.entity;

public class ExhibitionEntity {
    int id;
    String title;
    String source;
    String browse; // 浏览数
    String image;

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

    public String getImage() {
        return image;
    }
}
