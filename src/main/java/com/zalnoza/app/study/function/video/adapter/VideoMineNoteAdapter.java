/*
 * Binds the user's own notes and gives each row delete, edit and share actions. Delete and share
 * go through a confirm dialog, and edit goes through a popup editor, before any request is sent. A
 * shared note shows its like count and a shared marker and hides edit and share. On a success
 * code, delete posts a RefreshEvent and removes the note by id, edit replaces its content, and
 * share sets its flag; each then redraws. A 14004 code only shows a re-login toast. The activity
 * and root view from the constructor host the dialogs, the popup and the keyboard service.
 */
package com.zalnoza.app.study.function.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.request.UpdateNoteReqEntity;
import com.zalnoza.app.study.entity.response.QueryNoteRespEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.event.RefreshEvent;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.PopWindowUtil;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.widget.CollapsibleTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的笔记
 */
public class VideoMineNoteAdapter extends BaseQuickAdapter<QueryNoteRespEntity.DataEntity.ListEntity, BaseViewHolder> {
    private String cancelTag="MineNoteAdapter";
    private Activity activity;
    private ViewGroup rootView;
    private boolean isShowFrom;
    /**
     * The activity builds dialogs, sizes the popup and supplies the input method service; rootView
     * is handed to the popup as its parent view.
     */
    public VideoMineNoteAdapter(Activity activity, ViewGroup rootView) {
        super(R.layout.item_video_my_notes);
        this.rootView=rootView;
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, QueryNoteRespEntity.DataEntity.ListEntity item) {
        boolean isShared = item.isShareFlag();
        item.getNotesType();
        // isShared switches each pair of views: like count, shared marker and line2 against edit,
        // share and line1.
        holder.setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_good_num, item.getLikesNumber() + "人觉得很棒")
                .setVisible(R.id.tv_good_num, isShared)
                .setVisible(R.id.tv_edit, !isShared)
                .setVisible(R.id.tv_share, !isShared)
                .setVisible(R.id.tv_shared, isShared)
                .setVisible(R.id.line2, isShared)
                .setVisible(R.id.line1, !isShared);

