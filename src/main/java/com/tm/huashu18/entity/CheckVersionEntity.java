/*
 * An update-check result: whether the update is mandatory, plus its notes text.
 */
package com.tm.huashu18.entity;

public class CheckVersionEntity {
    boolean force; // 强制更新
    String text; // 更新说明

    public boolean isForce() {
        return force;
    }

    public String getText() {
        return text;
    }
}
