package com.tm.huashu18.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.huashu18.R;
import com.tm.huashu18.view.ActionBarView;

/**
 * Binds MainFragment5's views and routes nine clickable ids to its single onClick(View); each view
 * is kept so unbind() can detach its listener.
 */
public class MainFragment5_ViewBinding implements Unbinder {
  private MainFragment5 target;

  private View btnLoginView;

  private View btnChangePasswordView;

  private View btnBindPhoneView;

  private View btnComplaintView;

  private View liZlView;

  private View liWxView;

  private View btnKfView;

  private View btnPrivacyPolicyView;

  private View btnUserServicesAgreementView;

  @UiThread
  public MainFragment5_ViewBinding(final MainFragment5 target, View source) {
    this.target = target;

    View view;
    target.m_action_bar2 = Utils.findRequiredViewAsType(source, R.id.m_action_bar2, "field 'm_action_bar2'", ActionBarView.class);
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    // btn_login is both a field and a click target, so it is found once, cast to TextView, and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onClick branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_password, "field 'btn_change_password' and method 'onClick'");
    target.btn_change_password = view;
    btnChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_phone, "method 'onClick'");
    btnBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complaint, "method 'onClick'");
    btnComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_zl, "method 'onClick'");
    liZlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_wx, "method 'onClick'");
    liWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kf, "method 'onClick'");
    btnKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacyPolicy, "method 'onClick'");
    btnPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_userServicesAgreement, "method 'onClick'");
    btnUserServicesAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeat unbind() throws, because target is already null.
    this.target = null;

    // Only the four @BindView fields are nulled; the other click views are held only by this
    // binding and are released below.
    target.m_action_bar2 = null;
    target.image_head = null;
    target.btn_login = null;
    target.btn_change_password = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnChangePasswordView.setOnClickListener(null);
    btnChangePasswordView = null;
    btnBindPhoneView.setOnClickListener(null);
    btnBindPhoneView = null;
    btnComplaintView.setOnClickListener(null);
    btnComplaintView = null;
    liZlView.setOnClickListener(null);
    liZlView = null;
    liWxView.setOnClickListener(null);
    liWxView = null;
    btnKfView.setOnClickListener(null);
    btnKfView = null;
    btnPrivacyPolicyView.setOnClickListener(null);
    btnPrivacyPolicyView = null;
    btnUserServicesAgreementView.setOnClickListener(null);
    btnUserServicesAgreementView = null;
  }
}
