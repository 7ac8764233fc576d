/*
 * Binds the holder's single image field to the image id as a RoundImageView, and nulls it in
 * unbind. A second unbind throws.
 */
package com.tm.huashu18.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.huashu18.R;
import com.tm.huashu18.view.RoundImageView;

public class CircleOfFriendsImageAdapter$MyHolder_ViewBinding implements Unbinder {
  private CircleOfFriendsImageAdapter.MyHolder target;

  @UiThread
  public CircleOfFriendsImageAdapter$MyHolder_ViewBinding(CircleOfFriendsImageAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The lookup requires the layout to use RoundImageView for this id. Any other type fails when
    // binding.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleOfFriendsImageAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
