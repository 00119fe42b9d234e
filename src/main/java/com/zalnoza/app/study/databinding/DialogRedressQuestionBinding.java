/*
 * Wraps the dialog_redress_question layout, exposing an input EditText, two ImageViews, a
 * LinearLayout for error images, a FlowLayout for tags, a submit Button and a title TextView. It
 * also carries one bindable variable of type SubmitQuestionErrorRequestEntity. Instances come from
 * the inflate overloads or from bind on an existing view. The short forms add DataBindingUtil's
 * default component before delegating to the deprecated forms, which pass the layout id to
 * ViewDataBinding.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.FlowLayout;
import com.zalnoza.component.entity.request.SubmitQuestionErrorRequestEntity;

public abstract class DialogRedressQuestionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llErrImage;

  /**
   * llTag is typed as the app's own FlowLayout widget, not a LinearLayout.
   */
  @NonNull
  public final FlowLayout llTag;

  @NonNull
  public final Button tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SubmitQuestionErrorRequestEntity mData;

  /**
   * All seven views arrive from the subclass in field-name order and are held as final, non-null
   * references.
   */
  protected DialogRedressQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, ImageView ivAdd, ImageView ivClose, LinearLayout llErrImage,
      FlowLayout llTag, Button tvSubmit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.llErrImage = llErrImage;
    this.llTag = llTag;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract, so the concrete binding decides how the entity is stored and which views
   * refresh; null is allowed.
   */
  public abstract void setData(@Nullable SubmitQuestionErrorRequestEntity data);

  @Nullable
  public SubmitQuestionErrorRequestEntity getData() {
    return mData;
  }

  @NonNull
  public static DialogRedressQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedressQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root is used for layout params and receives the view only when attachToRoot is true.
    return ViewDataBinding.<DialogRedressQuestionBinding>inflateInternal(inflater, R.layout.dialog_redress_question, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedressQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedressQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the views without a parent; the caller attaches the returned root.
    return ViewDataBinding.<DialogRedressQuestionBinding>inflateInternal(inflater, R.layout.dialog_redress_question, null, false, component);
  }

  public static DialogRedressQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedressQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding built for R.layout.dialog_redress_question to this type.
    return (DialogRedressQuestionBinding)bind(component, view, R.layout.dialog_redress_question);
  }
}
