package com.umeng.socialize.bean;

/**
 * Stand-in for the unserved Umeng share library: the share and sign-in platforms the app names.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
