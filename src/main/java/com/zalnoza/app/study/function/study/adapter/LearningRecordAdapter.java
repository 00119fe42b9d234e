/*
 * Binds learning records to one shared row layout that serves two record kinds by switching
 * widgets visible or gone per row. recordType, matched against RecordTypeEnum, sends SECTION to
 * the practice branch and any other value to the course branch. Inside the course branch,
 * recordType and, for CLASS only, resourceAttributeType choose the labels and the border and badge
 * drawables. The entry button is registered for child clicks, so the hosting screen's listener
 * decides what it opens.
 */
package com.zalnoza.app.study.function.study.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.LearningRecordResponseEntity;
import com.zalnoza.app.study.helper.SpanStringHelper;

public class LearningRecordAdapter extends BaseQuickAdapter<LearningRecordResponseEntity.DataBean, BaseViewHolder> {

    public LearningRecordAdapter(int layoutResId) {
        super(layoutResId);
        // Registers the entry button with the base adapter so that taps on it are reported through
        // the item-child-click listener.
        addChildClickViewIds(R.id.tv_entry_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningRecordResponseEntity.DataBean itemData) {

        if (itemData.recordType == RecordTypeEnum.SECTION.getValue()) {// 学习记录-做题类型

            String progress = itemData.userExamPosition + "/" + itemData.questionNum;// 题数进度数据
            // Colours the text range from 0 up to the slash, which covers every digit of the
            // position.
            SpannableString spannableString = SpanStringHelper.setTextColor(progress, 0, progress.indexOf("/"), Color.parseColor("#000000"));
            // For 3 of 10 the text is 3/10 and indexOf gives 1, so only 3 is coloured black and
            // /10 keeps the view's own colour.
            TextView tvProgress = helper.getView(R.id.tv_progress);
            tvProgress.setText(spannableString);

            // The bar's maximum is the question total and its progress is the current position, so
            // 3 of 10 fills three tenths.
            ProgressBar progressBar = helper.getView(R.id.progress_bar);
            progressBar.setMax(itemData.questionNum);
            progressBar.setProgress(itemData.userExamPosition);

            // Hides the course-only views and the state label, shows the practice group and
            // section flag, and clears cl_container's background so that a recycled course row's
            // border does not carry over.
            helper.setText(R.id.tv_record_name, itemData.sectionName)
                    .setGone(R.id.tv_record_state, true)
                    .setText(R.id.tv_question_type, "做题：")
                    .setGone(R.id.group_course, true)
                    .setGone(R.id.group_practice, false)
                    .setGone(R.id.tv_section_flag, false)
                    .setGone(R.id.tv_resource_type, true)
                    .setGone(R.id.tv_course_type, true)
                    .setBackgroundResource(R.id.cl_container, 0)
                    .setText(R.id.tv_record_time, itemData.recordTime + "  做题")
                    .setText(R.id.tv_entry_course, "继续做题");

        } else { // 学习记录-课程类型

            // Reached for every recordType other than SECTION; completedFlag picks both the state
            // text and its colour, and the visibilities here are the reverse of the practice
            // branch.
            helper.setText(R.id.tv_record_name, itemData.courseName)
                    .setText(R.id.tv_record_state, itemData.completedFlag ? "已完成学习" : "未完成")
                    .setGone(R.id.tv_record_state, false)
                    .setTextColor(R.id.tv_record_state, Color.parseColor(itemData.completedFlag ? "#47C88A" : "#999999"))
                    .setText(R.id.tv_question_type, "随堂练习：")
                    .setText(R.id.tv_total_question, itemData.questionNum + "道练习题")
                    .setText(R.id.tv_complete_question, "已完成" + itemData.userExamPosition + "道")
                    .setGone(R.id.group_course, false)
                    .setGone(R.id.group_practice, true)
                    .setGone(R.id.tv_section_flag, true)
                    .setGone(R.id.tv_resource_type, false)
                    .setGone(R.id.tv_course_type, false)
                    .setText(R.id.tv_record_time, itemData.recordTime + "  上课")
                    .setText(R.id.tv_entry_course, "进入课程");

            // Records of type 1 and 2 are labelled by recordType alone, while CLASS rows need
            // resourceAttributeType to choose between the video and live styles.
            if (itemData.recordType == RecordTypeEnum.COURSE_VIDEO.getValue()) {// 专项课-视频
                helper.setText(R.id.tv_course_type, "专项课")
                        .setText(R.id.tv_resource_type, "视频")
                        .setBackgroundResource(R.id.cl_container, R.drawable.shape_bg_rectangle_radius3_green_border)
                        .setBackgroundResource(R.id.tv_resource_type, R.drawable.shape_bg_rectangle_radius3_green_gradient);
            } else if (itemData.recordType == RecordTypeEnum.COURSE_LIVE.getValue()) {// 专项课-直播
                helper.setText(R.id.tv_course_type, "专项课")
                        .setText(R.id.tv_resource_type, "直播")
                        .setBackgroundResource(R.id.cl_container, R.drawable.shape_bg_rectangle_radius3_blue_border)
                        .setBackgroundResource(R.id.tv_resource_type, R.drawable.shape_bg_rectangle_radius3_blue_gradient);
            } else if (itemData.recordType == RecordTypeEnum.CLASS.getValue()) {// 课程班
                // resourceAttributeType is read only for CLASS records: 1 gives the video
                // drawables and 2 the live drawables, the same pairs used for recordType 1 and 2.
                if (itemData.resourceAttributeType == ResourceTypeEnum.VIDEO.getValue()) {// 课程班-视频
                    helper.setText(R.id.tv_course_type, "课程班")
                            .setText(R.id.tv_resource_type, "视频")
                            .setBackgroundResource(R.id.cl_container, R.drawable.shape_bg_rectangle_radius3_green_border)
                            .setBackgroundResource(R.id.tv_resource_type, R.drawable.shape_bg_rectangle_radius3_green_gradient);
                } else if (itemData.resourceAttributeType == ResourceTypeEnum.LIVE.getValue()) {// 课程班-直播
                    helper.setText(R.id.tv_course_type, "课程班")
                            .setText(R.id.tv_resource_type, "直播")
                            .setBackgroundResource(R.id.cl_container, R.drawable.shape_bg_rectangle_radius3_blue_border)
                            .setBackgroundResource(R.id.tv_resource_type, R.drawable.shape_bg_rectangle_radius3_blue_gradient);
                }
            }
        }
    }


    /**
     * 学习记录-记录类型
     */
    public enum RecordTypeEnum {
        /**
         * Codes compared with itemData.recordType in convert; 1 to 3 select course styles and 4
         * selects the practice branch.
         */
        COURSE_VIDEO(1),
        COURSE_LIVE(2),
        CLASS(3),
        SECTION(4);// 做题记录类型
        private int value;

        RecordTypeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 资源类型
     */
    public enum ResourceTypeEnum {
        /**
         * Codes compared with resourceAttributeType, which convert reads only for CLASS records.
         */
        VIDEO(1),
        LIVE(2);
        private int value;

        ResourceTypeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

}
