/*
 * Shows a centered agreement prompt whose text holds two clickable titles, each opening
 * WebActivity with a url and a title extra. By default the user cannot close it: the buttons only
 * report through the listeners, key events are consumed, and touches outside are ignored. Callers
 * set onConfirmListener and onCancelListener to react to the two buttons, and can call
 * setProhibitClose(false) so the buttons dismiss the dialog before notifying.
 */
package com.tm.huashu18.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tm.huashu18.R;
import com.tm.huashu18.activity.WebActivity;
import com.tm.huashu18.tools.Tools;

public class AppXyDialog extends Dialog {
    onConfirmListener onConfirmListener;
    onCancelListener onCancelListener;

    String msg;

    /**
     * While true, the buttons leave the dialog open and only notify the listeners; the caller has
     * to dismiss it.
     */
    boolean prohibitClose = true;

    public boolean isProhibitClose() {
        return prohibitClose;
    }

    public void setProhibitClose(boolean prohibitClose) {
        this.prohibitClose = prohibitClose;
    }

    public AppXyDialog(@NonNull Context context) {
        super(context);
        init();

    }

    public AppXyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected AppXyDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public void setOnConfirmListener(onConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setOnCancelListener(onCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    /**
     * Runs from every constructor, so the layout, spans and click handlers exist before any setter
     * is called; listeners set later still work because the handlers read the fields at click
     * time.
     */
    public void init() {
        setContentView(R.layout.dialog_app_xy);
        Window window = getWindow();
        TextView textView = window.findViewById(R.id.text);
        // LinkMovementMethod is what routes touches to the ClickableSpans; without it the titles
        // show but do nothing when tapped.
        textView.setMovementMethod(LinkMovementMethod.getInstance());//只有这里才会链接起作用
        textView.setHighlightColor(getContext().getResources().getColor(R.color.transparent));//这里可以把背景透明
        // The text is built by appending plain and spanned runs in order: lead text, first title,
        // a joining word, second title, closing sentence.
        textView.setText("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，以及我们向你提供内容分享的服务。\n" +
                "你可阅读");
// 2. 将显示的字符串转换为可点击的spannableString
        SpannableString xy = new SpannableString("《服务协议》");
// 3. 设置部分文字点击事件
        ClickableSpan clickableSpanxy = new ClickableSpan() {
            // 当文字被点击时回调
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url","http://app.example/userArt.html");
                intent.putExtra("title","服务协议");
                getContext().startActivity(intent);
            }

            // 当标注样式时回调
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Each span draws its text in a fixed red without underline, overriding the link
                // color the base call sets.
                ds.setColor(Color.parseColor("#D33D3C"));
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        };
// 4. 设置文字点击属性以及点击后的样式
        xy.setSpan(clickableSpanxy, 0, "《服务协议》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The span set above covers the whole bracketed title, from index 0 to its length, so
        // every character of it is clickable.
        textView.append(xy);
        textView.append("和");

        SpannableString zc = new SpannableString("《隐私政策》");
// 3. 设置部分文字点击事件
        ClickableSpan clickableSpanzc = new ClickableSpan() {
            // 当文字被点击时回调
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url","http://app.example/art.html");
                intent.putExtra("title","隐私政策");
                getContext().startActivity(intent);
            }

            // 当标注样式时回调
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#D33D3C"));
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        };
// 4. 设置文字点击属性以及点击后的样式
        zc.setSpan(clickableSpanzc, 0, "《隐私政策》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.append(zc);
        textView.append("了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Outside touches do not cancel. The width below is three quarters of
        // Tools.getWindowWidth, dividing first: 1080 gives 270 then 810, and 1082 also gives 810
        // since integer division drops the remainder.
        setCanceledOnTouchOutside(false);
// 设置dialog 宽度
        attrs.width = Tools.getWindowWidth(getContext()) / 4 * 3;
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
// 重新设置属性以改变对话框状态。
        window.setAttributes(attrs);

        window.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss check runs before the listener, so with prohibitClose false the
                // dialog is already closing when cancel() is called.
                if (!prohibitClose) {
                    AppXyDialog.this.dismiss();
                }
                if (onCancelListener != null) {
                    onCancelListener.cancel();
                }
            }
        });
        // 屏蔽所有按键（包括返回键）
        AppXyDialog.this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Since keys never reach the default handling, closing has to come from a button
                // with prohibitClose false or from the caller.
                return true;
            }
        });
        window.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!prohibitClose) {
                    AppXyDialog.this.dismiss();
                }
                if (onConfirmListener != null) {
                    onConfirmListener.confirm();
                }
            }
        });
    }

}
