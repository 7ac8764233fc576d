/*
 * Callback the message dialogs call when their cancel button is tapped.
 */
package com.tm.huashu18.dialog;

public interface onCancelListener {
    public void cancel();
}
