/*
 * Callback the message dialogs call when their confirm button is tapped.
 */
package com.tm.huashu18.dialog;

public interface onConfirmListener {
    public void confirm();
}
