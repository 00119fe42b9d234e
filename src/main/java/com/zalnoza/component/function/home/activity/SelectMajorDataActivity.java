/*
 * Lets the user pick a major from a two-level list, with first-level majors on one list, their
 * grouped second-level majors on the other, and a banner above. initData asks the presenter for
 * the major tree and the banner; the presenter answers through updateUI, configBanner,
 * setBannerData or hiddenBanner. The fromWhere extra selects the mode. Single choice saves the
 * major, posts a change event, then navigates or finishes. Multi-select collects up to MAX_SELECT
 * majors and returns them as an activity result.
 */
package com.zalnoza.component.function.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.SelectedMajorConst;
import com.zalnoza.app.study.entity.response.BannerRespEntity;
import com.zalnoza.app.study.event.JztMajorChooseEvent;
import com.zalnoza.app.study.event.MajorChooseEvent;
import com.zalnoza.app.study.helper.RegexHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.MajorGroupEntity;
import com.zalnoza.component.entity.response.MajorItemEntity;
import com.zalnoza.component.function.home.adapter.SelectMajorDataChildAdapter;
import com.zalnoza.component.function.home.adapter.SelectMajorDataChildItemsSelectedAdapter;
import com.zalnoza.component.function.home.adapter.SelectMajorDataParentAdapter;
import com.zalnoza.component.function.home.presenter.SelectMajorDataPresenter;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.main.MainActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.widget.TitleViewCommon;
import com.zalnoza.jzt.JztMainActivity;
import com.zalnoza.jzt.helper.JztMajorHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择专业
 * fromWhere：0 启动页（无返回）、1 首页、2 题库、3 个人资料（多选并返回结果）、5 jzt 首页
 */
public class SelectMajorDataActivity extends MyActivity<SelectMajorDataPresenter> {

    /**
     * EXTRA_SELECT_MAJORS carries both the preselected list coming in and the confirmed list going
     * back, so callers read the result under the same key.
     */
    private static final String FROM_WHERE = "from_where";
    private static final String EXTRA_SELECT_MAJORS = "select_majors";
    private static final String EXTRA_NOTIFICATION_BUNDLE = "EXTRA_NOTIFICATION_BUNDLE";
    /**
     * The cap on multi-select. It is passed to the child adapter and shown as the denominator of
     * the selection counter.
     */
    private static final int MAX_SELECT = 3;

    @BindView(R.id.title_view)
    TitleViewCommon titleView;
    @BindView(R.id.rv_parent)
    RecyclerView rvParent;
    @BindView(R.id.rv_child)
    RecyclerView rvChild;
    @BindView(R.id.group_selected)
    Group groupSelected;
    @BindView(R.id.tv_major_selected)
    TextView tvMajorSelected;
    @BindView(R.id.rv_major_selected)
    RecyclerView rvMajorSelected;

