/*
 * Renders the description tab of a course plan: title, price or bought state, crossed-out old
 * price, class counts, learner stats, promise tags and HTML description. initData loads nothing.
 * The host passes the plan to setPlanDetailData, which stores it and calls refreshUi, so every
 * handler that reads coursePlanEntity assumes that call came first. initView paints placeholder
 * backgrounds on the views, and refreshUi schedules their removal one second later. When a stored
 * flag allows it, refreshUi asks the presenter for earning ratios; showProfitAmount, once given
 * them, computes the earning, reveals the earn button and tags it with the ratio bean its click
 * handler reads.
 */
package com.zalnoza.component.function.home.fragment;

import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.entity.response.ProfitRatioResponseEntity;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.TextViewHelper;
import com.zalnoza.app.study.widget.FlowLayout;
import com.zalnoza.component.dialog.CoursePromotionDialog;
import com.zalnoza.component.dialog.PlanInfoClassDialog;
import com.zalnoza.component.dialog.PlanInfoShowDialog;
import com.zalnoza.component.dialog.PlanPromiseDialog;
import com.zalnoza.component.entity.response.CoursePlanResponseEntity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.presenter.CoursePlanDetailDescPresenter;
import com.zalnoza.component.helper.BroccoliUtil;
import com.zalnoza.component.helper.HtmlDisplayHelper;
import com.zalnoza.component.widget.html.text.HtmlTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class CoursePlanDetailDescFragment extends MyLazyFragment<CoursePlanDetailActivity, CoursePlanDetailDescPresenter> {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.view_study_info)
    View viewStudyInfo;
    @BindView(R.id.view_course_class)
    View viewCourseClass;
    @BindView(R.id.tv_money_unit)
    TextView tvMoneyUnit;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_class_num)
    TextView tvClassNum;
    @BindView(R.id.tv_study_info_text)
    TextView tvStudyInfoText;
    @BindView(R.id.group_course_class)
    Group groupCourseClass;
    @BindView(R.id.tv_brief)
    TextView tvBrief;
    @BindView(R.id.group_tags)
    Group groupTags;
    @BindView(R.id.rv_tags)
    FlowLayout flowLayout;
    @BindView(R.id.tv_desc)
    HtmlTextView tvDesc;
    @BindView(R.id.tags)
    View tags;
    @BindView(R.id.tv_tags)
    TextView tvTags;
    @BindView(R.id.rtv_earn_money)
    RTextView rtvEarnMoney;
    @BindView(R.id.tv_cross_price)
    TextView tvCrossPrice;

    /**
     * Set only through setPlanDetailData and null before that; onViewClick and the tag listener
     * read it.
     */
    CoursePlanResponseEntity coursePlanEntity;

    /**
     * Copied from the plan in refreshUi; it feeds the share link and the earnings request.
     */
    private int coursePlanId;

    /**
     * Copied in refreshUi and used as the base of the earning calculation in showProfitAmount.
     */
    private double coursePrice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_plan_detail_desc;
    }

    @Override
    protected void initView() {
        setBackGround();
    }

    @Override
    protected CoursePlanDetailDescPresenter bindPresenter() {
        return new CoursePlanDetailDescPresenter();
    }


    @Override
    protected void initData() {

    }

    /**
     * Must run after the views are bound, since refreshUi writes to them directly; each call
     * rebuilds the screen from the new plan.
     */
    public void setPlanDetailData(CoursePlanResponseEntity coursePlanEntity) {
        this.coursePlanEntity = coursePlanEntity;
        refreshUi();
    }


    private void refreshUi() {
        coursePlanId = coursePlanEntity.getCoursePlanId();
        coursePrice = coursePlanEntity.getCoursePrice();
        //名称
        tvTopTitle.setText(coursePlanEntity.getPlanName());
        // A bought plan hides the currency unit and shows a bought label in place of the price.
        if (coursePlanEntity.isBuyFlag()) {
            tvMoneyUnit.setVisibility(View.GONE);
            tvMoney.setText("已购买");
        } else {
            tvMoneyUnit.setVisibility(View.VISIBLE);
            tvMoney.setText(String.valueOf(coursePlanEntity.getCoursePrice()));
        }

        // The old price shows only for unbought plans with a non-zero cross price. setFlags
        // replaces all paint flags, so anti-aliasing is set again alongside strike-through.
        tvCrossPrice.setVisibility(!coursePlanEntity.isBuyFlag() && 0 != coursePlanEntity.getCrossPrice() ? View.VISIBLE : View.GONE);
        tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvCrossPrice.setText("¥" + coursePlanEntity.getCrossPrice());

        groupCourseClass.setVisibility(View.VISIBLE);

        tvClassNum.setText("");
        // A null class list counts as zero, e.g. 3 classes give "包含3个精品班" with "3" in the main
        // color.
        String num = String.valueOf(coursePlanEntity.getClassList() == null ? 0 : coursePlanEntity.getClassList().size());
        String numStr = "包含" + num + "个精品班";
        TextViewHelper.setTextViewContentStyle(tvClassNum, numStr, num,
                getResources().getColor(R.color.main_color), null);

        // Offline classes add a second segment only when there is at least one, e.g. 2 give "
        // 2个面授班", highlighted the same way.
        int offLineCount = coursePlanEntity.getOfflineList() == null ? 0 : coursePlanEntity.getOfflineList().size();
        if (offLineCount > 0) {
            String offLineNum = String.valueOf(offLineCount);
            String newNumStr = "  " + offLineNum + "个面授班";
            TextViewHelper.setTextViewContentStyle(tvClassNum, newNumStr, String.valueOf(offLineCount),
                    getResources().getColor(R.color.main_color), null);
        }
        if (coursePlanEntity.getClassList() == null || coursePlanEntity.getClassList().size() == 0) {
            groupCourseClass.setVisibility(View.VISIBLE);
        }

        tvStudyInfoText.setText("");
        // Learner count, then pass rate, e.g. buyNum 120 and passingRate 95 give "120人在学习  " and
        // "95%通过率", with "120人" and "95%" colored.
        TextViewHelper.setTextViewContentStyle(tvStudyInfoText, coursePlanEntity.getBuyNum() + "人在学习" + "  ", String.valueOf(coursePlanEntity.getBuyNum()) + "人", getResources().getColor(R.color.main_color), null);
        TextViewHelper.setTextViewContentStyle(tvStudyInfoText, coursePlanEntity.getPassingRate() + "%通过率", String.valueOf(coursePlanEntity.getPassingRate()) + "%", getResources().getColor(R.color.sub_color), null);

        // Both text views forward taps to the larger click areas, so onViewClick handles them.
        tvClassNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewCourseClass.performClick();
            }
        });

        tvStudyInfoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewStudyInfo.performClick();
            }
        });

        // The listener is set again on each refresh. It reads the tag that showProfitAmount
        // attaches, so without ratios a tap only passes the checks.
        rtvEarnMoney.setBackgroundResource(R.drawable.shape_bg_rectangle_radius2_white_fff5f2);
        rtvEarnMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickHelper.isOnDoubleClick())
                    return;
                // A stored user id of 0 or less means not logged in; the activity is marked for
                // refresh and sent to login.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    getAttachActivity().setNeedRefresh();
                    getAttachActivity().toLogin();
                    return;
                }
                if (view.getTag() != null) {
                    ProfitRatioResponseEntity.DataBean bean = (ProfitRatioResponseEntity.DataBean) view.getTag();
                    final String planUrl = "https://h5.example/pages-sub-course/course/plan-detail" + "?courseId=" + coursePlanId;
                    // The share URL adds the current user id and a fixed user type to the plan
                    // page URL.
                    String shareUrl = planUrl + "&userId=" + SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) + "&userType=10";
                    CoursePromotionDialog dialog = CoursePromotionDialog.newBuilder(getAttachActivity(), bean.directRatio, bean.indirectRatio, coursePlanId, profitAmount, shareUrl);
                    dialog.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The invite dialog gets the same earning with at most two decimals,
                            // e.g. 12.50 becomes "12.5".
                            getAttachActivity().showInviteDialog(shareUrl, new DecimalFormat("#.##").format(profitAmount));
                        }
                    });
                    dialog.show();

                }
            }
        });

        tvBrief.setText(coursePlanEntity.getPlanBrief());
        //标签处理

        flowLayout.removeAllViews();

        // The tags section appears only when the plan has promise types.
        if (coursePlanEntity.getPlanPromiseTypeList() != null && coursePlanEntity.getPlanPromiseTypeList().size() > 0) {
            groupTags.setVisibility(View.VISIBLE);
            // Dismisses any promise dialog still held in the field before building a new one, so
            // repeated taps keep at most one open.
            tags.setOnClickListener((v) -> {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = PlanPromiseDialog.newBuilder(getAttachActivity(), coursePlanEntity.getPromiseList());
                dialog.show();
            });
            flowLayout.setVisibility(View.VISIBLE);
            flowLayout.setmMaxLinesCount(2);
            // Tags are added in a posted runnable with pixel margins. At most 7 are added, e.g. 10
            // types add 7 and 4 types add 4, and the layout is capped at two lines.
            flowLayout.post(() -> {
                LinearLayout.LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                tagLayoutParams.setMargins(10, 5, 10, 5);
                int newSize = coursePlanEntity.getPlanPromiseTypeList().size() > 6 ? 7 : coursePlanEntity.getPlanPromiseTypeList().size();
                for (int i = 0; i < newSize; i++) {
                    View view = createTextViewTag(coursePlanEntity.getPlanPromiseTypeList().get(i), tagLayoutParams, flowLayout);
                    flowLayout.addView(view, tagLayoutParams);
                }
                flowLayout.invalidate();
                flowLayout.requestLayout();
            });
        } else {
            flowLayout.setVisibility(View.GONE);
            groupTags.setVisibility(View.GONE);
        }

        HtmlDisplayHelper.loadHtml(tvDesc, coursePlanEntity.getDescription());
        // The earn button starts hidden on every refresh; only showProfitAmount reveals it, after
        // loadEarnInfo has run under the distribution flag.
        rtvEarnMoney.setVisibility(View.GONE);
        if (SPHelper.getBoolean("distribution_entrance_show", false)) {
            mPresenter.loadEarnInfo(coursePlanId, 5);
        }

        // Removing the pending task first means placeholders clear one second after the latest
        // refresh, not an earlier one.
        mHandler.removeCallbacks(task);
        mHandler.postDelayed(task, 1000);
    }

    /**
     * Rounded to two places in showProfitAmount and reused by the promotion and invite dialogs.
     */
    private double profitAmount;

    public void showProfitAmount(ProfitRatioResponseEntity.DataBean bean) {
        if (bean == null)
            return;
        //直接+间接的收益/100
        profitAmount = (coursePrice * bean.directRatio + coursePrice * bean.indirectRatio) / 100;
        profitAmount = new BigDecimal(profitAmount).setScale(2, RoundingMode.HALF_UP).doubleValue();

        // A zero or negative earning leaves the button hidden and untagged.
        if (profitAmount > 0) {
            rtvEarnMoney.setText("赚¥" + new DecimalFormat("#.##").format(profitAmount));
            rtvEarnMoney.setVisibility(View.VISIBLE);
            rtvEarnMoney.setTag(bean);
        }

    }

    @OnClick({R.id.view_study_info, R.id.view_course_class})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.view_study_info:
                //查看学习情况
                PlanInfoShowDialog.newBuilder(getAttachActivity(), coursePlanEntity.getPassingRate(), coursePlanEntity.getBuyNum()).
                        show();
                break;
            case R.id.view_course_class:
                //查看课程包含
                if ((coursePlanEntity.getClassList() != null && coursePlanEntity.getClassList().size() > 0) ||
                        (coursePlanEntity.getOfflineList() != null && coursePlanEntity.getOfflineList().size() > 0)
                ) {
                    PlanInfoClassDialog.newBuilder(getAttachActivity(), coursePlanEntity.getClassList(), coursePlanEntity.getOfflineList()).
                            show();
                } else {
                    ToastUtils.show("暂无精品课");
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.cancelDisposable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Built with no looper argument, so it uses the looper of the thread that constructs the
     * fragment.
     */
    private Handler mHandler = new Handler();

    /**
     * refreshUi posts this one second after filling the views, to run
     * BroccoliUtil.clearAllPlaceholders.
     */
    private Runnable task = () -> BroccoliUtil.clearAllPlaceholders();

    /**
     * Inflated with no parent, so the given layout params are set on the view here and passed
     * again to addView.
     */
    private View createTextViewTag(String type, LinearLayout.LayoutParams layoutParams, ViewGroup root) {
        // 代码加载item布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_course_plan_tag_item, null);
        TextView textView = view.findViewById(R.id.rtv_text);
        textView.setText(type);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Promise dialog last shown, kept so the next tag tap can dismiss it first.
     */
    BaseBottomSheetDialog dialog;

    /**
     * Called from initView before any plan data arrives, so the views show placeholders until the
     * delayed task clears them.
     */
    public void setBackGround() {
        BroccoliUtil.setBackground(tvTopTitle
                , tvClassNum
                , tvStudyInfoText
                , tvMoneyUnit
                , tvMoney
                , tvCrossPrice
                , tvBrief
                , tvDesc
                , tvTags
                , rtvEarnMoney);
    }
}
