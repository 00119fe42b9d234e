/*
 * Binds each of the user's questions: time, source, collapsible question text, an optional reply,
 * and image grids for question and reply pictures. Likes show only once a reply exists. Delete
 * taps go to an optional OperateListener. Tapping a picture opens a full-screen preview of that
 * grid's images, starting at the tapped one.
 */
package com.zalnoza.component.function.mine.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.app.study.widget.CollapsibleTextView;
import com.zalnoza.component.entity.CourseQuestionEntity;
import com.zalnoza.component.function.study.activity.PreviewImageActivity;
import com.zalnoza.component.function.study.adapter.CourseQuestionImageAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class MineQuestionListAdapter extends BaseQuickAdapter<CourseQuestionEntity, BaseViewHolder> {
    private OperateListener mOperateListener;

    public MineQuestionListAdapter() {
        super(R.layout.item_mine_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseQuestionEntity item) {
        helper
                .setText(R.id.tv_time, DateUtil.formatDateStr(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"))
                .setText(R.id.tv_resource_name, item.getSourceName());
        CollapsibleTextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setFullString(item.getContent());

        // With no reply text, the answer view is hidden. Otherwise the reply is shown with the
        // "【答】" prefix.
        if (TextUtils.isEmpty(item.getReplyContent())) {
            helper.setGone(R.id.tv_answer, true);
        } else {
            helper.setGone(R.id.tv_answer, false);
            CollapsibleTextView tvAnswer = helper.getView(R.id.tv_answer);
            tvAnswer.setFullString("【答】" + item.getReplyContent());
        }

        // This uses the same test as the answer view, so the like count and its divider appear
        // only on answered questions.
        if (TextUtils.isEmpty(item.getReplyContent())) {
            helper.setGone(R.id.tv_like, true);
            helper.setGone(R.id.tv_like_hint, true);
            helper.setGone(R.id.line, true);
        } else {
            helper.setGone(R.id.tv_like, false);
            helper.setGone(R.id.tv_like_hint, false);
            helper.setGone(R.id.line, false);
            helper.setText(R.id.tv_like, item.getLikesNumber() + "");
        }


        // Silently ignored when no listener is set. The position is read at tap time.
        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            if (mOperateListener != null) {
                mOperateListener.deleteQuestion(helper.getLayoutPosition(), item.getUserQuestionId());
            }
        });

        // Pictures are stored as one comma-separated string, so "a.jpg,b.jpg" yields two grid
        // cells. Empty trailing pieces are dropped by split.
        if (TextUtils.isEmpty(item.getQuestionPictures())) {
            helper.setGone(R.id.rv_question, true);
        } else {
            helper.setGone(R.id.rv_question, false);
            ArrayList<String> imageUrlList = new ArrayList<>(Arrays.asList(item.getQuestionPictures().split(",")));
            configImageRecyclerView(helper.getView(R.id.rv_question), imageUrlList);
        }

        // Reply pictures follow the same rule and get their own grid.
        if (TextUtils.isEmpty(item.getReplyPictures())) {
            helper.setGone(R.id.rv_answer, true);
        } else {
            helper.setGone(R.id.rv_answer, false);
            ArrayList<String> imageUrlList = new ArrayList<>(Arrays.asList(item.getReplyPictures().split(",")));
            configImageRecyclerView(helper.getView(R.id.rv_answer), imageUrlList);
        }


    }

    /**
     * The implementer must delete the question and update the list itself. The adapter never
     * changes its own data.
     */
    public interface OperateListener {
        /**
         * 删除问题
         *
         * @param position
         * @param questionId
         */
        void deleteQuestion(int position, int questionId);


    }

    public OperateListener getOperateListener() {
        return mOperateListener;
    }

    public void setOperateListener(OperateListener operateListener) {
        mOperateListener = operateListener;
    }


    /**
     * Every bind creates a new three-column grid manager and image adapter, so a recycled row
     * never keeps the images of an earlier item.
     */
    private void configImageRecyclerView(RecyclerView recyclerView, ArrayList<String> imageUrlList) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        CourseQuestionImageAdapter adapter = new CourseQuestionImageAdapter(R.layout.item_course_question_image, imageUrlList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The full list and the tapped index are sent under "imageList" and "position", so
                // the preview can page across all images in this grid.
                Intent intent = new Intent(getContext(), PreviewImageActivity.class);
                intent.putStringArrayListExtra("imageList", imageUrlList);
                intent.putExtra("position", position);
                getContext().startActivity(intent);
            }
        });
    }


}
