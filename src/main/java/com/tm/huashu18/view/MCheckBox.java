/*
 * A LinearLayout that wraps a CheckBox child so that a tap anywhere on the row toggles it. On the
 * first layout, init takes the first CheckBox child, applies the default from setDefault and
 * installs the toggling click listener. The other methods forward to that CheckBox and do nothing,
 * or report false, until it has been found, so setDefault only has an effect if it is called
 * before that first layout.
 */
package com.tm.huashu18.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public class MCheckBox extends LinearLayout{
    public MCheckBox(Context context) {
        super(context);
    }

    public MCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public CheckBox checkBox;

    /**
     * This value is read only once, in init.
     */
    boolean defaultChecked;

    /**
     * This flag limits init to one run even though onLayout repeats. It is set even when no
     * CheckBox was found, so a CheckBox added later is never picked up.
     */
    boolean isInit = false;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The lookup waits until layout so that children declared in XML are already attached.
        init();
    }
    public void init(){
        if(!isInit) {
            if (getChildCount() > 0) {
                for (int i = 0; i < getChildCount(); i++) {
                    if (getChildAt(i) instanceof CheckBox) {
                        checkBox = (CheckBox) getChildAt(i);
                        checkBox.setChecked(defaultChecked);
                        setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkBox.setChecked(!checkBox.isChecked());
                            }
                        });
                        break;
                    }
                }
            }
            isInit = true;
        }
    }

    public void setChecked(boolean isChecked){
        if(checkBox!=null)
            checkBox.setChecked(isChecked);
    }
    public boolean isChecked(){
        if(checkBox!=null)
           return checkBox.isChecked();
        return false;
    }

    public void setDefault(boolean isChecked){
        defaultChecked = isChecked;
    }

    /**
     * A listener passed before init has found the CheckBox is dropped, not stored.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener){
        if(checkBox!=null){
            checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }
}
