/*
 * Maps the mood layout into an eleven-slot array: slots 1 to 5 are tagged click views, and slots 6
 * to 10 are located by ID for the base class. setMoodHandler, or setVariable with id 10, stores
 * the handler, marks dirty bit 0x1 and requests a rebind. executeBindings zeroes the flags and
 * gives all five click views one listener that forwards to the handler's onClick.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dlhh.hh4.R;
import com.k.letter.activity.MoodActivity;

/** Binds activity_mood; the mood handler takes the back, tab, release and filter clicks. */
public class ActivityMoodBindingImpl extends ActivityMoodBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.moodTabText, 6);
    sViewsWithIds.put(R.id.moodTabLine, 7);
    sViewsWithIds.put(R.id.friendMoodTabText, 8);
    sViewsWithIds.put(R.id.friendMoodTabLine, 9);
    sViewsWithIds.put(R.id.viewPager, 10);
  }

  public final View[] mClickViews;

  public ActivityMoodBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eleven slots cover indices 0 through 10, the highest ID-mapped index being the pager at 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  public ActivityMoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[6],
        (View) bindings[7],
        (TextView) bindings[8],
        (View) bindings[9],
        (ViewPager) bindings[10]);
    // Five click views share one listener, so the handler's onClick is what separates their
    // clicks.
    mClickViews = new View[] {(View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5]};
    for (View view : mClickViews) {
      view.setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    mDirtyFlags = 0x2L;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirtyFlags != 0;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (10 != variableId) {
      return false;
    }
    setMoodHandler((MoodActivity.MoodHandler) variable);
    return true;
  }

  @Override
  public void setMoodHandler(MoodActivity.MoodHandler handler) {
    this.mMoodHandler = handler;
    mDirtyFlags |= 0x1L;
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    mDirtyFlags = 0;
    // Wrapping happens only when a handler is set; with none, the five views get a null listener.
    View.OnClickListener listener = mMoodHandler == null ? null : mMoodHandler::onClick;
    for (View view : mClickViews) {
      view.setOnClickListener(listener);
    }
  }

  public long mDirtyFlags = -1L;
}
