/*
 * Abstract binding for activity_ap: it holds the title and content views and the click handler,
 * and ActivityApBindingImpl supplies setHandler and applies the handler to the click view.
 */
package com.k.letter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Base of the activity_ap binding: its views and handler. */
public abstract class ActivityApBinding extends ViewDataBinding {
  @NonNull public final TextView titleText;
  @NonNull public final TextView contentText;
  /**
   * Set by setHandler and applied as the click listener on the next binding pass.
   */
  @Bindable public View.OnClickListener mHandler;

  public ActivityApBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentText = contentText;
  }

  public abstract void setHandler(@Nullable View.OnClickListener handler);
}
