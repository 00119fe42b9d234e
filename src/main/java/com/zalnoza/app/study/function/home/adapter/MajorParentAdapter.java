/*
 * Shows the list of top-level categories and defines the two models that the major-selection lists
 * use. The highlighted row is the one whose courseId equals
 * SelectMajorActivity.instance.currentParentCourseId. Tapping another row writes that field,
 * passes the category's subList to setChildRv and rebinds every row. HeadMajor wraps either a
 * section header (isHasSub true) or a single Major for the child list.
 */
package com.zalnoza.app.study.function.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.function.home.SelectMajorActivity;

import java.util.ArrayList;
import java.util.List;

public class MajorParentAdapter extends BaseQuickAdapter<MajorParentAdapter.Major, BaseViewHolder> {
    public MajorParentAdapter() {
        super(R.layout.item_selectmajor_parent);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Major major) {
        TextView tv = helper.getView(R.id.tv_parentMajor);
        tv.setText(major.courseName);
        // Each branch sets the flag, the background and the text color, so a recycled row never
        // keeps the highlight of the row it showed before.
        if (major.courseId == SelectMajorActivity.instance.currentParentCourseId) {
            helper.getView(R.id.iv_flag).setVisibility(View.VISIBLE);
            helper.itemView.setBackgroundColor(Color.WHITE);
            helper.setTextColor(R.id.tv_parentMajor,ContextCompat.getColor(getContext(),R.color.main_color));
        } else {
            helper.getView(R.id.iv_flag).setVisibility(View.INVISIBLE);
            helper.itemView.setBackgroundColor(Color.TRANSPARENT);
            helper.setTextColor(R.id.tv_parentMajor,ContextCompat.getColor(getContext(),R.color.black));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the category that is already selected does nothing. Otherwise the shared
                // id is updated before the rebind, so that convert highlights the new row.
                if (major.courseId != SelectMajorActivity.instance.currentParentCourseId) {
                    SelectMajorActivity.instance.currentParentCourseId = major.courseId;
                    SelectMajorActivity.instance.setChildRv(major.subList);
                    // A full rebind is used because two rows change at once: the old highlighted
                    // row and the new one.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public static class Major {
        public int courseId;//大类id
        public String bgUrl;//背景url
        public String courseName;//大类名
        public String serverCode;
        public List<HeadMajor> subList;//子列表

        /**
         * subList starts empty rather than null, ready for children to be added. serverCode is not
         * set here and stays null until assigned.
         */
        public Major(int courseId,String courseName,String bgUrl){
            this.courseId = courseId;
            this.courseName = courseName;
            this.bgUrl = bgUrl;
            subList = new ArrayList<>();
        }
    }

    public static class HeadMajor implements SectionEntity {
        public String header;//渲染sub时用
        public Major major;//渲染item时用
        public boolean isHasSub;//是否有子标签（有则Item为Header）

        /**
         * Builds a header entry when isHasSub is true. major stays null until setMajor is called.
         */
        public HeadMajor(boolean isHasSub, String header) {
            this.header = header;
            this.isHasSub = isHasSub;
        }

        /**
         * Wraps one Major as a normal, non-header row.
         */
        public HeadMajor(Major major) {
            this.major = major;
            this.isHasSub = false;
        }

        public void setMajor(Major major) {
            this.major = major;
        }

        @Override
        public boolean isHeader() {
            return isHasSub;
        }

        @Override
        public int getItemType() {
            // HEADER_TYPE for headers and NORMAL_TYPE otherwise. This must stay consistent with isHeader().
            if(isHasSub){
                return HEADER_TYPE;
            }else {
                return NORMAL_TYPE;
            }
        }

    }
}
