/*
 * Shows the detail screen for one course plan. initData reads the coursePlanId extra and asks the
 * presenter to load that plan. getCoursePlanDetail and initBanner are public entry points: the
 * first fills the three header fields and the second builds the card carousel. mDescription is
 * shared between getCoursePlanDetail, which stores it, and the course-detail click, which opens a
 * bottom dialog only once the description is non-empty. RichText is given a cache directory in
 * initView and recycled in onDestroy, and the presenter's request is cancelled in onStop only when
 * the activity is finishing.
 */
package com.zalnoza.app.study.function.study.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.CourseDetailBottomDialogBuilder;
import com.zalnoza.app.study.entity.response.CourseDetailBannerEntity;
import com.zalnoza.app.study.entity.response.CourseDetailResponseEntity;
import com.zalnoza.app.study.function.study.presenter.CourseDetailPresenter;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.ViewHolder;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class CourseDetailActivity extends MyActivity<CourseDetailPresenter> {

    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_desc)
    TextView tvCourseDesc;
    @BindView(R.id.tv_course_count)
    TextView tvCourseCount;

    /**
     * Holds the description from the last loaded plan. It stays null until getCoursePlanDetail
     * runs, so the detail dialog cannot open before data arrives.
     */
    private String mDescription;
    /**
     * Set once in initData and reused on every banner click. It stays 0 when the extra is absent.
     */
    private int coursePlanId;

    @Override
    protected CourseDetailPresenter bindPresenter() {
        return new CourseDetailPresenter();
    }

    @Override
    protected void initView() {

        // Switches the status bar to dark icons and text so they show against a light layout.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // RichText needs a cache directory before it renders anything. onDestroy releases it with
        // RichText.recycle.
        RichText.initCacheDir(this);
    }

    @Override
    protected void initData() {

        // A missing intent or a non-positive id leaves the screen empty with no request. For
        // example, an intent without the extra yields the default 0, which stops at the next
        // check.
        if (getIntent() == null) return;

        coursePlanId = getIntent().getIntExtra("coursePlanId", 0);

        if (coursePlanId <= 0) return;

        mPresenter.getCoursePlanDetail(coursePlanId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void onStop() {
        super.onStop();
        //界面销毁，请求也终止
        if (isFinishing()) {
            mPresenter.cancelGetData();
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, which pairs it with the initCacheDir call in initView.
        RichText.recycle();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_course_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_course_detail:
                // Taps made before plan data has arrived do nothing, instead of opening an empty
                // dialog.
                if (!TextUtils.isEmpty(mDescription)) {
                    new CourseDetailBottomDialogBuilder(this, mDescription).build().show();
                }
                break;
        }
    }

    /**
     * Builds a carousel with no looping, no autoplay and a hidden indicator. The page margin and
     * reveal width let neighbouring cards show at the sides. The click listener captures
     * bannerList, so a page position indexes the same list that create receives.
     */
    public void initBanner(List<CourseDetailBannerEntity> bannerList) {

        bannerView.setHolderCreator(() -> new BannerViewHolder())
                .setPageStyle(8)
                .setIndicatorVisibility(View.INVISIBLE)
                .setPageMargin((int) getResources().getDimension(R.dimen.dp_15))
                .setRevealWidth((int) getResources().getDimension(R.dimen.dp_18))
                .setCanLoop(false)
                .setAutoPlay(false)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        // Passes the tapped card to the presenter together with the plan id read
                        // in initData.
                        mPresenter.bannerItemClick(bannerList.get(position), coursePlanId);
                    }
                })
                .create(bannerList);

    }

    /**
     * Fills the header from data.data and keeps the description for the detail dialog. An empty
     * name or brief becomes an empty string, and courseCount is shown as decimal text, for example
     * 12 becomes "12". data and data.data are dereferenced directly, so the caller must pass a
     * loaded response.
     */
    public void getCoursePlanDetail(CourseDetailResponseEntity data) {
            tvCourseName.setText(TextUtils.isEmpty(data.data.planName) ? "" : data.data.planName);
            tvCourseDesc.setText(!TextUtils.isEmpty(data.data.planBrief) ? data.data.planBrief : "");
            tvCourseCount.setText(String.valueOf(data.data.courseCount));
            //介绍
            mDescription = data.data.description;

    }

    /**
     * Binds one card per CourseDetailBannerEntity into one layout. courseType selects the field
     * set: 1 reads class fields and a lecturer list, and 2 reads single-course fields and one
     * teacher. Any other type sets nothing on the card.
     */
    private class BannerViewHolder implements ViewHolder<CourseDetailBannerEntity> {

        @Override
        public int getLayoutId() {
            return R.layout.item_course_detail_banner_bg;
        }

        @Override
        public void onBind(View itemView, CourseDetailBannerEntity data, int position, int pageSize) {

            TextView tvTag = (TextView) itemView.findViewById(R.id.tv_tag);                  //课程标签
            TextView tvTime = (TextView) itemView.findViewById(R.id.tv_time);                //开课时间
            RTextView teacherHeader1 = (RTextView) itemView.findViewById(R.id.tv_teacher_header1);  //老师头像1
            RTextView teacherHeader2 = (RTextView) itemView.findViewById(R.id.tv_teacher_header2);  //老师头像2
            RTextView teacherHeader3 = (RTextView) itemView.findViewById(R.id.tv_teacher_header3);  //老师头像3
            RTextView teacherHeader4 = (RTextView) itemView.findViewById(R.id.tv_teacher_header4);  //老师头像4
            TextView tvCourseCount = (TextView) itemView.findViewById(R.id.tv_course_count);  //课程信息
            TextView tvCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);    //课程名称
            TextView tvCourseDesc = (TextView) itemView.findViewById(R.id.tv_course_desc);    //课程介绍


            // For a type 1 card, the tag comes from classCourseType: 1 is video plus live, 2 is
            // video and 3 is live. Any other value leaves the tag text untouched.
            if (data.courseType == 1) {
                //直播课/录播课
                //课程标签
                switch (data.classCourseType) {
                    case 1://1视频+直播
                        tvTag.setText("视频+直播");
                        break;
                    case 2://2视频
                        tvTag.setText("视频");
                        break;
                    case 3://3直播
                        tvTag.setText("直播");
                        break;
                }
                //开课时间
                tvTime.setText("开课时间：" + data.beginTime);
                //讲师头像
                if (data.lecturerList == null || data.lecturerList.size() <= 0) {
                    teacherHeader1.setVisibility(View.INVISIBLE);
                    teacherHeader2.setVisibility(View.INVISIBLE);
                    teacherHeader3.setVisibility(View.INVISIBLE);
                    teacherHeader4.setVisibility(View.INVISIBLE);
                } else {
                    // All four avatar slots are first made visible, then the slots past the
                    // lecturer count are hidden again. For example, a list of size 2 fills slots 1
                    // and 2 and hides 3 and 4. A null or empty list takes the branch above and
                    // hides all four.
                    teacherHeader1.setVisibility(View.VISIBLE);
                    teacherHeader2.setVisibility(View.VISIBLE);
                    teacherHeader3.setVisibility(View.VISIBLE);
                    teacherHeader4.setVisibility(View.VISIBLE);
                    if (data.lecturerList.size() == 4) {
                        GlideHelper.loadCircleImage(getActivity(), teacherHeader1, data.lecturerList.get(0).headPicUrl);
                        GlideHelper.loadCircleImage(getActivity(), teacherHeader2, data.lecturerList.get(1).headPicUrl);
                        GlideHelper.loadCircleImage(getActivity(), teacherHeader3, data.lecturerList.get(2).headPicUrl);
                        GlideHelper.loadCircleImage(getActivity(), teacherHeader4, data.lecturerList.get(3).headPicUrl);
                        //名字
                        teacherHeader1.setText(data.lecturerList.get(0).stageName);
                        teacherHeader2.setText(data.lecturerList.get(1).stageName);
                        teacherHeader3.setText(data.lecturerList.get(2).stageName);
                        teacherHeader4.setText(data.lecturerList.get(3).stageName);
                    } else if (data.lecturerList.size() == 3) {
                        GlideHelper.loadCircleImage(getActivity(), teacherHeader1, data.lecturerList.get(0).headPicUrl);
                        GlideHelper.loadCircleImage(getActivity(), teacherHeader2, data.lecturerList.get(1).headPicUrl);
                        GlideHelper.loadCircleImage(getActivity(), teacherHeader3, data.lecturerList.get(2).headPicUrl);
                        // 名字
                        teacherHeader1.setText(data.lecturerList.get(0).stageName);
                        teacherHeader2.setText(data.lecturerList.get(1).stageName);
                        teacherHeader3.setText(data.lecturerList.get(2).stageName);
                        teacherHeader4.setVisibility(View.INVISIBLE);
                    } else if (data.lecturerList.size() == 2) {
                        GlideHelper.loadCircleImage(getActivity(), teacherHeader1, data.lecturerList.get(0).headPicUrl);
                        GlideHelper.loadCircleImage(getActivity(), teacherHeader2, data.lecturerList.get(1).headPicUrl);
                        //名字
                        teacherHeader1.setText(data.lecturerList.get(0).stageName);
                        teacherHeader2.setText(data.lecturerList.get(1).stageName);

                        teacherHeader3.setVisibility(View.INVISIBLE);
                        teacherHeader4.setVisibility(View.INVISIBLE);
                    } else {
                        // Reached for a list of one lecturer, and also for any size above four,
                        // where only the first lecturer is shown.
                        GlideHelper.loadCircleImage(getActivity(), teacherHeader1, data.lecturerList.get(0).headPicUrl);

                        //名字
                        teacherHeader1.setText(data.lecturerList.get(0).stageName);

                        teacherHeader2.setVisibility(View.INVISIBLE);
                        teacherHeader3.setVisibility(View.INVISIBLE);
                        teacherHeader4.setVisibility(View.INVISIBLE);
                    }
                }
                //课程信息
                tvCourseCount.setText(data.courseHours + "课时");
                //课程名称
                tvCourseName.setText(data.className);
                //课程介绍
                tvCourseDesc.setText(data.classIntro);

            } else if (data.courseType == 2) {
                //图文课/单科点播
                if (data.courseAttributeType == 1) {
                    // Attribute 1 has no start time, so the time text is cleared. Attribute 2
                    // shows the start time. Any other value leaves both tag and time unset.
                    tvTag.setText("视频课");
                    tvTime.setText("");
                } else if (data.courseAttributeType == 2) {
                    tvTag.setText("直播课");
                    tvTime.setText("开课时间：" + data.beginTime);
                }

                //老师头像
                if (TextUtils.isEmpty(data.headPicKey) && TextUtils.isEmpty(data.stageName)) {
                    // Slot 1 is hidden only when both the avatar key and the name are empty. If
                    // either one is present, the slot is shown and the key is handed to the image
                    // loader.
                    teacherHeader1.setVisibility(View.INVISIBLE);
                } else {
                    teacherHeader1.setVisibility(View.VISIBLE);
                    GlideHelper.loadCircleImage(getActivity(), teacherHeader1, data.headPicKey);
                    teacherHeader1.setText(data.stageName);
                }

                // A single-course card has at most one teacher, so slots 2 to 4 are always hidden.
                teacherHeader2.setVisibility(View.INVISIBLE);
                teacherHeader3.setVisibility(View.INVISIBLE);
                teacherHeader4.setVisibility(View.INVISIBLE);

                //课程信息
                tvCourseCount.setText(data.courseCount + "课时");
                //课程名称
                tvCourseName.setText(data.courseName);
                //课程介绍
                tvCourseDesc.setText(data.courseIntro);

            }

        }
    }

}
