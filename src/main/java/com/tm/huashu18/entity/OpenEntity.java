/*
 * Holds an on/off state, whether it can be switched, and two display labels; getText picks the
 * label to show from the two flags.
 */
package com.tm.huashu18.entity;

public class OpenEntity {

    boolean open; // 开启状态
    boolean canOpen; // 可开启状态
    String closeText; // 可开启但未开启时的文字
    String openText; // 已开启或不可开启时的文字

    public boolean isCanOpen() {
        return canOpen;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setCanOpen(boolean canOpen) {
        this.canOpen = canOpen;
    }

    public String getCloseText() {
        return closeText;
    }

    public void setCloseText(String closeText) {
        this.closeText = closeText;
    }

    public String getOpenText() {
        return openText;
    }

    public void setOpenText(String openText) {
        this.openText = openText;
    }

    /**
     * Only the "can open but is not open" case shows closeText; e.g. canOpen=true, open=false
     * gives closeText, while canOpen=false gives openText whatever open is.
     */
    public String getText() {
        if (canOpen) {
            if (open) {
                return openText;
            } else {
                return closeText;
            }
        } else {
            return openText;
        }
    }
}
