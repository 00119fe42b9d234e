/*
 * Shows face-to-face courses as three swipeable pages, one per ClassType, with three checkable
 * tabs kept in step with the ViewPager2. initView builds the type list and tabs, then initPage
 * wires clicks and the page callback. A tab's Integer tag is both its page index and the index
 * into typeList. Tapping a tab selects its page, and swiping re-checks the tab whose tag matches.
 * The first onResume also posts one user-action record.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.databinding.FragmentCategoryCourseFaceToFaceNewBinding;
import com.zalnoza.app.study.widget.CheckableTextView;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.presenter.CategoryFaceToFacePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pages are created on demand from typeList, so the tab tags 0, 1 and 2 must stay equal to the
 * positions of ALL, HIGH_END and DOUBLE_TEACHER in that list.
 */
public class NewCategoryFaceToFaceFragment extends MyLazyFragment<CategoryCourseActivity, CategoryFaceToFacePresenter> implements View.OnClickListener {

    private FragmentCategoryCourseFaceToFaceNewBinding bind;
    /**
     * Stays ALL here, so initData always asks the presenter for the area list of the ALL type.
     */
    ClassType type = ClassType.ALL;
    List<ClassType> typeList;
    private ArrayList<CheckableTextView> views;
    /**
     * Makes sure the user action is posted only on the first resume of each fragment instance.
     */
    private boolean firstFlag = true;

    @Override
    protected CategoryFaceToFacePresenter bindPresenter() {
        return new CategoryFaceToFacePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_course_face_to_face_new;
    }

    @Override
    protected void initView() {
        typeList=new ArrayList<ClassType>();
        typeList.add(ClassType.ALL);
        typeList.add(ClassType.HIGH_END);
        typeList.add(ClassType.DOUBLE_TEACHER);
        // getView() must already return the inflated layout when initView runs, or binding fails.
        bind=FragmentCategoryCourseFaceToFaceNewBinding.bind(getView());
        bind.tvAll.setChecked(true);
        bind.tvAll.setTag(0);
        bind.tvHighLevel.setTag(1);
        bind.tvDoubleTeacher.setTag(2);
        // The list order differs from the tags, but nothing depends on it because tabs are matched
        // by tag, not by list position.
        views=new ArrayList<>();
        views.add(bind.tvAll);
        views.add(bind.tvDoubleTeacher);
        views.add(bind.tvHighLevel);
        // Must come after views is filled, or no tab gets a click listener.
        initPage();
    }





    @Override
    protected void initData() {
        mPresenter.getAreaList(type);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstFlag) {
            firstFlag = false;
            HashMap<String, Object> map = new HashMap<>();
            map.put("courseTypeId", getAttachActivity().getTypeId());
            // The action label pair depends on isFromMore: one fixed pair for the "more" entry,
            // otherwise a pair carrying the course type name looked up from the activity's type
            // id.
            UserActionRequestEntity entity = new UserActionRequestEntity(getAttachActivity().isFromMore() ? "首页-课程更多" : "首页-课程类型选择", getAttachActivity().isFromMore() ? "更多" : ("课程类型:" + getAttachActivity().getTypeName(getAttachActivity().getTypeId())), map);
            mPresenter.postUserAction(entity);
        }
    }

    public void initPage(){
        for (CheckableTextView view : views) {
            view.setOnClickListener(this);
        }

        // The adapter is built from this fragment, so the pages are hosted by its child
        // FragmentManager.
        bind.page.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {

                return CategoryFaceToFaceItemFragment.getInstance(typeList.get(position));
            }

            @Override
            public int getItemCount() {
                return typeList.size();
            }
        });
        bind.page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                for (CheckableTextView view : views) {
                    // Unboxes the tag and compares it with position, so swiping to page 2 checks
                    // tvDoubleTeacher and unchecks the other two.
                    view.setChecked((Integer) view.getTag() == position);
                }
            }
        });

    }


    public static NewCategoryFaceToFaceFragment getInstance(){
        return new NewCategoryFaceToFaceFragment();
    }

    @Override
    public void onClick(View v) {
        for (CheckableTextView view : views) {
            view.setChecked(v==view);
        }
        Integer tag = (Integer)v.getTag();
        Logger.e(tag+"---tag");
        // setCurrentItem also fires onPageSelected, which sets the same checked state a second
        // time.
        bind.page.setCurrentItem(tag);
    }



    /**
     * The value of each constant matches its tab tag and its index in typeList; text holds the
     * display label.
     */
    public enum ClassType{
        ALL(0,"全部"),
        HIGH_END(1,"高端面授"),
        DOUBLE_TEACHER(2,"双师面授");

        private int value;
        String text;

        ClassType(int value,String text){
            this.value=value;
            this.text=text;
        }

       public int getValue(){return value;}


    }
}
