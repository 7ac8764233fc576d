/*
 * Copies the three views of a `Main2SearchResultAdapter` row into its holder: a plain title, an
 * `MTextView` and a `ShowMoreTextView`. `unbind` clears them afterwards. Each lookup checks both
 * the id and the class, so a row layout whose view classes differ throws while the holder is being
 * built. Once the stored holder is nulled, a second `unbind` throws.
 */
package com.tm.huashu18.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.huashu18.R;
import com.tm.huashu18.view.MTextView;
import com.tm.huashu18.view.ShowMoreTextView;

public class Main2SearchResultAdapter$MyHolder_ViewBinding implements Unbinder {
  private Main2SearchResultAdapter.MyHolder target;

  @UiThread
  public Main2SearchResultAdapter$MyHolder_ViewBinding(Main2SearchResultAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // The lookup is typed as `MTextView`, so a plain `TextView` under this id is rejected rather
    // than silently cast later.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", MTextView.class);
    target.showMoreTextView = Utils.findRequiredViewAsType(source, R.id.showMoreTextView, "field 'showMoreTextView'", ShowMoreTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main2SearchResultAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.tv_content = null;
    target.showMoreTextView = null;
  }
}
