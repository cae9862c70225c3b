/*
 * Holds the refresh layout and list view of the mood fragment as final typed fields that the
 * subclass constructor fills once. There is no variable or setter, so nothing beyond these views
 * is bound.
 */
package com.k.letter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/** Base of the fragment_mood binding: its views. */
public abstract class FragmentMoodBinding extends ViewDataBinding {
  @NonNull public final BGARefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;

  public FragmentMoodBinding(Object _bindingComponent, View _root, int _localFieldCount, BGARefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
