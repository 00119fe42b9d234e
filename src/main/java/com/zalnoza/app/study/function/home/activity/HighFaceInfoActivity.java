/*
 * Shows the detail screen of a face-to-face course. It reads courseOfflineId from the launching
 * intent in initData, and on each resume it fetches the course detail and its teaching list over
 * HTTP. The detail's description is rendered into the web view, and its courses and course classes
 * are merged into one list. The teaching list is kept for a bottom popup. A single PopWindowUtil
 * hosts every popup: the teaching list, a class-choice sheet and a sign-up form. Share, call and
 * list taps branch on login state, phone permission and each item's shelves flag.
 */
package com.zalnoza.app.study.function.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.ShareDialogBuilder;
import com.zalnoza.app.study.entity.response.FaceCourseListRespEntity;
import com.zalnoza.app.study.entity.response.FaceInfoRespEntity;
import com.zalnoza.app.study.function.clazz.activity.CourseClassInfoActivity;
import com.zalnoza.app.study.function.home.adapter.FaceAdapter;
import com.zalnoza.app.study.function.home.adapter.FaceCourseListAdapter;
import com.zalnoza.app.study.function.live.LiveInfoActivity;
import com.zalnoza.app.study.function.video.activity.VideoInfoActivity;
import com.zalnoza.app.study.helper.ApiHelper;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.PopWindowUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.widget.X5WebView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 面授课程详情
 */
public class HighFaceInfoActivity extends MyActivity {

