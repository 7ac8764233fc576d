/*
 * Looks up the single RoundImageView of Main1ImageAdapter.MyHolder by id in the item root when
 * constructed, and nulls it on unbind. A missing id or a view of another type makes construction
 * fail, and a second unbind throws because the target is already cleared.
 */
package com.tm.huashu18.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.huashu18.R;
import com.tm.huashu18.view.RoundImageView;

public class Main1ImageAdapter$MyHolder_ViewBinding implements Unbinder {
  private Main1ImageAdapter.MyHolder target;

  @UiThread
  public Main1ImageAdapter$MyHolder_ViewBinding(Main1ImageAdapter.MyHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main1ImageAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
