/*
 * Binds the row's text and checkbox views by id, and nulls them in unbind. The checkbox is an
 * ImageView, not a CheckBox, so it has no checked state of its own.
 */
package com.tm.huashu18.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.huashu18.R;

public class ComplainTypeAdapter$MyHolder_ViewBinding implements Unbinder {
  private ComplainTypeAdapter.MyHolder target;

  @UiThread
  public ComplainTypeAdapter$MyHolder_ViewBinding(ComplainTypeAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // A failed lookup here means the item_checkbox layout lacks an ImageView with this id.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainTypeAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw "Bindings already cleared."
    this.target = null;

    target.text = null;
    target.checkbox = null;
  }
}
