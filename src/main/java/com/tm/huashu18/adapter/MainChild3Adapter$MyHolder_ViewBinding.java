/*
 * Copies the seven views of a `MainChild3Adapter` article row into its holder: title, source, read
 * count, video marker, image, description and read-state label. `unbind` nulls each of them
 * afterwards. Every lookup throws at once if its id is missing from the layout. Once the stored
 * holder is cleared, a repeated `unbind` throws.
 */
package com.tm.huashu18.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.huashu18.R;
import com.tm.huashu18.view.RoundImageView;

public class MainChild3Adapter$MyHolder_ViewBinding implements Unbinder {
  private MainChild3Adapter.MyHolder target;

  @UiThread
  public MainChild3Adapter$MyHolder_ViewBinding(MainChild3Adapter.MyHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_read_count = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tv_read_count'", TextView.class);
    // `li_video` is fetched as a plain `View` with no class check, so any view type under that id
    // is accepted.
    target.li_video = Utils.findRequiredView(source, R.id.li_video, "field 'li_video'");
    // The image must be a `RoundImageView`, since the adapter calls its `loadImage`.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundImageView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_read_state = Utils.findRequiredViewAsType(source, R.id.tv_read_state, "field 'tv_read_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainChild3Adapter.MyHolder target = this.target;
    // The check happens before any field is touched, so a failing second call leaves nothing half
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_source = null;
    target.tv_read_count = null;
    target.li_video = null;
    target.image = null;
    target.tv_desc = null;
    target.tv_read_state = null;
  }
}
