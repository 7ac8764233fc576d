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
 * Binds the views and the li_pyq click handler of MainFragment3; unbind() undoes every assignment
 * made here, and a second unbind() throws.
 */
public class MainFragment3_ViewBinding implements Unbinder {
  private MainFragment3 target;

  private View liPyqView;

  @UiThread
  public MainFragment3_ViewBinding(final MainFragment3 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout, so every field here
    // must exist in the layout MainFragment3 uses.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_read_state = Utils.findRequiredViewAsType(source, R.id.tv_read_state, "field 'tv_read_state'", TextView.class);
    target.li_search_parent = Utils.findRequiredView(source, R.id.li_search_parent, "field 'li_search_parent'");
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.btn_search = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search'");
    view = Utils.findRequiredView(source, R.id.li_pyq, "method 'CircleOfFriends'");
    liPyqView = view;
    // The debouncing listener drops clicks that arrive too close together, so a fast double tap
    // opens CircleOfFriends only once.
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
    MainFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind() hit the IllegalStateException above instead of
    // touching views twice.
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.tv_read_state = null;
    target.li_search_parent = null;
    target.tv_search = null;
    target.btn_search = null;

    // The listener holds the fragment through target, so it is removed to stop the view keeping
    // the fragment alive.
    liPyqView.setOnClickListener(null);
    liPyqView = null;
  }
}
