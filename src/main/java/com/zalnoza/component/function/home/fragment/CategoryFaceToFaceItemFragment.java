/*
 * Shows a horizontal strip of areas above a ViewPager2 that holds one course-list page per area,
 * for the class type passed in its arguments. initData asks the presenter for the areas of that
 * type. configAreaData then fills both the strip and the pager from the same list, so index i in
 * one is index i in the other. Tapping an area moves the pager, and swiping the pager moves the
 * strip's selection.
 */
package com.zalnoza.component.function.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.databinding.FragmentCategoryCourseFaceToFaceItemBinding;
import com.zalnoza.component.entity.response.CategoryFaceToFaceAreaResponseEntity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.adapter.FaceToFaceAreaAdapter;
import com.zalnoza.component.function.home.presenter.CategoryFaceToFacePresenter;

import java.util.ArrayList;

public class CategoryFaceToFaceItemFragment extends MyLazyFragment<CategoryCourseActivity, CategoryFaceToFacePresenter> {

    private FragmentCategoryCourseFaceToFaceItemBinding bind;
    /**
     * Read from the "type" argument, so the fragment must be created through getInstance.
     */
    NewCategoryFaceToFaceFragment.ClassType type;
    FaceToFaceAreaAdapter faceToFaceAreaAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_course_face_to_face_item;
    }

    @Override
    protected CategoryFaceToFacePresenter bindPresenter() {
        return new CategoryFaceToFacePresenter();
    }

    @Override
    protected void initView() {
        // Binds to the already inflated root view, so getView must be non-null here.
        bind = FragmentCategoryCourseFaceToFaceItemBinding.bind(getView());
        type = (NewCategoryFaceToFaceFragment.ClassType) getArguments().getSerializable("type");
        initListener();
        faceToFaceAreaAdapter = new FaceToFaceAreaAdapter();
        bind.tabLayout.setAdapter(faceToFaceAreaAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        bind.tabLayout.setLayoutManager(manager);
        faceToFaceAreaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The selected area comes from the tapped view's tag, so the adapter must tag each
                // row with its area entity.
                faceToFaceAreaAdapter.setSelectItem((CategoryFaceToFaceAreaResponseEntity) view.getTag());
                // Changing the page also fires onPageSelected below, which sets the same selection
                // again.
                bind.page.setCurrentItem(position);
            }
        });

    }

    @Override
    protected void initData() {
        // The area request uses type, which initView has already read from the arguments.
        mPresenter.getAreaList(type);
    }

    public static CategoryFaceToFaceItemFragment getInstance(NewCategoryFaceToFaceFragment.ClassType type) {
        CategoryFaceToFaceItemFragment fragment = new CategoryFaceToFaceItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initListener() {

    }

    public void configAreaData(ArrayList<CategoryFaceToFaceAreaResponseEntity> data) {
        // With no areas, only the empty message is shown; the strip and the pager get no data.
        if (data == null|| data.size() <= 0) {
            bind.empty.getRoot().setVisibility(View.VISIBLE);
            bind.empty.tvText.setText("课程内容筹备中, 敬请期待...");
        } else {
            faceToFaceAreaAdapter.setList(data);
            // The first area is marked selected to match the pager, which starts on page 0.
            faceToFaceAreaAdapter.setSelectItem(data.get(0));
            // Pages are created lazily by position, each as a list fragment for the current type
            // and that area. Passing this ties the pages to this fragment's lifecycle.
            bind.page.setAdapter(new FragmentStateAdapter(this) {
                @Override
                public Fragment createFragment(int position) {
                    return CategoryFaceToFaceItemListFragment.getInstance(type,data.get(position));
                }

                @Override
                public int getItemCount() {
                    return data.size();
                }
            });
            // Keeps the strip's selection in step when the user swipes between areas.
            bind.page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    faceToFaceAreaAdapter.setSelectItem(data.get(position));
                }
            });

        }

    }
}
