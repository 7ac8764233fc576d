/*
 * Wraps a single intro string, read through getIntro.
 */
package com.tm.huashu18.entity;

public class RemarkEntity {
    String intro;

    public String getIntro() {
        return intro;
    }
}
