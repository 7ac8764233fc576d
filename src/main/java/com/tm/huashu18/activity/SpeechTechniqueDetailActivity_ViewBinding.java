/*
 * Fills the two view fields of the detail activity by looking up their ids under a root view, and
 * clears them again in unbind.
 */
package com.tm.huashu18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.huashu18.R;

public class SpeechTechniqueDetailActivity_ViewBinding implements Unbinder {
  private SpeechTechniqueDetailActivity target;

  @UiThread
  public SpeechTechniqueDetailActivity_ViewBinding(SpeechTechniqueDetailActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the whole content
    // hierarchy is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeechTechniqueDetailActivity_ViewBinding(SpeechTechniqueDetailActivity target,
      View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is absent or the view has another type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeechTechniqueDetailActivity target = this.target;
    // A second unbind throws, because the target reference was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.webview = null;
  }
}
