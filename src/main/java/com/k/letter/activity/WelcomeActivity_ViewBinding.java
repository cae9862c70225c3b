/*
 * Binds the start-ad image and its skip text from the layout into fields on WelcomeActivity, and
 * clears those fields again on unbind.
 */
package com.k.letter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dlhh.hh4.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  public WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Without an explicit root, lookups start from the activity window's decor view, so the whole
    // window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type, so a
    // layout without these two views fails here at bind time.
    target.appStartAdIv = Utils.findRequiredViewAsType(source, R.id.app_start_ad_iv, "field 'appStartAdIv'", ImageView.class);
    target.appStartAdSkip = Utils.findRequiredViewAsType(source, R.id.app_start_ad_skip, "field 'appStartAdSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appStartAdIv = null;
    target.appStartAdSkip = null;
  }
}
