package com.k.letter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the mood_info_item binding: its views. */
public abstract class MoodInfoItemBinding extends ViewDataBinding {

  public MoodInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
