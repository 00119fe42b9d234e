/*
 * Holds final references to the thirteen views of the item_face_to_face layout, including two
 * dividers, a teacher container and the price and time text views. A subclass finds the views and
 * passes them to the protected constructor. Callers obtain instances only through the static
 * inflate and bind methods, which hand R.layout.item_face_to_face to ViewDataBinding. Every
 * inflate overload that takes no component passes DataBindingUtil.getDefaultComponent() to a
 * deprecated overload that takes one.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;

public abstract class ItemFaceToFaceBinding extends ViewDataBinding {
  @NonNull
  public final View div;

  @NonNull
  public final View div2;

  @NonNull
  public final LinearLayout llTeacher;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final RTextView tvCount;

  @NonNull
  public final TextView tvCrossPrice;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToStudy;

  /**
   * The parameters follow the field names in alphabetical order, not the order in the layout, so a
   * subclass must cast its slots to match this order.
   */
  protected ItemFaceToFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View div, View div2, LinearLayout llTeacher, TextView title, TextView tvBuyCount,
      RTextView tvCount, TextView tvCrossPrice, TextView tvDay, TextView tvDistance,
      TextView tvPrice, TextView tvPriceUnit, TextView tvTime, TextView tvToStudy) {
    // _localFieldCount sets how many observable fields the superclass watches; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.div = div;
    this.div2 = div2;
    this.llTeacher = llTeacher;
    this.title = title;
    this.tvBuyCount = tvBuyCount;
    this.tvCount = tvCount;
    this.tvCrossPrice = tvCrossPrice;
    this.tvDay = tvDay;
    this.tvDistance = tvDistance;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvTime = tvTime;
    this.tvToStudy = tvToStudy;
  }

  @NonNull
  public static ItemFaceToFaceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so callers need no DataBindingComponent of their own.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceToFaceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemFaceToFaceBinding>inflateInternal(inflater, R.layout.item_face_to_face, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ItemFaceToFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceToFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent and false flag give a detached root whose XML layout_ attributes are not
    // applied until it is added to a parent.
    return ViewDataBinding.<ItemFaceToFaceBinding>inflateInternal(inflater, R.layout.item_face_to_face, null, false, bindingComponent);
  }

  public static ItemFaceToFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaceToFaceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view tree that was inflated earlier. The layout ID selects the binding, and the cast
    // holds only for item_face_to_face views.
    return (ItemFaceToFaceBinding)bind(bindingComponent, view, R.layout.item_face_to_face);
  }
}
