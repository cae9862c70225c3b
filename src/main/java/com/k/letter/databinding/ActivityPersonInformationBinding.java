/*
 * Declares the fields that expose the person-information screen's views and its bindable click
 * handler, for a subclass that performs lookup and wiring. The subclass passes found views into
 * the constructor, which stores eleven of them in final fields. It also implements setHandler to
 * update mHandler and schedule a rebind.
 */
package com.k.letter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPersonInformationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView birthText;
  @NonNull
  public final android.widget.TextView cityText;
  @NonNull
  public final android.widget.ImageView arrowImage;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView photoRecycler;
  @NonNull
  public final android.view.View dividerView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView labelRecycler;
  @NonNull
  public final android.widget.TextView joinDayText;
  @NonNull
  public final android.widget.TextView userNickText;
  @NonNull
  public final android.widget.ImageView avatarImage;
  @NonNull
  public final android.widget.LinearLayout userIdLayout;
  @NonNull
  public final android.widget.LinearLayout headLayout;
  /**
   * Current click handler; the subclass's setHandler writes it and then requests a rebind.
   */
  @Bindable
  public com.k.letter.activity.PersonInformationActivity.PersonInformationHandler mHandler;

  /**
   * A subclass calls this with slots from its bindings array in exactly this parameter order,
   * casting each slot to the declared type; reordering either side breaks the cast.
   */
  public ActivityPersonInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout headLayout,
      android.widget.TextView birthText, android.widget.TextView cityText,
      android.widget.LinearLayout userIdLayout, android.widget.ImageView avatarImage,
      android.widget.LinearLayout headContainer, android.widget.TextView joinDayText,
      android.view.View dividerView, androidx.recyclerview.widget.RecyclerView labelRecycler,
      androidx.recyclerview.widget.RecyclerView photoRecycler, android.widget.ImageView arrowImage,
      android.widget.RelativeLayout topLayout, android.widget.TextView joinDayText1,
      android.widget.TextView userNickText) {
    // Passes the root and the local field count to ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthText = birthText;
    this.cityText = cityText;
    this.arrowImage = arrowImage;
    this.photoRecycler = photoRecycler;
    this.dividerView = dividerView;
    this.labelRecycler = labelRecycler;
    this.joinDayText = joinDayText1;
    this.userNickText = userNickText;
    this.avatarImage = avatarImage;
    this.userIdLayout = userIdLayout;
    this.headLayout = headLayout;
  }
  /**
   * Implementations accept null, which makes the next bind remove the click listeners from the
   * clickable views.
   */
  public abstract void setHandler(@Nullable com.k.letter.activity.PersonInformationActivity.PersonInformationHandler handler);
}
