/*
 * Fills CircleOfFriendsActivity's list and refresh layout from the given view, by default the
 * decor view, so it must run after the layout is set. A missing id throws.
 */
package com.tm.huashu18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.huashu18.R;

/**
 * Binds CircleOfFriendsActivity's list and refresh layout by id; each lookup throws if its view is
 * missing from the layout.
 */
public class CircleOfFriendsActivity_ViewBinding implements Unbinder {
  private CircleOfFriendsActivity target;

  @UiThread
  public CircleOfFriendsActivity_ViewBinding(CircleOfFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleOfFriendsActivity_ViewBinding(CircleOfFriendsActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleOfFriendsActivity target = this.target;
    // target is cleared first, so a repeated unbind() fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.refreshLayout = null;
  }
}
