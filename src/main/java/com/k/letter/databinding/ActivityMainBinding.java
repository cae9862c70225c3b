/*
 * Holds the main layout's fragment container and a click-handler slot. A subclass resolves the
 * container, passes it to the constructor, and implements the setter that stores and applies the
 * handler.
 */
package com.k.letter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Base of the activity_main binding: its views and handler. */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull public final FrameLayout msgFragment;
  @Bindable public View.OnClickListener mMainHandler;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout msgFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgFragment = msgFragment;
  }

  public abstract void setMainHandler(@Nullable View.OnClickListener handler);
}
