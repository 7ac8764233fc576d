package com.tm.huashu18.entity;

public class BannerEntity {
    String image;
    /**
     * 2: a click switches to the main tab of type (1, 3 or 4); otherwise it opens link.
     */
    int is_choice;
    /**
     * Read only when is_choice is 2.
     */
    int type;
    String link;

    public String getImage() {
        return image;
    }

    public int getIs_choice() {
        return is_choice;
    }

    public int getType() {
        return type;
    }

    public String getLink() {
        return link;
    }
}
