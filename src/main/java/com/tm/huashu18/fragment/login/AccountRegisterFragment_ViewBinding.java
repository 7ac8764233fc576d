/*
 * Binds AccountRegisterFragment to its inflated view with ButterKnife: the constructor finds and
 * casts each required view into the fragment's fields and attaches debouncing click listeners.
 * btn_code forwards to getCode, while the login button, the agreement checkbox and both agreement
 * links forward to onClick. The five clickable views are held here so unbind can clear their
 * listeners. unbind nulls every bound field and throws if called a second time.
 */
package com.tm.huashu18.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.huashu18.R;

public class AccountRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks that the bindings are already gone.
   */
  private AccountRegisterFragment target;

  private View loginClickView;
  private View codeClickView;
  private View checkboxClickView;
  private View userServicesAgreementClickView;
  private View privacyPolicyClickView;

  @UiThread
  public AccountRegisterFragment_ViewBinding(final AccountRegisterFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw IllegalStateException with the quoted description
    // at bind time.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", TextView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_yq = Utils.findRequiredViewAsType(source, R.id.ed_yq, "field 'ed_yq'", EditText.class);
    // li_yq is declared as a plain View in the fragment, so findRequiredView is enough and no cast
    // is made.
    target.li_yq = Utils.findRequiredView(source, R.id.li_yq, "field 'li_yq'");
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'getCode'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", TextView.class);
    codeClickView = view;
    // This listener calls getCode directly and ignores the clicked view, so each tap on btn_code
    // fetches a fresh code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getCode();
      }
    });
    // Cast to TextView to match the fragment's field type; an EditText also passes this cast,
    // since it extends TextView.
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_userServicesAgreement, "field 'checkbox_userServicesAgreement' and method 'onClick'");
    target.checkbox_userServicesAgreement = Utils.castView(view, R.id.checkbox_userServicesAgreement, "field 'checkbox_userServicesAgreement'", ImageView.class);
    checkboxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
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
    AccountRegisterFragment target = this.target;
    // Guards against a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_login = null;
    target.ed_password = null;
    target.ed_phone = null;
    target.ed_yq = null;
    target.li_yq = null;
    target.btn_code = null;
    target.ed_code = null;
    target.checkbox_userServicesAgreement = null;

    // Every click view set in the constructor is detached here; a new click binding needs its
    // field, its setup above and its cleanup here.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    codeClickView.setOnClickListener(null);
    codeClickView = null;
    checkboxClickView.setOnClickListener(null);
    checkboxClickView = null;
    userServicesAgreementClickView.setOnClickListener(null);
    userServicesAgreementClickView = null;
    privacyPolicyClickView.setOnClickListener(null);
    privacyPolicyClickView = null;
  }
}
