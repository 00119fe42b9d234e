/*
 * Shows the courses found for a search keyword and lets the user narrow them with a filter menu
 * without asking the server again. initData reads the keyword from the launching Intent, starts
 * the search through the presenter and logs a user action. bindData receives the response and
 * stores it in collectionEntity. formatResponseData then rebuilds the list from that stored
 * response each time a filter changes. It runs each of the four result groups through its format
 * method, and these read the shared filter fields classCategoryIndex, courseTypeIndex,
 * auditionFlag and isFree. Tapping a row opens the detail screen for that row's type, and onStop
 * cancels the presenter's requests.
 */
package com.zalnoza.component.function.home.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.SaleTypeConst;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.widget.CheckableTextView;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.common.SearchConst;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity;
import com.zalnoza.component.function.home.adapter.ListPopupAdapter;
import com.zalnoza.component.function.home.adapter.SearchResultAdapter;
import com.zalnoza.component.function.home.presenter.SearchResultPresenter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.widget.TitleViewSearchTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述 搜索结果界面
 */
public class SearchResultActivity extends MyActivity<SearchResultPresenter> {

    /**
     * title
     */
    @BindView(R.id.title_view)
    TitleViewSearchTextView titleView;

    /**
     * 筛选条件menu
     */
    @BindView(R.id.cl_menu)
    ConstraintLayout clMenu;
    @BindView(R.id.fl_menu_category)
    FrameLayout flMenuCategory;
    @BindView(R.id.tv_menu_category)
    TextView tvMenuCategory;
    @BindView(R.id.fl_menu_type)
    FrameLayout flMenuType;
    @BindView(R.id.tv_menu_type)
    TextView tvMenuType;
    @BindView(R.id.fl_menu_try)
    FrameLayout flMenuTry;
    @BindView(R.id.tv_menu_try)
    CheckableTextView tvMenuTry;
    @BindView(R.id.fl_menu_free)
    FrameLayout flMenuFree;
    @BindView(R.id.tv_menu_free)
    CheckableTextView tvMenuFree;

    /**
     * 搜索结果列表
     */
    @BindView(R.id.srl_result)
    SmartRefreshLayout srlResult;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;

    /**
     * Holds a mix of four bean types (plans, classes, courses, offline items). The item click
     * handler tells them apart with instanceof.
     */
    private SearchResultAdapter resultAdapter;

    /**
     * Keyword taken from the Intent. It is used as the title text, the search query and part of
     * the logged user action.
     */
    private String searchText;
    /**
     * Last response passed to bindData. It is kept unfiltered so any filter change can be
     * reapplied locally. When it is null, formatResponseData shows the empty layout.
     */
    private CourseCollectionResponseEntity collectionEntity;
    /**
     * Set from the EXTRA_USE_PARENT_MAJOR extra in initData, defaulting to false. It is public, so
     * other classes can read it.
     */
    public boolean useParentMajorId = false;

    // popupWindow
    private ListPopupWindow listPopupWindow;
    private ListPopupAdapter listPopupAdapter;
    /**
     * Position picked in CLASS_CATEGORY_NAMES. 0 shows all four groups; 1, 2, 3 and 4 show only
     * plans, classes, courses or offline items.
     */
    private int classCategoryIndex = 0;
    /**
     * Position picked in COURSE_TYPE_NAMES. 0 keeps every item; 1 and 2 drop items by type inside
     * the format methods.
     */
    private int courseTypeIndex = 0;
    /**
     * When true, the format methods remove every item whose sale type is
     * SaleTypeConst.COURSE_CHARGE.
     */
    private boolean isFree = false;
    /**
     * When true, only items whose isAuditionFlag() returns true stay in the list.
     */
    private boolean auditionFlag = false;

    /**
     * Intent extra keys read in initData.
     */
    private static String EXTRA_SEARCH_TEXT = "search_text";
    private static String EXTRA_USE_PARENT_MAJOR = "use_parent_major";
    private static String EXTRA_FROM_HOME = "from_home";
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected SearchResultPresenter bindPresenter() {
        return new SearchResultPresenter();
    }

