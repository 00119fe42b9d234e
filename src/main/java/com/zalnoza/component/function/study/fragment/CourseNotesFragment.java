/*
 * Shows a paged list of course notes under a header that holds a note count and a filter for the
 * current user's own notes. getInstance stores the course ID and attribute type as arguments.
 * initData then registers for the sticky CourseChooseEvent and asks the presenter for page 1,
 * unless the event already did so. Every request passes the shared state mPageNum, mResourceId and
 * mOwnFlag. The public methods getNoteList, setTvNoteCountText, giveLike and setEmptyList update
 * the list and header from response data. FACE courses never request notes.
 */
package com.zalnoza.component.function.study.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.entity.response.CourseNotesResponseEntity;
import com.zalnoza.component.event.CourseChooseEvent;
import com.zalnoza.component.function.study.adapter.CourseNotesAdapter;
import com.zalnoza.component.function.study.presenter.CourseNotesPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseNotesFragment extends MyLazyFragment<MyActivity, CourseNotesPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * 1-based page index. It is reset to 1 whenever the query changes and incremented before each
     * load-more request, so getNoteList and setEmptyList use it to tell a first page from an
     * appended one.
     */
    private int mPageNum = 1;
    private int mCourseId;
    private int mCourseAttributeType;
    /**
     * ID of the catalog resource chosen through CourseChooseEvent. It is null until one arrives,
     * and only a positive value makes resource notes get prepended on page 1.
     */
    private Integer mResourceId;
    /**
     * When true, requests ask only for the current user's notes. It is toggled by the header's
     * filter text.
     */
    private boolean mOwnFlag;
    /**
     * Data index, not counting the header, of the note whose like button was last tapped. -1 means
     * none, and giveLike then does nothing.
     */
    private int currentClickPosition = -1;

    private CourseNotesAdapter mAdapter;
    private TextView tvNoteCount;
    private TextView tvLookAtMe;

    /**
     * Set by catalogItemClickEvent. A sticky event can be delivered during register in initData,
     * so this flag stops initData from sending a second page-1 request.
     */
    private boolean initDataFlag;   //防止重复加载数据
    private boolean isRefreshing;

    public static CourseNotesFragment getInstance(final int courseId, final int courseAttributeType) {
        CourseNotesFragment courseNotesFragment = new CourseNotesFragment();
        Bundle args = new Bundle();
        args.putInt("courseId", courseId);
        args.putInt("courseAttributeType", courseAttributeType);
        courseNotesFragment.setArguments(args);
        return courseNotesFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_notes;
    }

    @Override
    protected CourseNotesPresenter bindPresenter() {
        return new CourseNotesPresenter();
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        if (getArguments() == null) {
            return;
        }

        mCourseId = getArguments().getInt("courseId", 0);
        mCourseAttributeType = getArguments().getInt("courseAttributeType", 0);
        // Registering here, before the checks below, lets a stored sticky CourseChooseEvent be
        // handled first and set initDataFlag, which then skips the duplicate request at the end.
        EventBus.getDefault().register(this);

        if (mCourseAttributeType == CourseAttributeTypeConst.FACE) {
            return;
        }
        if (mCourseId <= 0) {
            return;
        }
        if (initDataFlag) {
            return;
        }
        mPresenter.getNoteList(mCourseId, mCourseAttributeType, mResourceId, mOwnFlag, mPageNum);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending requests are cancelled when the fragment stops while its activity is not
        // finishing.
        if (!getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new CourseNotesAdapter(R.layout.item_course_notes);
        mAdapter.setHeaderView(getHeaderView());
        // Keeps the header shown above the empty view, so the note count and the filter stay
        // usable when there are no notes.
        mAdapter.setHeaderWithEmptyEnable(true);
        rvList.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.setHeaderWithEmptyEnable(true);
        // Starts loading the next page once the list is within 5 items of its end.
        mAdapter.getLoadMoreModule().setPreLoadNumber(5);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before the request, so getNoteList treats the response as an
                // appended page.
                mPageNum++;
                mPresenter.getNoteList(mCourseId, mCourseAttributeType, mResourceId, mOwnFlag, mPageNum);
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the data list without the header, which is why giveLike adds 1
                // when it refreshes the row.
                CourseNotesResponseEntity.DataBean.PageResultListBean.ListBean item = (CourseNotesResponseEntity.DataBean.PageResultListBean.ListBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_like) {
                    // Taps within 300 ms of the previous one are ignored, so one tap does not send
                    // two like requests.
                    if (DoubleClickHelper.isOnDoubleClick(300)) {
                        return;
                    }
                    currentClickPosition = position;
                    mPresenter.giveLike(item.notesId);
                }
            }
        });
    }

    private View getHeaderView() {
        View headerView = View.inflate(getAttachActivity(), R.layout.header_course_notes, null);
        tvNoteCount = headerView.findViewById(R.id.tv_note_count);
        tvLookAtMe = headerView.findViewById(R.id.tv_look_at_me);
        tvLookAtMe.setOnClickListener(view -> {
            if (DoubleClickHelper.isOnDoubleClick(300)) {
                return;
            }
            int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
            // Without a stored user ID the filter is not toggled. The page is set to 1 and the
            // empty message is shown instead.
            if (userId <= 0) {
                mPageNum = 1;
                setEmptyList(false);
                return;
            }
            mOwnFlag = !mOwnFlag;
            if (mOwnFlag) {
                mPresenter.umengEventCourseOnlyMe(mCourseId);
            }
            tvLookAtMe.setTextColor(mOwnFlag ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.text_color_ccc));
            // Resetting to page 1 makes the filtered result replace the list instead of being
            // appended to it.
            mPageNum = 1;
            mPresenter.getNoteList(mCourseId, mCourseAttributeType, mResourceId, mOwnFlag, mPageNum);
        });
        return headerView;
    }

    public void getNoteList(CourseNotesResponseEntity.DataBean data) {
        boolean hasContent = false;
        if ((data.resourceNotesList != null && data.resourceNotesList.size() != 0)
                ||
                (data.pageResultList != null
                        && data.pageResultList.list != null
                        && data.pageResultList.list.size() != 0)) {
            hasContent = true;
        }

        if (!hasContent) {
            // An empty later page only ends load-more and keeps the rows already shown. An empty
            // first page clears the list and shows the empty message.
            if (mPageNum > 1) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            mAdapter.setList(null);
            setEmptyList(false);
            return;
        }

        mAdapter.getLoadMoreModule().setEnableLoadMore(true);

        if (mPageNum == 1) {
            // Page 1 replaces the whole list. Resource notes go to the top only while a positive
            // resource ID is selected.
            mAdapter.setList(data.pageResultList != null ? data.pageResultList.list : null);
            if (mResourceId != null && mResourceId > 0 && data.resourceNotesList != null && data.resourceNotesList.size() > 0) {
                mAdapter.addData(0, data.resourceNotesList);
            }
        } else {
            if (data.pageResultList != null && data.pageResultList.list != null) {
                mAdapter.addData(data.pageResultList.list);
            }
        }

        // A page with fewer than 10 items is treated as the last. For example, 7 items ends
        // load-more, while exactly 10 leaves it enabled for another request.
        if (data.pageResultList == null || data.pageResultList.list == null || data.pageResultList.list.size() < 10) {   //不足一页
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public void setTvNoteCountText(int count) {
        // The count is placed in full-width parentheses after the label.
        tvNoteCount.setText("笔记（" + count + "）");
    }

    public void giveLike() {
        // Updates the tapped item locally instead of reloading. A liked item loses one like and
        // becomes unliked, and an unliked item gains one.
        if (currentClickPosition != -1) {
            CourseNotesResponseEntity.DataBean.PageResultListBean.ListBean item = mAdapter.getData().get(currentClickPosition);
            if (item.likeFlag) {
                ToastUtils.show("取消成功！");
                item.likesNumber--;
            } else {
                ToastUtils.show("点赞成功！");
                item.likesNumber++;
            }
            item.likeFlag = !item.likeFlag;
            // The adapter position is the data index plus 1 for the single header. For example,
            // data index 0 refreshes row 1.
            mAdapter.notifyItemChanged(currentClickPosition + 1);
        }
    }

    public void setEmptyList(boolean isNetError) {
        // Ignored after page 1, so a failed or empty load-more does not wipe the rows already
        // shown.
        if (mPageNum > 1) {
            return;
        }
        if (isNetError) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "网络加载出错", null);
        } else {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "看课记笔记，跟大家一起分享你的学习心得~", null);
        }
    }

    /**
     * Sticky, so a resource chosen before this fragment registered is still delivered. It is
     * handled on the main thread because it touches the list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void catalogItemClickEvent(CourseChooseEvent event) {
        if (event == null) {
            return;
        }
        mResourceId = event.getResourceId();
        if (mCourseAttributeType == CourseAttributeTypeConst.FACE) {
            return;
        }
        // Marks data as loaded and restarts at page 1 for the newly chosen resource.
        initDataFlag = true;
        mPageNum = 1;
        mPresenter.getNoteList(mCourseId, mCourseAttributeType, mResourceId, mOwnFlag, mPageNum);
    }
}
