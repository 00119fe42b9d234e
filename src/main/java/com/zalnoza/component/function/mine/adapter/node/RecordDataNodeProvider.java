/*
 * Binds each study record row in the node tree shown by CourseRecordMoreAdapter and opens the
 * course page when a row is tapped. The item view type ties this provider to RecordListNode items.
 * Their wrapped record supplies the cover, the course and major names, and the learned resource
 * title. It also supplies the id and attribute type passed on click.
 */
package com.zalnoza.component.function.mine.adapter.node;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.MineCourseRecordMoreResponseEntity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.mine.adapter.CourseRecordMoreAdapter;

public class RecordDataNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // convert and onClick cast every node of this view type to RecordListNode without
        // checking, so only such nodes may carry this type.
        return CourseRecordMoreAdapter.TYPE_LEVEL_DATA_LIST;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_view_record_more_data;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        MineCourseRecordMoreResponseEntity.DataEntity.CourseRecordListEntity recordListEntity =
                ((RecordListNode) item).getRecordListEntity();
        // Attribute types 1 and 2 load the poster fitted inside the view. Any other type loads it
        // with rounded corners of value 4, passed as is rather than read from a dimension.
        if (recordListEntity.getCourseAttributeType() == 2 || recordListEntity.getCourseAttributeType() == 1) {
            GlideHelper.loadInsideImage(getContext(), ((ImageView) helper.getView(R.id.iv_course_cover)),
                    recordListEntity.getPosterKey());
        } else {
            GlideHelper.loadRoundRectImage(getContext(), ((ImageView) helper.getView(R.id.iv_course_cover)),
                    recordListEntity.getPosterKey(), 4);
        }
        helper.setText(R.id.tv_course_name, recordListEntity.getCourseName())
                .setText(R.id.tv_major_name, recordListEntity.getMajorName());
        MineCourseRecordMoreResponseEntity.DataEntity.CourseRecordListEntity.ResourceEntity resourceEntity =
                recordListEntity.getResource();
        // A record without a resource shows an empty tv_learn.
        if (resourceEntity == null) {
            helper.setText(R.id.tv_learn, "");
            return;
        }
        helper.setText(R.id.tv_learn, resourceEntity.getResourceTitle());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        MineCourseRecordMoreResponseEntity.DataEntity.CourseRecordListEntity recordListEntity =
                ((RecordListNode) data).getRecordListEntity();
        // The tapped record's course id and attribute type open VideoCourseInfoActivity, after
        // super has handled the click first.
        VideoCourseInfoActivity.toThis(getContext(), recordListEntity.getCourseId(), recordListEntity.getCourseAttributeType());
    }
}
