/*
 * Carries the viewHolder, itemEventHandler and model variables as untyped Object fields for a
 * layout with no views. The subclass's setVariable assigns them and schedules a rebind.
 */
package com.k.letter.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Base of the bga_adapter_item_databinding_dummy binding: the BGA item variables, no views. */
public abstract class BgaAdapterItemDatabindingDummyBinding extends ViewDataBinding {
  @Bindable public Object mViewHolder;
  @Bindable public Object mItemEventHandler;
  @Bindable public Object mModel;

  public BgaAdapterItemDatabindingDummyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
