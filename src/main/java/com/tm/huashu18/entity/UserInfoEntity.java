/*
 * A record of the current user, from account and tokens to nickname, phone and photo. Most fields
 * can be changed after the object is built, but id, photo and needLogin have only getters and keep
 * whatever value they were built with.
 */
package com.tm.huashu18.entity;

/**
 * The logged-in user. type, token and ry_token come from the login reply, account from the login
 * input.
 */
public class UserInfoEntity {
    int id;
    int type;
    String token;
    String ry_token;
    String account;
    String nickname;
    String phone;
    String photo; // 头像
    /**
     * Starts false, and this class has no setter for it.
     */
    boolean needLogin;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    /**
     * The login reply carries the token beside its data, so callers copy it in here, as logIn in
     * the tests does.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getRy_token() {
        return ry_token;
    }

    public void setRy_token(String ry_token) {
        this.ry_token = ry_token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }
}
