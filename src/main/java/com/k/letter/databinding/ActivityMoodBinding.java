/*
 * Holds the mood layout's two tabs, each a text and an underline view, the pager, and a slot for
 * the activity's MoodHandler. A subclass resolves the five views, passes them to the constructor
 * in that order, and implements the setter that stores the handler and adapts it into click
 * listeners.
 */
package com.k.letter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.k.letter.activity.MoodActivity;

/** Base of the activity_mood binding: its views and handler. */
public abstract class ActivityMoodBinding extends ViewDataBinding {
  @NonNull public final TextView moodTabText;
  @NonNull public final View moodTabLine;
  @NonNull public final TextView friendMoodTabText;
  @NonNull public final View friendMoodTabLine;
  @NonNull public final ViewPager viewPager;
  /**
   * Null until setMoodHandler runs.
   */
  @Bindable public MoodActivity.MoodHandler mMoodHandler;

  public ActivityMoodBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView moodTabText, View moodTabLine, TextView friendMoodTabText, View friendMoodTabLine, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moodTabText = moodTabText;
    this.moodTabLine = moodTabLine;
    this.friendMoodTabText = friendMoodTabText;
    this.friendMoodTabLine = friendMoodTabLine;
    this.viewPager = viewPager;
  }

  public abstract void setMoodHandler(@Nullable MoodActivity.MoodHandler handler);
}
