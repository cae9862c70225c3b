/*
 * Holds the match layout's views: a matching panel with its point text, a matched panel with
 * avatar and nickname, plus a slot for the activity's MatchHandler. A subclass resolves the five
 * views, passes them to the constructor in that order, and implements the setter.
 */
package com.k.letter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.k.letter.activity.MatchActivity;

/** Base of the activity_match binding: its views and handler. */
public abstract class ActivityMatchBinding extends ViewDataBinding {
  @NonNull public final LinearLayout matchingLayout;
  @NonNull public final TextView pointText;
  @NonNull public final LinearLayout matchedLayout;
  @NonNull public final ImageView avatar;
  @NonNull public final TextView nickName;
  /**
   * Stays null until setMatchHandler runs; the subclass adapts it to a listener when binding.
   */
  @Bindable public MatchActivity.MatchHandler mMatchHandler;

  public ActivityMatchBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout matchingLayout, TextView pointText, LinearLayout matchedLayout, ImageView avatar, TextView nickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.matchingLayout = matchingLayout;
    this.pointText = pointText;
    this.matchedLayout = matchedLayout;
    this.avatar = avatar;
    this.nickName = nickName;
  }

  public abstract void setMatchHandler(@Nullable MatchActivity.MatchHandler handler);
}
