/*
 * Looks up each view field of Main1ChildAdapter.MyHolder2 by id in the item's root view when
 * constructed, and on unbind nulls those fields along with its own target reference. Every id used
 * here must exist in the layout with the matching view type, or the lookup fails and construction
 * throws.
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

public class Main1ChildAdapter$MyHolder2_ViewBinding implements Unbinder {
  private Main1ChildAdapter.MyHolder2 target;

  @UiThread
  public Main1ChildAdapter$MyHolder2_ViewBinding(Main1ChildAdapter.MyHolder2 target,
      View source) {
    // Kept so that unbind clears the same holder that was bound.
    this.target = target;

    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_read_state = Utils.findRequiredViewAsType(source, R.id.tv_read_state, "field 'tv_read_state'", TextView.class);
    target.tv_read_count = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tv_read_count'", TextView.class);
    target.tv_dz_count = Utils.findRequiredViewAsType(source, R.id.tv_dz_count, "field 'tv_dz_count'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundImageView.class);
    target.tv_divide = Utils.findRequiredViewAsType(source, R.id.tv_divide, "field 'tv_divide'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main1ChildAdapter.MyHolder2 target = this.target;
    // The first call clears target, so unbinding a second time throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_desc = null;
    target.tv_title = null;
    target.tv_read_state = null;
    target.tv_read_count = null;
    target.tv_dz_count = null;
    target.image = null;
    target.tv_divide = null;
  }
}
