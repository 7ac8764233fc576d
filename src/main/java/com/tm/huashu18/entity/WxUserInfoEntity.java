package com.tm.huashu18.entity;

import java.io.Serializable;

/**
 * The WeChat profile from sns/userinfo; passed on to BindInvitationCodeActivity.
 */
public class WxUserInfoEntity implements Serializable {
    /**
     * Serializable so it can go in an Intent extra; every field is a String.
     */
    String openid;
    String nickname;
    String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
