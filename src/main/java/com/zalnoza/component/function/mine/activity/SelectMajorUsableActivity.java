/*
 * Shows a two-pane major picker. The presenter loads majors for a coupon id, and updateUI reshapes
 * them into parent entries that each hold a list of groups. The left list shows the parents and
 * the right list shows the groups of the chosen parent. The selected child major id comes from the
 * intent; updateUI finds the parent that contains it and preselects both. subList is shared by the
 * parent click handler, updateUI and the child adapter, which is handed that same list object.
 */
package com.zalnoza.component.function.mine.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.component.entity.response.MajorGroupEntity;
import com.zalnoza.component.entity.response.MajorItemEntity;
import com.zalnoza.component.function.home.adapter.SelectMajorDataChildAdapter;
import com.zalnoza.component.function.home.adapter.SelectMajorDataParentAdapter;
import com.zalnoza.component.function.mine.presenter.SelectMajorUsablePresenter;
import com.zalnoza.component.widget.TitleViewCommon;

import java.util.ArrayList;
import java.util.List;

public class SelectMajorUsableActivity extends MyActivity<SelectMajorUsablePresenter> {

    /**
     * Intent extra keys; the major name and id keys are also used on the result intent, so the
     * caller reads the result with these names.
     */
    private static final String FROM_WHERE = "from_where";
    private static final String EXTRA_MAJOR_NAME = "majorName";
    private static final String EXTRA_MAJOR_ID = "majorId";
    private static final String EXTRA_SELECT_MAJORS = "select_majors";
    private static final String EXTRA_COUPON_ID = "couponId";

    @BindView(R.id.rv_parent)
    RecyclerView rvParent;
    @BindView(R.id.rv_child)
    RecyclerView rvChild;
    @BindView(R.id.title_view)
    TitleViewCommon titleView;

    private int fromWhere;
    private SelectMajorDataParentAdapter parentAdapter;
    private SelectMajorDataChildAdapter childAdapter;
    private ArrayList<MajorItemEntity> parentDataList;
    private List<MajorGroupEntity> subList = new ArrayList<>();
    /**
     * Passed to the child adapter once, in initRvMajor, and not changed afterwards in this class.
     */
    private int  maxSelectNum = 1;
    private int couponId = 0;
    private int currentParentCourseId = 0; // 当前一级专业id
    private int currentChildCourseId = 0; // 当前二级专业id
    /**
     * Always true here; it gates the title back button and the system back key, and decides
     * whether the back icon is shown.
     */
    private boolean backEnable = true;

