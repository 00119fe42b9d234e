/*
 * One screen lists either the user's own Q&A posts or their notes, chosen by the "type" intent
 * extra, with notes as the default. Only the adapter for that type is created, and later branches
 * test type again, so the other adapter field stays null. Loading, paging, deleting, editing and
 * share toggling go through MineQuestionPresenter. inputContent and pageNum are read into a fresh
 * request entity on each query. Pull-to-refresh and Enter restart at page 1. Load-more advances
 * pageNum, and the public getters expose the adapters and refresh layout outside the class.
 */
package com.zalnoza.component.function.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.component.entity.CourseNoteEntity;
import com.zalnoza.component.entity.request.CourseQuestionRequestEntity;
import com.zalnoza.component.function.mine.adapter.MineNoteListAdapter;
import com.zalnoza.component.function.mine.adapter.MineQuestionListAdapter;
import com.zalnoza.component.function.mine.presenter.MineQuestionPresenter;
import com.zalnoza.component.helper.UmengEventHelper;

public class MineQuestionActivity extends MyActivity<MineQuestionPresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Extra key written by toThis and read once in initView.
     */
    public static final String TYPE = "type";
    public static final int TYPE_NOTES = 1;
    public static final int TYPE_QUESTION = 2;
    /**
     * Fixed in initView; every branch that picks an adapter or presenter call depends on it.
     */
    public int type;

    /**
     * Reset to 1 by refreshQuery and incremented before each load-more request.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Trimmed search text, null until the user types; both request builders send it, so typed text
     * applies to the next refresh or load-more even without pressing Enter.
     */
    String inputContent;

    MineQuestionListAdapter questionAdapter;
    MineNoteListAdapter noteListAdapter;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_note;
    }

    @Override
    protected MineQuestionPresenter bindPresenter() {
        return new MineQuestionPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        // A missing extra falls back to TYPE_NOTES.
        type = getIntent().getIntExtra(TYPE, TYPE_NOTES);
    }

    @Override
    protected void initData() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        if (type == TYPE_QUESTION) {
            tvTitle.setText("我的答疑");
            etSearch.setHint("请输入答疑关键字");
            questionAdapter = new MineQuestionListAdapter();
            rvList.setAdapter(questionAdapter);
            mPresenter.queryQuestionList(createQueryQuestionEntity());
        } else {
            tvTitle.setText("我的笔记");
            etSearch.setHint("请输入笔记关键字");
            noteListAdapter = new MineNoteListAdapter();
            rvList.setAdapter(noteListAdapter);
            mPresenter.queryNoteList(createQueryNotesEntity());
        }
        // Must follow adapter creation because initSearchListener sets a listener on the adapter
        // that matches type.
        initSearchListener();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            mPresenter.cancelDisposable();
        }
    }

    public static void toThis(Context context, int type) {
        Intent intent = new Intent(context, MineQuestionActivity.class);
        intent.putExtra(TYPE, type);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an activity, such as an application context.
        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Reads pageNum and inputContent when called, so callers change pageNum first.
     */
    private CourseQuestionRequestEntity createQueryQuestionEntity() {
        CourseQuestionRequestEntity courseQuestionRequestEntity = new CourseQuestionRequestEntity();
        courseQuestionRequestEntity.setContent(inputContent);
        courseQuestionRequestEntity.setPageNum(pageNum);
        courseQuestionRequestEntity.setPageSize(pageSize);
        courseQuestionRequestEntity.setShowFlag(false);//公开可见
        courseQuestionRequestEntity.setMyOwn(true);//是否只查询自己的
        return courseQuestionRequestEntity;
    }

    /**
     * Same as the question request, except that it sets shareFlag where questions set showFlag.
     */
    private CourseQuestionRequestEntity createQueryNotesEntity() {
        CourseQuestionRequestEntity courseQuestionRequestEntity = new CourseQuestionRequestEntity();
        courseQuestionRequestEntity.setContent(inputContent);
        courseQuestionRequestEntity.setPageNum(pageNum);
        courseQuestionRequestEntity.setPageSize(pageSize);
        courseQuestionRequestEntity.setShareFlag(false);//公开可见
        courseQuestionRequestEntity.setMyOwn(true);
        return courseQuestionRequestEntity;
    }

    /**
     * 刷新查询
     */
    private void refreshQuery() {
        // The adapter is cleared and redrawn at once, so the list shows empty until the page-1
        // response arrives.
        pageNum = 1;
        if (type == TYPE_QUESTION) {
            questionAdapter.getData().clear();
            questionAdapter.notifyDataSetChanged();
            mPresenter.queryQuestionList(createQueryQuestionEntity());
        } else {
            noteListAdapter.getData().clear();
            noteListAdapter.notifyDataSetChanged();
            mPresenter.queryNoteList(createQueryNotesEntity());
        }
    }

    private void initSearchListener() {
        if (type == TYPE_QUESTION) {
            // Questions get only a delete action; edit and share exist only for notes.
            questionAdapter.setOperateListener((position, id) -> showDeleteWaring(TYPE_QUESTION, position, id));
        } else {
            noteListAdapter.setOperateListener(new MineNoteListAdapter.OperateListener() {
                @Override
                public void deleteNote(int position, int id) {
                    // The analytics event is sent when the dialog opens, before the user confirms
                    // or cancels.
                    showDeleteWaring(TYPE_NOTES, position, id);
                    if (type == TYPE_QUESTION) {
                        UmengEventHelper.Builder(getActivity(), "Mine_QA_Delete", true, false)
                                .flowPutData("questionId", id + "")
                                .sendEvent();
                    } else {
                        UmengEventHelper.Builder(getActivity(), "Mine_Note_Delete", true, false)
                                .flowPutData("noteId", id + "")
                                .sendEvent();
                    }
                }

                @Override
                public void editNote(int position, int id) {
                    // Looks the note up by adapter position, so position has to be within the
                    // current list.
                    CourseNoteEntity noteEntity = noteListAdapter.getData().get(position);
                    mPresenter.editNote(MineQuestionActivity.this, rootView, noteEntity, position);
                    UmengEventHelper.Builder(getActivity(), "Mine_Note_Editor", true, false)
                            .flowPutData("noteId", id + "")
                            .sendEvent();
                }

                @Override
                public void updateNoteShareFlag(int position, int id, boolean shareFlag) {
                    // shareFlag is the state being requested: true asks to share, false asks to
                    // cancel sharing; the event is logged before confirmation.
                    showShareDialog(position, id, shareFlag);
                    if (shareFlag) {
                        UmengEventHelper.Builder(getActivity(), "Mine_Note_Share", true, false)
                                .flowPutData("noteId", id + "")
                                .sendEvent();
                    } else {
                        UmengEventHelper.Builder(getActivity(), "Mine_Note_CancelShare", true, false)
                                .flowPutData("noteId", id + "")
                                .sendEvent();
                    }
                }
            });
        }

        smartRefresh.setOnRefreshListener(refreshLayout -> refreshQuery());
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // After page 1, this asks for page 2 with the same search text.
            pageNum++;
            if (type == TYPE_QUESTION) {
                mPresenter.queryQuestionList(createQueryQuestionEntity());
            } else {
                mPresenter.queryNoteList(createQueryNotesEntity());
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so inputContent always follows the box, including when it is
                // cleared.
                inputContent = s.toString().trim();
            }
        });

        etSearch.setOnKeyListener((v, keyCode, event) -> {
            // Acting only on key release stops one Enter press from searching twice.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                inputContent = etSearch.getText().toString().trim();
                // Pressing Enter on an empty box only shows a toast; a pull-to-refresh after
                // clearing sends the empty text and reloads.
                if (!TextUtils.isEmpty(inputContent)) {
                    refreshQuery();
                    if (type == TYPE_QUESTION) {
                        UmengEventHelper.Builder(getActivity(), "Mine_QA_Search", true, false)
                                .flowPutData("searchText", inputContent)
                                .sendEvent();
                    } else {
                        UmengEventHelper.Builder(getActivity(), "Mine_Note_Search", true, false)
                                .flowPutData("searchText", inputContent)
                                .sendEvent();
                    }
                } else {
                    ToastUtils.show("请填写搜索内容~");
                }
                // Returning false leaves the key event unconsumed, so other handlers still receive
                // it.
                return false;
            }
            return false;
        });
    }

    /**
     * setAutoDismiss(false) makes each button dismiss the dialog itself; confirm then passes
     * position and id to the presenter call for that type.
     */
    private void showDeleteWaring(int type, int position, int id) {
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否确认删除");
        builder.setAutoDismiss(false);
        builder.setCancel("取消");
        builder.setConfirm("确认");
        builder.setListener(new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                if (type == TYPE_QUESTION) {
                    mPresenter.deleteQuestion(position, id);
                } else {
                    mPresenter.deleteNote(position, id);
                }
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    //分享笔记
    private void showShareDialog(int position, int noteId, boolean shareFlag) {
        String shareMessage = "分享笔记后将不能再编辑笔记内容，是否分享笔记？";
        // The message depends on the requested state: sharing warns that the note can no longer be
        // edited, and unsharing warns that only the user will see it.
        if (!shareFlag) {
            shareMessage = "取消分享后笔记内容仅自己可见，是否取消分享？";
        }
        // Unlike the delete dialog, this one leaves auto-dismiss unset, and neither callback
        // dismisses it.
        final BaseDialog shareDialog = new MessageDialog.Builder(MineQuestionActivity.this)
                .setTitle("温馨提示")
                .setMessage(shareMessage)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        mPresenter.updateNoteShareFlag(noteId, shareFlag, position);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .create();
        // The dialog is not shown once the activity is finishing.
        if (!isFinishing()) {
            shareDialog.show();
        }
    }

    /**
     * Returns null when the screen was opened for notes.
     */
    public MineQuestionListAdapter getQuestionAdapter() {
        return questionAdapter;
    }

    /**
     * Returns null when the screen was opened for questions.
     */
    public MineNoteListAdapter getNoteAdapter() {
        return noteListAdapter;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefresh;
    }
}
