/*
 * Looks up the rv_list RecyclerView in the source layout and assigns it to the fragment's rvList
 * field, failing if it is missing. unbind clears that field and throws if it is called a second
 * time.
 */
package com.zalnoza.component.function.study.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class VideoCatalogFragment_ViewBinding implements Unbinder {
  private VideoCatalogFragment target;

  public VideoCatalogFragment_ViewBinding(VideoCatalogFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoCatalogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