    private BGABanner banner;
    private int fromWhere;
    private SelectMajorDataParentAdapter parentAdapter;
    private SelectMajorDataChildAdapter childAdapter;
    private SelectMajorDataChildItemsSelectedAdapter selectedAdapter;
    /**
     * Reused across updateUI calls: it is cleared and refilled, never replaced.
     */
    private final ArrayList<MajorItemEntity> parentDataList = new ArrayList<>();
    /**
     * Holds the second-level groups of the current first-level major. It is cleared and refilled
     * in place whenever that major changes.
     */
    private final List<MajorGroupEntity> subList = new ArrayList<>();
    /**
     * Only set in multi-select mode. refreshSelected dereferences it, so refreshSelected must not
     * run in other modes.
     */
    private ArrayList<MajorItemEntity> selectMajors;
    /**
     * Both ids start at 0. initView replaces the child id with a stored one, and updateUI derives
     * the parent id from the loaded data.
     */
    private int currentParentCourseId = 0; // 当前一级专业id
    private int currentChildCourseId = 0; // 当前二级专业id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_major_data;
    }

    @Override
    protected SelectMajorDataPresenter bindPresenter() {
        return new SelectMajorDataPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        // A missing extra reads as 0.
        fromWhere = getIntent().getIntExtra(FROM_WHERE, 0);
        titleView.setTitleText(getString(R.string.select_major_title));
        // 启动页进入时必须先选专业，不能返回
        if (fromWhere == SelectedMajorConst.FROM_WHERE_FIRST) {
            titleView.setBackVisibility(false);
        } else {
            titleView.setOnBackListener(v -> finish());
        }
        // Question-bank mode tracks its own stored major, separate from the app-wide one, so
        // chooseMajor compares against the major of the same mode.
        currentChildCourseId = fromWhere == SelectedMajorConst.FROM_WHERE_EXERCISES ? SPHelper.getQuestionMajorId() : SPHelper.getMajorId();
        // The adapters must exist before initMultiSelect, which configures the child adapter and
        // may override currentChildCourseId.
        initRvMajor();
        if (fromWhere == SelectedMajorConst.FROM_WHERE_MAXSELECT) {
            initMultiSelect();
        } else {
            groupSelected.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Both requests start together, and the presenter answers later through updateUI and the
        // banner methods.
        showLoadingDialog();
        mPresenter.requestMajor();
        // The banner always uses the app-wide stored major, even in question-bank mode.
        mPresenter.getBannerData(SPHelper.getMajorId());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is really closing; moving to the
        // background leaves them running.
        if (isFinishing()) {
            mPresenter.cancelRequest();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the title bar's back state instead of always finishing.
        if (titleView.enabledBack()) {
            super.onBackPressed();
        }
    }

    private void initRvMajor() {
        rvParent.setLayoutManager(new LinearLayoutManager(this));
        parentAdapter = new SelectMajorDataParentAdapter();
        rvParent.setAdapter(parentAdapter);
        rvChild.setLayoutManager(new LinearLayoutManager(this));
        childAdapter = new SelectMajorDataChildAdapter();
        rvChild.setAdapter(childAdapter);
        // Tapping the first-level major already shown does nothing; tapping another rebuilds the
        // child list from that major's groups. For example, with parent 10 shown, tapping 10 again
        // is ignored, while tapping 20 refills subList with 20's groups.
        parentAdapter.setOnItemClickListener((adapter, view, position) -> {
            MajorItemEntity item = parentAdapter.getItem(position);
            if (item.getMajorId() != currentParentCourseId) {
                currentParentCourseId = item.getMajorId();
                parentAdapter.setCurrentParentCourseId(currentParentCourseId);
                subList.clear();
                subList.addAll(item.getGroupList());
                childAdapter.setNewInstance(subList);
                childAdapter.notifyDataSetChanged();
            }
        });
        childAdapter.setOnChildClickListener(new SelectMajorDataChildAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(MajorItemEntity majorItemEntity) {
                // In multi-select mode this only redraws the counter and chips from selectMajors.
                // In single-choice mode it saves the major and leaves the screen.
                if (fromWhere == SelectedMajorConst.FROM_WHERE_MAXSELECT) {
                    refreshSelected();
                } else {
                    chooseMajor(majorItemEntity);
                }
            }

            @Override
            public void onChildHeaderClick(MajorGroupEntity majorGroupEntity) {
            }
        });
    }

    /**
     * 多选：已选专业展示在顶部，确定后带回上一页
     */
    private void initMultiSelect() {
        // A missing extra becomes an empty list, so the counter shows 0 and a result can still be
        // returned.
        selectMajors = getIntent().getParcelableArrayListExtra(EXTRA_SELECT_MAJORS);
        if (selectMajors == null) {
            selectMajors = new ArrayList<>();
        }
        // The first preselected major becomes the current child, so updateUI opens the first-level
        // major that contains it.
        if (selectMajors.size() > 0) {
            currentChildCourseId = selectMajors.get(0).getMajorId();
        }
        childAdapter.setMaxSelect(MAX_SELECT);
        childAdapter.setSelectedMajors(selectMajors);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        rvMajorSelected.setLayoutManager(layoutManager);
        selectedAdapter = new SelectMajorDataChildItemsSelectedAdapter();
        rvMajorSelected.setAdapter(selectedAdapter);
        groupSelected.setVisibility(View.VISIBLE);
        refreshSelected();
        // Confirm returns selectMajors, as it stands at that moment, with RESULT_OK. Leaving by
        // back sets no result here.
        titleView.setRightTvBtn("确定", v -> {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(EXTRA_SELECT_MAJORS, selectMajors);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void refreshSelected() {
        // For example, with two majors selected the counter reads 已选专业(2/3).
        tvMajorSelected.setText("已选专业(" + selectMajors.size() + "/" + MAX_SELECT + ")");
        // The chip adapter gets a fresh list object on every refresh.
        selectedAdapter.setList(new ArrayList<>(selectMajors));
    }

    /**
     * 单选：保存专业并通知各页面刷新，题库（fromWhere 2）单独保存
     */
    private void chooseMajor(MajorItemEntity major) {
        // changed compares against the major held when the screen opened (or the first preselected
        // one). Choosing the same major again still saves it but posts no event.
        int majorId = major.getMajorId();
        String majorName = major.getMajorName();
        boolean changed = majorId != currentChildCourseId;
        // Question-bank mode writes only its own three preference keys, skips the presenter and
        // the jzt handling, and finishes.
        if (fromWhere == SelectedMajorConst.FROM_WHERE_EXERCISES) {
            SPHelper.putInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_PARENT_ID", currentParentCourseId);
            SPHelper.putInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", majorId);
            SPHelper.putString("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_NAME", majorName);
            if (changed) {
                MajorChooseEvent event = new MajorChooseEvent();
                event.majorId = majorId;
                event.courseName = majorName;
                event.fromWhere = fromWhere;
                EventBus.getDefault().post(event);
            }
            finish();
            return;
        }
        // Read before saving, so comparing it with isJzt after saveMajor shows whether the choice
        // switched between jzt and non-jzt majors.
        boolean wasJzt = JztMajorHelper.isJztMajor();
        // A major without an external company is saved with company id 0.
        int companyId = major.getExternalCompany() == null ? 0 : major.getExternalCompany().getCompanyId();
        JztMajorHelper.saveMajor(currentParentCourseId, majorId, majorName, companyId);
        // Reports the new choice through the presenter; the local save above does not depend on
        // its answer.
        mPresenter.updateSelectMajor(majorId);
        boolean isJzt = JztMajorHelper.isJztMajor();
        // The event type follows the newly saved major: JztMajorChooseEvent for jzt majors,
        // MajorChooseEvent otherwise. Both carry the id, the name and the mode.
        if (changed) {
            if (isJzt) {
                JztMajorChooseEvent event = new JztMajorChooseEvent();
                event.majorId = majorId;
                event.courseName = majorName;
                event.fromWhere = fromWhere;
                EventBus.getDefault().post(event);
            } else {
                MajorChooseEvent event = new MajorChooseEvent();
                event.majorId = majorId;
                event.courseName = majorName;
                event.fromWhere = fromWhere;
                EventBus.getDefault().post(event);
            }
        }
        // The first-launch entry has no page behind it, so it starts the main page that matches
        // the new major and forwards any notification bundle given at launch. Otherwise the jzt
        // main page is reopened only when the jzt state flips or a jzt major changes. For example,
        // normal to jzt and jzt A to jzt B both reopen it, while normal A to normal B only posts
        // the event.
        if (fromWhere == SelectedMajorConst.FROM_WHERE_FIRST) {
            Intent intent = new Intent(this, isJzt ? JztMainActivity.class : MainActivity.class);
            Bundle bundle = getIntent().getBundleExtra(EXTRA_NOTIFICATION_BUNDLE);
            if (bundle != null) {
                intent.putExtra(EXTRA_NOTIFICATION_BUNDLE, bundle);
            }
            startActivity(intent);
        } else if (wasJzt != isJzt || isJzt && changed) {
            // jzt 首页按专业加载课程，换专业后重新进入
            JztMajorHelper.toMainPage(this);
        }
        // Every single-choice path that reaches here finishes this screen.
        finish();
    }

    /**
     * Rebuilds the tree from the response. Null items are skipped, and each item keeps only its
     * groups with at least one major. Its loose majors are wrapped into one extra group at the
     * end, and items left with no group are dropped. setGroupList writes the merged list back onto
     * the response objects.
     */
    public void updateUI(List<MajorItemEntity> majorItemEntities) {
        parentDataList.clear();
        for (MajorItemEntity item : majorItemEntities) {
            if (item == null) continue;
            // 一级专业下可能有分组专业和普通专业，统一放到 groupList 中，过滤掉没有专业的分组
            List<MajorGroupEntity> groups = new ArrayList<>();
            if (item.getGroupList() != null) {
                for (MajorGroupEntity group : item.getGroupList()) {
                    if (group.getMajorList() != null && group.getMajorList().size() > 0) {
                        groups.add(group);
                    }
                }
            }
            if (item.getMajorList() != null && item.getMajorList().size() > 0) {
                MajorGroupEntity group = new MajorGroupEntity();
                group.setMajorList(item.getMajorList());
                groups.add(group);
            }
            if (groups.size() > 0) {
                item.setGroupList(groups);
                parentDataList.add(item);
            }
        }
        // When nothing is left, the adapters keep their previous content.
        if (parentDataList.size() == 0) return;
        parentAdapter.setNewInstance(parentDataList);
        // 查找当前专业所属的一级专业，找不到时默认第一个
        currentParentCourseId = parentDataList.get(0).getMajorId();
        outer:
        for (MajorItemEntity parent : parentDataList) {
            // Neither list can be null here: the filter above set every kept item's group list and
            // kept only groups that have a major list.
            for (MajorGroupEntity group : parent.getGroupList()) {
                for (MajorItemEntity child : group.getMajorList()) {
                    if (child != null && child.getMajorId() == currentChildCourseId) {
                        currentParentCourseId = parent.getMajorId();
                        break outer;
                    }
                }
            }
        }
        parentAdapter.setCurrentParentCourseId(currentParentCourseId);
        subList.clear();
        // Always matches one entry, because the id was taken from this same list.
        for (MajorItemEntity parent : parentDataList) {
            if (parent.getMajorId() == currentParentCourseId) {
                subList.addAll(parent.getGroupList());
                break;
            }
        }
        childAdapter.setNewInstance(subList);
        // The stored child id is passed even when no shown major has that id.
        childAdapter.setCurrentChildCourseId(currentChildCourseId);
    }

    /**
     * Looks the banner up once and makes it visible. Tapping an item whose data starts with http
     * opens it as a web page. Data that parses as an integer opens that video course with the
     * item's type, so 123 opens course 123. Empty or other data is ignored.
     */
    public void configBanner() {
        if (banner == null) {
            banner = findViewById(R.id.bannerTop);
        }
        banner.setVisibility(View.VISIBLE);
        banner.setDelegate(new BGABanner.Delegate<FrameLayout, BannerRespEntity.DataEntity>() {
            @Override
            public void onBannerItemClick(BGABanner banner, FrameLayout itemView, BannerRespEntity.DataEntity model, int position) {
                if (model == null || TextUtils.isEmpty(model.getData())) return;
                if (model.getData().startsWith("http")) {
                    HtmlActivity.toThis(SelectMajorDataActivity.this, model.getData(), model.getTitle());
                } else if (RegexHelper.canParseInt(model.getData())) {
                    VideoCourseInfoActivity.toThis(SelectMajorDataActivity.this, Integer.parseInt(model.getData()), model.getType());
                }
            }
        });
    }

    public void setBannerData(List<BannerRespEntity.DataEntity> bannerDataList) {
        // Does nothing until configBanner or hiddenBanner has looked up the banner, so the
        // presenter must call one of them first.
        if (banner == null) return;
        banner.setAdapter(new BGABanner.Adapter<FrameLayout, BannerRespEntity.DataEntity>() {
            @Override
            public void fillBannerItem(BGABanner banner, FrameLayout itemView, BannerRespEntity.DataEntity model, int position) {
                if (model == null) return;
                ImageView ivBannerImage = itemView.findViewById(R.id.iv_banner);
                // Corners are rounded by the dp_px_6 dimension, converted to pixels.
                GlideHelper.loadRoundRectImage(SelectMajorDataActivity.this, ivBannerImage, model.getImg(), getResources().getDimensionPixelOffset(R.dimen.dp_px_6));
            }
        });
        // Inflates one item layout per entry, and fillBannerItem binds each one's image.
        banner.setData(R.layout.layout_home_new_banner_item, bannerDataList, null);
    }

    /**
     * Uses the same lazy lookup as configBanner, so it works whichever of the two is called first.
     */
    public void hiddenBanner() {
        if (banner == null) {
            banner = findViewById(R.id.bannerTop);
        }
        banner.setVisibility(View.GONE);
    }

    /**
     * A plain entry; the screen finishes itself and returns no result.
     */
    public static void toThis(Activity activity, int fromWhere) {
        Intent intent = new Intent(activity, SelectMajorDataActivity.class);
        intent.putExtra(FROM_WHERE, fromWhere);
        activity.startActivity(intent);
    }

    /**
     * Carries a notification bundle that chooseMajor forwards to the main page after a
     * first-launch choice.
     */
    public static void toThis(Activity activity, int fromWhere, Bundle notificationBundle) {
        Intent intent = new Intent(activity, SelectMajorDataActivity.class);
        intent.putExtra(FROM_WHERE, fromWhere);
        intent.putExtra(EXTRA_NOTIFICATION_BUNDLE, notificationBundle);
        activity.startActivity(intent);
    }

    /**
     * The multi-select entry: passes the current selection in and receives the confirmed list
     * under EXTRA_SELECT_MAJORS through the base activity's callback.
     */
    public static void toThis(BaseActivity baseActivity, int fromWhere, ArrayList<MajorItemEntity> selectMajors, BaseActivity.ActivityCallback callback) {
        Intent intent = new Intent(baseActivity, SelectMajorDataActivity.class);
        intent.putExtra(FROM_WHERE, fromWhere);
        intent.putParcelableArrayListExtra(EXTRA_SELECT_MAJORS, selectMajors);
        baseActivity.startActivityForResult(intent, callback);
    }
}
