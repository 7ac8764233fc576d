/*
 * Fills six view fields of Main2SearchResultActivity from the source view, by default the
 * activity's decor view. The indicator, pager and search box are checked against their exact
 * types, while btn_search, li_search and li_indicator are bound as plain views. No click listener
 * is attached here. Each lookup throws when its id is missing from the layout.
 */
package com.tm.huashu18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.huashu18.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the Main2SearchResultActivity views by id; each lookup throws if its view is missing from
 * the layout.
 */
public class Main2SearchResultActivity_ViewBinding implements Unbinder {
  private Main2SearchResultActivity target;

  @UiThread
  public Main2SearchResultActivity_ViewBinding(Main2SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Main2SearchResultActivity_ViewBinding(Main2SearchResultActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", EditText.class);
    // These three are bound as plain View, so no cast is checked for them.
    target.btn_search = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search'");
    target.li_search = Utils.findRequiredView(source, R.id.li_search, "field 'li_search'");
    target.li_indicator = Utils.findRequiredView(source, R.id.li_indicator, "field 'li_indicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Main2SearchResultActivity target = this.target;
    // A repeated unbind() throws because target is already null; the first call nulls all six
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.tv_search = null;
    target.btn_search = null;
    target.li_search = null;
    target.li_indicator = null;
  }
}
