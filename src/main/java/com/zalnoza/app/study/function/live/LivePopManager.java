/*
 * Builds and shows the popups laid over a live or playback lesson screen: recommended purchases, a
 * pushed course or question bank, hand-raise dialogs, note and question entry, a "more" menu,
 * playback speed and a paged handout grid. All of them share one PopWindowUtil, so each show
 * method first dismisses whatever is open and then inflates its own layout, with a size and
 * gravity picked from isHorizontalScreen. Server work goes through RxHttpConfig: the constructor
 * fetches recommendations for resourceId, note and question submissions post a RefreshEvent on
 * success, and handout pages are requested by pdfPageNum and pdfSize and appended to one adapter.
 * Link-state changes go out as LivePopStatusVo events on PolyvRxBus, tagged with the
 * LivePopEventStatus strings. The host should call destroy() when it goes away so the popup helper
 * is torn down.
 */
package com.zalnoza.app.study.function.live;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.ShareDialogBuilder;
import com.zalnoza.app.study.entity.request.AddNoteReqEntity;
import com.zalnoza.app.study.entity.request.AddQuestionReqEntity;
import com.zalnoza.app.study.entity.request.PdfReqEntity;
import com.zalnoza.app.study.entity.response.LiveResourceRespEntity;
import com.zalnoza.app.study.entity.response.PdfNewResponseEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.event.RefreshEvent;
import com.zalnoza.app.study.function.clazz.activity.CourseClassInfoActivity;
import com.zalnoza.app.study.function.exercises.activity.ExercisesLibraryActivity;
import com.zalnoza.app.study.function.home.activity.GetFreeCourseActivity;
import com.zalnoza.app.study.function.live.adapter.LiveLectureNotesAdapter;
import com.zalnoza.app.study.function.live.adapter.RecommendBuyAdapter;
import com.zalnoza.app.study.function.live.model.LivePopStatusVo;
import com.zalnoza.app.study.function.live.model.PushCourseClassBean;
import com.zalnoza.app.study.function.live.model.SearchPushCourseClassBean;
import com.zalnoza.app.study.function.live.model.TearcherBean;
import com.zalnoza.app.study.function.live.polyv.common.PolyvCommonVideoHelper;
import com.zalnoza.app.study.function.study.activity.DoExercisesChildren2DetailActivity;
import com.zalnoza.app.study.function.video.activity.VideoInfoActivity;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.PopWindowUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Only one popup is live at a time because every show method reuses util. Fields such as editText,
 * pdfEntity and adapter hold whatever the most recent popup set, and the listeners read those
 * fields when they fire rather than capturing a copy.
 */
public class LivePopManager {
    /**
     * The host activity is used for inflating views, reading resources, starting other screens,
     * finishing itself after navigation and changing orientation.
     */
    private BaseActivity context;
    /**
     * This is the single popup helper behind every show method and listener. setUtil swaps it, and
     * later calls then use the new instance.
     */
    private PopWindowUtil util = new PopWindowUtil();
    private ViewGroup rootView;
    /**
     * Appended to the recommendation URL in searchPush. It is fixed for the life of this object.
     */
    private int resourceId;
    /**
     * Picks the landscape sizes and gravities, and makes close buttons call dismissAndHideBottomUI
     * instead of plain dismiss. It defaults to portrait.
     */
    private boolean isHorizontalScreen = false;
    /**
     * Holds the last recommendation response whose code was 1. It stays null until such a response
     * arrives, and while it is null showShopPop only shows a toast.
     */
    private SearchPushCourseClassBean pushCourseClassBean;
    /**
     * Next handout page to request, starting at 1. It goes up by one only after a page has been
     * appended: page 1 is shown by showLectureNotes and the counter becomes 2, so the next request
     * asks for page 2.
     */
    public int pdfPageNum = 1;//讲义页码
    /**
     * Page size sent with every handout request.
     */
    int pdfSize = 10;//讲义每页数量
    /**
     * Set by loadMorePdf just before a request and cleared at the top of both response callbacks.
     * It blocks overlapping requests started through loadMorePdf.
     */
    boolean isLoad = false;//讲义正在加载
    /**
     * Holds the most recently parsed handout response, whatever its code. Each response overwrites
     * it.
     */
    PdfNewResponseEntity pdfEntity;
    /**
     * Created by showLectureNotes and null until the first handout page has been shown. Later
     * pages are appended to it.
     */
    LiveLectureNotesAdapter adapter;
    /**
     * Input field of the most recent popup that has one (hand-up, note or question). hideKeyboard
     * and the submit listeners read it from here.
     */
    private EditText editText;
    /**
     * The speed button picked last. Its tag (1 to 4) records which speed it stands for, and
     * showControllerSpeed reads that tag to mark the matching button in a freshly inflated popup.
     */
    private View curSelectedSpeedView;

    public PopWindowUtil getUtil() {
        return util;
    }

    public void setUtil(PopWindowUtil util) {
        this.util = util;
    }

    /**
     * The recommendation fetch starts here and completes asynchronously, so a showShopPop call
     * made right after construction may still find pushCourseClassBean null.
     */
    public LivePopManager(BaseActivity context, ViewGroup rootView, int resourceId) {
        this.context = context;
        this.rootView = rootView;
        this.resourceId = resourceId;
        searchPush();
    }

    /**
     * Affects only popups shown after the call. A popup already on screen keeps the size and
     * gravity it was built with.
     */
    public void setHorizontalScreen(boolean horizontalScreen) {
        isHorizontalScreen = horizontalScreen;
    }

