/*
 * Lists the courses a coupon can be used on and lets the user narrow them by keyword, major and
 * four filter menus. Keyword and major changes go back to the presenter through searchResult with
 * searchText, majorId and couponId, and bindData stores the response it gets. The category, type,
 * free and audition filters never send a request. They re-filter the cached response through
 * formatResponseData and the four format methods, which read the index and flag fields those menus
 * set. The major picker opened from the title feeds its result into majorId and then searches
 * again.
 */
package com.zalnoza.component.function.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.widget.CheckableTextView;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.common.SearchConst;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.adapter.ListPopupAdapter;
import com.zalnoza.component.function.mine.adapter.SearchCourseUsableAdapter;
import com.zalnoza.component.function.mine.presenter.SearchCourseUsablePresenter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.UmengEventHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券-搜索可用课程-页面
 */
public class SearchCourseUsableActivity extends MyActivity<SearchCourseUsablePresenter> {

    /**
     * Key for the coupon ID the launcher puts into the Intent; the two keys below read the result
     * Intent returned by the major picker.
     */
    private static final String EXTRA_COUPON_ID = "couponId";
    private static final String EXTRA_MAJOR_ID = "majorId";
    private static final String EXTRA_MAJOR_NAME = "majorName";

    /**
     * Sent with every request; it changes only on the keyboard search action or on clear, never
     * while typing.
     */
    String searchText = "";      //搜索框文字
    /**
     * Read from the launching Intent in initData; stays 0 if the extra is absent.
     */
    int couponId = 0;   //优惠券ID
    /**
     * Starts at 0, then follows the picker's result or any positive majorId a response carries.
     */
    int majorId = 0;    //专业ID
    String majorName = "";      //专业名称

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search_text)
    EditText etSearchText;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.group_search_input)
    Group groupSearchInput;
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
    @BindView(R.id.fl_menu_free)
    FrameLayout flMenuFree;
    @BindView(R.id.tv_menu_free)
    CheckableTextView tvMenuFree;
    @BindView(R.id.fl_menu_try)
    FrameLayout flMenuTry;
    @BindView(R.id.tv_menu_try)
    CheckableTextView tvMenuTry;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.srl_result)
    SmartRefreshLayout srlResult;

    private SearchCourseUsableAdapter resultAdapter;        //可用课程结果适配器
    /**
     * Cache of the latest response; every filter change re-filters this object instead of sending
     * a new request.
     */
    private CourseCollectionResponseEntity collectionEntity;    //可用课程接口响应实体类
    private ListPopupWindow listPopupWindow;    //弹出列表
    private ListPopupAdapter listPopupAdapter;

    /**
     * Position picked in CLASS_CATEGORY_NAMES: 0 shows all four lists, while 1, 2, 3 and 4 show
     * only plans, classes, courses or offline classes.
     */
    private int classCategoryIndex = 0; //班课分类下标
    /**
     * Position picked in COURSE_TYPE_NAMES: 0 keeps every item, and 1 or 2 each drop one type
     * value in the format methods.
     */
    private int courseTypeIndex = 0;    //课程类型下标
    /**
     * When true, the format methods drop every item whose saleType is 2.
     */
    private boolean isFree = false;     //免费选中状态
    /**
     * When true, the format methods keep only items whose isAuditionFlag() is true.
     */
    private boolean auditionFlag = false;   //可以试听

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_course_usable;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initTitle();
        initRefreshRV();
    }

    @Override
    protected void initData() {
        // With no Intent, no request is made and the list stays empty.
        if (getIntent() == null) {
            return;
        }
        couponId = getIntent() != null ? getIntent().getIntExtra(EXTRA_COUPON_ID, 0) : 0;
        showLoadingDialog();
        // The first request has an empty keyword and majorId 0, so it fetches every usable course
        // for the coupon.
        mPresenter.searchResult(searchText, majorId, couponId);
    }

    @Override
    protected SearchCourseUsablePresenter bindPresenter() {
        return new SearchCourseUsablePresenter();
    }

    /**
     * 初始化Title
     */
    private void initTitle() {
        //设置全部分类
        tvTitle.setText(TextUtils.isEmpty(majorName) ? "全部分类" : majorName);
        //标题栏返回
        ivBack.setOnClickListener(view -> finish());
        tvTitle.setOnClickListener(view -> {
            // Opens the major picker with the current majorId and couponId; its result comes back
            // through the callback below.
            SelectMajorUsableActivity.toThis(this, 4, majorId, couponId, new BaseActivity.ActivityCallback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    // A cancelled picker or a missing result Intent leaves the current major and
                    // list unchanged.
                    if (resultCode != RESULT_OK || data == null) return;

                    // Falls back to the current majorId when the extra is missing; a null
                    // majorName shows "全部分类" because TextUtils.isEmpty treats null as empty.
                    majorId = data.getIntExtra(EXTRA_MAJOR_ID, majorId);
                    majorName = data.getStringExtra(EXTRA_MAJOR_NAME);
                    tvTitle.setText(TextUtils.isEmpty(majorName) ? "全部分类" : majorName);
                    // Searches again with the new major but keeps the current keyword.
                    mPresenter.searchResult(searchText, majorId, couponId);
                }
            });

            //UMeng
            UmengEventHelper.Builder(getActivity(), "Mine_Coupons_Major", true, false)
                    .sendEvent();
        });
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvResult.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both off, so one response supplies the whole list with
        // no paging.
        srlResult.setEnableRefresh(false);
        srlResult.setEnableLoadMore(false);
        resultAdapter = new SearchCourseUsableAdapter();
        rvResult.setAdapter(resultAdapter);
        // The adapter holds four bean types mixed together, so the click is routed by runtime
        // type. Plans open the plan detail page, classes open video info as CLAZZ, courses pass
        // their own attribute type, and offline classes pass FACE. Any other item does nothing.
        resultAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object obj = resultAdapter.getItem(position);
            if (obj instanceof CourseCollectionResponseEntity.PlanListBean) {
                CourseCollectionResponseEntity.PlanListBean bean = (CourseCollectionResponseEntity.PlanListBean) obj;
                CoursePlanDetailActivity.toThis(this, bean.getCoursePlanId());
            }
            if (obj instanceof CourseCollectionResponseEntity.CourseClassBean) {
                CourseCollectionResponseEntity.CourseClassBean bean = (CourseCollectionResponseEntity.CourseClassBean) obj;
                VideoCourseInfoActivity.toThis(this, bean.getCourseClassId(), CourseAttributeTypeConst.CLAZZ);
            }
            if (obj instanceof CourseCollectionResponseEntity.CourseBean) {
                CourseCollectionResponseEntity.CourseBean bean = (CourseCollectionResponseEntity.CourseBean) obj;
                VideoCourseInfoActivity.toThis(this, bean.getCourseId(), bean.getCourseAttributeType());
            }
            if (obj instanceof CourseCollectionResponseEntity.OfflineListBean) {
                CourseCollectionResponseEntity.OfflineListBean bean = (CourseCollectionResponseEntity.OfflineListBean) obj;
                VideoCourseInfoActivity.toThis(this, bean.getCourseOfflineId(), CourseAttributeTypeConst.FACE);
            }
        });
    }

    /**
     * 更新历史数据
     */
    private void updateHistoryData(String keyWord) {
        // Moves the keyword to the front of the stored history. A keyword already present is
        // removed first, so it is not duplicated.
        List<String> list = SPHelper.getStrListValue("search_history");
        if (list.contains(keyWord)) {
            list.remove(keyWord);
        }
        list.add(0, keyWord);

        //         只保存30条
        list = list.size() > 30 ? list.subList(0, 30) : list;
        SPHelper.putStrListValue("search_history", list);
    }

    /**
     * Caches the response and renders it. A non-empty majorName in the response replaces only the
     * title text, not the majorName field. A positive majorId in the response is adopted, so later
     * searches send it.
     */
    public void bindData(CourseCollectionResponseEntity collectionEntity) {
        this.collectionEntity = collectionEntity;
        if (!TextUtils.isEmpty(this.collectionEntity.getMajorName())) {
            tvTitle.setText(this.collectionEntity.getMajorName());
        }
        if (this.collectionEntity.getMajorId() > 0) {
            majorId = this.collectionEntity.getMajorId();
        }
        formatResponseData();
    }

    /**
     * Rebuilds the whole list from the cache using the current category, type, free and audition
     * state, so it can be called after any filter change.
     */
    private void formatResponseData() {
        // With no cached response, shows the empty message and hides the filter bar.
        if (collectionEntity == null) {
            EmptyListDataHelper.setEmptyAdapter(resultAdapter, getActivity(), "暂时没有搜索到相关的商品~", null);
            clMenu.setVisibility(View.GONE);
            return;
        }
        // The bar is hidden only when all four lists are null or empty. One non-empty list is
        // enough to show it, even if the filters then remove every item.
        if ((collectionEntity.getPlanList() == null || collectionEntity.getPlanList().size() == 0) &&
                (collectionEntity.getClassList() == null || collectionEntity.getClassList().size() == 0) &&
                (collectionEntity.getCourseList() == null || collectionEntity.getCourseList().size() == 0) &&
                (collectionEntity.getOfflineList() == null || collectionEntity.getOfflineList().size() == 0)) {
            EmptyListDataHelper.setEmptyAdapter(resultAdapter, getActivity(), "暂时没有搜索到相关的商品~", null);
            clMenu.setVisibility(View.GONE);
            return;
        }
        clMenu.setVisibility(View.VISIBLE);
        // Clears the adapter's list in place so repeated filtering does not stack results; one
        // full notify at the end redraws everything.
        resultAdapter.getData().clear();

        // Sections are appended in a fixed order: plans, classes, courses, then offline. For
        // example, classCategoryIndex 2 adds only the classes.
        if (classCategoryIndex == 0 || classCategoryIndex == 1) {
            resultAdapter.addData(formatCoursePlan(collectionEntity.getPlanList()));
        }
        if (classCategoryIndex == 0 || classCategoryIndex == 2) {
            resultAdapter.addData(formatCourseClass(collectionEntity.getClassList()));
        }
        if (classCategoryIndex == 0 || classCategoryIndex == 3) {
            resultAdapter.addData(formatCourseList(collectionEntity.getCourseList()));
        }
        if (classCategoryIndex == 0 || classCategoryIndex == 4) {
            resultAdapter.addData(formatOfflineClass(collectionEntity.getOfflineList()));
        }
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * Only toggles the clear icon on trimmed text; typing never starts a search.
     */
    @OnTextChanged(R.id.et_search_text)
    void onSearchTextInput(CharSequence text) {
        ivClear.setVisibility(TextUtils.isEmpty(text.toString().trim()) ? View.GONE : View.VISIBLE);
    }


    /**
     * Returns true to consume the search action. Any other action returns false and is handled
     * normally.
     */
    @OnEditorAction(R.id.et_search_text)
    boolean onSearchTextMethod(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // An empty or blank keyword shows a toast and still consumes the action, so no request
            // is sent.
            if (TextUtils.isEmpty(etSearchText.getText().toString().trim())) {
                ToastUtils.show("请输入搜索关键词");
                return true;
            }
            //1.关闭软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Toggles the soft keyboard with HIDE_NOT_ALWAYS to close it before the request goes
            // out.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            //2.请求网络
            searchText = etSearchText.getText().toString().trim();
            mPresenter.searchResult(searchText, majorId, couponId);

            //UMeng
            UmengEventHelper.Builder(getActivity(), "Mine_Coupons_Search", true, false)
                    .flowPutData("searchText", searchText)
                    .sendEvent();
            return true;
        }
        return false;
    }

    /**
     * Resets both the input and the stored keyword, then requests again with the same major and
     * coupon.
     */
    @OnClick(R.id.iv_clear)
    void clearSearchText(View view) {
        etSearchText.setText("");
        searchText = "";
        mPresenter.searchResult(searchText, majorId, couponId);
    }

    /**
     * Category and type open a picker popup, while free and audition toggle a flag in place. All
     * four re-filter the cached response locally.
     */
    @OnClick({R.id.fl_menu_category, R.id.fl_menu_type, R.id.fl_menu_free, R.id.fl_menu_try})
    void onMenuClick(View view) {
        switch (view.getId()) {
            case R.id.fl_menu_category:
                showMenuPopup(this, SearchConst.CLASS_CATEGORY_NAMES, view, tvMenuCategory);
                break;
            case R.id.fl_menu_type:
                showMenuPopup(this, SearchConst.COURSE_TYPE_NAMES, view, tvMenuType);
                break;
            case R.id.fl_menu_free:
                // The checked state and text colour both follow the flag; main_color means the
                // filter is on.
                isFree = !isFree;
                tvMenuFree.setChecked(isFree);
                if (isFree) {
                    tvMenuFree.setTextColor(getResources().getColor(R.color.main_color));

                    //UMeng
                    UmengEventHelper.Builder(getActivity(), "Mine_Coupons_Free", true, false)
                            .sendEvent();
                } else {
                    tvMenuFree.setTextColor(getResources().getColor(R.color.text_color_666));
                }
                formatResponseData();
                break;
            case R.id.fl_menu_try:
                auditionFlag = !auditionFlag;
                tvMenuTry.setChecked(auditionFlag);
                if (auditionFlag) {
                    tvMenuTry.setTextColor(getResources().getColor(R.color.main_color));

                    //UMeng
                    UmengEventHelper.Builder(getActivity(), "Mine_Coupons_HaveAudition", true, false)
                            .sendEvent();
                } else {
                    tvMenuTry.setTextColor(getResources().getColor(R.color.text_color_666));
                }
                formatResponseData();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a full-width modal list anchored under the whole menu bar rather than under the tapped
     * cell. The tapped cell shows its pressed background and a close arrow until onDismiss
     * restores them. A new popup is built on each call, but the adapter is created once and
     * reused. The current label is passed to setSelectItem.
     */
    public void showMenuPopup(Activity activity, String[] menuArr, View anchorView, TextView tvMenu) {
        //设置弹出列表
        anchorView.setBackgroundResource(R.drawable.ic_search_menu_bg_press);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_expend_close);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvMenu.setCompoundDrawables(null, null, drawable, null);
        tvMenu.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_2));
        listPopupWindow = new ListPopupWindow(activity);
        listPopupWindow.setWidth(DensityHelper.getDisplayWidth(activity));
        listPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(clMenu);//下拉框出现在菜单栏的正下方
        listPopupWindow.setModal(true);
        listPopupWindow.setVerticalOffset(0);
        listPopupWindow.setHorizontalOffset(0);
        listPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (null == listPopupAdapter) {
            listPopupAdapter = new ListPopupAdapter(activity);
        }
        listPopupAdapter.setDataArr(menuArr);//数据源
        listPopupAdapter.setSelectItem(tvMenu.getText().toString());
        listPopupWindow.setAdapter(listPopupAdapter);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Which index to update is chosen by comparing the adapter's item count with each
                // array length. The two name arrays must therefore differ in length; if they were
                // equal, a pick in either menu would set both indices to the same position.
                tvMenu.setText(listPopupAdapter.getItem(position).toString());
                if (listPopupAdapter.getCount() == SearchConst.CLASS_CATEGORY_NAMES.length) {
                    classCategoryIndex = position;

                    UmengEventHelper.Builder(getActivity(), "Mine_Coupons_AllClass", true, false)
                            .flowPutData("filterName", tvMenu.getText().toString())
                            .sendEvent();
                }
                if (listPopupAdapter.getCount() == SearchConst.COURSE_TYPE_NAMES.length) {
                    courseTypeIndex = position;

                    UmengEventHelper.Builder(getActivity(), "Mine_Coupons_AllCourse", true, false)
                            .flowPutData("filterName", tvMenu.getText().toString())
                            .sendEvent();
                }
                // Position 0 is shown in grey and any other pick in main_color.
                if (position != 0) {
                    tvMenu.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    tvMenu.setTextColor(getResources().getColor(R.color.text_color_666));
                }
                // Dismissing runs the onDismiss listener, which restores the cell's look, and then
                // the list is re-filtered with the new index.
                listPopupWindow.dismiss();
                formatResponseData();
            }
        });
        // On API level 24 only, the popup height is fixed to the space below the menu bar: screen
        // height minus the bar's top y minus the bar's height. For example, 1920 − 300 − 120 =
        // 1500 px.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            //    设置可以滚动
            int[] location = new int[2];   //获取所在窗口的位置
            clMenu.getLocationInWindow(location);
            int height = getResources().getDisplayMetrics().heightPixels - location[1] - clMenu.getHeight();
            listPopupWindow.setHeight(height);//设置高度
        }
        listPopupWindow.show();

        // Set after show(), but it still runs whenever the popup is later dismissed, whether by a
        // pick or by touching outside.
        listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                anchorView.setBackgroundResource(R.drawable.ic_search_menu_bg_normal);
                Drawable drawable = getResources().getDrawable(R.drawable.ic_expend_open);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMenu.setCompoundDrawables(null, null, drawable, null);
                tvMenu.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_2));
            }
        });
    }

    /**
     * 正式课程（列表）
     */
    public List<CourseCollectionResponseEntity.PlanListBean> formatCoursePlan(List<CourseCollectionResponseEntity.PlanListBean> tempList) {
        List<CourseCollectionResponseEntity.PlanListBean> resultList = new ArrayList<>();
        if (tempList == null) {
            return resultList;
        }
        if (courseTypeIndex == 0) {
            resultList.addAll(tempList);
        } else {
            for (CourseCollectionResponseEntity.PlanListBean temp : tempList) {
                // The two conditions need different courseTypeIndex values, so each item is added
                // at most once.
                if (courseTypeIndex == 1 && temp.getClassCourseType() != 2) {
                    resultList.add(temp);
                }

                if (courseTypeIndex == 2 && temp.getClassCourseType() != 3) {
                    resultList.add(temp);
                }
            }
        }
        // Collects the items to drop first and removes them after the loop, so the list is never
        // changed while it is being iterated.
        if(auditionFlag){
            List<CourseCollectionResponseEntity.PlanListBean> billList = new ArrayList<>();
            for(CourseCollectionResponseEntity.PlanListBean temp : resultList){
                if(!temp.isAuditionFlag()){
                    billList.add(temp);
                }
            }
            resultList.removeAll(billList);
        }
        if(isFree){
            List<CourseCollectionResponseEntity.PlanListBean> billList = new ArrayList<>();
            for(CourseCollectionResponseEntity.PlanListBean temp : resultList){
                if(temp.getSaleType() == 2){
                    billList.add(temp);
                }
            }
            resultList.removeAll(billList);
        }

        return resultList;
    }

    /**
     * 班课（列表）
     */
    public List<CourseCollectionResponseEntity.CourseClassBean> formatCourseClass(List<CourseCollectionResponseEntity.CourseClassBean> tempList) {
        List<CourseCollectionResponseEntity.CourseClassBean> resultList = new ArrayList<>();
        if (tempList == null) {
            return resultList;
        }
        if (courseTypeIndex == 0) {
            resultList.addAll(tempList);
        } else {
            for (CourseCollectionResponseEntity.CourseClassBean temp : tempList) {
                if (courseTypeIndex == 1 && temp.getClassCourseType() != 2) {
                    resultList.add(temp);
                }

                if (courseTypeIndex == 2 && temp.getClassCourseType() != 3) {
                    resultList.add(temp);
                }
            }
        }
        if(auditionFlag){
            List<CourseCollectionResponseEntity.CourseClassBean> billList = new ArrayList<>();
            for(CourseCollectionResponseEntity.CourseClassBean temp : resultList){
                if(!temp.isAuditionFlag()){
                    billList.add(temp);
                }
            }
            resultList.removeAll(billList);
        }
        if(isFree){
            List<CourseCollectionResponseEntity.CourseClassBean> billList = new ArrayList<>();
            for(CourseCollectionResponseEntity.CourseClassBean temp : resultList){
                if(temp.getSaleType() == 2){
                    billList.add(temp);
                }
            }
            resultList.removeAll(billList);
        }
        return resultList;
    }

    /**
     * 课程（列表）
     */
    public List<CourseCollectionResponseEntity.CourseBean> formatCourseList(List<CourseCollectionResponseEntity.CourseBean> tempList) {
        List<CourseCollectionResponseEntity.CourseBean> resultList = new ArrayList<>();
        if (tempList == null) {
            return resultList;
        }
        if (courseTypeIndex == 0) {
            resultList.addAll(tempList);
        } else {
            for (CourseCollectionResponseEntity.CourseBean temp : tempList) {
                if (courseTypeIndex == 1 && temp.getCourseAttributeType() != 1) {
                    resultList.add(temp);
                }

                if (courseTypeIndex == 2 && temp.getCourseAttributeType() != 2) {
                    resultList.add(temp);
                }
            }
        }
        if(auditionFlag){
            List<CourseCollectionResponseEntity.CourseBean> billList = new ArrayList<>();
            for(CourseCollectionResponseEntity.CourseBean temp : resultList){
                if(!temp.isAuditionFlag()){
                    billList.add(temp);
                }
            }
            resultList.removeAll(billList);
        }
        if(isFree){
            List<CourseCollectionResponseEntity.CourseBean> billList = new ArrayList<>();
            for(CourseCollectionResponseEntity.CourseBean temp : resultList){
                if(temp.getSaleType() == 2){
                    billList.add(temp);
                }
            }
            resultList.removeAll(billList);
        }
        return resultList;
    }

    /**
     * 线下班课（列表）
     */
    public List<CourseCollectionResponseEntity.OfflineListBean> formatOfflineClass(List<CourseCollectionResponseEntity.OfflineListBean> tempList) {
        List<CourseCollectionResponseEntity.OfflineListBean> resultList = new ArrayList<>();
        if (tempList == null) {
            return resultList;
        }
        if (courseTypeIndex == 0) {
            resultList.addAll(tempList);
        } else {
            for (CourseCollectionResponseEntity.OfflineListBean temp : tempList) {
                if (courseTypeIndex == 1 && temp.getClassCourseType() != 2) {
                    resultList.add(temp);
                }

                if (courseTypeIndex == 2 && temp.getClassCourseType() != 3) {
                    resultList.add(temp);
                }
            }
        }
        if(auditionFlag){
            List<CourseCollectionResponseEntity.OfflineListBean> billList = new ArrayList<>();
            for(CourseCollectionResponseEntity.OfflineListBean temp : resultList){
                if(!temp.isAuditionFlag()){
                    billList.add(temp);
                }
            }
            resultList.removeAll(billList);
        }
        if(isFree){
            List<CourseCollectionResponseEntity.OfflineListBean> billList = new ArrayList<>();
            for(CourseCollectionResponseEntity.OfflineListBean temp : resultList){
                if(temp.getSaleType() == 2){
                    billList.add(temp);
                }
            }
            resultList.removeAll(billList);
        }
        return resultList;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Asks the presenter to cancel its request each time the activity stops.
        mPresenter.cancleRequest();
    }

    /**
     * 跳转页面
     *
     * @param context
     * @param couponId 优惠券ID
     */
    public static void toThis(Context context, int couponId) {
        Intent intent = new Intent(context, SearchCourseUsableActivity.class);
        intent.putExtra(EXTRA_COUPON_ID, couponId);
        context.startActivity(intent);
    }
}
