/*
 * Shows the user's in-study list for the selected major. getData fetches it over HTTP, parses it
 * into TakeClassResponse, and fills one BaseBinderAdapter with plan, class and course beans, each
 * drawn by its own binder. The request is reissued from initData, from the network-error retry,
 * and from two EventBus events handled on the main thread. mDisposable holds the latest request; a
 * new call cancels it before starting, and it is also cancelled when the host activity is
 * finishing.
 */
package com.zalnoza.app.study.function.study.fragment;

import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.CourseTypeConst;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.entity.response.TakeClassResponse;
import com.zalnoza.app.study.event.MajorChooseRefreshStudyEvent;
import com.zalnoza.app.study.event.StudyRefreshEvent;
import com.zalnoza.app.study.function.clazz.activity.CourseClassInfoActivity;
import com.zalnoza.app.study.function.live.LiveInfoActivity;
import com.zalnoza.app.study.function.study.activity.CourseDetailActivity;
import com.zalnoza.app.study.function.video.activity.VideoInfoActivity;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.widget.FlowLayout;
import com.zalnoza.component.function.main.MainActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 学习——在学课程
 */
public class TakeClassFragment extends MyLazyFragment<MainActivity, BasePresenter> {

    /**
     * Filled by the generated view binding, which looks it up in the fragment's inflated layout.
     */
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;

    /**
     * Shared by all three binders; each response replaces its contents as a whole, through setList
     * or through the empty and error helpers.
     */
    private BaseBinderAdapter mAdapter;

