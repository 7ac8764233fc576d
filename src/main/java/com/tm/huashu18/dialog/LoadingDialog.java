/*
 * Shows a loading dialog in the LoadingDialog style with an optional title text.
 */
package com.tm.huashu18.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.tm.huashu18.R;
import com.tm.huashu18.tools.TextUtils;

public class LoadingDialog extends Dialog {
    private TextView tv_title;

    public LoadingDialog(@NonNull Context context, String msg) {
        super(context, R.style.LoadingDialog);
        // init has to run first, since setMessage writes to tv_title, which init looks up.
        init();
        setMessage(msg);
    }


    public void init() {
        setContentView(R.layout.loading_dialog);
        tv_title = findViewById(R.id.tv_title);
        // Back can cancel the dialog, but touching outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Empty text leaves the title as it is; any other text is shown as the title.
     */
    public void setMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(msg);
        }
    }
}
