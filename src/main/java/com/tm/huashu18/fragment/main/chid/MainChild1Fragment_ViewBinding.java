/*
 * Connects the fragment's listview field to the RecyclerView inside the given root view, and
 * clears it again on unbind. The constructor runs on the UI thread after the layout exists. Each
 * binding can be unbound once; a second unbind throws.
 */
package com.tm.huashu18.fragment.main.chid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.huashu18.R;

/**
 * Binds the recyclerView of the layout to the fragment's listview field; the lookup throws if it
 * is missing.
 */
public class MainChild1Fragment_ViewBinding implements Unbinder {
  private MainChild1Fragment target;

  @UiThread
  public MainChild1Fragment_ViewBinding(MainChild1Fragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainChild1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field is cleared makes any later unbind fail at the check above.
    this.target = null;

    target.listview = null;
  }
}
