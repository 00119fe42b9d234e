/*
 * Exposes the face-to-face item layout's refresh container and list as final, typed fields, with
 * static factories that inflate or bind R.layout.fragment_face_to_face_item. Each overload without
 * a component argument delegates to the deprecated overload, passing DataBindingUtil's default
 * component. Those overloads call ViewDataBinding's inflateInternal or bind and cast the result to
 * this type.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public abstract class FragmentFaceToFaceItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    /**
     * Stores the two views as given. There are no nested bindings, so nothing is registered as
     * contained.
     */
    protected FragmentFaceToFaceItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView rvList, SmartRefreshLayout smartRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.smartRefresh = smartRefresh;
    }
    @NonNull
    public static FragmentFaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, which stays null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree joins root; with false, root only lends layout
        // params.
        return (FragmentFaceToFaceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_face_to_face_item, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached and carries no parent layout
        // params.
        return (FragmentFaceToFaceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_face_to_face_item, null, false, component);
    }
    public static FragmentFaceToFaceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFaceToFaceItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must already come from fragment_face_to_face_item, and the result is cast to
        // this type.
        return (FragmentFaceToFaceItemBinding)bind(component, view, R.layout.fragment_face_to_face_item);
    }
}
