/*
 * Connects TitleViewSearch to its inflated children. It assigns seven view fields, routes the
 * search field's editor actions and text changes to onEditorAction and onTextInput, and sends
 * clear-icon clicks to onClearText. It keeps the search field, its text watcher and the clear icon
 * so that unbind can detach exactly those listeners after nulling the view fields.
 */
package com.zalnoza.component.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class TitleViewSearch_ViewBinding implements Unbinder {
  private TitleViewSearch target;

  /**
   * Kept separately because unbind still needs this view after target.etTitle has been set to
   * null.
   */
  private View etTitleView;
  /**
   * Holding this exact instance is what lets removeTextChangedListener take it off again.
   */
  private TextWatcher etTitleTextWatcher;
  private View ivClearView;

  public TitleViewSearch_ViewBinding(TitleViewSearch target) {
    this(target, target);
  }

  public TitleViewSearch_ViewBinding(final TitleViewSearch target, View source) {
    this.target = target;

    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // A single lookup serves the field and both methods, so a missing id fails with a message
    // naming all three.
    view = Utils.findRequiredView(source, R.id.et_title, "field 'etTitle', method 'onEditorAction', and method 'onTextInput'");
    target.etTitle = Utils.castView(view, R.id.et_title, "field 'etTitle'", EditText.class);
    etTitleView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The target's return value passes through, so true consumes the search action.
        return target.onEditorAction(textView, actionId, keyEvent);
      }
    });
    etTitleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the field's full current text, not just the changed range; the other two callbacks
        // do nothing.
        target.onTextInput(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etTitleTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClearText'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // The debouncing listener ignores further clicks that come right after one it has handled, so
    // a quick double tap clears only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearText(clicked);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  public void unbind() {
    TitleViewSearch target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clContainer = null;
    target.ivBack = null;
    target.etTitle = null;
    target.ivClear = null;
    target.llTitle = null;
    target.tvCancle = null;
    target.vDivider = null;

    ((TextView) etTitleView).setOnEditorActionListener(null);
    ((TextView) etTitleView).removeTextChangedListener(etTitleTextWatcher);
    etTitleTextWatcher = null;
    etTitleView = null;
    // The clear icon's click listener is detached using the saved view, since target.ivClear is
    // already null.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
