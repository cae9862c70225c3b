/*
 * Holds the message fragment's list view as a final field that the subclass constructor fills
 * once. No variables are declared, so this binding only gives typed access to that view.
 */
package com.k.letter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of the fragment_msg binding: its views. */
public abstract class FragmentMsgBinding extends ViewDataBinding {
  @NonNull public final RecyclerView recyclerView;

  public FragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
