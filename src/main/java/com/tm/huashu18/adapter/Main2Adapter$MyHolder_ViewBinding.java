/*
 * Copies two views out of an inflated row of `Main2Adapter` into its holder: the title text and
 * the nested grid list. `unbind` later clears them. The holder reference is kept only so that
 * `unbind` can null those fields.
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

public class Main2Adapter$MyHolder_ViewBinding implements Unbinder {
  private Main2Adapter.MyHolder target;

  @UiThread
  public Main2Adapter$MyHolder_ViewBinding(Main2Adapter.MyHolder target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent or the view has another class, so a
    // mismatched row layout fails as soon as the holder is built.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main2Adapter.MyHolder target = this.target;
    // The holder is nulled just below, so calling `unbind` a second time lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.listview = null;
  }
}
