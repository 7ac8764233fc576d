/*
 * Binds SearchActivity's four annotated view fields to views looked up by id, and clears them
 * again on unbind. Each lookup is a required one, so a missing id or a wrong view type fails at
 * bind time instead of leaving a null field.
 */
package com.tm.huashu18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.huashu18.R;
import com.tm.huashu18.view.recyclerView.MyRecyclerView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no explicit source, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", EditText.class);
    target.searchlist = Utils.findRequiredViewAsType(source, R.id.searchlist, "field 'searchlist'", MyRecyclerView.class);
    target.li_search_parent = Utils.findRequiredView(source, R.id.li_search_parent, "field 'li_search_parent'");
    target.btn_search = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call throws instead
    // of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search = null;
    target.searchlist = null;
    target.li_search_parent = null;
    target.btn_search = null;
  }
}
