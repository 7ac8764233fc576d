package com.tm.huashu18.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.huashu18.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the views and the li_pyq click handler of MainFragment4; same structure as MainFragment3's
 * binding, and unbind() may run only once.
 */
public class MainFragment4_ViewBinding implements Unbinder {
  private MainFragment4 target;

  private View liPyqView;

  @UiThread
  public MainFragment4_ViewBinding(final MainFragment4 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the inflated layout, so the shared layout must
    // keep all these ids.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_read_state = Utils.findRequiredViewAsType(source, R.id.tv_read_state, "field 'tv_read_state'", TextView.class);
    target.li_search_parent = Utils.findRequiredView(source, R.id.li_search_parent, "field 'li_search_parent'");
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.btn_search = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search'");
    view = Utils.findRequiredView(source, R.id.li_pyq, "method 'CircleOfFriends'");
    liPyqView = view;
    // Debounced so quick repeated taps do not start CircleOfFriendsActivity more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CircleOfFriends();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null turns any second unbind() into an IllegalStateException.
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.tv_read_state = null;
    target.li_search_parent = null;
    target.tv_search = null;
    target.btn_search = null;

    // Detaching the listener drops its reference to the fragment held through target.
    liPyqView.setOnClickListener(null);
    liPyqView = null;
  }
}