    /**
     * The adapter is created here, before any data can arrive, so bindData always has a list to
     * fill.
     */
    @Override
    protected void initView() {
        initStatusBarConfig();

        initTitle();

        initRefreshRV();
    }

    @Override
    protected void initData() {

        // Without an Intent there is no keyword. No loading dialog is shown and no request is
        // made.
        if (getIntent() == null) {
            return;
        }
        showLoadingDialog();

        searchText = getIntent().getStringExtra(EXTRA_SEARCH_TEXT);

        useParentMajorId = getIntent().getBooleanExtra(EXTRA_USE_PARENT_MAJOR, false);

        titleView.setTitleText(searchText);

        // Results come back later through bindData, which fills the list.
        mPresenter.searchResult(searchText);

        HashMap<String, String> map = new HashMap<>();
        map.put("keywords", searchText);
        // The action label depends on EXTRA_FROM_HOME, which defaults to true, so a missing extra
        // counts as a search from home. The keyword is wrapped in braces, e.g. "java" gives
        // 搜索:{java}, and is also sent under the "keywords" key.
        UserActionRequestEntity entity = new UserActionRequestEntity(getIntent().getBooleanExtra(EXTRA_FROM_HOME, true) ? "首页-搜索" : "首页-课程列表-搜索", "搜索:{" + searchText + "}", map);
        mPresenter.postUserAction(entity);
    }

    private void initTitle() {
        // 取消按钮
        titleView.setOnCancleListener((view) -> {
            finish();
        });

        // 搜索框点击
        titleView.setOnTitleClickListener((view) -> {
            // RESULT_OK lets a caller that started this screen for a result tell a tap on the
            // search box apart from a cancel.
            setResult(RESULT_OK);
            finish();
        });
    }

    private void initRefreshRV() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvResult.setLayoutManager(manager);

        // Results are fetched once in initData and only re-filtered locally, so neither
        // pull-to-refresh nor load-more is offered.
        srlResult.setEnableRefresh(false);
        srlResult.setEnableLoadMore(false);

