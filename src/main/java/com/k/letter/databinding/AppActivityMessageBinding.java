/*
 * Exposes the message list view and the MessageHandler variable of the message screen. The
 * subclass implements setMessageHandler, which stores the handler and requests a rebind so the
 * click listeners follow it.
 */
package com.k.letter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.k.letter.activity.MessageActivity;

/** Base of the app_activity_message binding: its views and handler. */
public abstract class AppActivityMessageBinding extends ViewDataBinding {
  @NonNull public final RecyclerView messageRecyclerView;
  /**
   * Assigning this field directly bypasses the rebind, so the listeners stay bound to the earlier
   * handler.
   */
  @Bindable public MessageActivity.MessageHandler mMessageHandler;

  public AppActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView messageRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageRecyclerView = messageRecyclerView;
  }

  public abstract void setMessageHandler(@Nullable MessageActivity.MessageHandler handler);
}