        ((CollapsibleTextView)holder.getView(R.id.collapsible_text)).setFullString(item.getContent());
        holder.getView(R.id.tv_delete).setOnClickListener(v -> {
            MessageDialog.Builder dialog = new MessageDialog.Builder(activity);
            dialog.setTitle("提示");
            dialog.setMessage("是否确认删除");
            // Auto-dismiss is off, so both listener callbacks dismiss the dialog themselves.
            dialog.setAutoDismiss(false);
            dialog.setCancel("取消");
            dialog.setConfirm("确认");
            dialog.setListener(new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dlg) {
                    dlg.dismiss();
                    // deleteNote finds the row by notesId, so removal does not depend on this
                    // position.
                    deleteNote(item.getNotesId(), holder.getLayoutPosition());
                }

                @Override
                public void onCancel(BaseDialog dlg) {
                    dlg.dismiss();
                }
            });
            dialog.show();
        });

        holder.getView(R.id.tv_edit).setOnClickListener(v -> {
            // The editor popup spans the full display width and is 390dp tall.
            int mWidth = DensityHelper.getDisplayWidth(activity);
            int mHeight = DensityHelper.dip2px(activity, 390);
            PopWindowUtil popWindowUtil = new PopWindowUtil();
            View contentView = popWindowUtil.initPop(activity, rootView, mWidth, mHeight, R.layout.layout_edit_note);
            EditText et = contentView.findViewById(R.id.et_content);
            et.setText(item.getContent());
            // Places the cursor after the existing text.
            et.setSelection(item.getContent().length());
            contentView.findViewById(R.id.iv_btn_close).setOnClickListener(v1 -> {
                hideSoftKeyboard(et);
                popWindowUtil.dismiss();
            });
            contentView.findViewById(R.id.tv_submit).setOnClickListener(v12 -> {
                String content = et.getText().toString().trim();
                // Blank or whitespace-only input keeps the popup open and shows a toast.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请填写笔记内容~");
                    return;
                }
                // The keyboard is hidden before dismissing because hideSoftKeyboard returns early
                // once the field has no window token.
                hideSoftKeyboard(et);
                popWindowUtil.dismiss();
                UpdateNoteReqEntity req = new UpdateNoteReqEntity();
                req.setContent(content);
                req.setNotesId(item.getNotesId());
                updateNote(req, holder.getLayoutPosition());
            });

        });
        holder.getView(R.id.tv_share).setOnClickListener(v -> {
            // isShared is captured at bind; the share view is already hidden for shared notes.
            if (isShared) {
                return;
            }
            MessageDialog.Builder dialog = new MessageDialog.Builder(activity);
            dialog.setTitle("提示");
            dialog.setMessage("分享后笔记内容将不能编辑 是否确认分享？");
            dialog.setAutoDismiss(false);
            dialog.setCancel("取消");
            dialog.setConfirm("确认");
            dialog.setListener(new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dlg) {
                    dlg.dismiss();
                    shareNote(item.getNotesId(), holder.getLayoutPosition());
                }

                @Override
                public void onCancel(BaseDialog dlg) {
                    dlg.dismiss();
                }
            });
            dialog.show();
        });
    }

    /**
     * On success it removes the first item whose id matches. If none matches, the list stays the
     * same but is still redrawn. The RefreshEvent goes out before the local removal.
     */
    final void deleteNote(int notesId, int position) {
        RxHttpConfig.get("/app/user/notes/delete/" + notesId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity resp = GsonHelper.toBean(response, ResponseEntity.class);
                if (resp == null) {
                    return;
                }
                if (resp.getCode() == 14004) {
                    ToastUtils.show("请重新登录！");
                } else if (resp.getCode() == 1) {
                    EventBus.getDefault().post(new RefreshEvent());
                    for (int i = 0; i < getData().size(); i++) {
                        if (getData().get(i).getNotesId() == notesId) {
                            getData().remove(i);
                            break;
                        }
                    }
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(resp.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("删除失败");
            }
        });
    }

    private void updateNote(UpdateNoteReqEntity updateNote, int position) {
        // The item is fetched before the request so the response updates that same object even if
        // rows move meanwhile; the position must be in range here or get throws.
        final QueryNoteRespEntity.DataEntity.ListEntity note = getData().get(position);
        RxHttpConfig.post(updateNote, "/app/user/notes/update", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity resp = GsonHelper.toBean(response, ResponseEntity.class);
                if (resp == null) {
                    return;
                }
                if (resp.getCode() == 14004) {
                    ToastUtils.show("请重新登录！");
                } else if (resp.getCode() == 1) {
                    ToastUtils.show("修改成功！");
                    // The trimmed text sent in the request becomes the local content.
                    note.setContent(updateNote.getContent());
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(resp.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("修改失败");
            }

        });
    }

    final void shareNote(int notesId, int position) {
        // Captured up front for the same reason as in updateNote.
        final QueryNoteRespEntity.DataEntity.ListEntity note = getData().get(position);
        RxHttpConfig.get("/app/user/notes/share/" + notesId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity resp = GsonHelper.toBean(response, ResponseEntity.class);
                if (resp == null) {
                    return;
                }
                if (resp.getCode() == 14004) {
                    ToastUtils.show("请重新登录！");
                } else if (resp.getCode() == 1) {
                    ToastUtils.show("分享成功！");
                    // Redrawing with the flag set hides edit and share for this row and shows the
                    // like count.
                    note.setShareFlag(true);
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(resp.getMsg());

                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("分享失败");
            }
        });
    }


    /**
     * Does nothing when the view, the input method service or the window token is null;
     * HIDE_NOT_ALWAYS lets the system keep a keyboard the user opened explicitly.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view == null || imm == null) {
            return;
        }
        if (view.getWindowToken() == null || view.getWindowToken() == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

}
