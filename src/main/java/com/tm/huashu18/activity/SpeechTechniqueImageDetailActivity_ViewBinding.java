/*
 * Binds the activity's RecyclerView field to the listview id under the given root, and nulls it in
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.tm.huashu18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.huashu18.R;

public class SpeechTechniqueImageDetailActivity_ViewBinding implements Unbinder {
  private SpeechTechniqueImageDetailActivity target;

  @UiThread
  public SpeechTechniqueImageDetailActivity_ViewBinding(SpeechTechniqueImageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeechTechniqueImageDetailActivity_ViewBinding(
      SpeechTechniqueImageDetailActivity target, View source) {
    this.target = target;

    // Binding fails right away if the layout has no listview of type RecyclerView, rather than
    // leaving a null field for initView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeechTechniqueImageDetailActivity target = this.target;
    // Clearing target before nulling the field makes any later unbind call throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
