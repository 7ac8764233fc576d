/*
 * Attaches the nine views of a search result row to SearchResultAdapter.MyHolder and detaches them
 * again. The constructor looks each id up under the source view. text, textView and the two title
 * fields must be TextView, tv_content must be an MTextView and image1 to image3 must be ImageView,
 * while btn may be any View. A missing or mistyped view makes ButterKnife's Utils throw
 * IllegalStateException naming the field.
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
import com.tm.huashu18.view.MTextView;

public class SearchResultAdapter$MyHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.MyHolder target;

  @UiThread
  public SearchResultAdapter$MyHolder_ViewBinding(SearchResultAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", MTextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    // btn is found without a type check because the adapter only sets its click listener and
    // visibility.
    target.btn = Utils.findRequiredView(source, R.id.btn, "field 'btn'");
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapter.MyHolder target = this.target;
    // A second unbind throws, since the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.tv_content = null;
    target.textView = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.btn = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
  }
}
