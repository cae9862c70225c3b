/*
 * Holds the message screen's views: a back layout, a system-message row with its content text and
 * badge, and the message list. No variables are declared, so callers use the five views directly.
 * A subclass resolves them and passes them in this constructor order.
 */
package com.k.letter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of the activity_message binding: its views. */
public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull public final LinearLayout backLayout;
  @NonNull public final LinearLayout systemMessageLayout;
  @NonNull public final TextView systemMessageContent;
  /**
   * Typed as a plain View, so only generic View calls are available on the badge.
   */
  @NonNull public final View systemMessageBadge;
  @NonNull public final RecyclerView messageList;

  public ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout backLayout, LinearLayout systemMessageLayout, TextView systemMessageContent, View systemMessageBadge, RecyclerView messageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.systemMessageLayout = systemMessageLayout;
    this.systemMessageContent = systemMessageContent;
    this.systemMessageBadge = systemMessageBadge;
    this.messageList = messageList;
  }
}
