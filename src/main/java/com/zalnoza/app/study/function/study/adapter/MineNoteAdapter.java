/*
 * Binds each note entry to a row and wires three row actions. Delete and share each ask for
 * confirmation in a MessageDialog, while edit opens a pop-up editor shown against the supplied
 * parent view. A confirmed action passes the note id and the row's current layout position to a
 * private method. That method sends a request through RxHttpConfig and, on a reply with code 1,
 * changes the adapter's data and calls notifyDataSetChanged so convert runs again for the visible
 * rows. Sharing flips the entry's share flag, so on the next bind the edit and share buttons are
 * hidden and that note can no longer be edited from this list.
 */
package com.zalnoza.app.study.function.study.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.request.UpdateNoteReqEntity;
import com.zalnoza.app.study.entity.response.QueryNoteRespEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.PopWindowUtil;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.widget.CollapsibleTextView;

/**
 * Each row inflates item_video_mine_note and is filled from one note list entry of the note query
 * response.
 */
public class MineNoteAdapter extends BaseQuickAdapter<QueryNoteRespEntity.DataEntity.ListEntity, BaseViewHolder> {

    /**
     * Used for the dialogs, drawables, display width, dp conversion and the input method service.
     */
    private Activity activity;
    /**
     * Parent the edit pop-up is shown against; inside the edit handler a local variable of the
     * same name holds the pop-up's own content view instead.
     */
    private ViewGroup rootView;
    /**
     * Controls only whether the source row is visible; the source name text is set on every bind
     * regardless.
     */
    private boolean isShowFrom;

