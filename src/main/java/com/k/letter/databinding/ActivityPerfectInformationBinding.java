/*
 * Declares the fields that expose the perfect-information screen's views and its bindable click
 * handler, leaving view lookup and listener wiring to a subclass. A subclass finds the views,
 * passes them to the constructor, and the constructor stores them in final fields. The subclass
 * also implements setHandler to update mHandler and schedule a rebind.
 */
package com.k.letter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPerfectInformationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ageText;
  @NonNull
  public final android.widget.ImageView arrowImage;
  @NonNull
  public final android.widget.TextView birthText;
  @NonNull
  public final android.widget.TextView cityText;
  @NonNull
  public final android.widget.LinearLayout cityLayout;
  @NonNull
  public final android.widget.ImageView editImage;
  @NonNull
  public final android.widget.TextView nickNameText;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView photoRecycler;
  @NonNull
  public final android.view.View dividerView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView labelRecycler;
  @NonNull
  public final android.widget.TextView joinDayText;
  @NonNull
  public final android.widget.LinearLayout infoLayout;
  @NonNull
  public final android.widget.ImageView avatarImage;
  @NonNull
  public final android.widget.ImageView vipImage;
  @NonNull
  public final android.widget.LinearLayout userIdLayout;
  @NonNull
  public final android.widget.LinearLayout headLayout;
  /**
   * Holds the current handler; setHandler in the subclass assigns it before marking the bindings
   * dirty.
   */
  @Bindable
  public com.k.letter.activity.PerfectInformationActivity.PerfectInformationHandler mHandler;

  /**
   * The argument order here is fixed: a subclass passes slots from its bindings array in exactly
   * this order, each cast to the type of the matching parameter, so reordering parameters means
   * reordering those casts.
   */
  public ActivityPerfectInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout headLayout,
      android.widget.TextView birthText, android.widget.LinearLayout cityLayout,
      android.widget.TextView joinDayText, android.widget.LinearLayout userIdLayout,
      android.widget.ImageView avatarImage, android.widget.ImageView editImage,
      android.widget.ImageView vipImage, android.widget.LinearLayout infoLayout,
      android.widget.TextView cardText, androidx.recyclerview.widget.RecyclerView labelRecycler,
      android.view.View dividerView, androidx.recyclerview.widget.RecyclerView photoRecycler,
      android.widget.TextView nickNameText, android.widget.ImageView arrowImage,
      android.widget.RelativeLayout topLayout, android.widget.TextView cityText,
      android.widget.TextView ageText) {
    // Hands the root view and the local field count to ViewDataBinding before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageText = ageText;
    this.arrowImage = arrowImage;
    this.birthText = birthText;
    this.cityText = cityText;
    this.cityLayout = cityLayout;
    this.editImage = editImage;
    this.nickNameText = nickNameText;
    this.photoRecycler = photoRecycler;
    this.dividerView = dividerView;
    this.labelRecycler = labelRecycler;
    this.joinDayText = joinDayText;
    this.infoLayout = infoLayout;
    this.avatarImage = avatarImage;
    this.vipImage = vipImage;
    this.userIdLayout = userIdLayout;
    // Sixteen final fields are set once here and never reassigned, so a view lookup must be
    // complete before construction.
    this.headLayout = headLayout;
  }
  /**
   * Implementations store the handler, set a dirty bit and request a rebind; null is allowed and
   * clears the click listeners on the next bind.
   */
  public abstract void setHandler(@Nullable com.k.letter.activity.PerfectInformationActivity.PerfectInformationHandler handler);
}
