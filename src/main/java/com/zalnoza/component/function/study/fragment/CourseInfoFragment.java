/*
 * Fills a course detail tab with the course name, its price state, the outline and start time or
 * address, an HTML description and the lecturers. For distributable paid courses it also shows a
 * commission badge that opens promotion and invite dialogs. initView sets up the teacher list, the
 * placeholder backgrounds and the badge click. initData reads the arguments and asks the presenter
 * for course info, which comes back through refreshUI. refreshUI may request earnings info, which
 * returns through showProfitAmount. That method reads the coursePrice stored by refreshUI and
 * fills profitAmount and formatProfitAmount for the badge click. The query is repeated when the
 * hosting activity reports a claimed free course or a login succeeds.
 */
package com.zalnoza.component.function.study.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.CourseClassTypeConst;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.databinding.LayoutCourseInfoAddressBinding;
import com.zalnoza.app.study.entity.request.CourseInfoRequestEntity;
import com.zalnoza.app.study.entity.response.ProfitRatioResponseEntity;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.dialog.CoursePromotionDialog;
import com.zalnoza.component.dialog.InviteDialogBuilder;
import com.zalnoza.component.entity.response.CourseInfoResponseEntity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.study.adapter.CourseTeacherListAdapter;
import com.zalnoza.component.function.study.presenter.CourseInfoPresenter;
import com.zalnoza.component.helper.BroccoliUtil;
import com.zalnoza.component.helper.HtmlDisplayHelper;
import com.zalnoza.component.widget.CustomNestedScrollView;
import com.zalnoza.component.widget.html.text.HtmlTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseInfoFragment extends MyLazyFragment<MyActivity, CourseInfoPresenter> {
    /**
     * These argument keys are shared by getInstance, initData, refreshUI and loginSuccess.
     */
    private static final String COURSE_ID_CONST = "course_id";
    private static final String COURSE_ATTRIBUTE_TYPE = "course_attribute_type";
    private static final String MAJOR_NAME_CONST = "major_name";
    private static final String COURSE_NAME_CONST = "course_name";
    private static final String COVER_KEY_CONST = "cover_key";

    @BindView(R.id.nestedScrollView)
    CustomNestedScrollView nestedScrollView;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_money_unit)
    TextView tvMoneyUnit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_cross_price)
    TextView tvCrossPrice;
    @BindView(R.id.rtv_earn_money)
    RTextView rtvEarnMoney;
    @BindView(R.id.tv_outline)
    TextView tvOutline;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_course_info)
    TextView tvCourseInfo;
    @BindView(R.id.tv_course_description)
    HtmlTextView tvCourseDescription;
    @BindView(R.id.rv_teacher_info)
    RecyclerView rvTeacherInfo;
    @BindView(R.id.group_start_time)
    Group groupStartTime;
    @BindView(R.id.group_teacher_desc)
    Group group_teacher_desc;
    @BindView(R.id.empty_layout)
    ConstraintLayout emptyLayout;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_teacher_hint)
    TextView tvTeacherHint;
    @BindView(R.id.tv_course_hint)
    TextView tvCourseHint;

    /**
     * Copies of the arguments, filled in initData, used by the earnings request and the share URL.
     */
    private int courseId;
    private int courseAttributeType;
    private double coursePrice;
    private String majorName;
    private String courseName;
    private String coverKey;
    /**
     * Created in initView and released in onDestroyView.
     */
    CourseTeacherListAdapter teacherListAdapter;
    /**
     * Rounded to two decimals in showProfitAmount; formatProfitAmount holds the text shown on the
     * badge and passed to the invite dialog.
     */
    private double profitAmount;
    private String formatProfitAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_info;
    }

    @Override
    protected CourseInfoPresenter bindPresenter() {
        return new CourseInfoPresenter();
    }

    public static CourseInfoFragment getInstance(int courseId, int courseAttributeType, String majorName, String courseName, String coverKey) {
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_ID_CONST, courseId);
        bundle.putInt(COURSE_ATTRIBUTE_TYPE, courseAttributeType);
        bundle.putString(MAJOR_NAME_CONST, majorName);
        bundle.putString(COURSE_NAME_CONST, courseName);
        bundle.putString(COVER_KEY_CONST, coverKey);
        CourseInfoFragment fragment = new CourseInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        initRecycleView();
        setBackGround();
        onClickListener();
    }

    /**
     * With no arguments no request is made and every field keeps its default.
     */
    @Override
    protected void initData() {
        if (getArguments() == null) {
            return;
        }
        courseId = getArguments().getInt(COURSE_ID_CONST);
        courseAttributeType = getArguments().getInt(COURSE_ATTRIBUTE_TYPE);
        majorName = getArguments().getString(MAJOR_NAME_CONST);
        courseName = getArguments().getString(COURSE_NAME_CONST);
        coverKey = getArguments().getString(COVER_KEY_CONST);
        CourseInfoRequestEntity requestEntity = new CourseInfoRequestEntity();
        requestEntity.setCourseAttributeType(getArguments().getInt(COURSE_ATTRIBUTE_TYPE));
        requestEntity.setCourseId(getArguments().getInt(COURSE_ID_CONST));
        mPresenter.queryCourseInfo(requestEntity);
        FragmentActivity activity = getActivity();
        // Only under VideoCourseInfoActivity does the fragment re-query on that activity's
        // free-course callback and register for EventBus. Elsewhere it never receives login
        // events.
        if (activity instanceof VideoCourseInfoActivity) {
            ((VideoCourseInfoActivity) activity).setGetFreeCoursesListener(() -> mPresenter.queryCourseInfo(requestEntity));
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (teacherListAdapter != null) {
            teacherListAdapter.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        // The lecturer cards scroll sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        teacherListAdapter = new CourseTeacherListAdapter();
        rvTeacherInfo.setLayoutManager(linearLayoutManager);
        rvTeacherInfo.setAdapter(teacherListAdapter);
    }

    public void refreshUI(CourseInfoResponseEntity.DataBean data) {
        if (data == null) {
            return;
        }

        // Stores the major id and name in shared preferences on every load, replacing values
        // written for an earlier course.
        SPHelper.putInt("course_info_major_id", data.majorId);
        SPHelper.putString("course_info_major_name", data.majorName);

        tvCourseName.setText(data.courseName);
        // The price text depends on buyFlag and saleType. When bought, the currency unit is hidden
        // and a label per saleType is shown. When not bought, type 2 shows the numeric price and
        // types 1 and 3 hide the unit. An unknown saleType empties the price. Example: not bought,
        // saleType 2, coursePrice 99, crossPrice 199 gives "99" and a struck-through "¥199".
        if (data.buyFlag) {
            //已购买
            tvMoneyUnit.setVisibility(View.GONE);
            if (data.saleType == 1) {
                tvPrice.setText("免费");
            } else if (data.saleType == 2) {
                tvPrice.setText("已购买");
            } else if (data.saleType == 3) {
                tvPrice.setText("已领取");
            } else {
                tvPrice.setText("");
            }
        } else {
            //未购买
            if (data.saleType == 1) {
                tvMoneyUnit.setVisibility(View.GONE);
                tvPrice.setText("免费");
            } else if (data.saleType == 2) {
                tvPrice.setText(String.valueOf(data.coursePrice));
                // buyFlag is false inside this branch, so the struck price shows only when
                // crossPrice is non-zero. With crossPrice 0 its text is still set but the view
                // stays hidden.
                boolean showCrossPrice = !data.buyFlag && !(0 == data.crossPrice);
                tvCrossPrice.setVisibility(showCrossPrice ? View.VISIBLE : View.GONE);
                tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvCrossPrice.setText("¥" + data.crossPrice);
            } else if (data.saleType == 3) {
                tvMoneyUnit.setVisibility(View.GONE);
                tvPrice.setText("免费领取");
            } else {
                tvPrice.setText("");
            }
        }
        // An empty intro hides its view, though the text is still assigned.
        if (TextUtils.isEmpty(data.courseIntro)) {
            tvCourseInfo.setVisibility(View.GONE);
        }
        tvCourseInfo.setText(data.courseIntro);
        // Face-to-face courses reveal the address block. The start-time row shows the day count,
        // the outline row shows the begin time, and the map icon gets a click listener with an
        // empty body. Other types show the outline year and class type. Video courses also hide
        // the start-time group.
        if (getArguments().getInt(COURSE_ATTRIBUTE_TYPE) == CourseAttributeTypeConst.FACE) {
            LayoutCourseInfoAddressBinding courseInfoAddressBinding = LayoutCourseInfoAddressBinding.bind(findViewById(R.id.address_root));
            courseInfoAddressBinding.addressRoot.setVisibility(View.VISIBLE);
            courseInfoAddressBinding.ivToMap.setOnClickListener(v -> {
            });

            tvStartTime.setText("面授天数：" + data.offlineDay + "天");
            tvOutline.setText("开课时间：" + data.beginTime);
        } else {
            tvOutline.setText(data.outlineYear + "年 丨 " + CourseClassTypeConst.getType(data.classCourseType));
            if (getArguments().getInt(COURSE_ATTRIBUTE_TYPE) == CourseAttributeTypeConst.VIDEO) {
                groupStartTime.setVisibility(View.GONE);
            } else {
                tvStartTime.setText("开课时间：" + data.beginTime);

            }
        }
        // Each refresh hides the badge again; only showProfitAmount reveals it. Earnings are
        // requested only when the stored distribution flag is true and saleType is 2. coursePrice
        // is stored first because showProfitAmount computes from it.
        rtvEarnMoney.setBackgroundResource(R.drawable.shape_bg_rectangle_radius2_white_fff5f2);
        rtvEarnMoney.setVisibility(View.GONE);
        if (SPHelper.getBoolean("distribution_entrance_show", false) && data.saleType == 2) {
            coursePrice = data.coursePrice;
            mPresenter.loadEarnInfo(courseId, courseAttributeType);
        }

        // Placeholders are cleared one second after data arrives. Removing the pending task first
        // keeps a single task if refreshUI runs again within that second.
        mHandler.removeCallbacks(task);
        mHandler.postDelayed(task, 1000);
        // The empty state appears when there is no intro and the description is empty or only the
        // blank-paragraph markup.
        if (TextUtils.isEmpty(data.courseIntro) && (TextUtils.isEmpty(data.description) || "<p><br></p>".equals(data.description))) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        HtmlDisplayHelper.loadHtml(tvCourseDescription, data.description);

        // Lecturers replace what the adapter already holds. The teacher group is only ever
        // made visible here, never hidden.
        if (data.courseLecturerList == null || data.courseLecturerList.size() == 0) {
            return;
        }
        teacherListAdapter.setList(data.courseLecturerList);
        if (teacherListAdapter.getData().size() > 0) {
            group_teacher_desc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment,
     * and it runs the delayed placeholder clearing there.
     */
    private Handler mHandler = new Handler();
    private Runnable task = () -> BroccoliUtil.clearAllPlaceholders();

    /**
     * Repeated taps are ignored. A stored user id of zero or less sends the user to login.
     * Otherwise the tag set by showProfitAmount is required, so before a positive commission the
     * tap does nothing. The share URL is the course page URL plus the user id and a fixed user
     * type of 10. The promotion dialog gets the ratios and the rounded profitAmount, and its
     * button opens the invite dialog with the formatted amount.
     */
    public void onClickListener() {

        rtvEarnMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (v.getTag() != null) {
                        ProfitRatioResponseEntity.DataBean dataBean = ((ProfitRatioResponseEntity.DataBean) v.getTag());
                        String courseUrl = "https://h5.example/pages-sub-course/course/course-detail?courseId=" + courseId + "&courseAttributeType=" + courseAttributeType;

                        String shareUrl = courseUrl + "&userId=" + SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) + "&userType=" + 10;
                        CoursePromotionDialog coursePromotionDialog = CoursePromotionDialog.newBuilder(getAttachActivity(), dataBean.directRatio, dataBean.indirectRatio, courseId, profitAmount, shareUrl);
                        coursePromotionDialog.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showInviteDialog(shareUrl, formatProfitAmount);
                            }
                        });
                        coursePromotionDialog.show();
                    }
                }
            }
        });
    }

    public void showProfitAmount(ProfitRatioResponseEntity.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // The ratios are treated as percentages of the price. Example: coursePrice 99, directRatio
        // 12, indirectRatio 3 gives (1188 + 297) / 100 = 14.85, which formats as "14.85". A price
        // of 200 at ratios 10 and 5 gives 30, which "#.##" formats as "30".
        profitAmount = (coursePrice * dataBean.directRatio + coursePrice * dataBean.indirectRatio) / 100;
        formatProfitAmount = new DecimalFormat("#.##").format(profitAmount);

        // new BigDecimal(double) takes the exact binary value and rounds it half-up to two places.
        // The badge text still comes from formatProfitAmount, while this rounded value goes to the
        // promotion dialog.
        BigDecimal bigDecimal = new BigDecimal(profitAmount);
        profitAmount = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // A commission of zero or less leaves the badge hidden and untagged, so its click stays
        // inert.
        if (profitAmount > 0) {
            rtvEarnMoney.setText("赚¥" + formatProfitAmount);
            rtvEarnMoney.setVisibility(View.VISIBLE);
            rtvEarnMoney.setTag(dataBean);
        }
    }

    /**
     * Reached only after initData registered the fragment. It re-issues the same course-info query
     * as initData when the event reports a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent loginSuccessEvent) {
        if (loginSuccessEvent == null) {
            return;
        }
        if (loginSuccessEvent.isLogin) {
            if (getArguments() == null) {
                return;
            }
            CourseInfoRequestEntity requestEntity = new CourseInfoRequestEntity();
            requestEntity.setCourseAttributeType(getArguments().getInt(COURSE_ATTRIBUTE_TYPE));
            requestEntity.setCourseId(getArguments().getInt(COURSE_ID_CONST));
            mPresenter.queryCourseInfo(requestEntity);
        }
    }

    /**
     * Passes the major, course name, cover key, share URL and amount to the invite dialog.
     */
    public void showInviteDialog(String url, String profitAmount) {
        new InviteDialogBuilder(getAttachActivity(), new InviteDialogBuilder.Bean(majorName, courseName, coverKey, url, profitAmount)).build().show();
    }

    /**
     * These views get placeholder backgrounds until the delayed task scheduled in refreshUI clears
     * them.
     */
    public void setBackGround() {
        BroccoliUtil.setBackground(tvCourseName,
                tvMoneyUnit,
                tvPrice,
                tvCrossPrice,
                rtvEarnMoney,
                tvOutline,
                ivTime,
                tvStartTime,
                tvCourseInfo,
                tvCourseDescription,
                tvTeacherHint,
                tvCourseHint
        );
    }
}
