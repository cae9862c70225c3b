/*
 * Binds the perfect-information screen by locating twenty view slots and routing clicks from nine
 * of them to one handler. The constructor passes most views to the abstract base and keeps the
 * root and content layouts itself. It then clears the binding tags and calls invalidateAll.
 * setHandler and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings consumes those bits and installs a shared PerfectInformationClickListener, or
 * null, on the nine views. The click listener is built lazily and kept for the life of the
 * binding.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlhh.hh4.R;
import com.k.letter.activity.PerfectInformationActivity;

public class ActivityPerfectInformationBindingImpl extends ActivityPerfectInformationBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.myLabel_empty, 11);
    sViewsWithIds.put(R.id.top, 12);
    sViewsWithIds.put(R.id.head_img, 13);
    sViewsWithIds.put(R.id.userId, 14);
    sViewsWithIds.put(R.id.city, 15);
    sViewsWithIds.put(R.id.birth, 16);
    sViewsWithIds.put(R.id.joinDay, 17);
    sViewsWithIds.put(R.id.labelRCV, 18);
    sViewsWithIds.put(R.id.photoRCV, 19);
  }

  /**
   * Lazily created in executeBindings and then reused, so one object serves every clickable view
   * across rebinds.
   */
  public PerfectInformationClickListener mClickListener;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.LinearLayout contentLayout;


  public ActivityPerfectInformationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twenty slots: 0 to 10 are views located through binding tags, and 11 to 19 are the IDs from
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20,
        sIncludes, sViewsWithIds));
  }

  public ActivityPerfectInformationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the base constructor's parameter type; a wrong slot here fails with a
    // ClassCastException at construction.
    super(bindingComponent, root, 0,
        (android.widget.LinearLayout) bindings[1],
        (android.widget.TextView) bindings[16],
        (android.widget.LinearLayout) bindings[5],
        (android.widget.TextView) bindings[15],
        (android.widget.LinearLayout) bindings[4],
        (android.widget.ImageView) bindings[8],
        (android.widget.ImageView) bindings[10],
        (android.widget.ImageView) bindings[13],
        (android.widget.LinearLayout) bindings[3],
        (android.widget.TextView) bindings[17],
        (androidx.recyclerview.widget.RecyclerView) bindings[18],
        (android.view.View) bindings[11],
        (androidx.recyclerview.widget.RecyclerView) bindings[19],
        (android.widget.TextView) bindings[2],
        (android.widget.ImageView) bindings[7],
        (android.widget.RelativeLayout) bindings[12],
        (android.widget.TextView) bindings[14],
        (android.widget.TextView) bindings[6]
    );
    // Clears the binding tags on slots 0 to 10, the views mapBindings found by tag.
    this.headLayout.setTag(null);
    this.cityLayout.setTag(null);
    this.userIdLayout.setTag(null);
    this.avatarImage.setTag(null);
    this.editImage.setTag(null);
    this.infoLayout.setTag(null);
    // The root and content layouts are not fields of the base class, so this subclass casts and
    // keeps them itself.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[9];
    this.contentLayout.setTag(null);
    this.nickNameText.setTag(null);
    this.arrowImage.setTag(null);
    this.ageText.setTag(null);
    setRootTag(root);
    // Must follow all field assignments, because the rebind it schedules reads those views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2, discarding the initial -1 and any pending 0x1, since a full rebind covers
        // both.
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
    // Variable ID 5 maps to setHandler; the method returns false for every other ID.
    if (5 == variableId) {
      setHandler((com.k.letter.activity.PerfectInformationActivity.PerfectInformationHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.k.letter.activity.PerfectInformationActivity.PerfectInformationHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Bit 0x1 marks a handler change; doing this under the lock keeps a concurrent
      // executeBindings from losing the bit when it clears the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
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
    com.k.letter.activity.PerfectInformationActivity.PerfectInformationHandler handler = mHandler;
    android.view.View.OnClickListener androidViewViewOnClickListener = null;
    // Tests both bits at once: with flags 0x1, 0x2 or 0x3 the masked value is non-zero, so the
    // listener is recomputed.
    if ((dirtyFlags & 0x3L) != 0) {



          if (handler != null) {
             // one cached listener forwards clicks to the handler
            PerfectInformationClickListener clickListener = mClickListener;
            if (clickListener == null) {
              clickListener = new PerfectInformationClickListener();
              mClickListener = clickListener;
            }
            // A non-null handler makes this return the cached listener, now forwarding to that
            // handler.
            androidViewViewOnClickListener = clickListener.setHandler(handler);
          }
    }
    // With a null handler the local listener is still null, so every one of the nine views loses
    // its click listener in this block.
    if ((dirtyFlags & 0x3L) != 0) {

        this.ageText.setOnClickListener(androidViewViewOnClickListener);
        this.arrowImage.setOnClickListener(androidViewViewOnClickListener);
        this.cityLayout.setOnClickListener(androidViewViewOnClickListener);
        this.editImage.setOnClickListener(androidViewViewOnClickListener);
        this.nickNameText.setOnClickListener(androidViewViewOnClickListener);
        this.infoLayout.setOnClickListener(androidViewViewOnClickListener);
        this.avatarImage.setOnClickListener(androidViewViewOnClickListener);
        this.userIdLayout.setOnClickListener(androidViewViewOnClickListener);
        this.headLayout.setOnClickListener(androidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class PerfectInformationClickListener implements android.view.View.OnClickListener{
        public PerfectInformationActivity.PerfectInformationHandler value;
        public PerfectInformationClickListener setHandler(PerfectInformationActivity.PerfectInformationHandler value) {
            this.value = value;
            // The null result tells executeBindings to clear listeners rather than install one
            // whose onClick would have no handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Only reached through views that were given this listener, which happens only after a
            // non-null handler was set.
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
