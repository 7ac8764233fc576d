/*
 * Connects the listview and tv_time fields of Main1Adapter.MyHolder to views found by id in the
 * item's root, and clears them again on unbind. findRequiredViewAsType fails during construction
 * if an id is absent from the layout or the view has another type.
 */
package com.tm.huashu18.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.huashu18.R;

public class Main1Adapter$MyHolder_ViewBinding implements Unbinder {
  private Main1Adapter.MyHolder target;

  @UiThread
  public Main1Adapter$MyHolder_ViewBinding(Main1Adapter.MyHolder target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main1Adapter.MyHolder target = this.target;
    // The first unbind clears target before the fields, so any later call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.tv_time = null;
  }
}
