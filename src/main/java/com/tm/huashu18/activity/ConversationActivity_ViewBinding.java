/*
 * Binds ConversationActivity's li_content field to its FrameLayout and clears it again in unbind.
 * The one-argument constructor uses the activity's decor view as the search root, so the layout
 * must already be set.
 */
package com.tm.huashu18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.huashu18.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
    this.target = target;

    // Throws if the layout has no li_content view, or if that view is not a FrameLayout.
    target.li_content = Utils.findRequiredViewAsType(source, R.id.li_content, "field 'li_content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    // Target is cleared before the field, so calling unbind a second time reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li_content = null;
  }
}
