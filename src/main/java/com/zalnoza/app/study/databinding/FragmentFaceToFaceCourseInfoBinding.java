/*
 * Declares final, typed references to the named views of the face-to-face course info layout, plus
 * three nested layout bindings, and offers static factories that inflate or bind that layout.
 * Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_face_to_face_course_info and casts the result to this type. That cast holds
 * only while the layout id maps to a subclass of this class. Subclasses supply the already-located
 * views through the protected constructor, which also registers the nested bindings as children of
 * this one.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.html.text.HtmlTextView;

public abstract class FragmentFaceToFaceCourseInfoBinding extends ViewDataBinding {
    /**
     * Binding of the included address layout. Unlike a plain view, it keeps its own pending state,
     * so the constructor registers it as contained.
     */
    @NonNull
    public final LayoutCourseInfoAddressBinding address;
    /**
     * Nested binding for the included empty-list layout, registered as contained like address.
     */
    @NonNull
    public final LayoutEmptyListDataWarpContentBinding emptyLayout;
    @NonNull
    public final Group group;
    @NonNull
    public final Group groupStartTime;
    @NonNull
    public final ImageView ivTime;
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    /**
     * A ConstraintLayout inside the layout, distinct from the _root view passed to the constructor
     * despite the shared name.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView rvTeacherInfo;
    /**
     * Nested binding for the included server layout, also registered as contained.
     */
    @NonNull
    public final LayoutCourseInfoServerBinding server;
    @NonNull
    public final RTextView tvCount;
    @NonNull
    public final HtmlTextView tvCourseDescription;
    @NonNull
    public final TextView tvCourseHint;
    @NonNull
    public final TextView tvCourseInfo;
    @NonNull
    public final TextView tvCourseName;
    @NonNull
    public final TextView tvCrossPrice;
    @NonNull
    public final TextView tvMoneyUnit;
    @NonNull
    public final TextView tvOutline;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvTeacherHint;
    /**
     * Stores each view as given, with no checks. setContainedBinding runs right after each nested
     * binding is assigned so that a rebind the child requests goes through this binding instead of
     * running on its own. This applies to address, emptyLayout and server alike.
     */
    protected FragmentFaceToFaceCourseInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LayoutCourseInfoAddressBinding address,
        LayoutEmptyListDataWarpContentBinding emptyLayout, Group group, Group groupStartTime,
        ImageView ivTime, View line, View line2, View line3, ConstraintLayout root,
        RecyclerView rvTeacherInfo, LayoutCourseInfoServerBinding server, RTextView tvCount,
        HtmlTextView tvCourseDescription, TextView tvCourseHint, TextView tvCourseInfo,
        TextView tvCourseName, TextView tvCrossPrice, TextView tvMoneyUnit, TextView tvOutline,
        TextView tvPrice, TextView tvStartTime, TextView tvTeacherHint) {
        // _localFieldCount sizes the base class's table of observed local fields; subclasses pass
        // the number of fields they watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        setContainedBinding(this.address);
        this.emptyLayout = emptyLayout;
        setContainedBinding(this.emptyLayout);
        this.group = group;
        this.groupStartTime = groupStartTime;
        this.ivTime = ivTime;
        this.line = line;
        this.line2 = line2;
        this.line3 = line3;
        this.root = root;
        this.rvTeacherInfo = rvTeacherInfo;
        this.server = server;
        setContainedBinding(this.server);
        this.tvCount = tvCount;
        this.tvCourseDescription = tvCourseDescription;
        this.tvCourseHint = tvCourseHint;
        this.tvCourseInfo = tvCourseInfo;
        this.tvCourseName = tvCourseName;
        this.tvCrossPrice = tvCrossPrice;
        this.tvMoneyUnit = tvMoneyUnit;
        this.tvOutline = tvOutline;
        this.tvPrice = tvPrice;
        this.tvStartTime = tvStartTime;
        this.tvTeacherHint = tvTeacherHint;
    }
    @NonNull
    public static FragmentFaceToFaceCourseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFaceToFaceCourseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout params.
        return (FragmentFaceToFaceCourseInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_face_to_face_course_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFaceToFaceCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFaceToFaceCourseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and has no parent
        // layout params.
        return (FragmentFaceToFaceCourseInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_face_to_face_course_info, null, false, component);
    }
    public static FragmentFaceToFaceCourseInfoBinding bind(@NonNull View view) {
        // Looks up or creates the binding for a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFaceToFaceCourseInfoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must come from fragment_face_to_face_course_info, and the result is cast to
        // this type.
        return (FragmentFaceToFaceCourseInfoBinding)bind(component, view, R.layout.fragment_face_to_face_course_info);
    }
}
