/*
 * Renders course questions with their answers: the asker's avatar and name, the question and reply
 * text with fixed prefixes, a like control, and up to two nested three-column grids of pictures.
 * Picture fields arrive as comma-separated strings. They are split into lists and handed to a
 * fresh CourseQuestionImageAdapter on each bind, and tapping a picture opens PreviewImageActivity
 * at that index. Like taps are forwarded through OperateListener, which the host sets and which
 * may be absent.
 */
package com.zalnoza.component.function.study.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.entity.CourseQuestionEntity;
import com.zalnoza.component.function.study.activity.PreviewImageActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 课程提问适配器
 */
public class CourseQuestionAdapter extends BaseQuickAdapter<CourseQuestionEntity, BaseViewHolder> {
    /**
     * Read at click time, not at bind time, so a listener set after rows are bound still gets like
     * taps; null drops them.
     */
    private OperateListener operateListener;

    public CourseQuestionAdapter() {
        super(R.layout.item_course_question);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseQuestionEntity item) {
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        String avatarKey = item.getAvatarKey();
        Glide.with(getContext())
                .load(avatarKey)
                .circleCrop()
                .into((ImageView) holder.getView(R.id.iv_header));
        // setVisible switches tv_mine between visible and invisible, so the marker keeps its space
        // on other users' rows.
        holder.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_question_content, "【问】" + item.getContent())
                .setText(R.id.tv_question_answer, "【答】" + item.getReplyContent())
                .setText(R.id.tv_resource_name, item.getSourceName())
                .setVisible(R.id.tv_mine, userId == item.getUserId());

        RTextView rTextView = holder.getView(R.id.tv_like);
        rTextView.setText(String.valueOf(item.getLikesNumber()));
        rTextView.setIconNormal(item.isLikeFlag() ? ContextCompat.getDrawable(getContext(),R.drawable.ic_liked) :
                ContextCompat.getDrawable(getContext(),R.drawable.ic_not_liked));
        // A new listener is attached on every bind. It reports the row's layout position at click
        // time and the question id, so a tap on the third row sends position 2.
        rTextView.setOnClickListener(v -> {
            if (operateListener != null) {
                operateListener.greatQuestion(holder.getLayoutPosition(), item.getUserQuestionId());
            }
        });
        // An empty or null picture string hides the grid. Otherwise "a.jpg,b.jpg" becomes a
        // two-item list, and because String.split drops trailing empty pieces, "a.jpg," yields one
        // item.
        if (TextUtils.isEmpty(item.getQuestionPictures())) {
            holder.setGone(R.id.rv_question, true);
        } else {
            holder.setGone(R.id.rv_question, false);
            RecyclerView rvQuestion = holder.getView(R.id.rv_question);
            String[] imgs = item.getQuestionPictures().split(",");
            ArrayList<String> imgList = new ArrayList<>(Arrays.asList(imgs));
            configImageRecyclerView(rvQuestion, imgList);
        }
        // The reply's pictures get the same handling in the separate answer grid.
        if (TextUtils.isEmpty(item.getReplyPictures())) {
            holder.setGone(R.id.rv_answer, true);
        } else {
            holder.setGone(R.id.rv_answer, false);
            RecyclerView rvAnswer = holder.getView(R.id.rv_answer);
            String[] imgs = item.getReplyPictures().split(",");
            ArrayList<String> imgList = new ArrayList<>(Arrays.asList(imgs));
            configImageRecyclerView(rvAnswer, imgList);
        }
    }

    public OperateListener getOperateListener() {
        return operateListener;
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    /**
     * recyclerview 配置
     */
    private void configImageRecyclerView(RecyclerView recyclerView, ArrayList<String> imgList) {
        // Each call builds a new three-column layout manager and adapter, so a recycled row never
        // keeps the previous item's pictures.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        CourseQuestionImageAdapter adapter = new CourseQuestionImageAdapter(R.layout.item_course_question_image,
                imgList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), PreviewImageActivity.class);
                // The preview gets the whole list of this grid plus the tapped index under
                // "imageList" and "position"; tapping index 1 of a three-picture grid opens the
                // second picture.
                intent.putStringArrayListExtra("imageList", imgList);
                intent.putExtra("position", position);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Callback for like taps; position is the row's layout position and questionId comes from
     * getUserQuestionId.
     */
    public interface OperateListener {
        void greatQuestion(int position, int questionId);
    }
}
