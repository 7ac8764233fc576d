/*
 * Looks up the avatar, nickname and account views by id in the source view, by default the decor
 * view, and throws when one is missing. The nickname row is not stored in the activity. It only
 * gets a debounced listener that calls editNickname and is kept here as liNicknameView. unbind()
 * nulls the three fields, detaches that listener and throws if run again.
 */
package com.tm.huashu18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.huashu18.R;

/**
 * Binds PersonalDataActivity's views and routes li_nickname to editNickname; the row is kept so
 * unbind() can detach its listener.
 */
public class PersonalDataActivity_ViewBinding implements Unbinder {
  private PersonalDataActivity target;

  private View liNicknameView;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    // Found as a plain View because only its click is used.
    view = Utils.findRequiredView(source, R.id.li_nickname, "method 'editNickname'");
    liNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editNickname();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_head = null;
    target.tv_nickname = null;
    target.tv_account = null;

    // Removing the listener lets the row drop its reference to the activity.
    liNicknameView.setOnClickListener(null);
    liNicknameView = null;
  }
}
