/*
 * Copies the nested list view of a `MainChild3Adapter` image row into its holder and clears it on
 * `unbind`. The lookup throws if the row has no `RecyclerView` under that id. Calling `unbind`
 * twice throws, because the stored holder is nulled the first time.
 */
package com.tm.huashu18.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.huashu18.R;

public class MainChild3Adapter$ImageHolder_ViewBinding implements Unbinder {
  private MainChild3Adapter.ImageHolder target;

  @UiThread
  public MainChild3Adapter$ImageHolder_ViewBinding(MainChild3Adapter.ImageHolder target,
      View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainChild3Adapter.ImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field is cleared. The list's adapter and layout manager stay attached to the view
    // itself.
    target.listview = null;
  }
}