    public MineNoteAdapter(Activity activity, ViewGroup viewGroup, boolean isShowFrom) {
        super(R.layout.item_video_mine_note);
        rootView = viewGroup;
        this.activity = activity;
        this.isShowFrom = isShowFrom;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final QueryNoteRespEntity.DataEntity.ListEntity item) {
        // Read once per bind and captured by the share listener; the visibility pairs below are
        // set as opposites, so shared rows show the like count and shared label while unshared
        // rows show edit and share.
        final boolean isShare = item.isShareFlag();
        int noteType = item.getNotesType();
        // A note type of 1 picks the video icon; any other value picks the live icon.
        helper.setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_note_from, item.getSourceName())
                .setText(R.id.tv_good_num, item.getLikesNumber() + "人觉得很棒")
                .setVisible(R.id.tv_good_num, isShare)
                .setVisible(R.id.tv_edit, !isShare)
                .setVisible(R.id.tv_share, !isShare)
                .setVisible(R.id.tv_shared, isShare)
                .setVisible(R.id.line2, isShare)
                .setVisible(R.id.line1, !isShare)
                .setVisible(R.id.rl_note_from, isShowFrom)
                .setImageDrawable(R.id.iv_note_type, noteType == 1 ? activity.getDrawable(R.drawable.ic_note_video) : activity.getDrawable(R.drawable.ic_note_live));
        final CollapsibleTextView collapsibleText = helper.getView(R.id.collapsible_text);
        collapsibleText.setFullString(item.getContent());
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.Builder builder = new MessageDialog.Builder(activity);
                builder.setTitle("提示");
                builder.setMessage("是否确认删除");
                // With auto-dismiss off the dialog stays open after a button press, so both
                // listener methods dismiss it themselves before acting.
                builder.setAutoDismiss(false);
                builder.setCancel("取消");
                builder.setConfirm("确认");
                builder.setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                        // The position is read when the user confirms, not when the row was bound,
                        // so it reflects any moves since binding.
                        deleteNote(item.getNotesId(), helper.getLayoutPosition());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });

        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pop-up spans the full display width and is a fixed 390 dp tall, converted to
                // pixels for the current screen.
                int width = DensityHelper.getDisplayWidth(activity);
                int height = DensityHelper.dip2px(activity, 390);

                PopWindowUtil popWindowUtils = new PopWindowUtil();
                View rootView = popWindowUtils.initPop(activity, MineNoteAdapter.this.rootView, width, height, R.layout.layout_edit_note);
                final EditText editText = rootView.findViewById(R.id.et_content);
                editText.setText(item.getContent());
                // The selection index equals the length of the text just set, which puts the
                // cursor at its end.
                editText.setSelection(item.getContent().length());
                rootView.findViewById(R.id.iv_btn_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The keyboard is hidden before dismissing, while the editor is still in
                        // its window, because hideSoftKeyboard skips views with no window token.
                        hideSoftKeyboard(editText);
                        popWindowUtils.dismiss();
                    }
                });

                rootView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Content is trimmed before the check, so whitespace-only text is rejected
                        // with a toast and the pop-up stays open for correction.
                        String content = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.show("请填写笔记内容~");
                            return;
                        }

                        hideSoftKeyboard(editText);
                        popWindowUtils.dismiss();
                        // Only the new content and the note id are sent; the local entry is not
                        // touched until the server confirms.
                        UpdateNoteReqEntity updateNote = new UpdateNoteReqEntity();
                        updateNote.setContent(content);
                        updateNote.setNotesId(item.getNotesId());
                        updateNote(updateNote, helper.getLayoutPosition());
                    }
                });
            }
        });

        helper.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the flag captured at bind time; the button is hidden for shared rows, and
                // this return covers a click on a row bound as shared.
                if (isShare) return;
                MessageDialog.Builder builder = new MessageDialog.Builder(activity);
                builder.setTitle("提示");
                builder.setMessage("分享后笔记内容将不能编辑 是否确认分享？");
                builder.setAutoDismiss(false);
                builder.setCancel("取消");
                builder.setConfirm("确认");
                builder.setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                        shareNote(item.getNotesId(), helper.getLayoutPosition());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Fetches the entry at the position before sending the request and keeps that reference, so on
     * success it removes that object rather than whatever occupies the index when the reply
     * arrives.
     */
    private void deleteNote(int notesId, final int position) {
        final QueryNoteRespEntity.DataEntity.ListEntity note = getData().get(position);
        RxHttpConfig.get("/app/user/notes/delete/" + notesId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty reply or a null parse result ends here silently, with no toast.
                if (TextUtils.isEmpty(result)) return;
                ResponseEntity response = GsonHelper.toBean(result, ResponseEntity.class);
                if (response == null) return;
                // Code 14004 only prompts a fresh login, code 1 is success, and any other code
                // shows the server's own message.
                if (response.getCode() == 14004) {
                    ToastUtils.show("请重新登录！");
                } else if (response.getCode() == 1) {
                    getData().remove(note);
                    // A full refresh rebinds every visible row, so later rows pick up their
                    // shifted layout positions for future clicks.
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show("删除失败");
            }
        });
    }

    /**
     * Follows the same reply handling as deleteNote, but posts the request entity as the body and,
     * on success, edits the captured entry in place.
     */
    private void updateNote(final UpdateNoteReqEntity updateNote, final int position) {
        final QueryNoteRespEntity.DataEntity.ListEntity note = getData().get(position);
        RxHttpConfig.post(updateNote, "/app/user/notes/update", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) return;
                ResponseEntity response = GsonHelper.toBean(result, ResponseEntity.class);
                if (response == null) return;
                if (response.getCode() == 14004) {
                    ToastUtils.show("请重新登录！");
                } else if (response.getCode() == 1) {
                    ToastUtils.show("修改成功！");
                    // Copying the submitted text into the local entry lets the row show it on
                    // rebind without querying the list again.
                    note.setContent(updateNote.getContent());
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show("修改失败");
            }
        });
    }

    /**
     * Sends the note id in the request path and, on success, marks the captured entry as shared.
     */
    private void shareNote(int notesId, final int position) {
        final QueryNoteRespEntity.DataEntity.ListEntity note = getData().get(position);
        RxHttpConfig.get("/app/user/notes/share/" + notesId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) return;
                ResponseEntity response = GsonHelper.toBean(result, ResponseEntity.class);
                if (response == null) return;
                if (response.getCode() == 14004) {
                    ToastUtils.show("请重新登录！");
                } else if (response.getCode() == 1) {
                    ToastUtils.show("分享成功！");
                    // After this flag is set, the next bind hides edit and share and shows the
                    // shared label and like count.
                    note.setShareFlag(true);
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show("分享失败");
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard(View view) {
        // A null view, a missing input method service or a view with no window token all make this
        // a no-op.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            if (view != null && view.getWindowToken() != null) {
                if (view.getWindowToken() != null) {
                    // HIDE_NOT_ALWAYS hides the keyboard unless it was explicitly forced open.
                    imm.hideSoftInputFromWindow(view.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }
}
