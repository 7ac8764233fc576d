/*
 * Shows a centered two-button message dialog with the text given at construction. Each button
 * dismisses the dialog unless prohibitClose is set, then calls its listener if one is set;
 * touching outside also closes it.
 */
package com.tm.huashu18.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tm.huashu18.R;
import com.tm.huashu18.tools.Tools;

public class MsgDialog extends Dialog {
    onConfirmListener onConfirmListener;
    onCancelListener onCancelListener;
    String msg;
    /**
     * False by default, so both buttons close the dialog before notifying.
     */
    boolean prohibitClose = false;

    public boolean isProhibitClose() {
        return prohibitClose;
    }

    public void setProhibitClose(boolean prohibitClose) {
        this.prohibitClose = prohibitClose;
    }


    public MsgDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public MsgDialog(@NonNull Context context, String msg) {
        super(context);
        // msg has to be stored before init(), because init copies it into the text view; the other
        // constructors run init with msg still null.
        this.msg = msg;
        init();

    }

    protected MsgDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public void setOnConfirmListener(onConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setOnCancelListener(onCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void init() {
        setContentView(R.layout.dialog_msg);
        Window window = getWindow();

        TextView textView = window.findViewById(R.id.text);
        textView.setText(msg);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attrs = window.getAttributes();
        // An outside touch cancels the dialog without calling either custom listener. The width
        // below is three quarters of the window width with division first: 720 gives 180 then 540.
        setCanceledOnTouchOutside(true);
// 设置dialog 宽度
        attrs.width = Tools.getWindowWidth(getContext()) / 4 * 3;
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
// 重新设置属性以改变对话框状态。
        window.setAttributes(attrs);

        window.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With prohibitClose true the dialog stays up and the listener alone decides what
                // happens next.
                if (!prohibitClose) {
                    MsgDialog.this.dismiss();
                }
                if (onCancelListener != null) {
                    onCancelListener.cancel();
                }
            }
        });
        window.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!prohibitClose) {
                    MsgDialog.this.dismiss();
                }
                if (onConfirmListener != null) {
                    onConfirmListener.confirm();
                }
            }
        });
    }

}
