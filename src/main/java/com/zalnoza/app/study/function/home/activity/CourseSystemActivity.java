/*
 * Shows the course plans of one subject for a major. The major id comes from the launching intent
 * or from saved preferences, and that id drives one HTTP request. A successful, enabled response
 * fills the header, renders the description HTML in the WebView and builds one PlanFragment page
 * and one tab per plan. The selected plan drives the bottom price bar, which is hidden when that
 * plan is already bought, and pages and tabs keep each other in step. An app bar offset listener
 * swaps icons, toolbar background and the visible title as the header collapses. Share and buy
 * clicks first send users with no stored user id to login.
 */
package com.zalnoza.app.study.function.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.StatePagerFragmentAdapter;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.ShareDialogBuilder;
import com.zalnoza.app.study.entity.response.CourseSystemRespEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.function.home.fragment.PlanFragment;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.widget.EnhanceTabLayout;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CourseSystemActivity extends MyActivity {

    public static final String cancelTag = "CourseSystemActivity";

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_title_show)
    TextView tv_title_show;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_description)
    WebView tv_description;
    @BindView(R.id.tv_subjectBrief)
    TextView tv_subjectBrief;
    @BindView(R.id.tabLayout)
    EnhanceTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.rootView)
    CoordinatorLayout rootView;
    @BindView(R.id.rl_bottom_buy)
    RelativeLayout rl_bottom_buy;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_buy_text)
    TextView tv_buy_text;

    @BindView(R.id.empty)
    RelativeLayout empty;

    /**
     * -1 means not yet resolved; initData always replaces it before the request is built.
     */
    private int majorId = -1;

    /**
     * Handle of the in-flight request, kept so onStop can cancel it once the activity is
     * finishing.
     */
    Disposable requestData;
    /**
     * Stays null until a response with code 1 arrives, so the click handlers check it before use.
     */
    CourseSystemRespEntity courseRepEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_system;
    }

    @Override
    protected void initView() {
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .init();
        // Dismissed by either request callback, or by onPause if the user leaves first.
        showLoadingDialog();
    }

    @Override
    protected void initData() {
        // An extra equal to -1 counts as absent. With no usable extra and no saved preference the
        // id becomes 0, so the request path ends in "/subject/0".
        if (getIntent() != null && getIntent().getIntExtra("majorId", -1) != -1) {
            majorId = getIntent().getIntExtra("majorId", -1);
        }
        if (majorId == -1) {
            majorId = SPHelper.getInt("pref_select_major_id", 0);
        }
        // Kept hidden until the response decides whether a purchasable plan exists.
        rl_bottom_buy.setVisibility(View.GONE);
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added here and removed in onPause, so header styling only changes while the screen is in
        // front.
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
        }
        if (tv_description != null) {
            tv_description.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissLoadingDialog();
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the activity is really closing; a stop caused by backgrounding lets
        // the request finish.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestData);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tv_description != null) {
            tv_description.destroy();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_back_empty, R.id.iv_share, R.id.rl_bottom_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_empty:
                finish();
                break;
            case R.id.iv_share:
                //判断是否登录
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                // A tap before the data arrives does nothing.
                if (courseRepEntity != null) {
                    //立即分享
                    new ShareDialogBuilder(CourseSystemActivity.this, 5, courseRepEntity.getMajorId()).build().show();
                }
                break;

            case R.id.rl_bottom_buy:
                //判断是否登录
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                } else {
                    //立即定制
                    if (planListEntity != null) {
                        PaymentPlatformActivity.toThis(getActivity(), planListEntity.getCoursePlanId(), 5);
                    }
                }
                break;
            default:
                break;

        }
    }

    private void initViewPager() {
        // Called only from bindingData. A null plan list leaves the pager and tabs empty.
        if (courseRepEntity != null && courseRepEntity.getCoursePlanList() != null) {
            StatePagerFragmentAdapter pagerAdapter = new StatePagerFragmentAdapter<>(getSupportFragmentManager());
            int size = courseRepEntity.getCoursePlanList().size();
            fragmentArray = new ArrayList<>();

            for (int i = 0; i < size; i++) {
                // Each plan is handed to its page as a JSON string, so the page works on its own
                // copy of the plan data.
                PlanFragment fragment = PlanFragment.getInstance(GsonHelper.toJson(courseRepEntity.getCoursePlanList().get(i)));
                fragmentArray.add(fragment);
                pagerAdapter.addFragment(fragment);
            }
            pagerAdapter.notifyDataSetChanged();

            // With zero plans it returns before setAdapter, so no pages, tabs or listeners are
            // attached.
            if (fragmentArray.size() == 0) return;

            currentChooseFragment = fragmentArray.get(0);

            vpContent.setAdapter(pagerAdapter);
            vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    currentChoosePage = position;
                    currentChooseFragment = (PlanFragment) pagerAdapter.getItem(position);
                    // Repeats bindingData's price bar logic for the newly shown plan. For example,
                    // paging to a plan whose isBuyFlag is true hides the bar.
                    if (courseRepEntity.getCoursePlanList().size() > currentChoosePage) {
                        planListEntity = courseRepEntity.getCoursePlanList().get(currentChoosePage);
                        tv_price.setText("￥" + planListEntity.getCoursePriceOrZero());

                        tv_buy_text.setText("立即定制");
                        if (planListEntity.isBuyFlag()) {
                            rl_bottom_buy.setVisibility(View.GONE);
                        } else {
                            rl_bottom_buy.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rl_bottom_buy.setVisibility(View.GONE);
                    }
                    // The tab listener below calls setCurrentItem with the same position, which
                    // the pager ignores as already current, so the two listeners do not loop.
                    tabLayout.getTabAt(position).select();
                }
            });
            // More than three plans use scrollable tabs: four plans scroll, while three share the
            // width in fixed mode.
            if (size > 3) {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
            for (int i = 0; i < size; i++) {
                CourseSystemRespEntity.CoursePlanListEntity listEntity = courseRepEntity.getCoursePlanList().get(i);
                // Tabs are added in plan order, so tab i matches page i and plan i.
                tabLayout.addTab(listEntity.getPlanName());
            }
            tabLayout.setupWithViewPager(vpContent);
            // With the limit equal to the plan count, every plan page stays alive while the user
            // switches between them.
            vpContent.setOffscreenPageLimit(size);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    vpContent.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    private void requestData() {
        requestData = RxHttpConfig.get("/app/course/plan/subject/" + majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                dismissLoadingDialog();
                // An empty body goes straight to the empty state, without parsing.
                if (TextUtils.isEmpty(response)) {
                    empty.setVisibility(View.VISIBLE);
                    rl_bottom_buy.setVisibility(View.GONE);
                    rootView.setVisibility(View.GONE);
                    return;
                }
                ResponseEntity<CourseSystemRespEntity> result = GsonHelper.toBean(response, new TypeToken<ResponseEntity<CourseSystemRespEntity>>() {
                }.getType());
                if (null != result) {
                    // Only code 1 with isEnabledFlag true reaches bindingData; every other result
                    // falls through to the empty state below.
                    if (result.getCode() == 1) {
                        courseRepEntity = result.getData();
                        if (courseRepEntity.isEnabledFlag()) {
                            empty.setVisibility(View.GONE);
                            // Shown here, but bindingData may hide it again, depending on the
                            // current plan.
                            rl_bottom_buy.setVisibility(View.VISIBLE);
                            rootView.setVisibility(View.VISIBLE);
                            bindingData();
                            return;
                        }
                    }
                }
                empty.setVisibility(View.VISIBLE);
                rl_bottom_buy.setVisibility(View.GONE);
                rootView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoadingDialog();
            }
        });
    }

    CourseSystemRespEntity.CoursePlanListEntity planListEntity;
    List<PlanFragment> fragmentArray;

    PlanFragment currentChooseFragment;
    int currentChoosePage = 0;

    private void bindingData() {
        tv_title_show.setText(courseRepEntity.getSubjectTitle());
        tv_title.setText(courseRepEntity.getSubjectTitle());
        tv_subjectBrief.setText(courseRepEntity.getSubjectBrief());
        //描述
        String data = getHtmlData(courseRepEntity.getDescription());
        // A fully transparent background lets the layout behind show through the rendered
        // description.
        tv_description.setBackgroundColor(Color.parseColor("#00000000"));
        // A null base URL means the HTML is loaded from the string alone, decoded as UTF-8.
        tv_description.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

        // currentChoosePage is still 0 on first load, so the first plan sets the price. A null or
        // empty list hides the bar.
        if (courseRepEntity.getCoursePlanList() != null && courseRepEntity.getCoursePlanList().size() > currentChoosePage) {
            planListEntity = courseRepEntity.getCoursePlanList().get(currentChoosePage);
            tv_price.setText("￥" + planListEntity.getCoursePriceOrZero());
            tv_buy_text.setText("立即定制");
            if (planListEntity.isBuyFlag()) {
                rl_bottom_buy.setVisibility(View.GONE);
            } else {
                rl_bottom_buy.setVisibility(View.VISIBLE);
            }
        } else {
            rl_bottom_buy.setVisibility(View.GONE);
        }

        // The pager is built last, after the header and price bar are filled.
        initViewPager();
    }


    public static void toThis(Context context, int majorId) {
        Intent intent = new Intent(context, CourseSystemActivity.class);
        // The key must match the "majorId" read in initData.
        intent.putExtra("majorId", majorId);
        context.startActivity(intent);
    }

    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            int distance = Math.abs(verticalOffset);
            int scrollRange = appBarLayout.getTotalScrollRange();

            // A fully expanded header returns early, so the views keep whatever styling they last
            // had.
            if (distance == 0) {
                return;
            }
            int alpha = distance * 255 / scrollRange;
            // The switch point is a third of the scroll range. With a range of 300 it is 100:
            // offset -60 gives white icons, a transparent toolbar and the collapsing title, while
            // offset -150 gives dark icons, a white toolbar and tv_title_show instead of the
            // collapsing title.
            int scroll_last_item_height = scrollRange / 3;
            if (distance < scroll_last_item_height) {
                //滑动未超过三分之一，白色图标，工具条透明
                tv_title_show.setVisibility(View.GONE);
                iv_back.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.img_btn_finish_white));
                iv_share.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.img_btn_share_white));
                toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));

            } else {
                //滑动超过三分之一，深色图标，工具条白色背景
                iv_back.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.img_btn_finish));
                iv_share.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.img_btn_share));
                toolbar.setBackgroundColor(getResources().getColor(R.color.white));
            }
            if (distance < scroll_last_item_height) {
                //滑动未超过三分之一，隐藏TextView
                tv_title_show.setVisibility(View.GONE);
                collapsing_toolbar.setTitleEnabled(true);
            } else {
                //滑动超过三分之一，显示TextView
                tv_title_show.setVisibility(View.VISIBLE);
                collapsing_toolbar.setTitleEnabled(false);
            }
        }
    };

}