        resultAdapter = new SearchResultAdapter();
        rvResult.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Plans open CoursePlanDetailActivity. Classes and offline items open
            // VideoCourseInfoActivity with the fixed CLAZZ or FACE attribute type. Course beans
            // pass their own attribute type. Any other item type is ignored.
            Object itemData = resultAdapter.getItem(position);
            if (itemData instanceof CourseCollectionResponseEntity.PlanListBean) {
                CoursePlanDetailActivity.toThis(SearchResultActivity.this, ((CourseCollectionResponseEntity.PlanListBean) itemData).getCoursePlanId());
            } else if (itemData instanceof CourseCollectionResponseEntity.CourseClassBean) {
                VideoCourseInfoActivity.toThis(SearchResultActivity.this, ((CourseCollectionResponseEntity.CourseClassBean) itemData).getCourseClassId(), CourseAttributeTypeConst.CLAZZ);
            } else if (itemData instanceof CourseCollectionResponseEntity.CourseBean) {
                VideoCourseInfoActivity.toThis(SearchResultActivity.this, ((CourseCollectionResponseEntity.CourseBean) itemData).getCourseId(), ((CourseCollectionResponseEntity.CourseBean) itemData).getCourseAttributeType());
            } else if (itemData instanceof CourseCollectionResponseEntity.OfflineListBean) {
                VideoCourseInfoActivity.toThis(SearchResultActivity.this, ((CourseCollectionResponseEntity.OfflineListBean) itemData).getCourseOfflineId(), CourseAttributeTypeConst.FACE);
            }
        });
    }

    /**
     * Moves the keyword to the front of the stored history, dropping an earlier copy so it never
     * appears twice. The list is capped at 30 entries.
     */
    private void updateHistoryData(String searchText) {
        // 添加历史记录 或者 调整位置，最多保留30条
        List<String> list = SPHelper.getStrListValue("search_history");
        if (list.contains(searchText)) {
            list.remove(searchText);
        }
        list.add(0, searchText);
        // Example: 30 stored entries plus a new keyword make 31. subList(0, 30) keeps the newest
        // 30 and drops the oldest.
        list = list.size() > 30 ? list.subList(0, 30) : list;
        SPHelper.putStrListValue("search_history", list);
    }

    /**
     * 设置搜索到的商品信息
     */
    public void bindData(CourseCollectionResponseEntity responseEntity) {
        // Storing the raw response, not a filtered copy, lets every later filter change call
        // formatResponseData again without a new request.
        this.collectionEntity = responseEntity;

        formatResponseData();
    }

    /**
     * A null response, or one whose four lists are all null or empty, gives the empty layout and
     * hides the filter menu. Otherwise the list is rebuilt in a fixed order: plans, classes,
     * courses, then offline items.
     */
    private void formatResponseData() {
        if (collectionEntity == null) {
            // 显示为 空布局
            EmptyListDataHelper.setEmptyAdapter(resultAdapter, getActivity(), "暂时没有搜索到相关的商品~", null);
            clMenu.setVisibility(View.GONE);
            return;
        }

        List<CourseCollectionResponseEntity.PlanListBean> planListBeans;
        List<CourseCollectionResponseEntity.CourseClassBean> courseClassBeans;
        List<CourseCollectionResponseEntity.CourseBean> courseBeans;
        List<CourseCollectionResponseEntity.OfflineListBean> offlineListBeans;

        // Emptiness is checked before filtering. If the filters remove every item, the menu stays
        // visible and the list is simply empty.
        if (((collectionEntity.getPlanList() == null || collectionEntity.getPlanList().size() == 0) &&
                (collectionEntity.getClassList() == null || collectionEntity.getClassList().size() == 0) &&
                (collectionEntity.getCourseList() == null || collectionEntity.getCourseList().size() == 0) &&
                (collectionEntity.getOfflineList() == null || collectionEntity.getOfflineList().size() == 0)
        )) {
            // 显示为 空布局
            EmptyListDataHelper.setEmptyAdapter(resultAdapter, getActivity(), "暂时没有搜索到相关的商品~", null);
            clMenu.setVisibility(View.GONE);
            return;
        }

        clMenu.setVisibility(View.VISIBLE);

        // Clearing the data in place keeps repeated filter changes from stacking groups on top of
        // each other. The notifyDataSetChanged at the end redraws the whole list once.
        resultAdapter.getData().clear();
        // 专业->课程
        if (classCategoryIndex == 0 || classCategoryIndex == 1) {
            planListBeans = formatCoursePlan(collectionEntity.getPlanList());
            resultAdapter.addData(planListBeans);
        }
        // 班型
        if (classCategoryIndex == 0 || classCategoryIndex == 2) {
            courseClassBeans = formatCourseClass(collectionEntity.getClassList());
            resultAdapter.addData(courseClassBeans);
        }
        // 录播
        if (classCategoryIndex == 0 || classCategoryIndex == 3) {
            courseBeans = formatCourseList(collectionEntity.getCourseList());
            resultAdapter.addData(courseBeans);
        }
        // 面授
        if (classCategoryIndex == 0 || classCategoryIndex == 4) {
            offlineListBeans = formatOfflineClass(collectionEntity.getOfflineList());
            resultAdapter.addData(offlineListBeans);
        }

        resultAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.fl_menu_category, R.id.fl_menu_type, R.id.fl_menu_try, R.id.fl_menu_free})
    void onMenuClick(View view) {
        // The category and type cells open the shared dropdown popup. The try and free cells
        // toggle their flag, update the check state and text color, and re-filter at once.
        switch (view.getId()) {
            case R.id.fl_menu_category:
                showMenuPopup(this, SearchConst.CLASS_CATEGORY_NAMES, view, tvMenuCategory);
                break;
            case R.id.fl_menu_type:
                showMenuPopup(this, SearchConst.COURSE_TYPE_NAMES, view, tvMenuType);
                break;
            case R.id.fl_menu_try:
                // Each tap flips the flag, so a second tap clears the filter again.
                auditionFlag = !auditionFlag;
                tvMenuTry.setChecked(auditionFlag);
                if (auditionFlag) {
                    tvMenuTry.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    tvMenuTry.setTextColor(getResources().getColor(R.color.text_color_666));
                }
                formatResponseData();
                break;
            case R.id.fl_menu_free:
                isFree = !isFree;
                tvMenuFree.setChecked(isFree);
                if (isFree) {
                    tvMenuFree.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    tvMenuFree.setTextColor(getResources().getColor(R.color.text_color_666));
                }
                formatResponseData();
                break;
        }
    }

    /**
     * Marks the tapped cell as pressed, swaps its arrow icon and builds a new ListPopupWindow on
     * each call. The popup shows datas with the TextView's current label selected. Picking an item
     * updates the label, the matching index and the color, then re-filters. The dismiss listener
     * restores the cell's background and arrow.
     */
    public void showMenuPopup(Activity context, String[] datas, View anchorView, TextView textView) {
        // 添加图片
        anchorView.setBackgroundResource(R.drawable.ic_search_menu_bg_press);
        Drawable drawableActive = getResources().getDrawable(R.drawable.ic_expend_close);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        drawableActive.setBounds(0, 0, drawableActive.getMinimumWidth(), drawableActive.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawableActive, null);
        textView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_2));

        listPopupWindow = new ListPopupWindow(context);

        // 设置高宽
        listPopupWindow.setWidth(DensityHelper.getDisplayWidth(context));
        listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Anchored to the whole menu bar rather than the tapped cell. Together with the full
        // display width, this makes the popup span the screen under the menu.
        listPopupWindow.setAnchorView(clMenu);

        // 设置模式 true模式会获取焦点，false则不获取可以点击外部
        listPopupWindow.setModal(true);

        listPopupWindow.setVerticalOffset(0);
        listPopupWindow.setHorizontalOffset(0);

        // 透明背景
        listPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // One adapter is reused for both menus. Its data and selected item are reset on every
        // call, so leftover state from the other menu does not show.
        if (listPopupAdapter == null) {
            listPopupAdapter = new ListPopupAdapter(context);
        }
        listPopupAdapter.setDataArr(datas);
        // The selection is matched by label text, so the item equal to the TextView's current text
        // is marked.
        listPopupAdapter.setSelectItem(textView.getText().toString());
        listPopupWindow.setAdapter(listPopupAdapter);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(listPopupAdapter.getItem(position).toString());
                // The popup does not know which menu opened it, so the item count decides which
                // index to update. A count equal to CLASS_CATEGORY_NAMES.length sets
                // classCategoryIndex; a count equal to COURSE_TYPE_NAMES.length sets
                // courseTypeIndex.
                if (listPopupAdapter.getCount() == SearchConst.CLASS_CATEGORY_NAMES.length) {
                    classCategoryIndex = position;
                }
                if (listPopupAdapter.getCount() == SearchConst.COURSE_TYPE_NAMES.length) {
                    courseTypeIndex = position;
                }
                // Position 0 is the default choice, shown in grey. Any other choice is highlighted
                // in the main color.
                if (position != 0) {
                    textView.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.text_color_666));
                }
                // Dismissing first fires the dismiss listener, which restores the cell before the
                // list is rebuilt.
                listPopupWindow.dismiss();

                formatResponseData();

            }
        });
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {// 7.0 上单独计算弹窗高度，铺满菜单下方区域

            int[] location = new int[2];
            clMenu.getLocationInWindow(location);
            // Example: heightPixels 1920, menu top at 300 and menu height 120 give 1920 − 300 −
            // 120 = 1500 px.
            int dis = getResources().getDisplayMetrics().heightPixels - location[1] - clMenu.getHeight();
            listPopupWindow.setHeight(dis);
        }
        listPopupWindow.show();

        // Set after show(); it still runs on every later dismiss, whether from an item pick or a
        // tap outside.
        listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                anchorView.setBackgroundResource(R.drawable.ic_search_menu_bg_normal);
                Drawable drawableActive = getResources().getDrawable(R.drawable.ic_expend_open);
                drawableActive.setBounds(0, 0, drawableActive.getMinimumWidth(), drawableActive.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawableActive, null);
                textView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_2));
            }
        });
    }

    /**
     * 根据选项格式化 专业-课程 数据
     */
    public List<CourseCollectionResponseEntity.PlanListBean> formatCoursePlan(List<CourseCollectionResponseEntity.PlanListBean> planList) {
        // Returns a new list, so the response's own list is never changed. A null input gives an
        // empty list. The type filter runs first, then the audition filter, then the free filter.
        List<CourseCollectionResponseEntity.PlanListBean> list = new ArrayList<>();
        if (planList == null) {
            return list;
        }
        if (courseTypeIndex == 0) {
            list.addAll(planList);
        } else {
            for (CourseCollectionResponseEntity.PlanListBean item : planList) {
                // Index 1 keeps items whose getClassCourseType() is not 2, and index 2 keeps those
                // not equal to 3. Example: an item of type 2 is dropped under index 1 and kept
                // under index 2.
                if (courseTypeIndex == 1) {// 网课
                    if (item.getClassCourseType() != 2) {
                        list.add(item);
                    }
                }

                if (courseTypeIndex == 2) {// 面授
                    if (item.getClassCourseType() != 3) {
                        list.add(item);
                    }
                }
            }
        }

        if (auditionFlag) {
            // Unwanted items are collected first and removed after the loop. Removing them inside
            // the for-each would throw ConcurrentModificationException.
            List<CourseCollectionResponseEntity.PlanListBean> tempList = new ArrayList<>();
            for (CourseCollectionResponseEntity.PlanListBean item : list) {
                if (!item.isAuditionFlag()) {
                    tempList.add(item);
                }
            }
            list.removeAll(tempList);
        }

        if (isFree) {
            List<CourseCollectionResponseEntity.PlanListBean> tempList = new ArrayList<>();
            for (CourseCollectionResponseEntity.PlanListBean item : list) {
                // Items charged for are removed; every other sale type stays.
                if (item.getSaleType() == SaleTypeConst.COURSE_CHARGE) {
                    tempList.add(item);
                }
            }
            list.removeAll(tempList);
        }

        return list;
    }

    /**
     * 根据选项格式化 班型 数据
     */
    public List<CourseCollectionResponseEntity.CourseClassBean> formatCourseClass(List<CourseCollectionResponseEntity.CourseClassBean> classList) {
        // Applies the same three filters in the same order as formatCoursePlan, using the class
        // beans' getClassCourseType().
        List<CourseCollectionResponseEntity.CourseClassBean> list = new ArrayList<>();
        if (classList == null) {
            return list;
        }
        if (courseTypeIndex == 0) {// 全部
            list.addAll(classList);
        } else {
            for (CourseCollectionResponseEntity.CourseClassBean item : classList) {
                if (courseTypeIndex == 1) {// 网课
                    if (item.getClassCourseType() != 2) {
                        list.add(item);
                    }
                }

                if (courseTypeIndex == 2) {// 面授
                    if (item.getClassCourseType() != 3) {
                        list.add(item);
                    }
                }
            }
        }

        if (auditionFlag) {
            List<CourseCollectionResponseEntity.CourseClassBean> tempList = new ArrayList<>();
            for (CourseCollectionResponseEntity.CourseClassBean item : list) {
                if (!item.isAuditionFlag()) {
                    tempList.add(item);
                }
            }
            list.removeAll(tempList);
        }

        if (isFree) {
            List<CourseCollectionResponseEntity.CourseClassBean> tempList = new ArrayList<>();
            for (CourseCollectionResponseEntity.CourseClassBean item : list) {
                if (item.getSaleType() == SaleTypeConst.COURSE_CHARGE) {
                    tempList.add(item);
                }
            }
            list.removeAll(tempList);
        }

        return list;
    }

    /**
     * 根据选项格式化 录播课 数据
     */
    public List<CourseCollectionResponseEntity.CourseBean> formatCourseList(List<CourseCollectionResponseEntity.CourseBean> courseList) {
        // Same steps as the other format methods, but the type filter compares
        // getCourseAttributeType() with CourseAttributeTypeConst values.
        List<CourseCollectionResponseEntity.CourseBean> list = new ArrayList<>();
        if (courseList == null) {
            return list;
        }
        if (courseTypeIndex == 0) {// 全部
            list.addAll(courseList);
        } else {
            for (CourseCollectionResponseEntity.CourseBean item : courseList) {
                if (courseTypeIndex == 1) {// 网课
                    // Index 1 drops VIDEO courses and index 2 drops LIVE courses. Every other
                    // attribute type passes both.
                    if (item.getCourseAttributeType() != CourseAttributeTypeConst.VIDEO) {
                        list.add(item);
                    }
                }

                if (courseTypeIndex == 2) {// 面授
                    if (item.getCourseAttributeType() != CourseAttributeTypeConst.LIVE) {
                        list.add(item);
                    }
                }
            }
        }

        if (auditionFlag) {
            List<CourseCollectionResponseEntity.CourseBean> tempList = new ArrayList<>();
            for (CourseCollectionResponseEntity.CourseBean item : list) {
                if (!item.isAuditionFlag()) {
                    tempList.add(item);
                }
            }
            list.removeAll(tempList);
        }

        if (isFree) {
            List<CourseCollectionResponseEntity.CourseBean> tempList = new ArrayList<>();
            for (CourseCollectionResponseEntity.CourseBean item : list) {
                if (item.getSaleType() == SaleTypeConst.COURSE_CHARGE) {
                    tempList.add(item);
                }
            }
            list.removeAll(tempList);
        }

        return list;
    }

    /**
     * 根据选项格式化 面授 数据
     */
    public List<CourseCollectionResponseEntity.OfflineListBean> formatOfflineClass(List<CourseCollectionResponseEntity.OfflineListBean> offlineList) {
        // Offline items follow the same type codes 2 and 3 and the same audition and free filters
        // as plans and classes.
        List<CourseCollectionResponseEntity.OfflineListBean> list = new ArrayList<>();
        if (offlineList == null) {
            return list;
        }
        if (courseTypeIndex == 0) {// 全部
            list.addAll(offlineList);
        } else {
            for (CourseCollectionResponseEntity.OfflineListBean item : offlineList) {
                if (courseTypeIndex == 1) {// 网课
                    if (item.getClassCourseType() != 2) {
                        list.add(item);
                    }
                }

                if (courseTypeIndex == 2) {// 面授
                    if (item.getClassCourseType() != 3) {
                        list.add(item);
                    }
                }
            }
        }

        if (auditionFlag) {
            List<CourseCollectionResponseEntity.OfflineListBean> tempList = new ArrayList<>();
            for (CourseCollectionResponseEntity.OfflineListBean item : list) {
                if (!item.isAuditionFlag()) {
                    tempList.add(item);
                }
            }
            list.removeAll(tempList);
        }

        if (isFree) {
            List<CourseCollectionResponseEntity.OfflineListBean> tempList = new ArrayList<>();
            for (CourseCollectionResponseEntity.OfflineListBean item : list) {
                if (item.getSaleType() == SaleTypeConst.COURSE_CHARGE) {
                    tempList.add(item);
                }
            }
            list.removeAll(tempList);
        }

        return list;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Asks the presenter to cancel its requests whenever the screen leaves the foreground.
        mPresenter.cancleRequest();
    }

}