    /**
     * Handle of the latest learn-list request; getData replaces it on every call after cancelling
     * the old one.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_take_class;
    }

    @Override
    protected void initView() {
        initRecyclerView();

        // Paired with the unregister in onDestroy; without this registration refreshData and
        // getMajorName never run.
        EventBus.getDefault().register(TakeClassFragment.this);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Takes no arguments; the fragment reads the major id from preferences and learns of changes
     * through events.
     */
    public static TakeClassFragment getInstance(){
        return new TakeClassFragment();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling only when the activity is finishing lets a request outlive a plain stop, so
        // its result still reaches the list.
        if (getAttachActivity().isFinishing()){
            // 当前Activity正在结束，取消请求
            RxHttpConfig.cancel(mDisposable);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消eventbus的注册
        EventBus.getDefault().unregister(this);
    }

    //// ---------------------------------------------- 业务代码 ----------------------------------------------

    /**
     * 初始化列表信息
     */
    private void initRecyclerView(){
        rvCourseList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new BaseBinderAdapter();
        // The adapter picks a binder by the item's class, which is why getData can mix the three
        // bean lists in one List<Object>.
        mAdapter.addItemBinder(TakeClassResponse.DataBean.CoursePlanVOListBean.class, new PlanItemBinder())
                .addItemBinder(TakeClassResponse.DataBean.CourseClassVOListBean.class, new CourseClassItemBinder())
                .addItemBinder(TakeClassResponse.DataBean.CourseVOListBean.class, new CourseItemBinder());
        rvCourseList.setAdapter(mAdapter);
    }

    /**
     * 获取正在学习的列表信息
     */
    private void getData(){
        // 在学课程，传入科目ID
        if (mDisposable != null) {
            // Cancelling the earlier request keeps an older, slower response from overwriting the
            // list after a newer one arrives.
            RxHttpConfig.cancel(mDisposable);
        }
        // The path ends with the selected major id from preferences, or -1 when none is stored.
        mDisposable = RxHttpConfig.get("/app/user/learn/" + SPHelper.getInt("pref_select_major_id", -1),
            new RxHttpListener() {
                @Override
                public void onSuccess(String result) {
                    // An empty body, or a null parsed bean, leaves the list showing whatever it
                    // had before.
                    if (!TextUtils.isEmpty(result)){
                        TakeClassResponse response= GsonHelper.toBean(result, TakeClassResponse.class);
                        if (response!=null){
                            switch (response.code){
                                case 14004:
                                    // 登录失效
                                    getAttachActivity().goToLogin();
                                    break;
                                // Code 1 is success. The list counts as empty only when data is
                                // null or all three lists are null or empty; for example, plans
                                // empty, classes null and courses empty shows the empty view,
                                // whose button switches the host pager to page 0.
                                case 1:
                                    if (response.data==null
                                            || ((response.data.courseClassVOList == null || response.data.courseClassVOList.size()==0)
                                            && (response.data.coursePlanVOList == null || response.data.coursePlanVOList.size()==0)
                                            && (response.data.courseVOList == null || response.data.courseVOList.size()==0))){
                                        // 没有数据
                                        EmptyAdapterHelper.setStudyEmptyAdapter(mAdapter, getAttachActivity(), 5, v -> {
                                            // 点击“去选课”按钮，跳转到选课页面
                                            getAttachActivity().setViewPagerCurrentItem(0);
                                        });
                                    }else {
                                        // Plans go first, then classes, then courses, so rows are
                                        // grouped by type in this fixed order whatever the server
                                        // sends.
                                        List<Object> list = new ArrayList<>();
                                        if (response.data.coursePlanVOList != null && response.data.coursePlanVOList.size()>0){
                                            list.addAll(response.data.coursePlanVOList);
                                        }
                                        if (response.data.courseClassVOList != null && response.data.courseClassVOList.size()>0){
                                            list.addAll(response.data.courseClassVOList);
                                        }
                                        if (response.data.courseVOList != null && response.data.courseVOList.size()>0){
                                            list.addAll(response.data.courseVOList);
                                        }
                                        mAdapter.setList(list);
                                    }
                                    break;
                                // Any other code only shows the server message; the list keeps its
                                // old rows.
                                default:
                                    toast(response.msg);
                                    break;
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {

                    // 设置网络错误页面
                    EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getAttachActivity(), v -> {
                        // The error view's retry tap runs the whole request again, including the
                        // cancel of any pending one.
                        getData();
                    });
                }
            });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(StudyRefreshEvent event){
        // Positions 0 and 4 both reload the list; any other position is ignored.
        if(event.position == 0){
            // 更新课程列表
            getData();
        }else if(event.position == 4){
            // 更新课程列表
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseRefreshStudyEvent event){
        // Reloads only when a positive user id is stored; with the default 0, a major change sends
        // no request.
        if(event != null && SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) > 0 ){
            // 获取登录用户参与的在学课程
            getData();
        }
    }

    //// ---------------------------------------------- 适配器 ----------------------------------------------

    private class PlanItemBinder extends QuickItemBinder<TakeClassResponse.DataBean.CoursePlanVOListBean> {

        @Override
        public void convert(BaseViewHolder holder, TakeClassResponse.DataBean.CoursePlanVOListBean bean) {
            ImageView imageView = holder.getView(R.id.iv_cover);
            // With no picture key the image is cleared and the method returns early, so a recycled
            // row never keeps an earlier plan's cover.
            if (TextUtils.isEmpty(bean.pictureKey)){
                Glide.with(getContext()).clear(imageView);
                return;
            }
            Glide.with(getContext()).load(bean.pictureKey).into(imageView);
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, TakeClassResponse.DataBean.CoursePlanVOListBean data, int position) {
            Intent intent = new Intent(getAttachActivity(), CourseDetailActivity.class);
            // The detail screen receives only the plan id; it loads everything else itself.
            intent.putExtra("coursePlanId",data.coursePlanId);
            startActivity(intent);
        }


        @Override
        public int getLayoutId() {
            return R.layout.item_take_class1;
        }
    }


    private class CourseClassItemBinder extends QuickItemBinder<TakeClassResponse.DataBean.CourseClassVOListBean> {

        @Override
        public void convert(BaseViewHolder holder, TakeClassResponse.DataBean.CourseClassVOListBean bean) {
            // Types 1 to 3 each set a label, a background and make the tag visible; type 4 hides
            // the tag.
            switch (bean.courseClassType){
                case 2: // 视频
                    holder.setText(R.id.tv_course_type, "视频")
                            .setBackgroundResource(R.id.tv_course_type,R.drawable.ic_home_round_rectangle4)
                            .setGone(R.id.tv_course_type, false);
                    break;
                case 3: // 直播
                    holder.setText(R.id.tv_course_type, "直播")
                            .setBackgroundResource(R.id.tv_course_type,R.drawable.ic_home_round_rectangle3)
                            .setGone(R.id.tv_course_type, false);
                    break;
                case 1: // 视频+直播
                    holder.setText(R.id.tv_course_type, "视频+直播")
                            .setBackgroundResource(R.id.tv_course_type,R.drawable.ic_home_round_rectangle1)
                            .setGone(R.id.tv_course_type, false);
                    break;
                case 4: // 不显示类型标签
                    holder.setGone(R.id.tv_course_type, true);
                    break;
            }

            // For example, endCourseDay 12, courseNum 3 and courseResourceNum 20 give "结课剩余时间：12天"
            // and "共3课程 20课时".
            holder.setText(R.id.tv_course_class_remaining_days,"结课剩余时间：" + bean.endCourseDay + "天")
                    .setText(R.id.tv_course_name, bean.className)
                    .setText(R.id.tv_course_desc, bean.classIntro)
                    .setText(R.id.tv_study_day, "共" + bean.courseNum + "课程 " + bean.courseResourceNum + "课时")
                    .setText(R.id.tv_start_time, bean.beginTime);
            FlowLayout flContainer = holder.getView(R.id.fl_tag);
            // Rows are recycled, so old tags are removed before new ones are added; without this,
            // tags from earlier classes would pile up in the row.
            flContainer.removeAllViews();
            flContainer.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, and the one params object is shared by every tag in this row.
            lp.setMargins(10, 5, 10, 5);
            if (bean.courseTypes != null) {
                // 课程类型的标签
                for (int i=0; i < bean.courseTypes.size(); i++) {
                    // Each courseTypes entry is turned into its label text through
                    // CourseTypeConst.getType and added in list order.
                    flContainer.addView(createTextViewTag(CourseTypeConst.getType(bean.courseTypes.get(i)), lp, flContainer),lp);
                }
            }
            RTextView teacher1 = holder.getView(R.id.tv_teacher_header1);
            RTextView teacher2 = holder.getView(R.id.tv_teacher_header2);
            RTextView teacher3 = holder.getView(R.id.tv_teacher_header3);
            // Exactly one, two or three lecturers fill that many avatar slots in order and hide
            // the rest. A null list, an empty list or more than three hide all three slots, so
            // four lecturers show none.
            if (bean.lecturerVOList!=null){
                if (bean.lecturerVOList.size()==1){
                    teacher1.setVisibility(View.VISIBLE);
                    teacher2.setVisibility(View.GONE);
                    teacher3.setVisibility(View.GONE);
                    GlideHelper.loadCircleImage(getContext(),teacher1,bean.lecturerVOList.get(0).headPicKey);
                    teacher1.setText(bean.lecturerVOList.get(0).fullName);
                }else if (bean.lecturerVOList.size()==2){
                    teacher1.setVisibility(View.VISIBLE);
                    teacher2.setVisibility(View.VISIBLE);
                    teacher3.setVisibility(View.GONE);
                    GlideHelper.loadCircleImage(getContext(),teacher1,bean.lecturerVOList.get(0).headPicKey);
                    teacher1.setText(bean.lecturerVOList.get(0).fullName);
                    GlideHelper.loadCircleImage(getContext(),teacher2,bean.lecturerVOList.get(1).headPicKey);
                    teacher2.setText(bean.lecturerVOList.get(1).fullName);
                }else if (bean.lecturerVOList.size()==3){
                    teacher1.setVisibility(View.VISIBLE);
                    teacher2.setVisibility(View.VISIBLE);
                    teacher3.setVisibility(View.VISIBLE);
                    GlideHelper.loadCircleImage(getContext(),teacher1,bean.lecturerVOList.get(0).headPicKey);
                    teacher1.setText(bean.lecturerVOList.get(0).fullName);
                    GlideHelper.loadCircleImage(getContext(),teacher2,bean.lecturerVOList.get(1).headPicKey);
                    teacher2.setText(bean.lecturerVOList.get(1).fullName);
                    GlideHelper.loadCircleImage(getContext(),teacher3,bean.lecturerVOList.get(2).headPicKey);
                    teacher3.setText(bean.lecturerVOList.get(2).fullName);
                }else {
                    teacher1.setVisibility(View.GONE);
                    teacher2.setVisibility(View.GONE);
                    teacher3.setVisibility(View.GONE);
                }
            }else {
                teacher1.setVisibility(View.GONE);
                teacher2.setVisibility(View.GONE);
                teacher3.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, TakeClassResponse.DataBean.CourseClassVOListBean data, int position) {
            // Opens class info with the class id and the fixed value 3.
            CourseClassInfoActivity.toThis(getAttachActivity(), data.courseClassId, 3, null);
        }

        private View createTextViewTag(String tagStr, LinearLayout.LayoutParams lp, ViewGroup vg) {
            // Inflated with no parent, so the layout params are set here by hand and passed again
            // to addView.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_item_tag, null);
            TextView tvTag = (TextView) view.findViewById(R.id.tag);
            tvTag.setText(tagStr);
            view.setLayoutParams(lp);
            return view;
        }


        @Override
        public int getLayoutId() {
            return R.layout.item_take_class2;
        }
    }


    private class CourseItemBinder extends QuickItemBinder<TakeClassResponse.DataBean.CourseVOListBean> {

        @Override
        public void convert(BaseViewHolder holder, TakeClassResponse.DataBean.CourseVOListBean bean) {
            holder.setText(R.id.tv_live_course_remaining_days,"结课剩余时间：" + bean.endCourseDay + "天");

            ImageView imageView = holder.getView(R.id.iv_live_course_teacher_image);
            Glide.with(getContext()).load(bean.lecturerPicKey).centerCrop().into(imageView);
            // Attribute 1 shows the outline year with a video badge, and attribute 2 shows the
            // begin time with a live badge. recommendFlag picks the recommended variant of either
            // badge.
            if (bean.courseAttributeType == 1) {
                holder.setText(R.id.tv_live_course_label2, String.valueOf(bean.outlineYear))
                        .setImageResource(R.id.iv_top_label, bean.recommendFlag ?
                                R.drawable.ic_home_recommend_video : R.drawable.ic_video);
            } else if (bean.courseAttributeType == 2) {
                holder.setText(R.id.tv_live_course_label2, bean.beginTime)
                        .setImageResource(R.id.iv_top_label, bean.recommendFlag ?
                                R.drawable.ic_home_recommend_live : R.drawable.ic_live);
            }

            holder.setText(R.id.tv_teacher_name_and_course_count, bean.lecturerName + "   " + bean.resourceNum + "课时")
                    .setText(R.id.tv_live_course_name, bean.courseName)
                    .setText(R.id.tv_live_course_desc, bean.courseIntro);

            // 课程类型
            switch (bean.courseType) {
                // Course types 1 to 5 each map to a fixed label text.
                case 5: {
                    holder.setText(R.id.tv_live_course_label1, "解题");
                    break;
                }
                case 4: {
                    holder.setText(R.id.tv_live_course_label1, "应试");
                    break;
                }
                case 3: {
                    holder.setText(R.id.tv_live_course_label1, "技能");
                    break;
                }
                case 2: {
                    holder.setText(R.id.tv_live_course_label1, "冲刺");
                    break;
                }
                case 1: {
                    holder.setText(R.id.tv_live_course_label1, "基础");
                    break;
                }
            }

        }

        @Override
        public void onClick(BaseViewHolder holder, View view, TakeClassResponse.DataBean.CourseVOListBean data, int position) {
            // Routing uses the same attribute as convert: 1 opens video info, 2 opens live info,
            // and any other value does nothing on tap.
            if (data.courseAttributeType == 1) {
                // 视频课程
                VideoInfoActivity.toThis(getAttachActivity(), data.courseId,
                        1, null);
            } else if (data.courseAttributeType == 2) {
                // 直播课程
                LiveInfoActivity.toThis(getAttachActivity(), data.courseId,
                        2, null);
            }
        }


        @Override
        public int getLayoutId() {
            return R.layout.item_take_class3;
        }
    }
}
