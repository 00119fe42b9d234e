/*
 * Backs the screen that lists the user's own questions and notes, loading pages, deleting items,
 * toggling a note's sharing flag and editing a note's text in a popup. Each request keeps its
 * Disposable in a field so that cancelDisposable can cancel it later. Each callback parses the
 * JSON body and sends code 14004 to the view's goToLogin and code 1 to an adapter update. Any
 * other code shows the server message as a toast. List queries append each returned page to the
 * view's adapter and stop the SmartRefreshLayout indicators. Deletes and edits change the adapter
 * row at the position given by the caller.
 */
package com.zalnoza.component.function.mine.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.request.UpdateNoteReqEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.PopWindowUtil;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.CourseNoteEntity;
import com.zalnoza.component.entity.CourseQuestionEntity;
import com.zalnoza.component.entity.request.CourseQuestionRequestEntity;
import com.zalnoza.component.entity.response.CourseNoteListResponseEntity;
import com.zalnoza.component.entity.response.CourseQuestionListResponseEntity;
import com.zalnoza.component.function.mine.activity.MineQuestionActivity;
import com.zalnoza.component.function.mine.adapter.MineNoteListAdapter;
import com.zalnoza.component.function.mine.adapter.MineQuestionListAdapter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.SoftKeyBoardUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class MineQuestionPresenter extends BasePresenter<MineQuestionActivity> {

    /**
     * Holds the most recent parsed question-list reply and is replaced on every non-empty
     * response. It can become null when parsing yields nothing.
     */
    public CourseQuestionListResponseEntity questionListRespEntity;

    /**
     * Holds the most recent parsed note-list reply and follows the same rule as the question-list
     * field above.
     */
    public CourseNoteListResponseEntity noteListRespEntity;

    /**
     * Each of these fields holds one handle per request kind. Starting the same kind again
     * overwrites the handle, so only the latest request of each kind can still be cancelled.
     */
    Disposable queryQuestionList;
    Disposable deleteQuestion;
    Disposable queryNoteList;
    Disposable updateNoteShareFlag;
    Disposable deleteNote;
    Disposable updateNote;

    /**
     * Posts the paged query with the given request entity. A null request sends nothing, and the
     * refresh indicators are then left as they are.
     */
    public void queryQuestionList(CourseQuestionRequestEntity questionRequestEntity) {
        if (questionRequestEntity == null) return;
        queryQuestionList = RxHttpConfig.post(questionRequestEntity, "/app/user/question/new/query", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Both indicators are stopped before the body is checked, so the spinner also ends
                // when the body is empty, fails to parse or carries an error code.
                mView.getSmartRefreshLayout().finishLoadMore();
                mView.getSmartRefreshLayout().finishRefresh();
                if (TextUtils.isEmpty(response)) return;
                questionListRespEntity = GsonHelper.toBean(response, CourseQuestionListResponseEntity.class);
                if (questionListRespEntity == null) return;
                // Code 1 appends the page. Code 14004 leads to the login screen, and any other
                // code only shows the message, so the list stays unchanged.
                switch (questionListRespEntity.getCode()) {
                    case 14004:
                        mView.goToLogin();
                        break;
                    case 1:
                        presentQuestionData(questionListRespEntity);
                        break;
                    default:
                        ToastUtils.show(questionListRespEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.getSmartRefreshLayout().finishRefresh();
                mView.getSmartRefreshLayout().finishLoadMore();
            }
        });
    }

    /**
     * 删除问答
     * @param position
     * @param courseQuestionId
     */
    public void deleteQuestion(int position ,int courseQuestionId) {
        // The question id is added to the path of a GET request, so id 42 requests
        // ".../question/new/delete/42".
        deleteQuestion = RxHttpConfig.get("/app/user/question/new/delete/"+courseQuestionId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;
                ResponseEntity responseEntity = GsonHelper.toBean(response, ResponseEntity.class);
                if (responseEntity == null) return;
                switch (responseEntity.getCode()) {
                    case 14004:
                        mView.goToLogin();
                        break;
                    case 1:
                        // The position is the one captured when deletion was requested, and the
                        // row at that index is removed once the server confirms.
                        mView.getQuestionAdapter().removeAt(position);
                        mView.getQuestionAdapter().notifyItemChanged(position);
                        // Once the last row is gone, the adapter shows the empty-list placeholder
                        // in place of a blank list.
                        if (mView.getQuestionAdapter().getData().size() == 0){
                            EmptyListDataHelper.setEmptyAdapter(mView.getQuestionAdapter(), mView, "暂无答疑", null);
                        }
                        ToastUtils.show("删除成功");
                        break;
                    default:
                        ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        });

    }

    /**
     * 笔记列表查询
     *
     * @param questionRequestEntity
     */
    public void queryNoteList(CourseQuestionRequestEntity questionRequestEntity) {
        if (questionRequestEntity == null) return;
        // This query follows the same flow as queryQuestionList and differs only in its endpoint
        // and response type. Its results go to presentNoteData.
        queryNoteList = RxHttpConfig.post(questionRequestEntity, "/app/user/notes/course/new/query", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                mView.getSmartRefreshLayout().finishLoadMore();
                mView.getSmartRefreshLayout().finishRefresh();
                if (TextUtils.isEmpty(response)) return;
                noteListRespEntity = GsonHelper.toBean(response, CourseNoteListResponseEntity.class);
                if (noteListRespEntity == null) return;
                switch (noteListRespEntity.getCode()) {
                    case 14004:
                        mView.goToLogin();
                        break;
                    case 1:
                        presentNoteData(noteListRespEntity);
                        break;
                    default:
                        ToastUtils.show(noteListRespEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.getSmartRefreshLayout().finishRefresh();
                mView.getSmartRefreshLayout().finishLoadMore();
            }
        });
    }

    public void deleteNote(int position ,int notesId) {
        deleteNote = RxHttpConfig.get("/app/user/notes/delete/"+notesId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // The reply is ignored if the view is no longer attached when it arrives.
                if (mView == null) return;
                if (TextUtils.isEmpty(response)) return;
                ResponseEntity responseEntity = GsonHelper.toBean(response, ResponseEntity.class);
                if (responseEntity == null) return;
                switch (responseEntity.getCode()) {
                    case 14004:
                        mView.goToLogin();
                        break;
                    case 1:
                        mView.getNoteAdapter().removeAt(position);
                        mView.getNoteAdapter().notifyItemChanged(position);
                        // Sets RESULT_OK on the activity so the screen that launched it receives
                        // an OK result after a note is deleted.
                        mView.setResult(Activity.RESULT_OK);
                        if (mView.getNoteAdapter().getData().size() == 0){
                            EmptyListDataHelper.setEmptyAdapter(mView.getNoteAdapter(), mView, "暂无笔记", null);
                        }
                        ToastUtils.show("删除成功");
                        break;
                    default:
                        ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * 设置笔记是否公开
     * @param notesId
     * @param value
     * @param position
     */
    public void updateNoteShareFlag(int notesId , boolean value, int position) {
        // The boolean is added to the path as its text form, so note 7 with value true requests
        // ".../shareFlag/7/true".
        updateNoteShareFlag = RxHttpConfig.get("/app/user/notes/update/shareFlag/"+notesId+"/"+value, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;
                ResponseEntity responseEntity = GsonHelper.toBean(response, ResponseEntity.class);
                if (responseEntity == null) return;
                switch (responseEntity.getCode()) {
                    case 14004:
                        mView.goToLogin();
                        break;
                    case 1:
                        // The local row is changed only after the server accepts the change. A
                        // failure leaves the row and the switch state it shows as they were.
                        mView.getNoteAdapter().getItem(position).setShareFlag(value);
                        mView.getNoteAdapter().notifyItemChanged(position);
                        break;
                    default:
                        ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * 修改笔记
     * @param activity
     * @param view
     * @param data
     */
    public void editNote(Activity activity, ViewGroup view, CourseNoteEntity data, int position){
        // The popup takes the full display width and a fixed height of 390 dp, converted to pixels
        // for this device.
        int width = DensityHelper.getDisplayWidth(activity);
        int height = DensityHelper.dip2px(activity, 390.0F);
        PopWindowUtil popWindowUtil = new PopWindowUtil();
        View contentView = popWindowUtil.initPop(activity, view, width, height,
                R.layout.layout_edit_note);
        EditText etContent = contentView.findViewById(R.id.et_content);
        // The editor is filled with the note's current text. The text must not be null, because
        // its length is read on the next line.
        etContent.setText(data.getContent());
        //光标默认放在文本的最后
        etContent.setSelection(data.getContent().length());
        contentView.findViewById(R.id.iv_btn_close).setOnClickListener(v -> {
            SoftKeyBoardUtil.hideSoftKeyboard(activity, etContent);
            popWindowUtil.dismiss();
        });
        // Text that is empty or only whitespace after trimming triggers a toast, and the popup
        // stays open. Otherwise the keyboard is hidden, the popup is closed and the trimmed text
        // is sent along with the note's id.
        contentView.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("请填写笔记内容~");
                return;
            }
            SoftKeyBoardUtil.hideSoftKeyboard(activity, etContent);
            popWindowUtil.dismiss();
            UpdateNoteReqEntity updateNoteReqEntity = new UpdateNoteReqEntity();
            updateNoteReqEntity.setContent(content);
            updateNoteReqEntity.setNotesId(data.getNotesId());
            updateNote(updateNoteReqEntity, position);
        });
    }

    /**
     * Is reached only through the submit button in editNote. It saves the new text on the server,
     * then updates the row at the given position.
     */
    private void updateNote(UpdateNoteReqEntity reqEntity, int position){
        updateNote = RxHttpConfig.post(reqEntity, "/app/user/notes/update", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;
                ResponseEntity responseEntity = GsonHelper.toBean(response, ResponseEntity.class);
                if (responseEntity == null) return;
                switch (responseEntity.getCode()) {
                    case 14004:
                        mView.goToLogin();
                        break;
                    case 1:
                        // The row receives the text that was sent, not text read back from the
                        // server, so the list shows exactly the trimmed input.
                        mView.getNoteAdapter().getItem(position).setContent(reqEntity.getContent());
                        mView.getNoteAdapter().notifyItemChanged(position);
                        ToastUtils.show("修改成功");
                        break;
                    default:
                        ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * 问题列表展示
     *
     * @param questionListRespEntity
     */
    private void presentQuestionData(CourseQuestionListResponseEntity questionListRespEntity) {
        CourseQuestionListResponseEntity.DataEntity data = questionListRespEntity.getData();
        if (data == null) return;
        List<CourseQuestionEntity> dataList
                = data.getPageResultList().getList();
        MineQuestionListAdapter questionAdapter = mView.getQuestionAdapter();
        if (questionAdapter == null) return;
        // A non-empty page is inserted after the current rows. With 10 rows already shown and 10
        // new items, the new items start at index 10. An empty page shows the placeholder only
        // when the adapter has no rows at all, so earlier pages stay visible.
        if (dataList != null && dataList.size() > 0) {
            questionAdapter.addData(questionAdapter.getData().size(), dataList);
        }else {
            if (questionAdapter.getData().size()==0){
                EmptyListDataHelper.setEmptyAdapter(questionAdapter, mView, "暂无答疑", null);
            }
        }
    }

    /**
     * 笔记列表展示
     *
     * @param noteListRespEntity
     */
    private void presentNoteData(CourseNoteListResponseEntity noteListRespEntity) {
        CourseNoteListResponseEntity.DataEntity data = noteListRespEntity.getData();
        if (data == null) return;
        List<CourseNoteEntity> dataList
                = data.getPageResultList().getList();
        // Returns without changes if the view has no note adapter.
        MineNoteListAdapter noteAdapter = mView.getNoteAdapter();
        if (noteAdapter == null) return;
        // Uses the same append-or-placeholder rule as presentQuestionData, with the note list's
        // own placeholder text.
        if (dataList != null && dataList.size() > 0) {
            noteAdapter.addData(noteAdapter.getData().size(), dataList);
        }else {
            if (noteAdapter.getData().size()==0){
                EmptyListDataHelper.setEmptyAdapter(noteAdapter, mView, "暂无笔记", null);
            }
        }
    }

    /**
     * Cancels the stored handle of each of the six request kinds, which is the latest request of
     * each kind started by this presenter.
     */
    public void cancelDisposable() {
        RxHttpConfig.cancel(queryQuestionList);
        RxHttpConfig.cancel(deleteQuestion);
        RxHttpConfig.cancel(queryNoteList);
        RxHttpConfig.cancel(updateNoteShareFlag);
        RxHttpConfig.cancel(deleteNote);
        RxHttpConfig.cancel(updateNote);
    }
}
