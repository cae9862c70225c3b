/*
 * Holds the refresh layout and list of the friend-mood fragment as final fields that the subclass
 * constructor sets once. The layout defines no variables, so the binding only gives typed access
 * to these two views.
 */
package com.k.letter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/** Base of the fragment_friend_mood binding: its views. */
public abstract class FragmentFriendMoodBinding extends ViewDataBinding {
  @NonNull public final BGARefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;

  public FragmentFriendMoodBinding(Object _bindingComponent, View _root, int _localFieldCount, BGARefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