    /**
     * 推荐购买
     */
    public void showShopPop() {
        // With no recommendation data this shows a toast and returns, without touching any popup
        // already open.
        if (pushCourseClassBean == null || pushCourseClassBean.getData() == null || pushCourseClassBean.getData().size() == 0) {
            ToastUtils.show("暂无推荐购课~");
            return;
        }
        List<SearchPushCourseClassBean.DataEntity> data = pushCourseClassBean.getData();

        // util holds a single window, so the current popup is closed before a new layout is
        // inflated into it.
        if (util.isShowing()) {
            util.dismiss();
        }
        if (data == null || data.size() == 0) {
            return;
        }
        View view = null;

        // The portrait popup sits at the bottom.
        int gravity = Gravity.BOTTOM;
        // Portrait uses a full-width popup 400dp tall at the bottom. Landscape hands the 400dp
        // value first and MATCH_PARENT second to initPopRightAnimStyle, the reverse of the
        // portrait call, anchored to the right edge.
        int topHeight = DensityHelper.dip2px(context, 400);
        if (isHorizontalScreen) {
            topHeight = DensityHelper.dip2px(context, 400);
            view = util.initPopRightAnimStyle(context, rootView, topHeight, ViewGroup.LayoutParams.MATCH_PARENT, R.layout.layout_live_recommend_pop, Gravity.RIGHT);
        } else {
            view = util.initPop(context, rootView, ViewGroup.LayoutParams.MATCH_PARENT, topHeight, R.layout.layout_live_recommend_pop, gravity);
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Landscape gives the list a drawable with rounded bottom corners; portrait uses a plain
        // white background.
        if (isHorizontalScreen) {
            recyclerView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bg_rectangle_radiu16_bottom_white));
        } else {
            recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        //利用recyclerView 显示popwindow
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecommendBuyAdapter recommendBuyAdapter = new RecommendBuyAdapter();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(recommendBuyAdapter);
        // The adapter gets the cached list exactly as the server returned it, in the same order.
        recommendBuyAdapter.addData(data);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(v -> {
            util.dismiss();
        });

        // Product types 1, 2 and 3 open the video, live or class detail page and finish the host.
        // The switch below handles only 6 and 7, so at most one route runs per tap. Any other type
        // does nothing and leaves the popup open.
        recommendBuyAdapter.setOnItemClickListener((adapter, view2, position) -> {
            SearchPushCourseClassBean.DataEntity item = recommendBuyAdapter.getData().get(position);
            int productId = item.getProductId();
            if (item.getProductType() == 1) {//视频
                VideoInfoActivity.toThis(context, productId, 1, null);
                context.finish();
            } else if (item.getProductType() == 2) {//直播
                LiveInfoActivity.toThis(context, productId, 2, null);
                context.finish();
            } else if (item.getProductType() == 3) {
                CourseClassInfoActivity.toThis(context, productId, 3, null);
                context.finish();
            }
            // For type 6, a bought item or saleType 1 opens ExercisesActivity in mode 2. saleType
            // 2 opens payment with product type 6, and saleType 3 opens the free-claim screen. Any
            // other saleType does nothing.
            switch (item.getProductType()) {
                case 6://精选题库
                    if (item.isBuyFlag()) {//已购买
                        ExercisesActivity.toThis(context, item.getProductId(), 2);
                        context.finish();
                    } else {//检测售卖方式
                        int saleType = item.getSaleType();
                        switch (saleType) {
                            case 1:
                                ExercisesActivity.toThis(context, item.getProductId(), 2);
                                context.finish();
                                break;
                            case 2:
                                PaymentPlatformActivity.toThis(context, item.getProductId(), 6);
                                context.finish();
                                break;
                            case 3:
                                // The result callback is empty and the host finishes on the next
                                // line, so nothing here reacts to the free-claim result.
                                GetFreeCourseActivity.toThisForResult(context, item.getProductId(), 6, (resultCode, intent) -> {
                                });
                                context.finish();
                                break;
                        }
                    }
                    break;
                // For type 7, a bought item opens the exercise detail but, unlike every other
                // route in this listener, does not finish the host. saleType 1 opens the detail, 2
                // the exercise library and 3 the free-claim screen with type 7.
                case 7://习题集
                    if (item.isBuyFlag()) {
                        //进入习题详情
                        DoExercisesChildren2DetailActivity.toThis(context, item.getProductId());
                    } else {
                        int saleType = item.getSaleType();
                        switch (saleType) {
                            case 1:
                                DoExercisesChildren2DetailActivity.toThis(context, item.getProductId());
                                context.finish();
                                break;
                            case 2:
                                ExercisesLibraryActivity.toThis(context, item.getProductId());
                                context.finish();
                                break;
                            case 3:
                                GetFreeCourseActivity.toThisForResult(context, item.getProductId(), 7, (resultCode, intent) -> {
                                });
                                context.finish();
                                break;
                        }
                    }
                    break;
            }
        });
    }

