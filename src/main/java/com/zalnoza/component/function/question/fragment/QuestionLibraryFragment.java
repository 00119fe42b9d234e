/*
 * Shows a list of question libraries whose data arrives only through EventBus, and sends each tap
 * to a screen chosen by login state, purchase flag and sellType. The fragment registers with
 * EventBus in initData and unregisters in onDestroy, so list updates are received only between
 * those two calls. QuestionRefreshBottomListDataEvent fills the adapter. The free-course path can
 * post QuestionRefreshAllDataEvent after it returns, asking the rest of the screen to reload.
 */
package com.zalnoza.component.function.question.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.function.exercises.activity.ExercisesLibraryActivity;
import com.zalnoza.app.study.function.home.activity.GetFreeCourseActivity;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.entity.response.QuestionResponseEntity;
import com.zalnoza.component.event.QuestionRefreshAllDataEvent;
import com.zalnoza.component.event.QuestionRefreshBottomListDataEvent;
import com.zalnoza.component.function.question.activity.QuestionLibraryDetailActivity;
import com.zalnoza.component.function.question.adapter.QuestionLibraryAdapter;
import com.zalnoza.component.helper.UmengEventHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionLibraryFragment extends MyLazyFragment<MyActivity, BasePresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Created in initView; setListData writes into it, so an event that arrives before initView
     * would find it null.
     */
    private QuestionLibraryAdapter mLibraryAdapter;

    @Override
    protected BasePresenter bindPresenter() {
        return super.bindPresenter();
    }

    @Override
    protected void initView() {
        // The adapter is built here and not in a field initializer because it needs the attached
        // activity and the bound rvList.
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mLibraryAdapter = new QuestionLibraryAdapter(R.layout.item_question_library);
        rvList.setAdapter(mLibraryAdapter);

        mLibraryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A missing user id reads as the default 0, so a user who never logged in takes the
            // same path as an id of 0 or below.
            int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
            if (userId <= 0) {
                startActivity(LoginActivity.class);
                return;
            }
            QuestionResponseEntity.DataBean.LibraryListBean libraryListBean =
                    (QuestionResponseEntity.DataBean.LibraryListBean) adapter.getData().get(position);
            // buyFlag is tested first, so a purchased library always opens the detail screen
            // whatever its sellType. An unpurchased one with a sellType other than 1, 2 or 3 falls
            // through every branch, and the tap does nothing.
            if (libraryListBean.buyFlag || libraryListBean.sellType == 1) {

                QuestionLibraryDetailActivity.toThis(getAttachActivity(), libraryListBean.libraryId);
            } else if (libraryListBean.sellType == 2) {
                ExercisesLibraryActivity.toThis(getAttachActivity(), libraryListBean.libraryId);
            } else if (libraryListBean.sellType == 3) {
                // The analytics event is sent before the screen opens, so it is recorded even if
                // the user backs out of the free-course screen.
                UmengEventHelper.Builder(getContext(), "ExaminationLibrary_Boutique_QuestionName")
                        .flowPutData("examinationLibraryId", String.valueOf(libraryListBean.libraryId))
                        .sendEvent(true, false);
                GetFreeCourseActivity.toThisForResult(this, libraryListBean.libraryId, 7, (resultCode, data) -> {
                    // Any other result code leaves the list as it is; only 10002 triggers a full
                    // refresh.
                    if (resultCode == 10002) {
                        EventBus.getDefault().post(new QuestionRefreshAllDataEvent());
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // Registration happens here and is undone in onDestroy; moving either call breaks the
        // pairing and can leave a stale subscriber or miss events.
        EventBus.getDefault().register(this);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_bottom_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery lets the handler touch the adapter directly, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListData(QuestionRefreshBottomListDataEvent event) {
        if (event == null) {
            return;
        }
        // A null or empty list returns early, so the previous list stays on screen instead of
        // being cleared.
        if (event.bean.libraryList == null
                || event.bean.libraryList.size() == 0) {
            return;
        }
        mLibraryAdapter.setList(event.bean.libraryList);
    }
}
