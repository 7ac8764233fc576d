/*
 * Binds AccountLoginFragment to its inflated view with ButterKnife. The constructor finds each
 * required view in source and casts it into the fragment's fields. It also puts a
 * DebouncingOnClickListener on the login button, the agreement checkbox and the two agreement
 * links, each forwarding to onClick. The four clickable views are kept in fields so unbind can
 * detach their listeners; unbind may run only once, as a second call throws.
 */
package com.tm.huashu18.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.huashu18.R;

public class AccountLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AccountLoginFragment target;

  private View loginClickView;
  private View checkboxClickView;
  private View userServicesAgreementClickView;
  private View privacyPolicyClickView;

  @UiThread
  public AccountLoginFragment_ViewBinding(final AccountLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description when the id is
    // missing from source, so a layout without it fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", TextView.class);
    loginClickView = view;
    // The debouncing listener drops further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkbox_userServicesAgreement, "field 'checkbox_userServicesAgreement' and method 'onClick'");
    target.checkbox_userServicesAgreement = Utils.castView(view, R.id.checkbox_userServicesAgreement, "field 'checkbox_userServicesAgreement'", ImageView.class);
    checkboxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.li_userServicesAgreement = Utils.findRequiredViewAsType(source, R.id.li_userServicesAgreement, "field 'li_userServicesAgreement'", LinearLayout.class);
    // The agreement link is only clicked, not stored in a fragment field, so only its view
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_userServicesAgreement, "method 'onClick'");
    userServicesAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacyPolicy, "method 'onClick'");
    privacyPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing it, so the fields can still be nulled after the
    // double-unbind guard.
    AccountLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_login = null;
    target.ed_password = null;
    target.ed_phone = null;
    target.checkbox_userServicesAgreement = null;
    target.li_userServicesAgreement = null;

    // Detaching each listener breaks the view's reference to the fragment through the forwarding
    // callback.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    checkboxClickView.setOnClickListener(null);
    checkboxClickView = null;
    userServicesAgreementClickView.setOnClickListener(null);
    userServicesAgreementClickView = null;
    privacyPolicyClickView.setOnClickListener(null);
    privacyPolicyClickView = null;
  }
}
