/*
 * Must be built after the activity's layout is set, because every lookup is by id in the source
 * view and throws when the id is missing. The button is found only to receive a listener, so it is
 * kept here rather than in the activity. unbind() is meant to run once.
 */
package com.tm.huashu18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.huashu18.R;

/**
 * Binds the invitation-code field and routes btn_ok to onClick; the button view is kept so
 * unbind() can detach its listener.
 */
public class BindInvitationCodeActivity_ViewBinding implements Unbinder {
  private BindInvitationCodeActivity target;

  private View btnOkView;

  @UiThread
  public BindInvitationCodeActivity_ViewBinding(BindInvitationCodeActivity target) {
    // Without an explicit source view, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindInvitationCodeActivity_ViewBinding(final BindInvitationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindInvitationCodeActivity target = this.target;
    // A second unbind() throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_code = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
