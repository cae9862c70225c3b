/*
 * Wires the mood-info screen's layout to one click handler. The constructor finds the views once,
 * and setting the handler marks a dirty bit and asks for a rebind. executeBindings later reads and
 * clears the bits under the object lock. When either bit is set, it points three views at one
 * shared MoodInfoClickListener, or removes their listeners if the handler is null. The
 * invalidateAll call in the constructor makes sure that first pass runs even if no handler is ever
 * set.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

import com.k.letter.activity.MoodInfoActivity;

public class ActivityMoodInfoBindingImpl extends ActivityMoodInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(com.dlhh.hh4.R.id.refreshLayout, 5);
    sViewsWithIds.put(com.dlhh.hh4.R.id.commentRCV, 6);
  }

  /**
   * Created on the first bind that has a non-null handler, then reused, so later rebinds only swap
   * the handler it forwards to.
   */
  public MoodInfoClickListener mClickListener;

  @NonNull
  public final android.widget.LinearLayout rootLayout;


  public ActivityMoodInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has seven slots: index 0 is the root layout, 1 to 3 are the tagged views, and 4 to
    // 6 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
        sIncludes, sViewsWithIds));
  }

  public ActivityMoodInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.LinearLayout) bindings[1],
        (androidx.recyclerview.widget.RecyclerView) bindings[6],
        (android.widget.TextView) bindings[3],
        (android.widget.ImageView) bindings[2],
        (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[5],
        (android.widget.TextView) bindings[4]
    );
    // Clears the binding tags that mapBindings used to locate these views.
    this.contentLayout.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatarImage.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first executeBindings attaches or clears listeners whether or not a
    // handler was ever supplied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which also replaces the initial -1 so that only the two mapped
        // bits remain.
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
    // Only variable ID 18 is accepted; any other ID returns false so the caller knows this binding
    // did not take it.
    if (18 == variableId) {
      setMoodInfoHandler((com.k.letter.activity.MoodInfoActivity.MoodInfoHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMoodInfoHandler(@Nullable com.k.letter.activity.MoodInfoActivity.MoodInfoHandler MoodInfoHandler) {
    this.mMoodInfoHandler = MoodInfoHandler;
    synchronized(this) {
      // Bit 0x1 records the handler change; the lock keeps this update from racing with
      // executeBindings reading and clearing the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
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
    com.k.letter.activity.MoodInfoActivity.MoodInfoHandler handler = mMoodInfoHandler;
    android.view.View.OnClickListener androidViewViewOnClickListener = null;
    // Either bit triggers work: after setHandler the flags are 0x1, after invalidateAll they are
    // 0x2, and both 0x1 & 0x3 and 0x2 & 0x3 are non-zero.
    if ((dirtyFlags & 0x3L) != 0) {



          if (handler != null) {
             // one cached listener forwards clicks to the handler
            MoodInfoClickListener clickListener = mClickListener;
            if (clickListener == null) {
              clickListener = new MoodInfoClickListener();
              mClickListener = clickListener;
            }
            // For a non-null handler this returns the cached listener itself, so all three views
            // share one instance.
            androidViewViewOnClickListener = clickListener.setHandler(handler);
          }
    }
    // If the handler is null the local listener is still null here, so all three views lose their
    // click listeners.
    if ((dirtyFlags & 0x3L) != 0) {

        this.contentLayout.setOnClickListener(androidViewViewOnClickListener);
        this.titleText.setOnClickListener(androidViewViewOnClickListener);
        this.avatarImage.setOnClickListener(androidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class MoodInfoClickListener implements android.view.View.OnClickListener{
        public MoodInfoActivity.MoodInfoHandler value;
        public MoodInfoClickListener setHandler(MoodInfoActivity.MoodInfoHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller detach listeners instead of
            // installing one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClick(arg0); 
        }
    }
  // dirty flag
  public  long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): moodInfoHandler
      flag 1 (0x2L): null
    flag mapping end*/
}
