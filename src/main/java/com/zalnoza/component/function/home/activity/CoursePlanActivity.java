/*
 * Shows a course plan: a header with cover, title, price and description, then a sectioned list of
 * classes and courses, with buy and contact-service actions at the bottom. initData reads the plan
 * id, onResume fetches the detail through CoursePlanPresenter when the IsRefreshData flag is set,
 * and the result arrives in setPlanData, which fills the header and the list. onStop cancels the
 * request and sets the flag again when nothing has been shown yet, so the next resume loads again.
 * Buying and sharing need a stored user id and send the user to login otherwise, setting the flag
 * so the plan reloads when the user returns.
 */
package com.zalnoza.component.function.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.dialog.ShareClassNoPlayerDialogBuilder;
import com.zalnoza.component.entity.response.CoursePlanResponseEntity;
import com.zalnoza.component.entity.third.CoursePlanSectionEntity;
import com.zalnoza.component.function.home.adapter.CoursePlanAdapter;
import com.zalnoza.component.function.home.presenter.CoursePlanPresenter;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.HtmlDisplayHelper;
import com.zalnoza.component.widget.html.text.HtmlTextView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CoursePlanActivity extends MyActivity<CoursePlanPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_result)
    SmartRefreshLayout srlResult;
    @BindView(R.id.tv_contact_service)
    TextView tvContactService;
    @BindView(R.id.tv_do_buy)
    TextView tvBuy;
    @BindView(R.id.view_bottom)
    View viewBottom;

    private CoursePlanAdapter coursePlanAdapter;
    private HtmlTextView tvDesc;
    private TextView tvBrief, tvCrossPrice, tvMoney, tvMoneyUnit, tvTopTitle;
    ImageView ivTopBg;
    private int coursePlanId;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_plan;
    }

    @Override
    protected CoursePlanPresenter bindPresenter() {
        return new CoursePlanPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRvContent();
    }

    @Override
    protected void initData() {
        if (getIntent() == null){
            return;
        }
        // A missing extra reads as 0, which closes the screen before any load is flagged.
        coursePlanId = getIntent().getIntExtra("course_plan_id", 0);

        if (coursePlanId == 0) {
            finish();
            return;
        }
        IsRefreshData = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when flagged and clears the flag first, so coming back from another screen
        // does not reload a plan already shown.
        if (IsRefreshData) {
            IsRefreshData = false;
            showLoadingDialog();
            mPresenter.getCoursePlanDetail(coursePlanId);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any request still running is cancelled on every stop.
        mPresenter.cancleRequest();
        // A load cut short here is flagged so the next onResume requests it again.
        if (!isPlanLoaded) {
            IsRefreshData = true;
        }
    }

    /**
     * Whether the next onResume should fetch the plan; set by initData, by the login redirects and
     * by an unfinished load in onStop.
     */
    private boolean IsRefreshData = true;

    /**
     * Set once a plan detail response has been shown.
     */
    private boolean isPlanLoaded;

    /**
     * Must run before any data arrives, because it adds the header view whose child views
     * setPlanDetailData writes to.
     */
    public void initRvContent() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(layoutManager);

        coursePlanAdapter = new CoursePlanAdapter();
        rvContent.setAdapter(coursePlanAdapter);

        // The list neither pulls to refresh nor loads more; all content comes in one response.
        srlResult.setEnableRefresh(false);
        srlResult.setEnableLoadMore(false);

        coursePlanAdapter.addHeaderView(initRvHeader());

        coursePlanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Class entries open VideoCourseInfoActivity as CLAZZ, course entries pass their
                // own attribute type, and any other item does nothing.
                CoursePlanSectionEntity courseSectionEntity = coursePlanAdapter.getItem(position);

                if (courseSectionEntity.getObject() instanceof CoursePlanResponseEntity.CourseClassBean){
                    CoursePlanResponseEntity.CourseClassBean courseClassBean = (CoursePlanResponseEntity.CourseClassBean)courseSectionEntity.getObject();
                    VideoCourseInfoActivity.toThis(CoursePlanActivity.this, courseClassBean.getCourseClassId(), CourseAttributeTypeConst.CLAZZ);
                }else if (courseSectionEntity.getObject() instanceof CoursePlanResponseEntity.CourseBean){
                    CoursePlanResponseEntity.CourseBean courseBean =  (CoursePlanResponseEntity.CourseBean)courseSectionEntity.getObject();
                    VideoCourseInfoActivity.toThis(CoursePlanActivity.this, courseBean.getCourseId(), courseBean.getCourseAttributeType());
                }
            }
        });

        tvContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HtmlActivity.toThis(CoursePlanActivity.this, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.study-app.example&urlTitle=StudyApp-Android", getString(R.string.contact_service));
            }
        });

        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored user id of 0 means no one is logged in; the flag is set so the plan
                // reloads after login.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    IsRefreshData = true;
                    toLogin();
                } else {
                    // Passes the value 5 with the plan id, as the share dialog does.
                    PaymentPlatformActivity.toThis(getActivity(), coursePlanId, 5);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    IsRefreshData = true;
                    toLogin();
                    return;
                }
                BaseBottomSheetDialog dialog = new ShareClassNoPlayerDialogBuilder(CoursePlanActivity.this, 5, coursePlanId).build();
                // The dialog is built first but shown only if the activity is not finishing.
                if (isFinishing()) {
                    return;
                }
                dialog.show();
                break;
        }
    }

    public View initRvHeader() {
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_course_plan_header, null);
        ivTopBg = headView.findViewById(R.id.iv_top_bg);
        tvTopTitle = headView.findViewById(R.id.tv_top_title);
        tvMoneyUnit = headView.findViewById(R.id.tv_money_unit);
        tvMoney = headView.findViewById(R.id.tv_money);
        tvCrossPrice = headView.findViewById(R.id.tv_cross_price);
        tvBrief = headView.findViewById(R.id.tv_brief);
        tvDesc = headView.findViewById(R.id.tv_desc);

        // Sizes the cover to the display width at 16:9; a 1080 px wide display gives 1080 * 9 / 16
        // = 607 px, because integer division drops the .5.
        int picHeight = DensityHelper.getDisplayWidth(getActivity()) * 9 / 16;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivTopBg.getLayoutParams();
        layoutParams.height = picHeight;
        ivTopBg.setLayoutParams(layoutParams);

        return headView;
    }

    public void setPlanDetailData(CoursePlanResponseEntity coursePlanResponseEntity) {
        GlideHelper.loadInsideImage(this, ivTopBg, coursePlanResponseEntity.getCoverKey());
        // The toolbar title is cleared, and the plan name goes into the header instead.
        tvTitle.setText("");
        tvTopTitle.setText(coursePlanResponseEntity.getPlanName());
        // A bought plan hides the currency unit and shows a bought label in place of the price.
        if (coursePlanResponseEntity.isBuyFlag()) {
            tvMoneyUnit.setVisibility(View.GONE);
            tvMoney.setText("已购买");
        } else {
            tvMoneyUnit.setVisibility(View.VISIBLE);
            tvMoney.setText(String.valueOf(coursePlanResponseEntity.getCoursePrice()));
        }
        // The crossed-out price shows only for an unbought plan with a non-zero cross price; for
        // example, bought=false with crossPrice=0 hides it.
        tvCrossPrice.setVisibility(coursePlanResponseEntity.isBuyFlag() || 0 == coursePlanResponseEntity.getCrossPrice() ? View.GONE : View.VISIBLE);
        // Strike-through and anti-aliasing replace the paint's existing flags.
        tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvCrossPrice.setText("¥" + coursePlanResponseEntity.getCrossPrice());
        tvBrief.setText(coursePlanResponseEntity.getPlanBrief());
        HtmlDisplayHelper.loadHtml(tvDesc, coursePlanResponseEntity.getDescription());

        // Any footer views are dropped on each render.
        if (coursePlanAdapter.getFooterLayoutCount() > 0) {
            coursePlanAdapter.removeAllFooterView();
        }

        // The buy bar is hidden once the plan is bought.
        if (coursePlanResponseEntity.isBuyFlag()) {
            viewBottom.setVisibility(View.GONE);
        } else {
            viewBottom.setVisibility(View.VISIBLE);
        }
    }

    public void setPlanData(CoursePlanResponseEntity coursePlanResponseEntity) {
        if (coursePlanResponseEntity == null) {
            return;
        }
        // Marked loaded before rendering, so later stops no longer set the fetch flag.
        isPlanLoaded = true;
        setPlanDetailData(coursePlanResponseEntity);
        List<CoursePlanSectionEntity> groupContentList = new ArrayList<>();

        // Each non-null list adds a header and then one entry per item, classes first; for
        // example, two classes and a null course list give three entries, and an empty list still
        // adds its header.
        if (coursePlanResponseEntity.getClassList() != null) {
            groupContentList.add(new CoursePlanSectionEntity(true, "精品班"));
            for (CoursePlanResponseEntity.CourseClassBean classBean : coursePlanResponseEntity.getClassList()) {
                groupContentList.add(new CoursePlanSectionEntity(false, classBean));
            }
        }
        if (coursePlanResponseEntity.getCourseList() != null) {
            groupContentList.add(new CoursePlanSectionEntity(true, "专项课"));
            for (CoursePlanResponseEntity.CourseBean courseBean : coursePlanResponseEntity.getCourseList()) {
                groupContentList.add(new CoursePlanSectionEntity(false, courseBean));
            }
        }
        // Reached only when both lists are null, and the adapter then keeps its old contents.
        if (groupContentList.size() == 0) {
            return;
        }

        coursePlanAdapter.setNewInstance(groupContentList);
    }


    /**
     * Launches CoursePlanDetailActivity, passing the id under the course_plan_id key.
     */
    public static void toThis(Context context, int id){
        Intent intent = new Intent(context, CoursePlanDetailActivity.class);
        intent.putExtra("course_plan_id", id);
        context.startActivity(intent);
    }
}
