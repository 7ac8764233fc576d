/*
 * Makes the MCheckBox children act as a single-choice group. When a box is checked, its listener
 * records the box's child index and the box itself, unchecks the others and notifies the group
 * listener. An attempt to uncheck the selected box is reverted. setDefault marks the index-th
 * MCheckBox as the default before the first layout. init runs on every layout pass and attaches
 * the listeners again.
 */
package com.tm.huashu18.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public class MCheckBoxGroup extends LinearLayout {
    public MCheckBoxGroup(Context context) {
        super(context);
    }

    public MCheckBoxGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCheckBoxGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    MCheckBox nowCheck;
    /**
     * This is an index among all children, not among MCheckBoxes only; -1 means nothing has been
     * chosen yet.
     */
    public int checkIndex =-1;
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // super.onLayout lays out the children first, and their own init finds their CheckBox
        // then, so the listeners attached here reach a CheckBox that is not null.
        init();
    }

    public void init(){
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof MCheckBox) {
                final int j = i;
                ((MCheckBox)getChildAt(i)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // An event for the box that is already selected, such as the user
                        // unchecking it, sets it back to checked, so the group never becomes empty
                        // once a choice exists.
                        if(checkIndex ==j){
                            nowCheck = (MCheckBox)getChildAt(checkIndex);
                            nowCheck.setChecked(true);
                            return;
                        }

                        if(isChecked) {
                            // checkIndex is updated before the others are unchecked. Their
                            // listeners then see a different index and isChecked false, and do
                            // nothing. For example, when box 2 is tapped while 0 is selected,
                            // unchecking 0 is ignored.
                            checkIndex = j;
                            for (int k = 0; k < getChildCount(); k++) {
                                if(getChildAt(k) instanceof MCheckBox) {
                                    MCheckBox ch = (MCheckBox) getChildAt(k);
                                    if (k != j) {
                                        ch.setChecked(false);
                                    } else {
                                        nowCheck = ch;
                                        if(listener!=null){
                                            listener.onCheckedChanged(ch,true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * This counts only MCheckBox children. For example, with children [TextView, MCheckBox,
     * MCheckBox], index 1 sets checkIndex to 2. An index out of range changes nothing. The group
     * listener is not notified.
     */
    public void setDefault(int index){
        int j = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof MCheckBox) {
                if(j==index){
                    checkIndex = i;
                    nowCheck = (MCheckBox) getChildAt(checkIndex);
                    nowCheck.setDefault(true);
                }
                j++;
            }
        }
    }

    public MCheckBox getNowCheck(){
        return nowCheck;
    }

    public OnCheckedChangeListener listener;
    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener){
        this.listener = onCheckedChangeListener;
    }
    public interface OnCheckedChangeListener {
        void onCheckedChanged(MCheckBox checkBox, boolean isChecked);
    }

}
