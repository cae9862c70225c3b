/*
 * Holds the match-log layout's back view and list. No variables are declared, so callers use these
 * two views directly.
 */
package com.k.letter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of the activity_match_log binding: its views. */
public abstract class ActivityMatchLogBinding extends ViewDataBinding {
  @NonNull public final TextView backButton;
  @NonNull public final RecyclerView recyclerView;

  public ActivityMatchLogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }
}
