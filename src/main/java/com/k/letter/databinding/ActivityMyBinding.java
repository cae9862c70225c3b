/*
 * Holds the my layout's views: a linear layout for item1, TextViews item3 through item9, a title,
 * and a VIP area with its expiry text, plus a slot for the activity's MyHandler. A subclass
 * resolves them and passes them to the constructor. The parameter order is not numeric, so
 * swapping two TextView arguments would compile yet bind the wrong views.
 */
package com.k.letter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.k.letter.activity.MyActivity;

/** Base of the activity_my binding: its views and handler. */
public abstract class ActivityMyBinding extends ViewDataBinding {
  /**
   * item1 is a LinearLayout, while item3 to item9 are TextViews, so only item1 can hold child
   * views.
   */
  @NonNull public final LinearLayout item1;
  @NonNull public final TextView item9;
  @NonNull public final TextView item5;
  @NonNull public final TextView item8;
  @NonNull public final TextView item3;
  @NonNull public final TextView item7;
  @NonNull public final TextView title;
  @NonNull public final TextView item4;
  @NonNull public final TextView item6;
  @NonNull public final RelativeLayout vipLayout;
  @NonNull public final TextView vipExpiryText;
  @Bindable public MyActivity.MyHandler mHandler;

  public ActivityMyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout item1, TextView item9, TextView item5, TextView item8, TextView item3, TextView item7, TextView title, TextView item4, TextView item6, RelativeLayout vipLayout, TextView vipExpiryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item1 = item1;
    this.item9 = item9;
    this.item5 = item5;
    this.item8 = item8;
    this.item3 = item3;
    this.item7 = item7;
    this.title = title;
    this.item4 = item4;
    this.item6 = item6;
    this.vipLayout = vipLayout;
    this.vipExpiryText = vipExpiryText;
  }

  public abstract void setHandler(@Nullable MyActivity.MyHandler handler);
}
