/*
 * Binds each note's time, source, collapsible content and a set of action buttons. The buttons
 * shown depend on whether the note is shared. Each button reports the row's current layout
 * position and the note id to an optional OperateListener, which does the real work.
 */
package com.zalnoza.component.function.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.app.study.widget.CollapsibleTextView;
import com.zalnoza.component.entity.CourseNoteEntity;

public class MineNoteListAdapter extends BaseQuickAdapter<CourseNoteEntity, BaseViewHolder> {
    /**
     * May be null. In that case every button tap is silently dropped.
     */
    private OperateListener mOperateListener;

    public MineNoteListAdapter() {
        super(R.layout.item_mine_note);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseNoteEntity item) {
        // Converts the server "yyyy-MM-dd HH:mm:ss" time into the Chinese year-month-day
        // hour:minute form.
        helper
                .setText(R.id.tv_time, DateUtil.formatDateStr(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"))
                .setText(R.id.tv_resource_name, item.getSourceName());
        CollapsibleTextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setFullString(item.getContent());

        boolean isShareFlag = item.isShareFlag();
        // Shared notes show the like count, the like hint, remove-share and tv_delete.
        helper.setGone(R.id.tv_like, !isShareFlag).setGone(R.id.tv_like_hint, !isShareFlag).setGone(R.id.line, !isShareFlag)
                .setGone(R.id.tv_remove_share, !isShareFlag).setGone(R.id.line2, !isShareFlag).setGone(R.id.tv_delete, !isShareFlag);
        helper.setText(R.id.tv_like, item.getLikesNumber() + "");

        // Unshared notes instead show share, edit and tv_delete2, so each row shows only one of
        // the two delete buttons.
        helper.setGone(R.id.tv_share, isShareFlag).setGone(R.id.tv_edit, isShareFlag).setGone(R.id.tv_delete2, isShareFlag)
            .setGone(com.lihang.R.id.line3, isShareFlag).setGone(R.id.line4, isShareFlag);



        // The position is read when the tap happens rather than at bind time, so it stays correct
        // after rows above are removed.
        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            if (mOperateListener != null) {
                mOperateListener.deleteNote(helper.getLayoutPosition(), item.getNotesId());
            }
        });

        // Same call as tv_delete, for the delete button shown on unshared notes.
        helper.getView(R.id.tv_delete2).setOnClickListener(v -> {
            if (mOperateListener != null) {
                mOperateListener.deleteNote(helper.getLayoutPosition(), item.getNotesId());
            }
        });
        helper.getView(R.id.tv_share).setOnClickListener(v -> {
            if (mOperateListener != null) {
                mOperateListener.updateNoteShareFlag(helper.getLayoutPosition(), item.getNotesId(), true);
            }
        });

        helper.getView(R.id.tv_remove_share).setOnClickListener(v -> {
            if (mOperateListener != null) {
                mOperateListener.updateNoteShareFlag(helper.getLayoutPosition(), item.getNotesId(), false);
            }
        });

        helper.getView(R.id.tv_edit).setOnClickListener(v -> {
            if (mOperateListener != null) {
                mOperateListener.editNote(helper.getLayoutPosition(), item.getNotesId());
            }
        });

    }

    /**
     * Callbacks for the row actions. The adapter never changes its own data, so the implementer
     * must update or remove the item at the given position.
     */
    public interface OperateListener {
        /**
         * 删除笔记
         *
         * @param position
         * @param noteId
         */
        void deleteNote(int position, int noteId);


        /**
         * 更新是否分享
         *
         * @param position
         * @param noteId
         * @param isShare  是否分享
         */
        void updateNoteShareFlag(int position, int noteId, boolean isShare);


        /**
         * 编辑笔记
         *
         * @param position
         * @param noteId
         *
         */
        void editNote(int position, int noteId);
    }

    public OperateListener getOperateListener() {
        return mOperateListener;
    }

    public void setOperateListener(OperateListener operateListener) {
        mOperateListener = operateListener;
    }


}
