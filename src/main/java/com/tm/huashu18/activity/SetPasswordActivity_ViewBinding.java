/*
 * Binds SetPasswordActivity's two password EditText fields by id and nulls them on unbind. A
 * missing view or a wrong type fails during binding rather than leaving a null field.
 */
package com.tm.huashu18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.huashu18.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
    this.target = target;

    target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", EditText.class);
    target.tv_password2 = Utils.findRequiredViewAsType(source, R.id.tv_password2, "field 'tv_password2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // Clearing the target before the fields makes a repeated unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_password = null;
    target.tv_password2 = null;
  }
}
