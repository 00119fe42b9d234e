/*
 * Lists the user's past redemptions of four kinds (course classes, single courses, exams and
 * question libraries) in one RecyclerView. getData runs when the screen starts and on every
 * pull-to-refresh, then parses the response. If all four lists are missing or empty it shows the
 * common empty view; otherwise it concatenates them in that fixed order into one list for the
 * adapter. The BaseBinderAdapter chooses a binder by each element's class, so every entity type
 * gets its own layout, binding and click target. A network error replaces the content with an
 * error view whose retry calls getData again, and each request ends by stopping the refresh
 * animation.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.common.CourseTypeConst;
import com.zalnoza.app.study.entity.response.ExchangeRecordResponseEntity;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.widget.FlowLayout;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.QuestionLibraryDetailActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * History screen for redemptions; its exchange button opens ExchangeActivity so the user can
 * redeem a new code.
 */
@Deprecated
public class ExchangeRecordActivity extends MyActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds a mixed List<Object>; each element's class selects one of the binders registered in
     * initRecyclerView.
     */
    private BaseBinderAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_records;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Loads the records once when the screen starts; pull-to-refresh repeats the same call.
        getData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a finishing screen hands its pending request to cancel; a screen that is merely
        // stopped keeps it.
        if (isFinishing()){
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exchange:
                startActivity(ExchangeActivity.class);
                UmengEventHelper.Builder(getActivity(),"Mine_ExchangeCourse_Exchange",true,false).sendEvent();
                break;
        }
    }

    private void initRecyclerView() {
        // getData has no paging, so load-more is turned off and pull-to-refresh is the only way to
        // reload.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseBinderAdapter();
        // One binder per response element class; an item is bound by the binder registered for its
        // class.
        mAdapter.addItemBinder(ExchangeRecordResponseEntity.DataBean.CourseClassAppVOListBean.class, new CourseClassItemBinder())
                .addItemBinder(ExchangeRecordResponseEntity.DataBean.CourseAppVOListBean.class, new CourseItemBinder())
                .addItemBinder(ExchangeRecordResponseEntity.DataBean.ExaminationAppVOListBean.class, new ExamItemBinder())
                .addItemBinder(ExchangeRecordResponseEntity.DataBean.LibraryAppVOListBean.class, new LibraryItemBinder());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Overwritten by each getData call, so onStop cancels only the latest request.
     */
    private Disposable mDisposable;

    private void getData() {
        mDisposable = RxHttpConfig.get("/app/exchange/record/query", new RxHttpListener() {

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    ExchangeRecordResponseEntity entity = GsonHelper.toBean(result, ExchangeRecordResponseEntity.class);
                    if (entity != null) {
                        switch (entity.code) {
                            case 1:
                                // A null data block and four null-or-empty lists are handled the
                                // same way: the empty view is set and the method returns without
                                // building a list.
                                if (entity.data == null || ((entity.data.courseClassAppVOList == null || entity.data.courseClassAppVOList.size() == 0) &&
                                        (entity.data.courseAppVOList == null || entity.data.courseAppVOList.size() == 0) &&
                                        (entity.data.examinationAppVOList == null || entity.data.examinationAppVOList.size() == 0) &&
                                        (entity.data.libraryAppVOList == null || entity.data.libraryAppVOList.size() == 0))) {
                                    EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), 12);
                                    return;
                                }
                                // The order of these additions sets the display order. For
                                // example, 2 classes, 0 courses, 1 exam and 3 libraries give a
                                // 6-item list: classes at 0–1, the exam at 2 and libraries at 3–5.
                                List<Object> list = new ArrayList<>();
                                if (entity.data.courseClassAppVOList != null && entity.data.courseClassAppVOList.size() > 0) {
                                    list.addAll(entity.data.courseClassAppVOList);
                                }
                                if (entity.data.courseAppVOList != null && entity.data.courseAppVOList.size() > 0) {
                                    list.addAll(entity.data.courseAppVOList);
                                }
                                if (entity.data.examinationAppVOList != null && entity.data.examinationAppVOList.size() > 0) {
                                    list.addAll(entity.data.examinationAppVOList);
                                }
                                if (entity.data.libraryAppVOList != null && entity.data.libraryAppVOList.size() > 0) {
                                    list.addAll(entity.data.libraryAppVOList);
                                }
                                // setList replaces the adapter's data, so a refresh shows the new
                                // records instead of appending them to the old ones.
                                mAdapter.setList(list);
                                break;
                            // Code 14004 leads to goToLogin; any other non-success code toasts
                            // entity.msg and leaves the current list as it is.
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(entity.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The retry click handler calls getData again, repeating the same query.
                EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), view -> getData());
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                // Stops the pull-to-refresh animation once the request ends; refreshLayout is
                // checked for null before it is used.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Binds a redeemed course class: the type badge, text fields, course-type tags and up to three
     * lecturer avatars. A click opens VideoCourseInfoActivity with the class id and CLAZZ.
     */
    private class CourseClassItemBinder extends QuickItemBinder<ExchangeRecordResponseEntity.DataBean.CourseClassAppVOListBean> {

        @Override
        public void convert(BaseViewHolder baseViewHolder, ExchangeRecordResponseEntity.DataBean.CourseClassAppVOListBean courseClassAppVOListBean) {
            // Types 1 to 3 set the badge's text and background and show it, type 4 hides it, and
            // any other value leaves the badge as it was.
            switch (courseClassAppVOListBean.courseClassType) {
                case 1:
                    baseViewHolder.setText(R.id.tv_course_type, "视频+直播")
                            .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle1)
                            .setGone(R.id.tv_course_type, false);
                    break;
                case 2:
                    baseViewHolder.setText(R.id.tv_course_type, "视频")
                            .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle4)
                            .setGone(R.id.tv_course_type, false);
                    break;
                case 3:
                    baseViewHolder.setText(R.id.tv_course_type, "直播")
                            .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle3)
                            .setGone(R.id.tv_course_type, false);
                    break;
                case 4:
                    baseViewHolder.setGone(R.id.tv_course_type, true);
                    break;
            }

            // Each value is shown after a fixed label or joined into one string; for example,
            // courseNum 5 and courseResourceNum 40 give "共5课程 40课时".
            baseViewHolder.setText(R.id.tv_course_class_remaining_days, "兑换时间：" + courseClassAppVOListBean.createTime)
                    .setText(R.id.tv_course_name, courseClassAppVOListBean.className)
                    .setText(R.id.tv_course_desc, courseClassAppVOListBean.classIntro)
                    .setText(R.id.tv_study_day, "共" + courseClassAppVOListBean.courseNum + "课程 " + courseClassAppVOListBean.courseResourceNum + "课时")
                    .setText(R.id.tv_start_time, courseClassAppVOListBean.beginTime)
                    .setText(R.id.tv_study_num, courseClassAppVOListBean.buyNum + "人学习过");

            FlowLayout flTag = baseViewHolder.getView(R.id.fl_tag);
            // Holders are recycled, so the tag container is made visible and emptied before tags
            // are added; otherwise tags from an earlier row would stay.
            flTag.setVisibility(View.VISIBLE);
            flTag.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are in pixels, and the same params object is passed for every tag in
            // this row.
            layoutParams.setMargins(10, 5, 10, 5);

            if (courseClassAppVOListBean.courseTypes != null) {
                for (int i = 0; i < courseClassAppVOListBean.courseTypes.size(); i++) {
                    // Each course type code is turned into a label by CourseTypeConst.getType and
                    // added as one tag, in list order.
                    flTag.addView(createTextViewTag(CourseTypeConst.getType(courseClassAppVOListBean.courseTypes.get(i)), layoutParams, flTag), layoutParams);
                }
            }

            RTextView tvTeacherHeader1 = baseViewHolder.getView(R.id.tv_teacher_header1);
            RTextView tvTeacherHeader2 = baseViewHolder.getView(R.id.tv_teacher_header2);
            RTextView tvTeacherHeader3 = baseViewHolder.getView(R.id.tv_teacher_header3);
            // All three avatars are reset to visible first because a recycled holder may still
            // have some hidden from an earlier row.
            tvTeacherHeader1.setVisibility(View.VISIBLE);
            tvTeacherHeader2.setVisibility(View.VISIBLE);
            tvTeacherHeader3.setVisibility(View.VISIBLE);

            // Exactly 1, 2 or 3 lecturers fill that many avatars and hide the rest; for example, 2
            // lecturers show avatars 1 and 2 and hide 3. A null list, an empty list or more than
            // three lecturers hides all three.
            if (courseClassAppVOListBean.lecturerVOList != null) {
                if (courseClassAppVOListBean.lecturerVOList.size() == 1) {
                    tvTeacherHeader2.setVisibility(View.GONE);
                    tvTeacherHeader3.setVisibility(View.GONE);

                    GlideHelper.loadCircleImage(getContext(), tvTeacherHeader1, courseClassAppVOListBean.lecturerVOList.get(0).headPicKey);
                    tvTeacherHeader1.setText(courseClassAppVOListBean.lecturerVOList.get(0).fullName);
                } else if (courseClassAppVOListBean.lecturerVOList.size() == 2) {
                    tvTeacherHeader3.setVisibility(View.GONE);

                    GlideHelper.loadCircleImage(getContext(), tvTeacherHeader1, courseClassAppVOListBean.lecturerVOList.get(0).headPicKey);
                    tvTeacherHeader1.setText(courseClassAppVOListBean.lecturerVOList.get(0).fullName);

                    GlideHelper.loadCircleImage(getContext(), tvTeacherHeader2, courseClassAppVOListBean.lecturerVOList.get(1).headPicKey);
                    tvTeacherHeader2.setText(courseClassAppVOListBean.lecturerVOList.get(1).fullName);
                } else if (courseClassAppVOListBean.lecturerVOList.size() == 3) {

                    GlideHelper.loadCircleImage(getContext(), tvTeacherHeader1, courseClassAppVOListBean.lecturerVOList.get(0).headPicKey);
                    tvTeacherHeader1.setText(courseClassAppVOListBean.lecturerVOList.get(0).fullName);

                    GlideHelper.loadCircleImage(getContext(), tvTeacherHeader2, courseClassAppVOListBean.lecturerVOList.get(1).headPicKey);
                    tvTeacherHeader2.setText(courseClassAppVOListBean.lecturerVOList.get(1).fullName);

                    GlideHelper.loadCircleImage(getContext(), tvTeacherHeader3, courseClassAppVOListBean.lecturerVOList.get(2).headPicKey);
                    tvTeacherHeader3.setText(courseClassAppVOListBean.lecturerVOList.get(2).fullName);
                } else {
                    tvTeacherHeader1.setVisibility(View.GONE);
                    tvTeacherHeader2.setVisibility(View.GONE);
                    tvTeacherHeader3.setVisibility(View.GONE);
                }
            } else {
                tvTeacherHeader1.setVisibility(View.GONE);
                tvTeacherHeader2.setVisibility(View.GONE);
                tvTeacherHeader3.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, ExchangeRecordResponseEntity.DataBean.CourseClassAppVOListBean data, int position) {
            VideoCourseInfoActivity.toThis(getActivity(), data.courseClassId, CourseAttributeTypeConst.CLAZZ);
        }

        /**
         * The tag is inflated without a parent, so the layout root's own layout attributes are not
         * applied; the given params are set on the view instead.
         */
        private View createTextViewTag(String data, LinearLayout.LayoutParams layoutParams, ViewGroup parent) {
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_item_tag, null);
            ((TextView) view.findViewById(R.id.tag)).setText(data);
            view.setLayoutParams(layoutParams);
            return view;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_exchange_record1;
        }
    }

    /**
     * Binds a redeemed single course. Video and live courses differ in the second label, the
     * corner icon and which detail screen a click opens.
     */
    private class CourseItemBinder extends QuickItemBinder<ExchangeRecordResponseEntity.DataBean.CourseAppVOListBean> {

        @Override
        public void convert(BaseViewHolder baseViewHolder, ExchangeRecordResponseEntity.DataBean.CourseAppVOListBean courseAppVOListBean) {
            baseViewHolder.setText(R.id.tv_live_course_remaining_days, "兑换时间：" + courseAppVOListBean.createTime);

            ImageView imageView = baseViewHolder.getView(R.id.iv_live_course_teacher_image);
            Glide.with(getContext()).load(courseAppVOListBean.lecturerPicKey).centerCrop().into(imageView);
            // VIDEO shows the outline year and LIVE shows the start time. The corner icon uses the
            // recommended variant when recommendFlag is set; other attribute types leave the label
            // and icon unchanged.
            if (courseAppVOListBean.courseAttributeType == CourseAttributeTypeConst.VIDEO) {
                baseViewHolder.setText(R.id.tv_live_course_label2, String.valueOf(courseAppVOListBean.outlineYear));
                baseViewHolder.setImageResource(R.id.iv_top_label, courseAppVOListBean.recommendFlag ? R.drawable.ic_home_recommend_video : R.drawable.ic_video);
            } else if (courseAppVOListBean.courseAttributeType == CourseAttributeTypeConst.LIVE) {
                baseViewHolder.setText(R.id.tv_live_course_label2, courseAppVOListBean.beginTime);
                baseViewHolder.setImageResource(R.id.iv_top_label, courseAppVOListBean.recommendFlag ? R.drawable.ic_home_recommend_live : R.drawable.ic_live);
            }
            // The lecturer name and lesson count share one view, separated by three spaces.
            baseViewHolder.setText(R.id.tv_teacher_name_and_course_count, courseAppVOListBean.lecturerName + "   " + courseAppVOListBean.resourceNum + "课时")
                    .setText(R.id.tv_live_course_name, courseAppVOListBean.courseName)
                    .setText(R.id.tv_live_course_desc, courseAppVOListBean.courseIntro)
                    .setText(R.id.tv_study_num, courseAppVOListBean.boughtNum + "人学习过");

            baseViewHolder.setText(R.id.tv_live_course_label1, CourseTypeConst.getType(courseAppVOListBean.courseType));
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, ExchangeRecordResponseEntity.DataBean.CourseAppVOListBean data, int position) {
            // Only VIDEO and LIVE courses open a detail screen, and the matching attribute type is
            // passed along; a click on any other type does nothing.
            if (data.courseAttributeType == CourseAttributeTypeConst.VIDEO) {
                VideoCourseInfoActivity.toThis(getActivity(), data.courseId, CourseAttributeTypeConst.VIDEO);
            } else if (data.courseAttributeType == CourseAttributeTypeConst.LIVE) {
                VideoCourseInfoActivity.toThis(getActivity(), data.courseId, CourseAttributeTypeConst.LIVE);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_exchange_record2;
        }
    }

    /**
     * Binds a redeemed exam paper; a click opens ExercisesActivity for that exam under
     * BelongTypeConst.EXAM.
     */
    private class ExamItemBinder extends QuickItemBinder<ExchangeRecordResponseEntity.DataBean.ExaminationAppVOListBean> {

        @Override
        public void convert(BaseViewHolder baseViewHolder, ExchangeRecordResponseEntity.DataBean.ExaminationAppVOListBean examinationAppVOListBean) {
            baseViewHolder.setText(R.id.tv_name, examinationAppVOListBean.examinationName)
                    .setText(R.id.tv_exam_type, parseType(examinationAppVOListBean.examinationType))
                    .setText(R.id.tv_exam_subject, examinationAppVOListBean.subjectName)
                    .setText(R.id.tv_exchange_time, "兑换时间：" + examinationAppVOListBean.createTime);
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, ExchangeRecordResponseEntity.DataBean.ExaminationAppVOListBean data, int position) {
            // When buyFlag is false, a toast is shown and the method returns before
            // ExercisesActivity is opened.
            if (!data.buyFlag) {
                toast("兑换试题已过有效期");
                return;
            }

            ExercisesActivity.toThis(getActivity(), data.examinationId, BelongTypeConst.EXAM);
        }

        /**
         * Maps examination type codes 1 to 6 to a display label; for example, 4 gives "历年真题". Any
         * other code returns an empty string, which leaves the type view blank.
         */
        private String parseType(int mType) {
            switch (mType) {
                case 6:
                    return "预测评估";
                case 5:
                    return "考前押题";
                case 4:
                    return "历年真题";
                case 3:
                    return "阶段测试";
                case 1:
                    return "机考试题";
                case 2:
                    return "笔试模拟";
                default:
                    return "";
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_exchange_record3;
        }
    }

    /**
     * Binds a redeemed question library, showing its name, unitNum followed by a counter word, and
     * the redemption time; a click opens QuestionLibraryDetailActivity.
     */
    private class LibraryItemBinder extends QuickItemBinder<ExchangeRecordResponseEntity.DataBean.LibraryAppVOListBean> {

        @Override
        public void convert(BaseViewHolder baseViewHolder, ExchangeRecordResponseEntity.DataBean.LibraryAppVOListBean libraryAppVOListBean) {
            baseViewHolder.setText(R.id.tv_name, libraryAppVOListBean.libraryName)
                    .setText(R.id.tv_exam_subject, libraryAppVOListBean.unitNum + "套")
                    .setText(R.id.tv_exchange_time, "兑换时间：" + libraryAppVOListBean.createTime);
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, ExchangeRecordResponseEntity.DataBean.LibraryAppVOListBean data, int position) {
            // Same guard as for exams: a false buyFlag shows the toast and returns before
            // navigation.
            if (!data.buyFlag) {
                toast("兑换试题已过有效期");
                return;
            }

            QuestionLibraryDetailActivity.toThis(getActivity(), data.libraryId);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_exchange_record4;
        }
    }
}
