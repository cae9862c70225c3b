/*
 * Holds the back button, refresh layout and list of the system-message screen as final typed
 * fields that the subclass constructor fills once. The layout declares no variables, so there is
 * no handler or setter to call.
 */
package com.k.letter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/** Base of the activity_sys_msg binding: its views. */
public abstract class ActivitySysMsgBinding extends ViewDataBinding {
  @NonNull public final TextView backButton;
  @NonNull public final BGARefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;

  public ActivitySysMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backButton, BGARefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
