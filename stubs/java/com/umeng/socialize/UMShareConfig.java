package com.umeng.socialize;

/**
 * Stand-in for the unserved Umeng share library: share settings; the stand-in always authorises
 * afresh, so the setting is accepted and unused.
 */
public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean needAuth) {
    }
}
