/*
 * Content panel for a calendar layout that shows one of two lists in a single RecyclerView: the
 * day's course-scheme lives, or recommended lives under a header. Both adapters are built once,
 * and switchRecyclerViewAdapter swaps them. Tapping an item starts live playback. Tapping a
 * recommended item's remind button checks through CourseLiveHelper whether the course can be
 * booked. If so, it remembers the position and asks the host through
 * OnRecommendItemChildClickListener; the host later calls notifyCourseLiveItemChanged to flip the
 * shown remind state. isScrollToTop reports to CalendarLayout whether the list is at its top.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.haibin.calendarview.CalendarLayout;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.event.CourseClassEvent;
import com.zalnoza.app.study.function.live.PolyvLoginUtil;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.entity.response.StudyCalendarResponseEntity;
import com.zalnoza.component.function.home.activity.CourseLiveActivity;
import com.zalnoza.component.function.home.adapter.HomeLiveListAdapter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.study.adapter.StudyCalendarSchemeAdapter;
import com.zalnoza.component.helper.CourseLiveHelper;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.UmengEventHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CalendarContentView extends ConstraintLayout implements CalendarLayout.CalendarScrollView {

    private Context mContext;
    private ImageView ivArrow;
    private RecyclerView rvContent;
    private HomeLiveListAdapter mRecommendAdapter;
    private StudyCalendarSchemeAdapter mSchemeAdapter;
    private TextView tvMajorName;
    private TextView tvMore;
    private OnRecommendItemChildClickListener mListener;
    /**
     * Data index, not counting the header, of the last recommended item whose remind request was
     * passed to the host; -1 means none yet.
     */
    private int lastCourseLiveAdapterPosition = -1;


    public CalendarContentView(Context context) {
        super(context);
        initContentView(context);
    }

    public CalendarContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContentView(context);
    }

    public CalendarContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContentView(context);
    }

    /**
     * Every constructor ends here. Inflating with this as the root attaches the layout's children
     * directly to this view, so the lookups below search this view.
     */
    private void initContentView(Context context) {
        mContext = context;
        View v = LayoutInflater.from(context).inflate(R.layout.layout_calendar_content_view, this);
        ivArrow = v.findViewById(R.id.iv_arrow);
        rvContent = v.findViewById(R.id.rv_content);
        initRecyclerView();
    }

    private void initRecyclerView() {
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        mSchemeAdapter = new StudyCalendarSchemeAdapter(R.layout.item_study_calendar_scheme);
        mRecommendAdapter = new HomeLiveListAdapter(R.layout.item_home_live_list);

        // A spacer with the dp_px_10 height in the page background color sits above the scheme
        // list rows.
        View v = new View(mContext);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dp_px_10)));
        v.setBackgroundColor(getResources().getColor(R.color.bg_page));
        mSchemeAdapter.setHeaderView(v);

        View view = View.inflate(mContext, R.layout.header_study_calendar_recommend, null);
        initRecommendHeaderView(view);
        mRecommendAdapter.setHeaderView(view);

        mRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes getData(), so it does not count the header;
                // notifyCourseLiveItemChanged adds one for that header when it refreshes a row.
                HomeResponseEntity.DataBean.LiveResourceListBean bean = (HomeResponseEntity.DataBean.LiveResourceListBean) adapter.getData().get(position);
                //播放课程
                new PolyvLoginUtil(getContext(), 2).requestLiveResource(2, bean.courseId, bean.resourceId);
            }
        });
        mRecommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_wake_up) {
                    // Drops a repeated quick tap, so one double tap cannot send two remind
                    // requests.
                    if (DoubleClickHelper.isOnDoubleClick(500)) return;
                    HomeResponseEntity.DataBean.LiveResourceListBean bean = (HomeResponseEntity.DataBean.LiveResourceListBean)
                            adapter.getData().get(position);
                    // On true, the position is stored before the host is called, and the requested
                    // state is the opposite of the current remindFlag. On false, a buy prompt is
                    // shown instead and nothing is stored.
                    CourseLiveHelper.whichPageToJumpTo(bean.resourceId, 2, bean.courseId, aBoolean -> {
                        if (aBoolean) {
                            lastCourseLiveAdapterPosition = position;
                            if (mListener != null)
                                mListener.onItemClick(bean.courseId, bean.resourceId, !bean.remindFlag);
                        } else {
                            showBuyDialog(bean.courseId);
                        }
                    });
                }
            }
        });
        mSchemeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                StudyCalendarResponseEntity.DataBean.LiveListBean bean = (StudyCalendarResponseEntity.DataBean.LiveListBean) adapter.getData().get(position);
                //播放课程
                new PolyvLoginUtil(getContext(), bean.saleType).requestLiveResource(2, bean.courseId, bean.liveCourseResourceId);
                // Class-type courses also post a sticky event with the class id; EventBus keeps
                // sticky events for subscribers that register later.
                if (bean.courseAttributeType == CourseAttributeTypeConst.CLAZZ) {
                    EventBus.getDefault().postSticky(new CourseClassEvent(bean.courseClassId));
                }
                Logger.e("播放课程--");
                UmengEventHelper.Builder(getContext(), "Learn_LiveCalendar_ClickResources")
                        .flowPutData("courseid", String.valueOf(bean.courseId))
                        .flowPutData("resourceId", String.valueOf(bean.liveCourseResourceId))
                        .sendEvent(true, false);
            }
        });
    }

    private void initRecommendHeaderView(View view) {
        tvMajorName = view.findViewById(R.id.tv_major_name);
        tvMore = view.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), CourseLiveActivity.class));
            }
        });
    }

    /**
     * Flips remindFlag on the stored item and refreshes only that row with the "remind" payload.
     * The +1 skips the header view, so a stored index of 2 refreshes adapter row 3. The size check
     * skips the update if the list has shrunk below the stored index. A toast is shown only when
     * the reminder is now on.
     */
    public void notifyCourseLiveItemChanged() {
        if (lastCourseLiveAdapterPosition != -1 && mRecommendAdapter != null && mRecommendAdapter.getData().size() > lastCourseLiveAdapterPosition) {
            HomeResponseEntity.DataBean.LiveResourceListBean bean = mRecommendAdapter.getData().get(lastCourseLiveAdapterPosition);
            bean.remindFlag = !bean.remindFlag;
            mRecommendAdapter.notifyItemChanged(lastCourseLiveAdapterPosition + 1, "remind");
            if (bean.remindFlag) {
                ToastUtils.show("提醒成功");
            }
        }
    }

    /**
     * The label is replaced when it is blank or differs from the saved pref_selectmajor_coursename
     * value. If it already equals the saved name, it is kept even when courseName differs.
     */
    public void setRecommendHeaderViewMajorName(String courseName) {
        if (tvMajorName == null) return;
        String majorWidgetCourseName = tvMajorName.getText().toString().trim();

        if (TextUtils.isEmpty(majorWidgetCourseName) ||
                !SPHelper.getString("pref_selectmajor_coursename", "").equals(majorWidgetCourseName)) {
            tvMajorName.setText(courseName);
        }
    }

    public void setRecommendCheckMoreVisible(boolean isShow) {
        if (tvMore == null) return;
        if (isShow) {
            tvMore.setVisibility(VISIBLE);
        } else {
            tvMore.setVisibility(GONE);
        }
    }

    /**
     * @param schemeMode mode === true 切换到 [课程方案]的adapter
     *                   mode === false 切换到 [推荐课程]的adapter
     */
    public void switchRecyclerViewAdapter(boolean schemeMode) {
        // Returning early when the wanted adapter is already attached avoids a needless
        // setAdapter, which would drop and rebind every visible row.
        if (schemeMode) {
            if (rvContent.getAdapter() != null && rvContent.getAdapter() instanceof StudyCalendarSchemeAdapter)
                return;
            rvContent.setAdapter(mSchemeAdapter);
        } else {
            if (rvContent.getAdapter() != null && rvContent.getAdapter() instanceof HomeLiveListAdapter)
                return;
            rvContent.setAdapter(mRecommendAdapter);
        }

    }

    @Override
    public boolean isScrollToTop() {
        // An offset of 0 counts as the top, which also holds for an empty list or one too short to
        // scroll.
        return rvContent.computeVerticalScrollOffset() == 0;
    }

    /**
     * @param rotation 用于区分箭头的方向
     */
    public void rotationArrow(boolean rotation) {
        if (ivArrow == null) return;
        if (rotation) {
            // 180 degrees when rotation is true, 0 otherwise; which direction each means is left
            // to the caller.
            ivArrow.setRotation(180f);
        } else {
            ivArrow.setRotation(0f);
        }
    }

    public void setSchemeData(List<StudyCalendarResponseEntity.DataBean.LiveListBean> data) {
        mSchemeAdapter.setList(data);
    }

    public void setRecommendData(List<HomeResponseEntity.DataBean.LiveResourceListBean> data) {
        // List.equals compares element by element, so data equal to what is already shown is
        // skipped instead of rebinding the whole list.
        if (mRecommendAdapter.getData().equals(data)) {
            return;
        }
        mRecommendAdapter.setList(data);
    }

    public void setSchemeEmptyList() {
        EmptyListDataHelper.setEmptyAdapter(mRecommendAdapter, getContext(), "今日无课 去看看其他课程吧~",
                R.drawable.ic_empty_placeholder_no_data, null);
    }

    public void setOnItemChildClickListener(OnRecommendItemChildClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Confirm opens the course's info page with mode 2; the cancel callback does nothing here.
     */
    private void showBuyDialog(int courseId) {
        new MessageDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("此课程购买后可预约并观看，是否前往购买？")
                .setConfirm("购买课程")
                .setCancel("取消预约")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        VideoCourseInfoActivity.toThis(getContext(), courseId, 2);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .create().show();
    }

    /**
     * Host callback for a remind tap on a bookable recommended item; remind is the requested
     * state, the opposite of the item's current flag.
     */
    public interface OnRecommendItemChildClickListener {
        void onItemClick(int courseId, int resourceId, boolean remind);
    }
}
