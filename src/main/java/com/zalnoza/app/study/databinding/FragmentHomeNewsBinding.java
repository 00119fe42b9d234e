/*
 * Gives typed access to the home news layout's list and its more-text view, with factories that
 * inflate or bind R.layout.fragment_home_news. The short overloads pass DataBindingUtil's default
 * component to the deprecated ones. Those go through ViewDataBinding and cast the result to this
 * type, so the layout id must map to a subclass of it.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;

public abstract class FragmentHomeNewsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView tvMore;
    /**
     * Stores both views as given. The base class receives the observed-field count, and no nested
     * binding exists to register.
     */
    protected FragmentHomeNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list, TextView tvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.tvMore = tvMore;
    }
    @NonNull
    public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated views join root; otherwise root only lends layout
        // params.
        return (FragmentHomeNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_news, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the returned root is unattached.
        return (FragmentHomeNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_news, null, false, component);
    }
    public static FragmentHomeNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view already inflated from fragment_home_news; the result is cast to this
        // type.
        return (FragmentHomeNewsBinding)bind(component, view, R.layout.fragment_home_news);
    }
}
