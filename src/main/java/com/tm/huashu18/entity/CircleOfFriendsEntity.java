/*
 * Post fields filled from the reply, with getters only. Here image is a list of paths, unlike the
 * comma-joined image string of other entities.
 */
package com.tm.huashu18.entity;

import java.util.List;

/**
 * A circle-of-friends post.
 */
public class CircleOfFriendsEntity {
    String nickname;
    String photo; // 头像
    String content;
    String up_time;
    List<String> image; // 图片路径

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getContent() {
        return content;
    }

    public String getUp_time() {
        return up_time;
    }

    public List<String> getImage() {
        return image;
    }
}
