/*
 * Declares the typed view fields and the handler variable for the release-mood screen binding. The
 * subclass fills the views from its binding array and implements setHandler, which stores the
 * handler and schedules a rebind.
 */
package com.k.letter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.k.letter.activity.ReleaseMoodActivity;

/** Base of the activity_release_mood binding: its views and handler. */
public abstract class ActivityReleaseMoodBinding extends ViewDataBinding {
  @NonNull public final ImageView photoImage;
  @NonNull public final TextView releaseButton;
  @NonNull public final TextView one;
  @NonNull public final TextView two;
  @NonNull public final TextView three;
  /**
   * Assigning this field directly skips the dirty flag and the rebind that setHandler performs, so
   * the click listeners stay bound to the earlier handler.
   */
  @Bindable public ReleaseMoodActivity.ReleaseHandler mHandler;

  public ActivityReleaseMoodBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView photoImage, TextView releaseButton, TextView one, TextView two, TextView three) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImage = photoImage;
    this.releaseButton = releaseButton;
    this.one = one;
    this.two = two;
    this.three = three;
  }

  public abstract void setHandler(@Nullable ReleaseMoodActivity.ReleaseHandler handler);
}
