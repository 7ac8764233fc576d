/*
 * Binds the five views of one post row to the holder's fields by id, and nulls them all in unbind.
 * Binding fails if any of the ids is missing or has an unexpected view type, so the row layout
 * must contain all five.
 */
package com.tm.huashu18.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.huashu18.R;

public class CircleOfFriendsAdapter$MyHolder_ViewBinding implements Unbinder {
  private CircleOfFriendsAdapter.MyHolder target;

  @UiThread
  public CircleOfFriendsAdapter$MyHolder_ViewBinding(CircleOfFriendsAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The nested RecyclerView that shows the post's images. The holder configures it as a grid
    // after this binding runs.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleOfFriendsAdapter.MyHolder target = this.target;
    // A second unbind throws, because target was already cleared. This keeps the fields from being
    // nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.tv_name = null;
    target.tv_content = null;
    target.image_head = null;
    target.tv_time = null;
  }
}