    /**
     * 推荐购班
     *
     * @param pushValue
     */
    public void showClass(PushCourseClassBean pushValue) {
        // A null push is ignored without a message.
        if (pushValue == null) {
            return;
        }
        if (util.isShowing()) {
            util.dismiss();
        }
        View view = null;

        // Portrait shows a full-width popup 310dp tall at the bottom. Landscape takes the dp_300
        // height and dp_400 width from dimension resources and centres the popup.
        int topHeight = DensityHelper.dip2px(context, 310);
        int width = DensityHelper.getDisplayWidth(context);
        int gravity = Gravity.BOTTOM;
        if (isHorizontalScreen) {
            topHeight = (int) (context.getResources().getDimension(R.dimen.dp_300));
            width = (int) (context.getResources().getDimension(R.dimen.dp_400));
            gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        }
        view = util.initPop(context, rootView, width, topHeight, R.layout.layout_live_recommend_class, gravity);


        RelativeLayout rl_bottom = view.findViewById(R.id.rl_bottom);
        if (isHorizontalScreen) {
            rl_bottom.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bg_rectangle_radiu16_bottom_white));
        } else {
            rl_bottom.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            util.dismiss();
        });
        // The popup is dismissed first. belongType 1, 2 or 3 then opens the matching detail page
        // and finishes the host, while any other belongType only closes the popup.
        view.findViewById(R.id.tv_buy).setOnClickListener(v -> {
            util.dismiss();
            int productId = pushValue.getProductId();
            if (pushValue.getBelongType() == 1) {//视频
                VideoInfoActivity.toThis(context, productId, 1, null);
                context.finish();
            } else if (pushValue.getBelongType() == 2) {//直播
                LiveInfoActivity.toThis(context, productId, 2, null);
                context.finish();
            } else if (pushValue.getBelongType() == 3) {
                CourseClassInfoActivity.toThis(context, productId, 3, null);
                context.finish();
            }
        });
        TextView tvCourseName = view.findViewById(R.id.tv_course_name);
        TextView tvCourseDesc = view.findViewById(R.id.tv_course_desc);
        TextView tvCoursePrice = view.findViewById(R.id.tv_course_price);
        TextView tvHighTotalSell = view.findViewById(R.id.tv_high_total_sell);
        TextView tvTimes = view.findViewById(R.id.tv_times);
        TextView tvYear = view.findViewById(R.id.tv_year);
        LinearLayout llHighTeacherHeader1 = view.findViewById(R.id.ll_high_teacher_header1);
        TextView tvHighTeacherName1 = view.findViewById(R.id.tv_high_teacher_name1);
        ImageView ivHighTeacherHeader1 = view.findViewById(R.id.iv_high_teacher_header1);
        // All three teacher slots start hidden, and only the slots filled below are made visible
        // again.
        llHighTeacherHeader1.setVisibility(View.GONE);
        LinearLayout llHighTeacherHeader2 = view.findViewById(R.id.ll_high_teacher_header2);
        TextView tvHighTeacherName2 = view.findViewById(R.id.tv_high_teacher_name2);
        ImageView ivHighTeacherHeader2 = view.findViewById(R.id.iv_high_teacher_header2);
        llHighTeacherHeader2.setVisibility(View.GONE);
        LinearLayout llHighTeacherHeader3 = view.findViewById(R.id.ll_high_teacher_header3);
        TextView tvHighTeacherName3 = view.findViewById(R.id.tv_high_teacher_name3);
        ImageView ivHighTeacherHeader3 = view.findViewById(R.id.iv_high_teacher_header3);
        llHighTeacherHeader3.setVisibility(View.GONE);


        tvCourseName.setText(pushValue.getProductName());
        tvCourseDesc.setText(pushValue.getProductDesc());
        // Concatenating with an empty string turns the price into text. If it were passed to
        // setText as an int, Android would treat it as a string resource id.
        tvCoursePrice.setText(pushValue.getProductPrice() + "");
        tvHighTotalSell.setText(pushValue.getBoughtNum() + "人购买过");
        tvYear.setText(pushValue.getOutlineYear() + " 学年");
        // belongType 2 labels the count as lesson sessions (课次); every other type labels it as
        // lesson hours (课时).
        if (pushValue.getBelongType() == 2) {
            tvTimes.setText(pushValue.getRecordNum() + "个课次");
        } else {
            tvTimes.setText(pushValue.getRecordNum() + "个课时");
        }
        // Any belongType except 3 shows a single lecturer in slot 1, taken from the push's own
        // name and head-picture fields.
        if (pushValue.getBelongType() != 3) {//单班
            llHighTeacherHeader1.setVisibility(View.VISIBLE);
            tvHighTeacherName1.setText(pushValue.getLecturerName());
            Glide.with(context).load(pushValue.getLecturerHeadPic()).circleCrop().into(ivHighTeacherHeader1);

        } else {//精品班
            List<TearcherBean> lecturerVOList = pushValue.getLecturerVOList();
            // A null lecturer list returns here, so the searchPush refresh at the end of the
            // method is skipped for this case.
            if (lecturerVOList == null) {
                return;
            }
            TearcherBean item1 = null;
            TearcherBean item2 = null;
            TearcherBean item3 = null;
            // Only list sizes 1, 2 and 3 match a case, and the first items fill slots in order. A
            // size of 0 or of 4 or more matches no case, so every slot stays hidden.
            switch (lecturerVOList.size()) {
                case 1:
                    item1 = lecturerVOList.get(0);
                    break;
                case 2:
                    item1 = lecturerVOList.get(0);
                    item2 = lecturerVOList.get(1);
                    break;
                case 3:
                    item1 = lecturerVOList.get(0);
                    item2 = lecturerVOList.get(1);
                    item3 = lecturerVOList.get(2);
                    break;
                default:
                    break;
            }
            if (item1 != null) {
                llHighTeacherHeader1.setVisibility(View.VISIBLE);
                tvHighTeacherName1.setText(item1.getLecturerName());
                // Glide loads the head picture asynchronously and crops it to a circle before
                // putting it into the slot's ImageView.
                Glide.with(context).load(item1.getLecturerHeadPic()).circleCrop().into(ivHighTeacherHeader1);
            }
            if (item2 != null) {
                llHighTeacherHeader2.setVisibility(View.VISIBLE);
                tvHighTeacherName2.setText(item2.getLecturerName());
                Glide.with(context).load(item2.getLecturerHeadPic()).circleCrop().into(ivHighTeacherHeader2);
            }
            if (item3 != null) {
                llHighTeacherHeader3.setVisibility(View.VISIBLE);
                tvHighTeacherName3.setText(item3.getLecturerName());
                Glide.with(context).load(item3.getLecturerHeadPic()).circleCrop().into(ivHighTeacherHeader3);
            }
        }
        // Re-fetches the recommendation list after the popup is built, so showShopPop works from
        // data loaded after this push.
        searchPush();
    }

    /**
     * 推荐购题库
     *
     * @param pushValue
     */
    public void showQuestionBank(PushCourseClassBean pushValue) {
        if (pushValue == null) {
            return;
        }
        if (util.isShowing()) {
            util.dismiss();
        }
        View view = null;

        // Portrait shows a full-width popup 310dp tall at the bottom. Landscape uses 370dp by
        // 300dp, centred.
        int topHeight = DensityHelper.dip2px(context, 310);
        int width = DensityHelper.getDisplayWidth(context);
        int gravity = Gravity.BOTTOM;
        if (isHorizontalScreen) {
            topHeight = DensityHelper.dip2px(context, 300);
            width = DensityHelper.dip2px(context, 370);
            gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        }
        view = util.initPop(context, rootView, width, topHeight, R.layout.layout_live_recommend_question_bank, gravity);


        RelativeLayout rl_bottom = view.findViewById(R.id.rl_bottom);
        if (isHorizontalScreen) {
            rl_bottom.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bg_rectangle_radiu16_bottom_white));
        } else {
            rl_bottom.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            util.dismiss();
        });
        // belongType 4 routes by saleType: 1 opens exercises in mode 2, 2 opens payment with type
        // 6, and 3 opens free-claim with type 6. belongType 5 routes 1 to exercise detail, 2 to
        // the exercise library and 3 to free-claim with type 7. None of these routes finish the
        // host, unlike the ones in showShopPop.
        view.findViewById(R.id.tv_buy).setOnClickListener(v -> {
            util.dismiss();
            switch (pushValue.getBelongType()) {
                case 4://考试
                    int saleType1 = pushValue.getSaleType();
                    switch (saleType1) {
                        case 1:
                            ExercisesActivity.toThis(context, pushValue.getProductId(), 2);
                            break;
                        case 2:
                            PaymentPlatformActivity.toThis(context, pushValue.getProductId(), 6);
                            break;
                        case 3:
                            GetFreeCourseActivity.toThisForResult(context, pushValue.getProductId(), 6, (resultCode, intent) -> {
                            });
                            break;
                    }


                    break;
                case 5://精品题库
                    int saleType = pushValue.getSaleType();
                    switch (saleType) {
                        case 1:
                            DoExercisesChildren2DetailActivity.toThis(context, pushValue.getProductId());
                            break;
                        case 2:
                            ExercisesLibraryActivity.toThis(context, pushValue.getProductId());
                            break;
                        case 3:
                            GetFreeCourseActivity.toThisForResult(context, pushValue.getProductId(), 7, (resultCode, intent) -> {
                            });
                            break;
                    }
                    break;
                default:
                    break;
            }
        });
        TextView tvCourseName = view.findViewById(R.id.tv_course_name);
        TextView tvCourseDesc = view.findViewById(R.id.tv_course_desc);
        TextView tvCoursePrice = view.findViewById(R.id.tv_course_price);
        TextView tvHighTotalSell = view.findViewById(R.id.tv_high_total_sell);
        TextView tvTag = view.findViewById(R.id.tv_tag);
        TextView tvExamNum = view.findViewById(R.id.tv_exam_num);//考试套数...


        tvCourseName.setText(pushValue.getProductName());
        tvCourseDesc.setText(pushValue.getProductDesc());
        tvCoursePrice.setText(pushValue.getProductPrice() + "");
        tvHighTotalSell.setText(pushValue.getBoughtNum() + "人购买过");

        // belongType 4 takes its tag text from PushCourseClassBean.getExaminationTypeStr and hides
        // the set count. belongType 5 shows a fixed "精品题库" tag and the unit count followed by "套".
        // Any other type leaves both views as the layout defines them.
        switch (pushValue.getBelongType()) {
            case 4://公开考试
                tvTag.setText(PushCourseClassBean.getExaminationTypeStr(pushValue.getExaminationType()));
                tvExamNum.setVisibility(View.GONE);
                break;
            case 5://精品题库
                tvTag.setText("精品题库");
                tvExamNum.setText(pushValue.getUnitNum() + "套");
                break;
            default:
                break;
        }
        // Refreshes the cached recommendations after showing, the same as showClass.
        searchPush();
    }


    /**
     * 检测推送内容
     */
    private void searchPush() {
        // GETs the recommendations for the current resource, for example
        // "/app/index/live/recommend/42" when resourceId is 42.
        final String easyRequestUrl = "/app/index/live/recommend/" + resourceId;
        RxHttpConfig.get(easyRequestUrl, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // An empty body or one that Gson cannot map leaves pushCourseClassBean unchanged.
                if (TextUtils.isEmpty(response))
                    return;
                SearchPushCourseClassBean responseEntity = GsonHelper.toBean(response, SearchPushCourseClassBean.class);
                if (responseEntity == null)
                    return;
                // Code 14004 only shows a "log in again" toast. Code 1 replaces the cache even
                // when its data list is empty, and every other code keeps the previous cache.
                if (responseEntity.getCode() == 14004) {
                    ToastUtils.show("请重新登录~");
                } else if (responseEntity.getCode() == 1) {
                    pushCourseClassBean = responseEntity;
                    // PUSHED goes out only when at least one item came back, so bus listeners
                    // learn that there is something to recommend.
                    if (pushCourseClassBean.getData() != null && pushCourseClassBean.getData().size() > 0) {
                        LivePopStatusVo event = new LivePopStatusVo();
                        event.setLinkStatus(LivePopEventStatus.PUSHED);
                        PolyvRxBus.get().post(event);
                    }

                }
            }

            // Network failures are ignored, and any previously cached recommendations stay in use.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }


    /**
     * Shows the book layout centred on screen. Only its close button is wired here.
     */
    public void showBook() {
        if (util.isShowing()) {
            util.dismiss();
        }
        int topHeight = DensityHelper.dip2px(context, 400);
        // A 40dp margin is subtracted from the width. Portrait gets the display width minus 40dp;
        // landscape gets 370 minus 40, which is 330dp.
        int margin = DensityHelper.dip2px(context, 40);
        int width = DensityHelper.getDisplayWidth(context);
        if (isHorizontalScreen) {
            topHeight = DensityHelper.dip2px(context, 340);
            width = DensityHelper.dip2px(context, 370);
        }
        View view = util.initPop(context, rootView, width - margin, topHeight, R.layout.layout_live_recommend_book, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);


        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                util.dismiss();
            }
        });
    }

    /**
     * 申请互动
     */
    public void showApplyHand() {
        if (util.isShowing()) {
            util.dismiss();
        }
        // Portrait shows the display width minus 40dp, 250dp tall, at the bottom. Landscape uses
        // 425 minus 40, which is 385dp wide and 235dp tall, centred.
        int topHeight = DensityHelper.dip2px(context, 250);
        int margin = DensityHelper.dip2px(context, 40);
        int width = DensityHelper.getDisplayWidth(context);
        int gravity = Gravity.BOTTOM;
        if (isHorizontalScreen) {
            topHeight = DensityHelper.dip2px(context, 235);
            width = DensityHelper.dip2px(context, 425);
            gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        }
        View view = util.initPop(context, rootView, width - margin, topHeight, R.layout.layout_live_hands_up, gravity);
        editText = view.findViewById(R.id.et_content);
        // The keyboard is hidden before dismissing, while editText still has a window token.
        // Without a token, hideKeyboard falls back to toggling the input method.
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            hideKeyboard(editText);
            if (isHorizontalScreen) {
                util.dismissAndHideBottomUI();
            } else {
                util.dismiss();
            }
        });

        // Tapping link posts APPLY_LINK_TEACHER on PolyvRxBus for the live screen to handle. The
        // text typed in the popup is not read by this listener.
        view.findViewById(R.id.tv_link).setOnClickListener(v -> {
            LivePopStatusVo event = new LivePopStatusVo();
            event.setLinkStatus(LivePopEventStatus.APPLY_LINK_TEACHER);
            PolyvRxBus.get().post(event);
            if (isHorizontalScreen) {
                util.dismissAndHideBottomUI();
            } else {
                util.dismiss();
            }
            hideKeyboard(editText);
        });
        // This is registered after initPop, so it applies to this popup's window. Any way the
        // popup closes, including a tap outside, runs the keyboard hide.
        util.getPopWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                if (editText != null) {
                    hideKeyboard(editText);
                }
                util.dismiss();
            }
        });
    }

    /**
     * 老师已经同意的
     */
    public void showHandAgree() {
        if (util.isShowing()) {
            util.dismiss();
        }
        // Portrait shows the display width minus 40dp, 285dp tall, at the bottom. Landscape uses
        // 445 minus 40, which is 405dp wide and 265dp tall, centred. The popup has only a close
        // action.
        int topHeight = DensityHelper.dip2px(context, 285);
        int margin = DensityHelper.dip2px(context, 40);
        int width = DensityHelper.getDisplayWidth(context);
        int gravity = Gravity.BOTTOM;
        if (isHorizontalScreen) {
            topHeight = DensityHelper.dip2px(context, 265);
            width = DensityHelper.dip2px(context, 445);
            gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        }
        View view = util.initPop(context, rootView, width - margin, topHeight, R.layout.layout_live_hand_up_agree, gravity);

        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            if (isHorizontalScreen) {
                util.dismissAndHideBottomUI();
            } else {
                util.dismiss();
            }
        });

    }

    /**
     * 等待老师确认
     */
    public void showHandWaitAgree() {
        if (util.isShowing()) {
            util.dismiss();
        }
        // Portrait uses the portrait layout at the bottom, at the display width minus 40dp and
        // 255dp tall.
        int topHeight = DensityHelper.dip2px(context, 255);
        int margin = DensityHelper.dip2px(context, 40);
        int width = DensityHelper.getDisplayWidth(context);
        View view = null;
        if (isHorizontalScreen) {
            // Landscape uses a separate layout sized from the dp_200 and dp_120 dimension
            // resources, minus the 40dp margin on the width, and anchored to the bottom-right.
            topHeight = (int) (context.getResources().getDimension(R.dimen.dp_120));
            width = (int) (context.getResources().getDimension(R.dimen.dp_200));
            view = util.initPop(context, rootView, width - margin, topHeight, R.layout.layout_live_hand_up_wait_agree_land, Gravity.RIGHT | Gravity.BOTTOM);
        } else {
            view = util.initPop(context, rootView, width - margin, topHeight, R.layout.layout_live_hand_up_wait_agree, Gravity.BOTTOM);
        }

        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            if (isHorizontalScreen) {
                util.dismissAndHideBottomUI();
            } else {
                util.dismiss();
            }
        });
        // The waiting button only closes the popup; the request stays pending.
        view.findViewById(R.id.tv_wait_link).setOnClickListener(v -> {
            if (isHorizontalScreen) {
                util.dismissAndHideBottomUI();
            } else {
                util.dismiss();
            }
        });
        // Cancelling posts CANCEL_APPLY_LINK so listeners can withdraw the link request, then
        // closes the popup.
        view.findViewById(R.id.tv_cancel_link).setOnClickListener(v -> {
            LivePopStatusVo event = new LivePopStatusVo();
            event.setLinkStatus(LivePopEventStatus.CANCEL_APPLY_LINK);
            PolyvRxBus.get().post(event);
            if (isHorizontalScreen) {
                util.dismissAndHideBottomUI();
            } else {
                util.dismiss();
            }
        });
    }

    /**
     * 写笔记
     */
    public void showWriteNote(int courseId, int sourceId, String sourceName, int duration) {
        if (util.isShowing()) {
            util.dismiss();
        }
        // Both orientations are 330dp tall. Landscape narrows the popup to 430dp and centres it
        // instead of docking it at the bottom.
        int topHeight = DensityHelper.dip2px(context, 330);
        int width = DensityHelper.getDisplayWidth(context);
        int gravity = Gravity.BOTTOM;

        if (isHorizontalScreen) {
            topHeight = DensityHelper.dip2px(context, 330);
            width = DensityHelper.dip2px(context, 430);
            gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        }
        View view = util.initPop(context, rootView, width, topHeight, R.layout.layout_live_write_note, gravity);
        editText = view.findViewById(R.id.et_content);
        TextView tv_text_num = view.findViewById(R.id.tv_text_num);
        // Caps the note at 200 weighted units, as counted by calculateLength, and keeps
        // tv_text_num showing how many remain.
        editTextMaxLengthListener(editText, tv_text_num);
        view.findViewById(R.id.iv_btn_close).setOnClickListener(v -> {
            hideKeyboard(editText);
            util.dismiss();
        });
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // The selected major id comes from SPHelper under "pref_select_major_id". It is 0 when
            // nothing has been stored.
            int  majorId = SPHelper.getInt("pref_select_major_id",0);
            String content = editText.getText().toString().trim();
            // Content that is empty or only whitespace, after trimming, shows a toast and leaves
            // the popup open for editing.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("请填写笔记内容~");
                return;
            }
            // Hiding the keyboard comes before dismiss so that editText still has a window token.
            hideKeyboard(editText);
            util.dismiss();

            // The note is sent with notesType 2 and shareFlag false. The caller's duration is
            // stored as the played position, and the course, source and source name are passed
            // through unchanged.
            AddNoteReqEntity addNoteReqEntity = new AddNoteReqEntity();
            addNoteReqEntity.setContent(content);
            addNoteReqEntity.setCourseId(courseId);//课程id
            addNoteReqEntity.setMajorId(majorId);
            addNoteReqEntity.setSourceId(sourceId);
            addNoteReqEntity.setSourceName(sourceName);//课的名字
            addNoteReqEntity.setNotesType(2);
            addNoteReqEntity.setPlayedPosition(duration);//播放时长
            addNoteReqEntity.setShareFlag(false);//是否同步动态
            addNote(addNoteReqEntity);
        });
        util.getPopWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (editText != null) {
                    hideKeyboard(editText);
                }
                util.dismiss();
            }
        });

    }


    public void postQuestion(int courseId, int sourceId, int duration) {
        // Works like showWriteNote, but with the question layout and an AddQuestionReqEntity, and
        // it does not read the selected major id.
        if (util.isShowing()) {
            util.dismiss();
        }
        int width = DensityHelper.getDisplayWidth(context);
        // Both orientations are 330dp tall. Landscape narrows the popup to 430dp and centres it.
        int topHeight = DensityHelper.dip2px(context, 330);
        int gravity = Gravity.BOTTOM;
        if (isHorizontalScreen) {
            topHeight = DensityHelper.dip2px(context, 330);
            width = DensityHelper.dip2px(context, 430);
            gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        }
        View view = util.initPop(context, rootView, width, topHeight, R.layout.layout_video_post_question, gravity);
        editText = view.findViewById(R.id.et_content);
        TextView tv_text_num = view.findViewById(R.id.tv_text_num);
        editTextMaxLengthListener(editText, tv_text_num);
        view.findViewById(R.id.iv_btn_close).setOnClickListener(v -> {
            hideKeyboard(editText);
            util.dismiss();
        });
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String content = editText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("请填写提问内容~");
                return;
            }
            hideKeyboard(editText);
            util.dismiss();
            // The question is sent with userQuestionType 2, together with the trimmed text, the
            // course and source ids, and duration as the played position.
            AddQuestionReqEntity addQuestionReqEntity = new AddQuestionReqEntity();
            addQuestionReqEntity.setContent(content);
            addQuestionReqEntity.setCourseId(courseId);//课程id
            addQuestionReqEntity.setSourceId(sourceId);//课的id
            addQuestionReqEntity.setUserQuestionType(2);
            addQuestionReqEntity.setPlayedPosition(duration);//播放时长
            addQuestion(addQuestionReqEntity);
        });
        util.getPopWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (editText != null) {
                    hideKeyboard(editText);
                }
                util.dismiss();
            }
        });

    }

    /**
     * 添加问题
     *
     * @param addQuestionReqEntity
     */
    private void addQuestion(AddQuestionReqEntity addQuestionReqEntity) {
        // POSTs the question. The popup has already been dismissed by the time this runs, so the
        // result is reported only through toasts.
        final String easyRequestUrl = "/app/user/question/add";
        RxHttpConfig.post(addQuestionReqEntity, easyRequestUrl, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response))
                    return;
                ResponseEntity responseEntity = GsonHelper.toBean(response, ResponseEntity.class);
                if (responseEntity == null)
                    return;
                // 14004 shows a "log in again" toast. Code 1 shows success and posts a
                // RefreshEvent on the default EventBus so subscribers can reload. Any other code
                // shows the server's message.
                if (responseEntity.getCode() == 14004) {
                    ToastUtils.show("请重新登录~");
                } else if (responseEntity.getCode() == 1) {
                    ToastUtils.show("添加成功");
                    RefreshEvent event =new RefreshEvent();
                    EventBus.getDefault().post(event);
                } else {
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            // Network errors produce no message.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    //添加笔记
    private void addNote(AddNoteReqEntity addNoteReqEntity) {
        // POSTs the note. The response handling matches addQuestion, except that the RefreshEvent
        // is posted before the success toast and the re-login text is shorter.
        final String easyRequestUrl = "/app/user/notes/add";
        RxHttpConfig.post(addNoteReqEntity, easyRequestUrl, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity responseEntity = GsonHelper.toBean(response, ResponseEntity.class);
                if (responseEntity == null)
                    return;
                if (responseEntity.getCode() == 14004) {
                    ToastUtils.show("重新登录");
                } else if (responseEntity.getCode() == 1) {
                    RefreshEvent event =new RefreshEvent();
                    EventBus.getDefault().post(event);
                    ToastUtils.show("添加成功");
                } else {
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * 更多
     *
     * @param mPolyvCommonVideoHelper
     * @param mPlayBackValue
     */
    public void showControllerMore(PolyvCommonVideoHelper mPolyvCommonVideoHelper, LiveResourceRespEntity.DataEntity mPlayBackValue, int duration) {
        if (util.isShowing()) {
            util.dismiss();
        }
        // Portrait is a full-width popup 327dp tall at the bottom. Landscape slides in from the
        // right, passing 300dp first and MATCH_PARENT second to initPopRightAnimStyle.
        int topHeight = DensityHelper.dip2px(context, 327);
        int width = DensityHelper.getDisplayWidth(context);
        View view = null;

        int gravity = Gravity.BOTTOM;
        if (isHorizontalScreen) {
            topHeight = DensityHelper.dip2px(context, 300);
            view = util.initPopRightAnimStyle(context, rootView, topHeight, ViewGroup.LayoutParams.MATCH_PARENT, R.layout.layout_live_more_land, Gravity.RIGHT);
        } else {
            view = util.initPop(context, rootView, width, topHeight, R.layout.layout_live_more_port, gravity);
        }


        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            util.dismiss();
        });
        //随堂考
        view.findViewById(R.id.iv_exam).setOnClickListener(v -> {
            // The popup closes before the checks below, so a missing or empty quiz still leaves
            // the menu closed and shows a toast.
            util.dismiss();

            if (mPlayBackValue == null) {
                return;
            }
            if (mPlayBackValue.getTotalExerciseNum() == 0) {
                ToastUtils.show("暂无随堂考~");
                return;
            }
            // In landscape, the activity and the player helper are switched to portrait before the
            // quiz screen opens.
            if (isHorizontalScreen) {
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
                mPolyvCommonVideoHelper.changeToPortrait();
            }

            // A quiz counts as done once the finished count reaches the total. With 5 of 5
            // finished the results screen opens; with 3 of 5 the practice screen opens. Both get
            // mode 2, the course id, duration and a bottom slide animation.
            if (mPlayBackValue.getFinishExerciseNum() >= mPlayBackValue.getTotalExerciseNum()) {//已完成 跳转到随堂考结果
                ExercisesResultActivity.toThis(context, 2, mPlayBackValue.getCourseId(), duration);
                context.overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
            } else {
                CoursePracticeActivity.toThis(context, 2, mPlayBackValue.getCourseId(),duration);
                context.overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
            }

        });
        //分享
        view.findViewById(R.id.iv_share).setOnClickListener(v -> {
            util.dismiss();
            // Share does nothing when the playback data is null. Otherwise it switches to portrait
            // if needed and opens the share dialog with type 2, the course's sale type and its
            // name.
            if (mPlayBackValue != null) {
                if (isHorizontalScreen) {
                    context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
                    mPolyvCommonVideoHelper.changeToPortrait();
                }
                ShareDialogBuilder shareDialogBuilder = new ShareDialogBuilder(context, mPlayBackValue.getCourseId(), 2, mPlayBackValue.getCourseSaleType(), mPlayBackValue.getCourseName(), true);
                shareDialogBuilder.build().show();
                // The dismiss listener is attached after show(). When the share dialog closes it
                // calls hideBottomUIMenu on the popup helper.
                shareDialogBuilder.setDisMissListener(() -> {
                    util.hideBottomUIMenu();
                });

            }
        });
    }


    /**
     * 倍速
     *
     * @param mPolyvCommonVideoHelper
     */
    public void showControllerSpeed(PolyvCommonVideoHelper mPolyvCommonVideoHelper) {
        if (util.isShowing()) {
            util.dismiss();
        }
        // Any open popup is already dismissed before this check, so a missing helper or video view
        // leaves nothing on screen.
        if (mPolyvCommonVideoHelper == null || mPolyvCommonVideoHelper.getVideoView() == null) {
            return;
        }
        int topHeight = DensityHelper.dip2px(context, 327);
        int width = DensityHelper.getDisplayWidth(context);
        View view = null;
        if (isHorizontalScreen) {
            // Landscape passes the full display width and MATCH_PARENT to the right-anchored
            // style. Tapping the rl_speed area also closes it.
            view = util.initPopRightAnimStyle(context, rootView, width, ViewGroup.LayoutParams.MATCH_PARENT, R.layout.polyv_controller_land_speed_layout_customer, Gravity.RIGHT);
            view.findViewById(R.id.rl_speed).setOnClickListener(v -> util.dismiss());
        } else {
            view = util.initPop(context, rootView, width, topHeight, R.layout.polyv_controller_port_speed_layout_customer, Gravity.BOTTOM);
        }


        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            util.dismiss();
        });

        // Re-marks the last chosen speed in the new view from the old button's tag: 1 is 1.0x, 2
        // is 1.25x, 3 is 1.5x and 4 is 2.0x. A tag that fails the int cast leaves 0, and 0 or any
        // unknown value falls to the 1.0x default.
        if (curSelectedSpeedView != null && curSelectedSpeedView.getTag() != null) {
            int speedViewId = 0;
            try {
                speedViewId = (int) curSelectedSpeedView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (speedViewId) {
                case 1:
                    view.findViewById(R.id.bt_speed_10).setSelected(true);
                    break;
                case 2:
                    view.findViewById(R.id.bt_speed_12).setSelected(true);
                    break;
                case 3:
                    view.findViewById(R.id.bt_speed_15).setSelected(true);
                    break;
                case 4:
                    view.findViewById(R.id.bt_speed_20).setSelected(true);
                    break;
                default:
                    view.findViewById(R.id.bt_speed_10).setSelected(true);
                    break;
            }
        } else {
            view.findViewById(R.id.bt_speed_10).setSelected(true);
        }

        // Each button tags itself with its index before switchSelectSpeedView stores it, so the
        // next speed popup can find it. The speed label shown by the helper is copied from the
        // button's own text.
        view.findViewById(R.id.bt_speed_10).setOnClickListener(v1 -> {
            v1.setTag(1);
            util.dismiss();
            mPolyvCommonVideoHelper.getVideoView().setSpeed(1f);
            mPolyvCommonVideoHelper.setSpeedText(((TextView) v1).getText().toString());
            switchSelectSpeedView(v1);
        });
        view.findViewById(R.id.bt_speed_12).setOnClickListener(v2 -> {
            v2.setTag(2);
            util.dismiss();
            mPolyvCommonVideoHelper.getVideoView().setSpeed(1.25f);
            mPolyvCommonVideoHelper.setSpeedText(((TextView) v2).getText().toString());
            switchSelectSpeedView(v2);
        });
        view.findViewById(R.id.bt_speed_15).setOnClickListener(v3 -> {
            v3.setTag(3);
            util.dismiss();
            mPolyvCommonVideoHelper.getVideoView().setSpeed(1.5f);
            mPolyvCommonVideoHelper.setSpeedText(((TextView) v3).getText().toString());
            switchSelectSpeedView(v3);
        });
        view.findViewById(R.id.bt_speed_20).setOnClickListener(v4 -> {
            v4.setTag(4);
            util.dismiss();
            mPolyvCommonVideoHelper.getVideoView().setSpeed(2f);
            mPolyvCommonVideoHelper.setSpeedText(((TextView) v4).getText().toString());
            switchSelectSpeedView(v4);
        });
    }

    /**
     * 讲义
     */
    public void showLectureNotes(MyActivity activity, String url) {
        // Reached from loadMorePdfUrl once page 1 has arrived. It builds the grid, fills it from
        // pdfEntity and advances the page counter.
        if (util.isShowing()) {
            util.dismiss();
        }
        // Portrait is a full-width popup 327dp tall at the bottom. Landscape slides in from the
        // right, with 300dp passed first and MATCH_PARENT second.
        int topHeight = DensityHelper.dip2px(context, 327);
        int width = DensityHelper.getDisplayWidth(context);
        View view = null;

        int gravity = Gravity.BOTTOM;
        if (isHorizontalScreen) {
            topHeight = DensityHelper.dip2px(context, 300);
            view = util.initPopRightAnimStyle(context, rootView, topHeight, ViewGroup.LayoutParams.MATCH_PARENT, R.layout.layout_live_lecture_notes, Gravity.RIGHT);
        } else {
            view = util.initPop(context, rootView, width, topHeight, R.layout.layout_live_lecture_notes, gravity);
        }


        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            util.dismiss();
        });
        //讲义
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new LiveLectureNotesAdapter();
        // Automatic load-more is off, and so is load-more on a first page that does not fill the
        // screen. The adapter's load-more callback calls loadMorePdfUrl directly, so it skips the
        // isLoad check and the loading dialog in loadMorePdf.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);//初始化数据不满一屏的时候，不启用上拉加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMorePdfUrl(activity, url);

        });
        // Loads the next page when scrolling stops with the final item fully visible and the last
        // movement going down. The cast to LinearLayoutManager works because the GridLayoutManager
        // set below extends it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager == null) {
                        return;
                    }
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();//判断是否滚动到底部，完全显示可见最后一个item的position
                    if (lastCompletelyVisibleItemPosition == layoutManager.getItemCount() - 1 && isSlidingToLast) {
                        //在这里在判断一下最后一页
                        adapter.getLoadMoreModule().setEnableLoadMore(false);
                        loadMorePdf(activity, url);
                    }
                }
            }

            // Belongs to this listener instance. It records whether the latest scroll step moved
            // down (dy > 0), so a final upward drag that ends at the bottom does not trigger a
            // load.
            boolean isSlidingToLast = false;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy>0 表示向下滑动
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });
        // Handouts are shown in a two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
        // The page held in pdfEntity is appended after any existing items.
        if (pdfEntity != null && pdfEntity.getData() != null && pdfEntity.getData().getList() != null) {
            adapter.addData(adapter.getData().size(), pdfEntity.getData().getList());
            adapter.notifyDataSetChanged();
        }
        // Page 1 has now been shown, so the next request asks for page 2. The loading dialog
        // opened by loadMorePdf is closed here.
        pdfPageNum++;
        activity.dismissLoadingDialog();
    }

    /**
     * 加载更多讲义
     *
     * @param url
     */
    public void loadMorePdf(MyActivity activity, String url) {

        // Treats loading as finished when the last fetched page has exactly one item fewer than
        // the adapter holds. For example, a 9-item page with 10 adapter items stops further
        // requests and shows "no more".
        if (adapter != null && pdfEntity != null && pdfEntity.getData() != null && pdfEntity.getData().getList() != null && adapter.getData() != null
                && pdfEntity.getData().getList().size() == (adapter.getData().size() - 1)) {
            //不能加载了
            isLoad = false;
            activity.dismissLoadingDialog();
            ToastUtils.show("没有更多啦~~");
            return;
        }

        // isLoad stops a second request while one is in flight. The response callbacks clear it on
        // every path.
        if (!isLoad) {
            activity.showLoadingDialog();
            isLoad = true;
            loadMorePdfUrl(activity, url);
        } else {
            ToastUtils.show("正在加载请稍等");
        }

    }

    /**
     * Requests page pdfPageNum with pdfSize items. The handout URL is placed in both the url and
     * fileUrl fields.
     */
    public void loadMorePdfUrl(MyActivity activity, String url) {
        if (url == null)
            return;
        PdfReqEntity pdfReqEntity = new PdfReqEntity();
        pdfReqEntity.setPageNum(pdfPageNum);
        pdfReqEntity.setPageSize(pdfSize);
        pdfReqEntity.setUrl(url);
        pdfReqEntity.setFileUrl(url);
        RxHttpConfig.requestForPdf(pdfReqEntity, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // isLoad is cleared before any branch, so every successful response, usable or
                // not, allows the next request.
                isLoad = false;
                if (TextUtils.isEmpty(response)) {
                    activity.dismissLoadingDialog();
                    ToastUtils.show("没有更多啦~~");
                    return;
                }
                // pdfEntity is overwritten here even when the response turns out to be an error or
                // to carry no list.
                pdfEntity = GsonHelper.toBean(response, PdfNewResponseEntity.class);
                if (pdfEntity == null) {
                    activity.dismissLoadingDialog();
                    ToastUtils.show("没有更多啦~~");
                    return;
                }
                // Only code 1 goes on to use the data. 14004 sends the user to login, and any
                // other code turns off the adapter's load-more if the grid exists.
                switch (pdfEntity.getCode()) {
                    case 1:
                        break;
                    case 14004:
                        activity.dismissLoadingDialog();
                        activity.goToLogin();
                        return;
                    default:
                        activity.dismissLoadingDialog();
                        // 首次加载失败时列表尚未创建
                        if (adapter != null) {
                            adapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                        return;
                }
                if (pdfEntity.getData() == null) {
                    activity.dismissLoadingDialog();
                    return;
                }
                if (pdfEntity.getData() == null) {
                    activity.dismissLoadingDialog();
                    return;
                }
                // An empty page on the first request means there are no handouts at all; on a
                // later page it means the end has been reached.
                if (pdfEntity.getData().getList() == null || pdfEntity.getData().getList().size() == 0) {
                    if (pdfPageNum == 1) {
                        ToastUtils.show("没有讲义资料~");
                    } else {
                        ToastUtils.show("没有更多啦~");
                    }

                    activity.dismissLoadingDialog();
                    return;
                }
                // Page 1 builds the popup through showLectureNotes, which appends the items and
                // advances the counter itself. Later pages are appended here: page 2 with 10 items
                // adds them to the grid and sets pdfPageNum to 3.
                if (pdfPageNum == 1) {
                    showLectureNotes(activity, url);
                } else {
                    if (pdfEntity != null && pdfEntity.getData() != null && pdfEntity.getData().getList() != null) {
                        adapter.addData(adapter.getData().size(), pdfEntity.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                    pdfPageNum++;


                    activity.dismissLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed request clears isLoad and the dialog, and leaves the page counter
                // unchanged so the same page is asked for again next time.
                isLoad = false;
                activity.dismissLoadingDialog();
            }
        });
    }

    /**
     * Clears the selected state on the previously chosen button, which may belong to an earlier
     * popup view, then marks the new one and remembers it for the next popup.
     */
    private void switchSelectSpeedView(View view) {
        if (curSelectedSpeedView != null) {
            curSelectedSpeedView.setSelected(false);
        }
        view.setSelected(true);
        curSelectedSpeedView = view;
    }

    /**
     * 关闭键盘事件
     *
     * @param editText
     */
    private void hideKeyboard(View editText) {
        // Does nothing when the input method is not active. A view with a window token hides the
        // keyboard from that window; otherwise the keyboard is toggled with SHOW_IMPLICIT.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (editText != null && editText.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);//隐藏软键盘
            } else {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);//切换软键盘
            }
        }

    }

    /**
     * 注意销毁
     */
    public void destroy() {
        // The null check covers a prior setUtil(null). The helper's destory() is the only teardown
        // done here.
        if (this.util != null) {
            util.destory();
        }
    }

    /**
     * String values carried as the linkStatus of LivePopStatusVo events on PolyvRxBus. This class
     * itself posts only PUSHED, APPLY_LINK_TEACHER and CANCEL_APPLY_LINK.
     */
    public interface LivePopEventStatus {
        //推流
        public static final String PUSH = "push";
        //推流了已经
        public static final String PUSHED = "pushed";
        //连麦成功
        public static final String LINK_SUCCESS = "link_success";
        //其他人连麦成功
        public static final String OTHER_LINK_SUCCESS = "other_link_success";

        //老师取消连麦
        public static final String TEACHER_CANCEL_LINK = "teacher_cancel_link";
        public static final String APPLY_LINK_TEACHER = "apply_link_teacher";//申请连麦
        public static final String CANCEL_APPLY_LINK = "cancel_apply_link";//取消申请连麦
        public static final String TEACHER_AGREE_LINK = "teacher_agree_link";//老师同意连麦

        public static final String LINK_LEAVE = "link_leave";//连麦结束

        public static final String UPDATE_ONLINE_NUMBER = "update_online_number";//更新用户在线人数
    }

    /**
     * editText 限制输入字数
     *
     * @param editText
     * @param configCount
     */
    private void editTextMaxLengthListener(EditText editText, TextView configCount) {
        // maxLen 表示你想要限制输入的长度
        editText.addTextChangedListener(new TextWatcher() {
            // The limit is counted in calculateLength units, where each ASCII character counts as
            // half. So 200 Chinese characters or 400 ASCII letters reach it.
            private int maxLen = 200;

            private int editStart = 0;
            private int editEnd = 0;

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the cursor position after the edit, which marks where the new text ended.
                editStart = editText.getSelectionStart();
                editEnd = editText.getSelectionEnd();

                //注意：一个汉字表示两个字符长
                while (calculateLength(s.toString()) > maxLen) {
                    // While the text is over the limit, this removes one character before the
                    // cursor and moves the cursor back. Pasting one Chinese character onto 200
                    // existing ones makes a length of 201, and the one pasted character is
                    // removed.
                    s.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                }
                //设置新光标所在的位置
                editText.setSelection(editStart);
                //configCount是计数的TextView
                configCount(editText, configCount, maxLen); //输入允许的文字数
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Characters with codes 1 to 126 add 0.5 and all others add 1, and the total is rounded half
     * up. For example "abc" gives 1.5, which rounds to 2, and "ab中" gives 2.
     */
    private long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    /**
     * Shows the remaining units against the limit, so 150 used reads "50/200". The toast fires
     * only when the count lands exactly on the limit.
     */
    private void configCount(EditText editText, TextView configCount, int maxLen) {
        long count = calculateLength(editText.getText().toString());
        //提示用户剩余可输入的字数
        configCount.setText((maxLen - count) + "/" + maxLen);
        if (maxLen == count) {
            ToastUtils.show("最多输入" + maxLen + "个字符");
        }
    }
}
