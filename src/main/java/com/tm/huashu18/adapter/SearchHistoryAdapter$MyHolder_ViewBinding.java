/*
 * Wires the single text field of SearchHistoryAdapter.MyHolder to the TextView with id text under
 * the source view. ButterKnife's Utils throws IllegalStateException if that view is missing or not
 * a TextView. unbind clears the field and the target, and a second call throws because the target
 * is already null.
 */
package com.tm.huashu18.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.huashu18.R;

public class SearchHistoryAdapter$MyHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.MyHolder target;

  @UiThread
  public SearchHistoryAdapter$MyHolder_ViewBinding(SearchHistoryAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
