/*
 * Base for activities whose layouts use data binding: initLayout inflates the layout through
 * DataBindingUtil into binding, then sets up the shared title bar and calls the superclass's
 * initLayout. setTitle fills tv_title from getTitleString and shows a back arrow that finishes the
 * activity. bindPresenter creates a plain BasePresenter only when the subclass names BasePresenter
 * itself as a generic argument, and returns null otherwise.
 */
package com.zalnoza.app.study.base;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.presenter.BasePresenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * <p> Description  : 带有DataBinding<br>
 * <p> Package Name : com.zalnoza.app.study.base<br>
 */
public abstract class BaseDataBindingActivity<D extends ViewDataBinding, P extends BasePresenter> extends MyActivity<P> {
    public D binding;//DataBinding对象

    @Override
    protected void initLayout() {
        if (getLayoutId() != 0) {
            // A layout id of 0 leaves binding null, yet setTitle still runs and returns early if
            // no fl_container is found.
            binding = DataBindingUtil.setContentView(this, getLayoutId());
            initSoftKeyboard();
        }
        setTitle();
        super.initLayout();
    }

    @Override
    protected P bindPresenter() {
        // Only the direct generic superclass is inspected, so BasePresenter must be written as a
        // type argument of the subclass's own extends clause.
        Type type = getClass().getGenericSuperclass();
        Type genType = new TypeToken<BasePresenter>() {
        }.getType();
        if (type instanceof ParameterizedType) {
            Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
            for (Type typeArgument : typeArguments) {
                if (typeArgument == genType) {
                    Logger.e("basePresenter创建了");
                    return (P) new BasePresenter();//强转
                }
            }
        }
        return null;
    }

    public void setTitle() {
        if (getTitleString() == null) return;
        // Once fl_container exists, tv_title and iv_back are expected to exist as well.
        if (findViewById(R.id.fl_container) == null) return;    //判断是否用自定义的BaseActivity
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getTitleString());
        View ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClick);
        initStatusBarConfig();
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    public abstract String getTitleString();

}
