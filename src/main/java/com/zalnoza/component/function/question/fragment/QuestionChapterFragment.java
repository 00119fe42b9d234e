/*
 * Shows a list of question chapters and fills it from EventBus events rather than from its own
 * requests. A tap on a chapter checks login, logs an analytics event and opens the chapter detail
 * screen. The fragment registers with EventBus in initData and unregisters in onDestroy.
 */
package com.zalnoza.component.function.question.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.entity.response.QuestionResponseEntity;
import com.zalnoza.component.event.QuestionRefreshBottomListDataEvent;
import com.zalnoza.component.function.question.activity.QuestionChapterDetailActivity;
import com.zalnoza.component.function.question.adapter.QuestionChapterAdapter;
import com.zalnoza.component.helper.UmengEventHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionChapterFragment extends MyLazyFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private QuestionChapterAdapter mChapterAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_bottom_list;
    }

    @Override
    protected void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mChapterAdapter = new QuestionChapterAdapter(R.layout.item_question_chapter);
        rvList.setAdapter(mChapterAdapter);
        mChapterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A stored user id of 0 or less, including no stored value, counts as not logged
                // in and sends the user to the login screen instead.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // The cast assumes the adapter only holds chapter beans; any other item type would
                // throw here.
                QuestionResponseEntity.DataBean.ChapterListBean bean = (QuestionResponseEntity.DataBean.ChapterListBean) adapter.getData().get(position);
                // The analytics event carries the chapter id and is sent before the detail screen
                // is opened.
                UmengEventHelper.Builder(getContext(), "ExaminationLibrary_ChapterPractice_ChapterName")
                        .flowPutData("chapterId", String.valueOf(bean.chapterId))
                        .sendEvent(true, false);
                Intent intent = new Intent(getAttachActivity(), QuestionChapterDetailActivity.class);
                // The detail screen receives the chapter under the "chapterId" and "chapterName"
                // extras.
                intent.putExtra("chapterId", bean.chapterId);
                intent.putExtra("chapterName", bean.chapterName);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Registration happens here and is undone in onDestroy; without the unregister the bus
        // would keep a reference to the destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the adapter can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListData(QuestionRefreshBottomListDataEvent event) {
        if (event == null) {
            return;
        }
        // A null or empty chapter list is ignored and leaves the list currently shown in place.
        if (event.bean.chapterList == null || event.bean.chapterList.size() == 0) {
            return;
        }
        mChapterAdapter.setList(event.bean.chapterList);
    }
}
