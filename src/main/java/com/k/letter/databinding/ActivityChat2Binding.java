/*
 * Holds the typed view references and the click-handler slot for the chat layout. A subclass
 * resolves the views, passes them up through the constructor, and implements the setter that
 * stores and applies the handler.
 */
package com.k.letter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of the activity_chat2 binding: its views and handler. */
public abstract class ActivityChat2Binding extends ViewDataBinding {
  @NonNull public final TextView titleText;
  @NonNull public final RecyclerView chatList;
  @NonNull public final EditText inputEdit;
  /**
   * Assigned by the subclass's setter, which also schedules the rebind that copies it onto the
   * click views.
   */
  @Bindable public View.OnClickListener mChatHandler;

  public ActivityChat2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, RecyclerView chatList, EditText inputEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.chatList = chatList;
    this.inputEdit = inputEdit;
  }

  public abstract void setChatHandler(@Nullable View.OnClickListener handler);
}
