/*
 * Shows the detail of one face-to-face course that is loaded from the server by the id passed in
 * the intent. initView sets up the status bar and the app-bar scroll listener. initData fetches
 * the detail, and configData then builds the whole screen from it: the bottom buy bar, back and
 * share actions, a usage record, two tab pages and the banner image. While the app bar scrolls,
 * the title-bar icons, their backgrounds and the title change between expanded and collapsed
 * looks, and the collapsed title uses the course name saved by configData.
 */
package com.zalnoza.component.function.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseDataBindingActivity;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.databinding.ActivityFaceToFaceDetailScrollBinding;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.dialog.ShareClassNoPlayerDialogBuilder;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.FaceToFaceDetailEntity;
import com.zalnoza.component.entity.response.FaceToFaceListItemEntity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.study.fragment.FaceToFaceCatalogFragment;
import com.zalnoza.component.function.study.fragment.FaceToFaceCourseInfoFragment;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.helper.UserUtils;

import java.util.HashMap;

public class FaceToFaceDetailActivity extends BaseDataBindingActivity<ActivityFaceToFaceDetailScrollBinding, BasePresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_to_face_detail_scroll;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .init();

        initCollapsingTool();
    }

    /**
     * When the user has already bought the course, the bottom bar is hidden. Otherwise
     * contact-service is always wired, and the buy button either starts payment or, when buying is
     * not allowed, acts as a second contact-service button.
     */
    private void initBottom(FaceToFaceDetailEntity entity) {
        if (!entity.isBuyFlag()) {
            View.OnClickListener clickListener = v -> {
                // A user id of 0 counts as logged out: the user is sent to login, and no analytics
                // event is sent.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                UmengEventHelper.Builder(getActivity(),"HomePage_Detail_CustomerServiceClick")
                        .flowPutData("courseid", String.valueOf(entity.getCourseOfflineId()))
                        .sendEvent(true,false);
                HtmlActivity.toThis(getActivity(),
                        "https://webchat.7moor.com/wapchat.html?accessId=YOUR_7MOOR_ACCESS_ID&fromUrl=https://www.study.example&urlTitle=Study-Android",
                        "");
            };
            binding.viewStubBottomBuy.findViewById(R.id.tv_contact_service).setOnClickListener(clickListener);
            if (entity.isAllowBuyFlag()) {
                binding.viewStubBottomBuy.findViewById(R.id.tv_do_buy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The handler stops when UserUtils.toLogin returns true. Otherwise it
                        // opens payment for this offline course.
                        if (UserUtils.toLogin(FaceToFaceDetailActivity.this)) return;
                        PaymentPlatformActivity.toThis(getActivity(), entity.getCourseOfflineId(), 4);
                    }
                });
            } else {
                binding.viewStubBottomBuy.findViewById(R.id.tv_do_buy).setOnClickListener(clickListener);
            }
        } else {
            binding.viewStubBottomBuy.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // A missing extra gives id 0, and that 0 is still requested as path segment "/0".
        getData(getIntent().getIntExtra("id", 0));
    }

    public void getData(int id) {
        // Sends a GET to the offline-detail path with the id appended. Only the success callback
        // is overridden, so configData runs only when an entity arrives.
        RxHttpConfig.get(new EntityConsumer<FaceToFaceDetailEntity>() {
            @Override
            public void success(FaceToFaceDetailEntity entity) {
                configData(entity);
            }
        }, "/app/course/offline/detail" + "/" + id);
    }

    private void configData(FaceToFaceDetailEntity entity) {
        initBottom(entity);
        // Saved for setCollapsingIcon. Until this runs, the collapsed title shows the empty
        // initial value.
        faceCourseName = entity.getOfflineName();
        // The back and share buttons get their handlers only here, once detail data has arrived.
        binding.ivBack.setOnClickListener(view -> finish());
        binding.ivShare.setOnClickListener(view -> new ShareClassNoPlayerDialogBuilder(getActivity(), entity.getCourseOfflineId()).build().show());
        // Records a view action with the course name and its offline id. See userAction for how
        // the description is formed.
        userAction("面授班详情", faceCourseName, "查看", "courseOfflineId", entity.getCourseOfflineId());
        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // getItemCount returns 2, so only positions 0 and 1 are requested. Both pages are
                // built from the same detail entity.
                switch (position) {
                    case 0:
                        return FaceToFaceCourseInfoFragment.getInstance(entity);
                    case 1:
                        return FaceToFaceCatalogFragment.getInstance(entity);
                }
                return null;
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        };
        binding.page.setAdapter(fragmentStateAdapter);
        // Links the tab layout to the pager so that selecting a tab and swiping pages stay in
        // step.
        ViewPager2Delegate.Companion.install(binding.page, binding.tabLayout);
        GlideHelper.loadImage(this, binding.banner, entity.getPosterKey());
    }

    /**
     * Starts empty so the collapsed title never receives null before configData runs.
     */
    private String faceCourseName = "";

    /**
     * 设置标题栏图标颜色，可变状态
     */
    private void setCollapsingIcon(boolean collapsed) {
        // Collapsed look: the alternate icons without the oval backgrounds, and the course name
        // shown as the title.
        if (collapsed) {
            binding.ivBack.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_back_black));
            binding.ivShare.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_share));
            binding.ivBack.setBackground(null);
            binding.ivShare.setBackground(null);
            binding.tvTitle.setText(faceCourseName);
            binding.tvTitle.setVisibility(View.VISIBLE);
        } else {
            binding.ivBack.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_arrow_finish));
            binding.ivShare.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_course_share));
            binding.ivBack.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_bg_oval_black_alpha_30));
            binding.ivShare.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_bg_oval_black_alpha_30));
        }
    }

    /**
     * 初始化appbar联动tab位置不动
     */
    private void initCollapsingTool() {
        setSupportActionBar(binding.toolbar);
        AppBarLayout.OnOffsetChangedListener listener = (AppBarLayout appBarLayout, int verticalOffset) -> {
            // verticalOffset is zero or negative as the bar collapses, so its absolute value
            // measures how far the bar has scrolled.
            int offset = Math.abs(verticalOffset);
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            // An app bar that cannot scroll reports a range of 0. Returning here also keeps the
            // division below from dividing by zero.
            if (totalScrollRange == 0) {
                return;
            }
            final int max = 255;
            int alpha = (offset * max) / totalScrollRange;
            // The title is hidden only when the bar is fully expanded. Once scrolled, it stays
            // visible until the offset returns to 0.
            if (offset == 0) {
                binding.tvTitle.setVisibility(View.GONE);
                setCollapsingIcon(false);
            } else {
                // With a range of 600, offsets 1 to 199 give the expanded icons and 200 or more
                // give the collapsed look, because the integer division 600 / 3 gives 200.
                setCollapsingIcon(offset >= totalScrollRange / 3);
            }
        };
        binding.appBarLayout.addOnOffsetChangedListener(listener);
    }

    public static void toThis(Context context, FaceToFaceListItemEntity.ListBean item) {
        // Opens the same screen using only the item's offline course id.
        toThis(context, item.getCourseOfflineId());
    }

    public static void toThis(Context context, int id) {
        Intent intent = new Intent(context, FaceToFaceDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public void userAction(String title, String courseName, String type, String key, int value) {
        UserActionRequestEntity userActionRequestEntity = new UserActionRequestEntity();
        userActionRequestEntity.setTitle(title);
        // For example, type "view" and course name "Algebra" give the description "view:Algebra".
        userActionRequestEntity.setDesc(type + ":" + courseName);
        HashMap<String, Object> map = new HashMap<>();
        // The extra data holds a single entry, such as courseOfflineId mapped to the course id.
        map.put(key, value);
        userActionRequestEntity.setExtData(map);
        mPresenter.postUserAction(userActionRequestEntity);
    }

    @Override
    public String getTitleString() {
        return "面授课详情";
    }
}
