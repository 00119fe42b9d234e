/*
 * Shows the exercise-record list and lets the user clear all records after confirming in a dialog.
 * A tapped record goes to a result, exercise or course-practice screen, chosen by submitFlag and
 * recordType. initData requests the list, and setDataList and setEmptyPage are the public entry
 * points for the outcome; both hide the clear button when there is nothing to show. Each tap first
 * posts a user-action entry built from the tapped row's visible text, then navigates with a
 * callback that reloads the list. Pending requests are cancelled in onStop only when the activity
 * is finishing.
 */
package com.zalnoza.component.function.question.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.component.dialog.ExercisesMessageDialog;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.QuestionRecordNewResponseEntity;
import com.zalnoza.component.function.question.adapter.QuestionRecordNewAdapter;
import com.zalnoza.component.function.question.presenter.QuestionRecordNewPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.HashMap;
import java.util.List;

public class QuestionRecordNewActivity extends MyActivity<QuestionRecordNewPresenter> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private QuestionRecordNewAdapter mAdapter;

    @Override
    protected QuestionRecordNewPresenter bindPresenter() {

        return new QuestionRecordNewPresenter();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_question_record_new;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        mPresenter.getDataList();

    }


    @OnClick({R.id.iv_back, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear:
                // The dialog's listener receives true for the right-hand button, and only then
                // does the presenter clear all records.
                ExercisesMessageDialog.Builder builder = new ExercisesMessageDialog.Builder(this);
                BaseDialog dialog = builder.setMessage("是否清空做题记录？")
                        .setLeftButtonText("取消")
                        .setRightButtonText("清空")
                        .setOnClickListener(confirm -> {
                            if (confirm) {
                                mPresenter.clearAllData();
                            }
                        })
                        .create();
                // The dialog is built first but not shown if the activity is already finishing,
                // because showing a dialog on a closing window can fail.
                if (this.isFinishing()) {
                    return;
                }
                dialog.show();
                break;
            default:
        }
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QuestionRecordNewAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast assumes the adapter holds QuestionRecordNewResponseEntity.DataBean
                // items, the type setDataList supplies.
                QuestionRecordNewResponseEntity.DataBean bean = (QuestionRecordNewResponseEntity.DataBean) adapter.getData().get(position);
                HashMap<String, Object> hashMap = new HashMap<>();
                // The action text is read from the tapped row's tv_section_flag and tv_record_name
                // TextViews, so the item layout must contain both ids. The parameter map is left
                // empty.
                UserActionRequestEntity requestEntity = new UserActionRequestEntity("做题记录", "点击：" + ((TextView) view.findViewById(R.id.tv_section_flag)).getText().toString() + "-" + ((TextView) view.findViewById(R.id.tv_record_name)).getText().toString(), hashMap);
                requestEntity.setExercisesMajor();
                mPresenter.postUserAction(requestEntity);
                // Submitted records open results and unsubmitted ones reopen the practice. Within
                // each branch, recordType picks the target screen.
                if (bean.submitFlag) {
                    // Course papers pass the course and resource ids with their attribute types.
                    // The last branch passes only dataId and the record's own type.
                    if (bean.recordType == BelongTypeConst.COURSE_PAPER) {
                        ExercisesResultActivity.toThis(QuestionRecordNewActivity.this, bean.dataId, BelongTypeConst.COURSE_PAPER, bean.courseId, bean.courseAttributeType, bean.resourceId, bean.resourceAttributeType, ((resultCode, intent) -> {
                            if (resultCode == 10002) {
                                mPresenter.getDataList();
                            }
                        }));

                    } else if (bean.recordType == BelongTypeConst.COURSE_VIDEO || bean.recordType == BelongTypeConst.COURSE_OTHER) {
                        // Course video and other records use the overload that takes the course
                        // fields and true. They reload on any returned result code, not just
                        // 10002.
                        ExercisesResultActivity.toThis(QuestionRecordNewActivity.this, bean.courseAttributeType, bean.courseId, bean.dataId, true, (resultCode, intent) -> mPresenter.getDataList());
                    } else {
                        ExercisesResultActivity.toThis(QuestionRecordNewActivity.this, bean.dataId, bean.recordType, (resultCode, intent) -> {
                            if (resultCode == 10002) {
                                mPresenter.getDataList();
                            }
                        });
                    }
                } else {//没完成
                    // The continue event is sent only for records that are not yet submitted.
                    mPresenter.umengEventContinue(bean.dataId);
                    if (bean.recordType == BelongTypeConst.COURSE_OTHER || bean.recordType == BelongTypeConst.COURSE_VIDEO) {
                        // Course video and other records open CoursePracticeActivity and reload on
                        // any result, the same two types as in the submitted branch.
                        CoursePracticeActivity.toThis(QuestionRecordNewActivity.this, bean.courseAttributeType, bean.courseId, bean.dataId, true, new BaseActivity.ActivityCallback() {
                            @Override
                            public void onActivityResult(int resultCode, Intent data) {
                                mPresenter.getDataList();
                            }
                        });
                    } else if (bean.recordType == BelongTypeConst.COURSE_PAPER) {
                        // Course papers reopen through questionPaperToThis, with the same course
                        // and resource fields as the result path.
                        ExercisesActivity.questionPaperToThis(QuestionRecordNewActivity.this, bean.dataId, BelongTypeConst.COURSE_PAPER, bean.courseId, bean.courseAttributeType, bean.resourceId, bean.resourceAttributeType, ((resultCode, intent) -> {
                            if (resultCode == 10002) {
                                mPresenter.getDataList();
                            }
                        }));
                    } else {
                        // Every remaining type opens the exercises with its own recordType as the
                        // belong type, and reloads only on result code 10002.
                        ExercisesActivity.toThis(QuestionRecordNewActivity.this, bean.dataId, bean.recordType, (resultCode, intent) -> {
                            if (resultCode == 10002) {
                                mPresenter.getDataList();
                            }
                        });
                    }
                }


            }
        });
    }


    /**
     * 设置做题记录列表
     */
    public void setDataList(List<QuestionRecordNewResponseEntity.DataBean> list) {
        // A null list leaves the screen as it is. An empty list clears the items, hides the clear
        // button and shows the empty view.
        if (list == null) return;
        mAdapter.setList(list);
        if (mAdapter.getData().size() == 0) {
            tvClear.setVisibility(View.GONE);
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getActivity(), "暂无做题记录", null);
        }
    }

    public void setEmptyPage() {
        // This is used when no list can be shown. Hiding tvClear removes the clear action when
        // there is nothing to clear.
        EmptyListDataHelper.setEmptyAdapter(mAdapter, this, "暂无做题记录", null);
        tvClear.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only on finish, so they keep running while a child record screen
        // covers this one.
        if (isFinishing()) {
            mPresenter.cancleRequest();
        }
    }
}
