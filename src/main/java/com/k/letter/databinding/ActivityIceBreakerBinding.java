/*
 * Carries only the click-handler slot for the ice-breaker layout, with no typed view fields. A
 * subclass implements the setter that stores and applies the handler.
 */
package com.k.letter.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Base of the activity_ice_breaker binding: its views and handler. */
public abstract class ActivityIceBreakerBinding extends ViewDataBinding {
  @Bindable public View.OnClickListener mIcebreakerHandler;

  public ActivityIceBreakerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIcebreakerHandler(@Nullable View.OnClickListener handler);
}
