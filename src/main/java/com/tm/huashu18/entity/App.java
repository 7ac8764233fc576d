/*
 * Plain mutable holder of per-app settings; both search fragments read its searchColor as the
 * divider color of their result lists.
 */
package com.tm.huashu18.entity;

public class App {
    public String appName;
    public int appLogo;
    public int appColor;
    public int searchColor;
    public String searchText;
    public String url;
    public String packageName;
    public String wxSecret;
    public String wxOpenId;
    public boolean showWX; // true 开启微信登陆
}
