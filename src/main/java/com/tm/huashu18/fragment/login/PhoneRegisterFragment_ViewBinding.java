/*
 * Connects PhoneRegisterFragment's annotated fields and click methods to the views of the inflated
 * layout. The constructor looks up each view in source by resource id, assigns it to the
 * fragment's field, and attaches a debouncing click listener that forwards to onClick or getCode.
 * unbind runs the same steps in reverse: it clears the fragment's fields, detaches every listener
 * and drops its references, and a second unbind throws.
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

public class PhoneRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PhoneRegisterFragment target;

  /**
   * Each of these fields keeps one clickable view so that unbind can later remove its listener.
   */
  private View view7f090038;

  private View view7f090146;

  private View view7f09004b;

  private View view7f090151;

  private View view7f090032;

  @UiThread
  public PhoneRegisterFragment_ViewBinding(final PhoneRegisterFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is missing from the layout; the description string
    // names the field in that error.
    target.li_password = Utils.findRequiredView(source, R.id.li_password, "field 'li_password'");
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", TextView.class);
    // btn_login is both a bound field and a click source, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", TextView.class);
    view7f090038 = view;
    // The debouncing listener ignores rapid repeat taps and forwards the click to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_yq = Utils.findRequiredViewAsType(source, R.id.ed_yq, "field 'ed_yq'", EditText.class);
    target.li_yq = Utils.findRequiredView(source, R.id.li_yq, "field 'li_yq'");
    // btn_code's click goes to getCode, not to onClick.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'getCode'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", TextView.class);
    view7f090032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_userServicesAgreement, "field 'checkbox_userServicesAgreement' and method 'onClick'");
    target.checkbox_userServicesAgreement = Utils.castView(view, R.id.checkbox_userServicesAgreement, "field 'checkbox_userServicesAgreement'", ImageView.class);
    view7f09004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.li_userServicesAgreement = Utils.findRequiredViewAsType(source, R.id.li_userServicesAgreement, "field 'li_userServicesAgreement'", LinearLayout.class);
    // The agreement and privacy text views have no field in the fragment; they are looked up only
    // so that a listener can be attached.
    view = Utils.findRequiredView(source, R.id.tv_userServicesAgreement, "method 'onClick'");
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacyPolicy, "method 'onClick'");
    view7f090146 = view;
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
    PhoneRegisterFragment target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled, so using them after unbind leads to a
    // NullPointerException.
    target.li_password = null;
    target.ed_password = null;
    target.btn_login = null;
    target.ed_code = null;
    target.ed_phone = null;
    target.ed_yq = null;
    target.li_yq = null;
    target.btn_code = null;
    target.checkbox_userServicesAgreement = null;
    target.li_userServicesAgreement = null;

    // Removing the listeners stops the views from keeping references to the fragment.
    view7f090038.setOnClickListener(null);
    view7f090038 = null;
    view7f090032.setOnClickListener(null);
    view7f090032 = null;
    view7f09004b.setOnClickListener(null);
    view7f09004b = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
  }
}