    @Override
    protected void initView() {
        initStatusBarConfig();
        titleView.setTitleText(getString(R.string.select_major_title));
        titleView.setOnBackListener((view -> {
            if(backEnable) {
                finish();
            }
        }));
        // A missing intent and a missing extra both fall back to 4, the one value the child click
        // handler acts on.
        fromWhere = getIntent() != null ? getIntent().getIntExtra(FROM_WHERE,4) : 4 ;
        couponId = getIntent() == null ? 0 : getIntent().getIntExtra(EXTRA_COUPON_ID,0) ;
        // Defaults to 0 when no id was passed; unless some child has id 0, updateUI then finds no
        // match and falls back to the first parent's groups.
        currentChildCourseId = getIntent() != null ? getIntent().getIntExtra(EXTRA_MAJOR_ID,0) : 0 ;
        titleView.setBackVisibility(backEnable);
        initRvMajor();
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        mPresenter.requestMajor(couponId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_major_usable;
    }

    @Override
    protected SelectMajorUsablePresenter bindPresenter() {
        return new SelectMajorUsablePresenter();
    }

    public void initRvMajor() {
        rvParent.setLayoutManager(new LinearLayoutManager(this));
        parentAdapter = new SelectMajorDataParentAdapter();
        rvParent.setAdapter(parentAdapter);
        rvChild.setLayoutManager(new LinearLayoutManager(this));
        childAdapter = new SelectMajorDataChildAdapter();
        rvChild.setAdapter(childAdapter);
        // Set before any data arrives, so the limit holds from the first list the adapter shows.
        childAdapter.setMaxSelect(maxSelectNum);
        parentAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // Tapping the parent that is already selected does nothing, so the right list is not
            // rebuilt.
            if (parentAdapter.getItem(position).getMajorId() != currentParentCourseId) {
                currentParentCourseId = parentAdapter.getItem(position).getMajorId();
                parentAdapter.setCurrentParentCourseId(currentParentCourseId);
                // subList is cleared and refilled in place rather than replaced, because the child
                // adapter holds this same list object from setNewInstance.
                subList.clear();
                subList.addAll(parentAdapter.getItem(position).getGroupList());
                refreshChildRv();
            }
        }));
        childAdapter.setOnChildClickListener(new SelectMajorDataChildAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(MajorItemEntity majorDataChild) {
                // Only fromWhere 4 reacts to a child tap; for any other value the tap is ignored
                // and the screen stays open.
                if (fromWhere == 4) {
                    // Tapping the child that is already selected closes the screen without calling
                    // setResult, so the caller gets Android's default RESULT_CANCELED.
                    if(currentChildCourseId != majorDataChild.getMajorId()) {
                        // The intent only carries data for setResult; its target class is never
                        // started from here.
                        Intent backIntent = new Intent(SelectMajorUsableActivity.this, SearchCourseUsableActivity.class);
                        backIntent.putExtra(EXTRA_MAJOR_NAME,majorDataChild.getMajorName());
                        backIntent.putExtra(EXTRA_MAJOR_ID,majorDataChild.getMajorId());
                        setResult(RESULT_OK,backIntent);
                    }
                    finish();
                }
            }
            @Override
            public void onChildHeaderClick(MajorGroupEntity majorGroup) {}
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only while finishing, so a pending request survives when the screen is merely
        // hidden behind another activity.
        if(isFinishing()) {
            mPresenter.cancleRequest();
        }
    }

    @Override
    public void onBackPressed() {
        if(backEnable) {
            super.onBackPressed();
        }
    }

    /**
     * Any exception is caught and logged. For example, if no parent survives filtering,
     * parentDataList.get(0) below throws after the empty list has already gone to the parent
     * adapter.
     */
    public void updateUI(List<MajorItemEntity> majorItemEntities) {
        try {
            // parentDataList is reused across calls; once the parent adapter holds it, clearing it
            // keeps that same reference in use.
            if (parentDataList == null) {
                parentDataList = new ArrayList<>();
            } else {
                parentDataList.clear();
            }
            //一级专业
            MajorItemEntity majorItemEntity;
            for (int i = 0; i < majorItemEntities.size(); i++) {
                majorItemEntity = majorItemEntities.get(i);
                if (majorItemEntity != null) {
                    /**
                     * 每个一级专业下面，可能会有二级专业和普通专业
                     * 将二级专业或普通专业放到groupList中
                     */
                    //二级专业
                    if (majorItemEntity.getGroupList() != null && majorItemEntity.getGroupList().size() > 0) {
                        List<MajorGroupEntity> majorGroupEntities = new ArrayList<>();
                        for (MajorGroupEntity groupEntity : majorItemEntity.getGroupList()) {
                            if (groupEntity.getMajorList() != null && groupEntity.getMajorList().size() > 0) {
                                majorGroupEntities.add(groupEntity);
                            }
                        }
                        /* 过滤掉没有专业的分组，分组全部为空时，此处不添加该一级专业 */
                        if (majorGroupEntities.size() > 0) {
                            majorItemEntity.setGroupList(majorGroupEntities);
                            parentDataList.add(majorItemEntity);
                        }
                    }
                    //普通专业
                    if (majorItemEntity.getMajorList() != null && majorItemEntity.getMajorList().size() > 0) {
                        // added is true only when the block above just appended this same entity,
                        // which prevents adding it twice; the identity check on the last element
                        // works because each entity is appended at most once per pass.
                        boolean added = parentDataList.size() > 0 && parentDataList.get(parentDataList.size() - 1) == majorItemEntity;
                        // When not added, the original group list (for instance one whose groups
                        // were all empty) is replaced by a list holding only the direct-majors
                        // group.
                        List<MajorGroupEntity> majorGroupEntities = added ? majorItemEntity.getGroupList() : new ArrayList<>();
                        MajorGroupEntity majorGroupEntity = new MajorGroupEntity();
                        majorGroupEntity.setMajorList(majorItemEntity.getMajorList());
                        majorGroupEntities.add(majorGroupEntity);
                        majorItemEntity.setGroupList(majorGroupEntities);
                        if (!added) {
                            parentDataList.add(majorItemEntity);
                        }
                    }
                }
            }
            //一级专业
            parentAdapter.setNewInstance(parentDataList);
            // Called here with the id held before the search, and again after the search below may
            // have changed it.
            parentAdapter.setCurrentParentCourseId(currentParentCourseId);
            //查找当前二级专业所属的一级专业
            outer:
            for (int i = 0; i < parentDataList.size(); i++) {
                MajorItemEntity majorData = parentDataList.get(i);
                if (majorData != null && majorData.getGroupList() != null) {
                    for (int j = 0; j < majorData.getGroupList().size(); j++) {
                        MajorGroupEntity majorGroup = majorData.getGroupList().get(j);
                        if (majorGroup != null && majorGroup.getMajorList() != null) {
                            for (int k = 0; k < majorGroup.getMajorList().size(); k++) {
                                MajorItemEntity child = majorGroup.getMajorList().get(k);
                                if (child != null && currentChildCourseId == child.getMajorId()) {
                                    currentParentCourseId = majorData.getMajorId();
                                    subList.clear();
                                    subList.addAll(majorData.getGroupList());
                                    break outer;
                                }
                            }
                        }
                    }
                }
            }
            // 未选中一级专业时，默认选中第一个
            if(currentParentCourseId == 0) {
                currentParentCourseId = parentDataList.get(0).getMajorId();
            }
            // 未找到二级专业时，默认显示第一个一级专业下的分组
            if(subList.size() == 0) {
                // Uses the first parent's groups whenever the search left subList empty,
                // regardless of which parent id is current.
                subList.addAll(parentDataList.get(0).getGroupList());
            }
            parentAdapter.setCurrentParentCourseId(currentParentCourseId);
            // The adapter receives subList itself, so later in-place changes made by parent clicks
            // appear after refreshChildRv.
            childAdapter.setNewInstance(subList);
            childAdapter.setCurrentChildCourseId(currentChildCourseId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshChildRv() {
        // Posts to the view's message queue, so the update runs on the UI thread after the current
        // click handling returns.
        rvChild.post(() -> {
            childAdapter.setNewInstance(subList);
            // setNewInstance gets the same list object it already holds, and notifyDataSetChanged
            // forces a full rebind of the right list.
            childAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Starts the picker for a result delivered to callback. fromWhere and majorId control tap
     * handling and preselection, and couponId is what the presenter requests majors for.
     */
    public static void toThis(BaseActivity baseActivity, int fromWhere, int majorId, int couponId, BaseActivity.ActivityCallback callback) {
        Intent intent = new Intent(baseActivity, SelectMajorUsableActivity.class);
        intent.putExtra(FROM_WHERE, fromWhere);
        intent.putExtra(EXTRA_MAJOR_ID, majorId);
        intent.putExtra(EXTRA_COUPON_ID,couponId);
        baseActivity.startActivityForResult(intent, callback);
    }

    /**
     * Starts the picker without a result, major id or coupon, so both default to 0. A child tap
     * still closes the screen when fromWhere is 4, but nothing receives the result.
     */
    public static void toThis(Activity activity, int fromWhere) {
        Intent intent = new Intent(activity, SelectMajorUsableActivity.class);
        intent.putExtra(FROM_WHERE, fromWhere);
        activity.startActivity(intent);
    }
}
