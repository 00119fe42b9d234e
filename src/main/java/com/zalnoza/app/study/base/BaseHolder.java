/*
 * Gives BaseQuickAdapter item views their data binding: the constructor binds the item view once,
 * and the binding is kept for filling on each display.
 */
package com.zalnoza.app.study.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * <p> Description  : 带有DataBinding的Holder<br>
 * <p> Package Name : com.zalnoza.app.study.base<br>
 */
public class BaseHolder<T extends ViewDataBinding> extends BaseViewHolder {
    public T binding;

    public BaseHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }
}
