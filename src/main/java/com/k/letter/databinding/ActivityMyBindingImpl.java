/*
 * Connects the "my" screen's layout to a single MyHandler that receives clicks from nine views.
 * The constructor maps twelve view slots, clears their binding tags and forces an initial bind.
 * setHandler stores the handler, sets dirty bit 0x1 and requests a rebind. executeBindings takes
 * and clears the dirty bits under the lock, then gives all nine views either the shared
 * MyClickListener or no listener. Dirty-flag access always happens inside synchronized(this), and
 * the flags are cleared before the views are touched.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

import com.k.letter.activity.MyActivity;

public class ActivityMyBindingImpl extends ActivityMyBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title, 10);
    sViewsWithIds.put(com.dlhh.hh4.R.id.vip_time, 11);
  }

  /**
   * One instance per binding, created lazily in executeBindings and kept so repeated handler
   * changes reuse it.
   */
  public MyClickListener mClickListener;

  @NonNull
  public final android.widget.LinearLayout rootLayout;


  public ActivityMyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has twelve slots: 0 is the root, 1 to 9 are the tagged clickable views, and 10 and
    // 11 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
        sIncludes, sViewsWithIds));
  }

  public ActivityMyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.LinearLayout) bindings[1],
        (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[6],
        (android.widget.RelativeLayout) bindings[2],
        (android.widget.TextView) bindings[11]
    );
    // Removes the tags that mapBindings relied on to find each view; the same nine views later
    // receive the click listener.
    this.item1.setTag(null);
    this.vipLayout.setTag(null);
    this.item3.setTag(null);
    this.item4.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.item5.setTag(null);
    this.item6.setTag(null);
    this.item7.setTag(null);
    this.item8.setTag(null);
    this.item9.setTag(null);
    setRootTag(root);
    // Leaves bit 0x2 set, so the first pass runs and, with no handler yet, sets every listener to
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 directly, so any pending 0x1 bit is absorbed; both lead to the same full
        // rebind anyway.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable ID 8 is the only one handled; for anything else the method returns false and
    // changes nothing.
    if (8 == variableId) {
      setHandler((com.k.letter.activity.MyActivity.MyHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.k.letter.activity.MyActivity.MyHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Marks the handler as changed so executeBindings, which tests 0x3, will rewire the
      // listeners on its next run.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.k.letter.activity.MyActivity.MyHandler handler = mHandler;
    android.view.View.OnClickListener androidViewViewOnClickListener = null;
    // Snapshot example: if setHandler ran once after the constructor's invalidateAll, dirtyFlags
    // holds 0x3 and the listener is rebuilt once.
    if ((dirtyFlags & 0x3L) != 0) {



          if (handler != null) {
             // one cached listener forwards clicks to the handler
            MyClickListener clickListener = mClickListener;
            if (clickListener == null) {
              clickListener = new MyClickListener();
              mClickListener = clickListener;
            }
            // The cached listener now forwards to the newest handler, which also affects views
            // that still hold it from an earlier bind.
            androidViewViewOnClickListener = clickListener.setHandler(handler);
          }
    }
    // Runs under the same mask as the block above, so the nine views are updated exactly when the
    // listener was recomputed.
    if ((dirtyFlags & 0x3L) != 0) {

        this.item1.setOnClickListener(androidViewViewOnClickListener);
        this.vipLayout.setOnClickListener(androidViewViewOnClickListener);
        this.item3.setOnClickListener(androidViewViewOnClickListener);
        this.item4.setOnClickListener(androidViewViewOnClickListener);
        this.item5.setOnClickListener(androidViewViewOnClickListener);
        this.item6.setOnClickListener(androidViewViewOnClickListener);
        this.item7.setOnClickListener(androidViewViewOnClickListener);
        this.item8.setOnClickListener(androidViewViewOnClickListener);
        this.item9.setOnClickListener(androidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class MyClickListener implements android.view.View.OnClickListener{
        public MyActivity.MyHandler value;
        public MyClickListener setHandler(MyActivity.MyHandler value) {
            this.value = value;
            // Returns itself only for a non-null handler; a null handler yields null so that the
            // views get no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards each click, with the clicked view, to the handler's onClick.
            this.value.onClick(arg0); 
        }
    }
  // dirty flag
  public  long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
    flag mapping end*/
}
