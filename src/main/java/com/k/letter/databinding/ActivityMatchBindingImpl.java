/*
 * Maps the match layout into a nine-slot array: slots 1 to 3 are tagged click views, and slots 4
 * to 8 are located by ID and handed to the base class. setMatchHandler, or setVariable with id 4,
 * stores the handler, sets dirty bit 0x1 and schedules a rebind. executeBindings clears the flags
 * and points all three click views at the handler's onClick.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlhh.hh4.R;
import com.k.letter.activity.MatchActivity;

/** Binds activity_match; the match handler takes the cancel, rematch and chat clicks. */
public class ActivityMatchBindingImpl extends ActivityMatchBinding {
  /**
   * Slot numbers here must match the cast order in the constructor below: 4 and 6 are
   * LinearLayouts, 5 and 8 TextViews, 7 an ImageView. A mismatch would throw ClassCastException
   * there.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.matchingLayout, 4);
    sViewsWithIds.put(R.id.pointText, 5);
    sViewsWithIds.put(R.id.matchedLayout, 6);
    sViewsWithIds.put(R.id.avatar, 7);
    sViewsWithIds.put(R.id.nickName, 8);
  }

  public final View[] mClickViews;

  public ActivityMatchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  public ActivityMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[4],
        (TextView) bindings[5],
        (LinearLayout) bindings[6],
        (ImageView) bindings[7],
        (TextView) bindings[8]);
    mClickViews = new View[] {(View) bindings[1], (View) bindings[2], (View) bindings[3]};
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
    if (4 != variableId) {
      return false;
    }
    setMatchHandler((MatchActivity.MatchHandler) variable);
    return true;
  }

  @Override
  public void setMatchHandler(MatchActivity.MatchHandler handler) {
    this.mMatchHandler = handler;
    mDirtyFlags |= 0x1L;
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    mDirtyFlags = 0;
    // A null handler gives a null listener, clearing the three views' listeners rather than
    // creating a method reference on null, which would throw.
    View.OnClickListener listener = mMatchHandler == null ? null : mMatchHandler::onClick;
    for (View view : mClickViews) {
      view.setOnClickListener(listener);
    }
  }

  public long mDirtyFlags = -1L;
}
