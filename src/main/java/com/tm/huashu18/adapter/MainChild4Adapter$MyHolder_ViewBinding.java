/*
 * Connects the five view fields of MainChild4Adapter.MyHolder to the views in a row and later
 * releases them. The constructor looks each id up under the source view, and the typed lookups
 * also check the view's class. When a required view is absent or of the wrong type, ButterKnife's
 * Utils throws IllegalStateException naming the field. unbind nulls the fields and the target, so
 * the holder no longer references the views.
 */
package com.tm.huashu18.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.huashu18.R;
import com.tm.huashu18.view.RoundImageView;

public class MainChild4Adapter$MyHolder_ViewBinding implements Unbinder {
  private MainChild4Adapter.MyHolder target;

  @UiThread
  public MainChild4Adapter$MyHolder_ViewBinding(MainChild4Adapter.MyHolder target, View source) {
    this.target = target;

    target.li_video = Utils.findRequiredView(source, R.id.li_video, "field 'li_video'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundImageView.class);
    target.tv_read_count = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tv_read_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainChild4Adapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li_video = null;
    target.tv_title = null;
    target.tv_source = null;
    target.image = null;
    target.tv_read_count = null;
  }
}
