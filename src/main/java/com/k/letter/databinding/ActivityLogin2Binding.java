/*
 * Holds the login layout's check box and a slot for the activity's LoginHandler. A subclass
 * resolves the check box, passes it up, and implements the setter that stores the handler and
 * adapts it into click listeners.
 */
package com.k.letter.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.k.letter.activity.LoginActivity;

/** Base of the activity_login2 binding: its views and handler. */
public abstract class ActivityLogin2Binding extends ViewDataBinding {
  @NonNull public final CheckBox checkBox;
  /**
   * Typed as LoginActivity.LoginHandler rather than a listener, so the binding wraps it before
   * use.
   */
  @Bindable public LoginActivity.LoginHandler mLoginHandler;

  public ActivityLogin2Binding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setLoginHandler(@Nullable LoginActivity.LoginHandler handler);
}