    /**
     * ButterKnife fills the annotated fields through HighFaceInfoActivity_ViewBinding; rootView is
     * also the anchor passed to every popup.
     */
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.empty)
    RelativeLayout empty;
    /**
     * These three rows are assigned only while showSignUpPopWin builds the choice sheet, and
     * switchLayout reads them, so switchLayout must not run before that sheet exists.
     */
    RelativeLayout rl_refund_class;
    RelativeLayout rl_relearn;

    /**
     * Shared by the teaching-list popup, the choice sheet and the sign-up form; showPop and
     * showSignUpPopWin check isShowing first.
     */
    PopWindowUtil popWindowUtil;
    RelativeLayout rl_relearn_two;

    private FaceAdapter faceAdapter;

    /**
     * Extra key written by both toThis overloads and read back in initData.
     */
    public static final String COURSEOFFLINEID = "courseOfflineId";
    /**
     * Stays 0 when the extra is missing, and both request paths are then built with 0.
     */
    int courseOfflineId = 0;
    /**
     * Number dialled by the call button and by both permission callbacks.
     */
    String phone = "400-000-0000";

    /**
     * Kept after parsing so the share button can read the course id; null until a detail response
     * parses.
     */
    private FaceInfoRespEntity responseEntity;
    /**
     * Stored teaching list; showPop refuses to open while it is null or has no data.
     */
    private FaceCourseListRespEntity listRepEntity;

    /**
     * Handles of the running requests; each onResume overwrites them with new ones.
     */
    Disposable requestInfo;
    Disposable requestCourseList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_high_face_info;
    }

    @Override
    protected void initView() {
        // Transparent status bar with dark icons, so the content draws under a bar that stays
        // readable on a light background.
        ImmersionBar.with(this)
                .transparentBar()
                .reset()
                .statusBarDarkFont(true)
                .init();

        popWindowUtil = new PopWindowUtil();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        faceAdapter = new FaceAdapter();
        recyclerView.setAdapter(faceAdapter);

        // The dialog stays up until requestInfo reaches onSuccess or onError, both of which
        // dismiss it.
        showLoadingDialog();
    }

    @OnClick({R.id.iv_back, R.id.iv_back_empty,R.id.iv_share, R.id.ll_bottom, R.id.iv_call})
    public void onViewClicked(View view) {
        // iv_back and iv_back_empty both finish, so back works from the normal header and from the
        // empty view.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_empty:
                finish();
                break;
            case R.id.iv_share:
                // A stored USER_ID of 0, which is also the default when none is stored, counts as
                // logged out and goes to login instead of sharing.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                // Before a detail with data has loaded, the tap does nothing.
                if (responseEntity != null && responseEntity.getData() != null) {
                    new ShareDialogBuilder(this, 4, responseEntity.getData().getCourseOfflineId()).build().show();
                }
                break;
            case R.id.ll_bottom:
                showPop();
                break;
            case R.id.iv_call:
                // When permission is missing, checkMyPermission starts a request and returns
                // false; the dial then comes from that request's callback instead of here.
                if (checkMyPermission()) {
                    callPhone(phone);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        courseOfflineId = getIntent().getIntExtra(COURSEOFFLINEID, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests rerun on every resume, so coming back from a child screen reloads the
        // detail and the teaching list.
        requestInfo();
        requestCourseList();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is finishing; a plain stop, such as
        // opening a child screen, lets them complete.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestInfo);
            RxHttpConfig.cancel(requestCourseList);
        }
    }

    /**
     * 购买入口弹出框
     */
    private void showSignUpPopWin() {
        // Tapping while the sheet is open only closes it, acting as a toggle.
        if (popWindowUtil.isShowing()) {
            popWindowUtil.dismiss();
        } else {
            int width = DensityHelper.getDisplayWidth(this);
            // The sheet is the full display width and 475 dp tall, converted to pixels.
            int height = DensityHelper.dip2px(this, 475);
            View signView = popWindowUtil.initPop(this, rootView, width, height, R.layout.layout_high_face_choose_clazz);

            rl_relearn = signView.findViewById(R.id.rl_relearn);
            rl_relearn_two = signView.findViewById(R.id.rl_relearn_two);
            rl_refund_class = signView.findViewById(R.id.rl_refund_class);
            TextView tv_relearn_sign = signView.findViewById(R.id.tv_relearn_sign);
            TextView tv_original_price_sign = signView.findViewById(R.id.tv_original_price_sign);
            TextView tv_group_sign = signView.findViewById(R.id.tv_group_sign);
            TextView tv_refund_class_sign = signView.findViewById(R.id.tv_refund_class_sign);
            ImageView iv_close = signView.findViewById(R.id.iv_btn_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWindowUtil.dismiss();
                }
            });

            // Closes the choice sheet before submitPersonalInfo opens the sign-up form in the same
            // PopWindowUtil.
            tv_relearn_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWindowUtil.dismiss();
                    submitPersonalInfo();
                }
            });

            // Each option highlights itself by passing its own index, 1, 2 or 3, to switchLayout.
            rl_relearn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchLayout(1);
                }
            });

            rl_relearn_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchLayout(2);
                }
            });

            rl_refund_class.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchLayout(3);
                }
            });
        }
    }

    /**
     * 切换模式
     */
    private void switchLayout(int type) {
        Drawable normal = ContextCompat.getDrawable(this, R.drawable.shape_bg_rectangle_radius12_grey_f3f3f3);
        Drawable selected = ContextCompat.getDrawable(this, R.drawable.shape_border_rectangle_radius12_orange);
        // All three rows are reset first so at most one stays highlighted; a type outside 1 to 3
        // leaves all of them normal.
        rl_relearn.setBackground(normal);
        rl_relearn_two.setBackground(normal);
        rl_refund_class.setBackground(normal);
        switch (type) {
            case 1:
                rl_relearn.setBackground(selected);
                break;
            case 2:
                rl_relearn_two.setBackground(selected);
                break;
            case 3:
                rl_refund_class.setBackground(selected);
                break;
        }
    }

    /**
     * 报名
     */
    private void submitPersonalInfo() {
        int width = DensityHelper.getDisplayWidth(this);
        // The sign-up form is full width and 300 dp tall; only its cancel button is wired.
        int height = DensityHelper.dip2px(this, 300);
        View signView = popWindowUtil.initPop(this, rootView, width, height, R.layout.layout_sign_up);
        ImageView imageView = signView.findViewById(R.id.iv_cancel);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindowUtil.dismiss();
            }
        });
    }

    private boolean checkMyPermission() {
        // Returns false while a request is pending, so the caller does not dial twice: the request
        // callback dials instead.
        if (!hasPermission()) {
            requestPermission();
            return false;
        } else {
            return true;
        }
    }

    private void requestPermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        callPhone(phone);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        callPhone(phone);
                    }
                });
    }

    @Override
    public boolean hasPermission() {
        return ApiHelper.preM() || XXPermissions.isGranted(this, Manifest.permission.CALL_PHONE);
    }

    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number pre-filled from the tel: URI; the user
        // still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    private void requestInfo() {
        // The path ends in the course id; for example, id 12 requests
        // /app/course/offline/detail/12.
        requestInfo = RxHttpConfig.get("/app/course/offline/detail/" + courseOfflineId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Dismissed before any check, so the loading dialog closes on every success
                // outcome.
                dismissLoadingDialog();
                // An empty body and an unparseable one both end in the empty view.
                if (TextUtils.isEmpty(result)) {
                    empty.setVisibility(View.VISIBLE);
                    return;
                }
                responseEntity = GsonHelper.toBean(result, FaceInfoRespEntity.class);
                if (responseEntity == null) {
                    empty.setVisibility(View.VISIBLE);
                    return;
                }

                // Code 1 renders the data, 14004 goes to login, and any other code shows the empty
                // view and toasts the server message.
                switch (responseEntity.getCode()) {
                    case 1:
                        refreshUI(responseEntity.getData());
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        empty.setVisibility(View.VISIBLE);
                        ToastUtils.show(responseEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoadingDialog();
                // empty is null-checked here because unbind sets it to null.
                if (empty != null) {
                    empty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void requestCourseList() {
        // The teaching list is only stored. Empty bodies and errors leave listRepEntity as it was,
        // so if the list never loads showPop toasts that there are no courses.
        requestCourseList = RxHttpConfig.get("/app/course/offline/teach/" + courseOfflineId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                listRepEntity = GsonHelper.toBean(result, FaceCourseListRespEntity.class);
                if (listRepEntity == null) {
                    return;
                }

                // Code 1 needs no action because the parsed entity is already stored above.
                switch (listRepEntity.getCode()) {
                    case 1:
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(listRepEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private void refreshUI(FaceInfoRespEntity.DataEntity entity) {
        // A null entity shows the empty view; otherwise the empty view is hidden.
        if (entity == null || faceAdapter == null) {
            empty.setVisibility(View.VISIBLE);
            return;
        } else {
            empty.setVisibility(View.GONE);
        }
        // The description is passed through getHtmlData and loaded as UTF-8 HTML with no base URL.
        String htmlData = getHtmlData(entity.getDescription());
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);

        // Courses are added before course classes. For example, 2 courses and 3 classes give 5
        // rows, with the classes at positions 2 to 4.
        List<MultiItemEntity> list = new ArrayList<>();
        List<FaceInfoRespEntity.DataEntity.CourseAppIndexVOListEntity> video = entity.getCourseAppIndexVOList();
        for (int i = 0; i < video.size(); i++) {
            FaceAdapter.CourseItem item = new FaceAdapter.CourseItem();
            item.entity = video.get(i);
            list.add(item);
        }
        List<FaceInfoRespEntity.DataEntity.CourseClassAppIndexVOListEntity> classList = entity.getCourseClassAppIndexVOList();
        for (int i = 0; i < classList.size(); i++) {
            FaceAdapter.CourseClassItem item = new FaceAdapter.CourseClassItem();
            item.entity = classList.get(i);
            list.add(item);
        }
        // Old rows are cleared and the adapter is notified before adding, so a reload on resume
        // replaces the list instead of appending to it.
        if (faceAdapter.getData() != null) {
            faceAdapter.getData().clear();
            faceAdapter.notifyDataSetChanged();
        }
        faceAdapter.addData(list);
        // The listener is set again on each refresh, so it captures the latest entity and its
        // courseOfflineId.
        faceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // item type 0 is a course, anything else a course class
            if (faceAdapter.getData().get(position).getItemType() != FaceAdapter.COURSE) {
                FaceInfoRespEntity.DataEntity.CourseClassAppIndexVOListEntity courseClass = ((FaceAdapter.CourseClassItem) faceAdapter.getData().get(position)).entity;
                // A class whose shelves flag is false ignores the tap.
                if (!courseClass.isShelvesFlag()) {
                    return;
                }
                CourseClassInfoActivity.toThis(HighFaceInfoActivity.this, courseClass.getCourseClassId(), 4, entity.getCourseOfflineId());
            } else {
                FaceInfoRespEntity.DataEntity.CourseAppIndexVOListEntity course = ((FaceAdapter.CourseItem) faceAdapter.getData().get(position)).entity;
                if (!course.isShelvesFlag()) {
                    return;
                }
                // Attribute type 1 opens video details and type 2 opens live details; any other
                // value does nothing.
                if (course.getCourseAttributeType() == 1) {
                    VideoInfoActivity.toThis(HighFaceInfoActivity.this, course.getCourseId(), 4, entity.getCourseOfflineId());
                } else if (course.getCourseAttributeType() == 2){
                    LiveInfoActivity.toThis(getActivity(), course.getCourseId(), 4, entity.getCourseOfflineId());
                }
            }
        });
    }

    public void showPop() {
        // Any open popup is closed first, even when the list check below then returns without
        // opening a new one.
        if (popWindowUtil.isShowing()) {
            popWindowUtil.dismiss();
        }
        if (listRepEntity == null || listRepEntity.getData() == null || listRepEntity.getData().size() == 0) {
            ToastUtils.show("暂无课程~");
            return;
        }
        int height = DensityHelper.dip2px(this, 400);

        // Full width, 400 dp tall, anchored to the bottom of rootView.
        View popView = popWindowUtil.initPop(this, rootView, ViewGroup.LayoutParams.MATCH_PARENT, height, R.layout.layout_face_course_list, Gravity.BOTTOM);

        RecyclerView rv = popView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A new adapter is built on each open and filled from the stored listRepEntity data.
        FaceCourseListAdapter popAdapter = new FaceCourseListAdapter();

        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(popAdapter);
        popAdapter.addData(listRepEntity.getData());

        View iv_cancel = popView.findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(v -> {
            popWindowUtil.dismiss();
        });
    }

    /**
     * 跳转
     *
     * @param from           来源activity
     * @param courseOfflineId 面授课程id
     */
    public static void toThis(Activity from, int courseOfflineId) {
        // Starts the screen inside the calling activity's task.
        Intent intent = new Intent(from, HighFaceInfoActivity.class);
        intent.putExtra(COURSEOFFLINEID, courseOfflineId);
        from.startActivity(intent);
    }

    /**
     * 跳转
     *
     * @param context 任意context
     * @param courseOfflineId 面授课程id
     */
    public static void toThis(Context context, int courseOfflineId) {
        // Starting an activity from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK
        // on Android; that is why the flag is added below.
        Intent intent = new Intent(context, HighFaceInfoActivity.class);
        intent.putExtra(COURSEOFFLINEID, courseOfflineId);
        //如果对应参数不是MyActivity类型
        if (!(context instanceof MyActivity)) {
            //新建栈
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
