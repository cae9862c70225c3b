/*
 * Binds the person-information screen, mapping sixteen view slots and forwarding clicks from two
 * of them to one handler. The constructor hands most views to the abstract base, keeps the root
 * and content layouts, clears the binding tags and calls invalidateAll. setHandler sets dirty bit
 * 0x1 and invalidateAll sets 0x2, both under the object lock, and each then requests a rebind.
 * executeBindings takes and clears the bits and gives the header and user-ID layouts either a
 * shared PersonInformationClickListener or no listener.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlhh.hh4.R;
import com.k.letter.activity.PersonInformationActivity;

public class ActivityPersonInformationBindingImpl extends ActivityPersonInformationBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.label_empty, 4);
    sViewsWithIds.put(R.id.top, 5);
    sViewsWithIds.put(R.id.head_ll, 6);
    sViewsWithIds.put(R.id.head_img, 7);
    sViewsWithIds.put(R.id.userId, 8);
    sViewsWithIds.put(R.id.city, 9);
    sViewsWithIds.put(R.id.birth, 10);
    sViewsWithIds.put(R.id.joinDay, 11);
    sViewsWithIds.put(R.id.userNick, 12);
    sViewsWithIds.put(R.id.sex, 13);
    sViewsWithIds.put(R.id.labelRCV, 14);
    sViewsWithIds.put(R.id.photoRCV, 15);
  }

  /**
   * Built on the first bind with a non-null handler and reused afterwards, so handler changes only
   * update its forwarding target.
   */
  public PersonInformationClickListener mClickListener;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.LinearLayout contentLayout;


  public ActivityPersonInformationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Sixteen slots: 0 to 3 are tagged views, namely the root, header, user-ID and content
    // layouts, and 4 to 15 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16,
        sIncludes, sViewsWithIds));
  }

  public ActivityPersonInformationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order follows the base constructor's parameters, not the slot numbers, and each cast
    // must match the type of its parameter.
    super(bindingComponent, root, 0,
        (android.widget.LinearLayout) bindings[1],
        (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[9],
        (android.widget.LinearLayout) bindings[2],
        (android.widget.ImageView) bindings[7],
        (android.widget.LinearLayout) bindings[6],
        (android.widget.TextView) bindings[11],
        (android.view.View) bindings[4],
        (androidx.recyclerview.widget.RecyclerView) bindings[14],
        (androidx.recyclerview.widget.RecyclerView) bindings[15],
        (android.widget.ImageView) bindings[13],
        (android.widget.RelativeLayout) bindings[5],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[12]
    );
    // Clears the binding tags on the tagged views once mapBindings has found them.
    this.headLayout.setTag(null);
    this.userIdLayout.setTag(null);
    // The base class declares no fields for the root and content layouts, so this class keeps them
    // itself.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[3];
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Called last so the rebind it schedules sees every view field already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 outright; any pending 0x1 bit is dropped because a full rebind already
        // re-evaluates the handler.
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
    // Only variable ID 16 is handled, and the same ID is used in notifyPropertyChanged; any other
    // ID returns false.
    if (16 == variableId) {
      setHandler((com.k.letter.activity.PersonInformationActivity.PersonInformationHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.k.letter.activity.PersonInformationActivity.PersonInformationHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Marks the handler as changed inside the lock that executeBindings also takes to read and
      // clear the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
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
    com.k.letter.activity.PersonInformationActivity.PersonInformationHandler handler = mHandler;
    android.view.View.OnClickListener androidViewViewOnClickListener = null;
    // Trace: the constructor leaves 0x2; if setHandler then runs before the first pass, the flags
    // are 0x3 and this block runs once for both.
    if ((dirtyFlags & 0x3L) != 0) {



          if (handler != null) {
             // one cached listener forwards clicks to the handler
            PersonInformationClickListener clickListener = mClickListener;
            if (clickListener == null) {
              clickListener = new PersonInformationClickListener();
              mClickListener = clickListener;
            }
            // For a non-null handler the cached listener is returned, so both layouts share one
            // listener.
            androidViewViewOnClickListener = clickListener.setHandler(handler);
          }
    }
    // Only the header and user-ID layouts receive the listener; a null handler leaves it null,
    // which detaches clicks from both.
    if ((dirtyFlags & 0x3L) != 0) {

        this.headLayout.setOnClickListener(androidViewViewOnClickListener);
        this.userIdLayout.setOnClickListener(androidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class PersonInformationClickListener implements android.view.View.OnClickListener{
        public PersonInformationActivity.PersonInformationHandler value;
        public PersonInformationClickListener setHandler(PersonInformationActivity.PersonInformationHandler value) {
            this.value = value;
            // A null handler returns null, so no view gets a listener that has no handler to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the clicked view through to the handler, which tells the two layouts apart by
            // that argument.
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
