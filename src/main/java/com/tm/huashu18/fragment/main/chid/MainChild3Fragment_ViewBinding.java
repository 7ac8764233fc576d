/*
 * Wires MainChild3Fragment's RecyclerView and SmartRefreshLayout fields to the views with those
 * ids in the inflated layout, and clears them on unbind. Butter Knife's
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type. unbind may run
 * only once per binding.
 */
package com.tm.huashu18.fragment.main.chid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.huashu18.R;

public class MainChild3Fragment_ViewBinding implements Unbinder {
  private MainChild3Fragment target;

  @UiThread
  public MainChild3Fragment_ViewBinding(MainChild3Fragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainChild3Fragment target = this.target;
    // A second unbind call fails here, because the target reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets code that runs after unbind notice that the views are gone.
    target.listview = null;
    target.refreshLayout = null;
  }
}
