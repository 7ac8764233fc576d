/*
 * Connects the fields of Main1ChildAdapter.MyHolder, including its nested image RecyclerView, to
 * views found by id in the item root, and on unbind nulls them together with its target reference.
 * Each id must be present in the layout with the matching view type, or construction fails.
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

public class Main1ChildAdapter$MyHolder_ViewBinding implements Unbinder {
  private Main1ChildAdapter.MyHolder target;

  @UiThread
  public Main1ChildAdapter$MyHolder_ViewBinding(Main1ChildAdapter.MyHolder target, View source) {
    this.target = target;

    // Must resolve to a RecyclerView; MyHolder's constructor sets its layout manager and
    // decoration right after this binding runs.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_read_state = Utils.findRequiredViewAsType(source, R.id.tv_read_state, "field 'tv_read_state'", TextView.class);
    target.tv_read_count = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tv_read_count'", TextView.class);
    target.tv_dz_count = Utils.findRequiredViewAsType(source, R.id.tv_dz_count, "field 'tv_dz_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main1ChildAdapter.MyHolder target = this.target;
    // Only the first unbind succeeds; a repeated call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.tv_desc = null;
    target.tv_title = null;
    target.tv_read_state = null;
    target.tv_read_count = null;
    target.tv_dz_count = null;
  }
}
