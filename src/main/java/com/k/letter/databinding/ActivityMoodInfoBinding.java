/*
 * Holds the mood-info layout's views, plus a slot for the activity's MoodInfoHandler. The views
 * are a content container, a mood list, a title text, an avatar image, a BGARefreshLayout and a
 * second title view. A subclass resolves the six views, passes them to the constructor in its
 * parameter order, and implements the setter.
 */
package com.k.letter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.k.letter.activity.MoodInfoActivity;

/** Base of the activity_mood_info binding: its views and handler. */
public abstract class ActivityMoodInfoBinding extends ViewDataBinding {
  @NonNull public final LinearLayout contentLayout;
  @NonNull public final RecyclerView moodList;
  @NonNull public final TextView titleText;
  @NonNull public final ImageView avatarImage;
  @NonNull public final BGARefreshLayout refreshLayout;
  /**
   * Distinct from titleText; both are TextViews, so only the constructor's argument order keeps
   * them apart.
   */
  @NonNull public final TextView title;
  @Bindable public MoodInfoActivity.MoodInfoHandler mMoodInfoHandler;

  public ActivityMoodInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, RecyclerView moodList, TextView titleText, ImageView avatarImage, BGARefreshLayout refreshLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.moodList = moodList;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  public abstract void setMoodInfoHandler(@Nullable MoodInfoActivity.MoodInfoHandler handler);
}
