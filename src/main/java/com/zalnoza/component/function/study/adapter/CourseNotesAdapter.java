/*
 * Binds one course note per row into a load-more list: the poster's round avatar, name, text,
 * source name, like count and like icon, plus a marker shown only on the current user's own notes.
 */
package com.zalnoza.component.function.study.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.CourseNotesResponseEntity;

public class CourseNotesAdapter extends BaseQuickAdapter<CourseNotesResponseEntity.DataBean.PageResultListBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public CourseNotesAdapter(int layoutResId) {
        super(layoutResId);
        // Registering tv_like as a child click view sends taps on the like count to the adapter's
        // child click listener instead of the row click.
        addChildClickViewIds(R.id.tv_like);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseNotesResponseEntity.DataBean.PageResultListBean.ListBean source) {
        ImageView iv_header = helper.getView(R.id.iv_header);
        GlideHelper.loadCircleImage(getContext(),iv_header,source.avatarKey);
        helper.setText(R.id.tv_name,source.nickName)
                .setText(R.id.tv_content,source.content)
                .setGone(R.id.tv_mine,source.userId != SPHelper.getInt(UserInfoEnum.USER_ID.name(),0))
                .setText(R.id.tv_resource_name,source.sourceName)
                .setText(R.id.tv_like,String.valueOf(source.likesNumber));
        RTextView like = helper.getView(R.id.tv_like);
        // likeFlag picks the filled or the empty like icon.
        like.setIconNormal(source.likeFlag ? getContext().getResources().getDrawable(R.drawable.ic_liked) : getContext().getResources().getDrawable(R.drawable.ic_not_liked));

    }
}
