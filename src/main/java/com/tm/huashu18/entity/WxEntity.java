package com.tm.huashu18.entity;

/**
 * The WeChat service dialog: service account, official account and text.
 */
public class WxEntity {
    /**
     * Gson fills these by name, so the underscored keys stay as they are.
     */
    String w_num; // 客服微信
    String wp_num; // 微信公众号
    String content;

    public String getW_num() {
        return w_num;
    }

    public String getWp_num() {
        return wp_num;
    }

    public String getContent() {
        return content;
    }
}
