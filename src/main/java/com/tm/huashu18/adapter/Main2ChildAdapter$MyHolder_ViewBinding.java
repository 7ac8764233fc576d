/*
 * Copies the single text view out of a `Main2ChildAdapter` row into its holder and clears it on
 * `unbind`. Binding throws at once if the layout lacks a `TextView` with that id. A second
 * `unbind` throws because the stored holder has already been nulled.
 */
package com.tm.huashu18.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.huashu18.R;

public class Main2ChildAdapter$MyHolder_ViewBinding implements Unbinder {
  private Main2ChildAdapter.MyHolder target;

  @UiThread
  public Main2ChildAdapter$MyHolder_ViewBinding(Main2ChildAdapter.MyHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main2ChildAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
