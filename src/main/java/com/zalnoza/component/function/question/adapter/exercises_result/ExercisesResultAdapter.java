/*
 * Builds and binds the answer-card grid of a result page from ExercisesResponseEntity questions,
 * wrapping each one in a dialog AnswerCardSection. For headers the section's object is a title
 * string, and for items it is the question. setList turns the questions into headers and items,
 * grouping consecutive questions by question type or, for skill exams, by group name, and each
 * item's name becomes its label. When binding, an item's colour comes from comparing its right
 * options with the selected ones.
 */
package com.zalnoza.component.function.question.adapter.exercises_result;

import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.component.dialog.ExercisesAnswerCardDialog.AnswerCardSection;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 答题结果页适配器
 */

public class ExercisesResultAdapter extends BaseSectionQuickAdapter<AnswerCardSection, BaseViewHolder> {
    /**
     * Defaults to false. Once set by the two-argument setList, it stays in force for later
     * one-argument calls.
     */
    private boolean isSkillExam;

    public ExercisesResultAdapter(List<AnswerCardSection> list) {
        super(R.layout.item_exercises_answer_card_header, R.layout.item_exercises_answer_card, list);
    }

    @Override
    protected void convertHeader(BaseViewHolder holder, AnswerCardSection item) {
        holder.setGone(R.id.view_divider, holder.getLayoutPosition() == 0);
        // Header entries carry their title string as their object, and this cast depends on that.
        holder.setText(R.id.tv_header, (String) item.getObject());
    }

    @Override
    protected void bindViewClickListener(BaseViewHolder viewHolder, int viewType) {
        // Headers hold no question, so a tap on one opens nothing.
        if (viewType != SectionEntity.HEADER_TYPE) {
            super.bindViewClickListener(viewHolder, viewType);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerCardSection item) {
        // The question entity is stored as the view tag, and the label is the name set when the
        // sections were built.
        holder.itemView.setTag(item.getObject());
        TextView textView = holder.getView(R.id.tv_position);
        textView.setText(item.getName());
        ExercisesResponseEntity entity = (ExercisesResponseEntity) item.getObject();
        // A question without an option list is always drawn in the main colour, as if answered.
        if (entity.optionList != null) {
            List<Integer> trueIndex = new ArrayList<>();
            List<Integer> selectIndex = new ArrayList<>();
            // Both index lists are filled in option order, so equals compares the exact sets of
            // right and selected options. With right options 0 and 2 and only option 0 selected,
            // [0,2] is compared against [0] and the cell is drawn in the sub colour.
            for (int i = 0; i < entity.optionList.size(); i++) {
                ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(i);
                if (optionListBean.rightFlag) {
                    trueIndex.add(i);
                }
                if (optionListBean.isSelected) {
                    selectIndex.add(i);
                }
            }
            // No selection at all means unanswered, drawn grey whatever the correct options are.
            if (selectIndex.size() > 0) {
                if (trueIndex.equals(selectIndex)) {
                    textView.setBackgroundResource(R.drawable.shape_oval_main_color);
                } else {
                    textView.setBackgroundResource(R.drawable.shape_oval_sub_color);
                }
                textView.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.shape_oval_f7f7f7);
                textView.setTextColor(getContext().getResources().getColor(R.color.text_color_a2a5a3));
            }
        } else {
            textView.setBackgroundResource(R.drawable.shape_oval_main_color);
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
        }
    }

    public void setList(List<ExercisesResponseEntity> list) {
        super.setList(getSectionData(list));
    }

    public void setList(List<ExercisesResponseEntity> list, boolean isSkillExam) {
        // The flag is stored before building because getSectionData reads it to pick the grouping.
        this.isSkillExam = isSkillExam;
        super.setList(getSectionData(list));
    }

    /**
     * Returns an empty list for an empty input. Each item's position is its index in the input
     * list, and a header is added whenever a question's type differs from the last added item's
     * type. Types 1,1,3,3,1 give a single-choice header, two items, a shared-stem header, two
     * items, a single-choice header and one item.
     */
    private List<AnswerCardSection> getSectionData(List<ExercisesResponseEntity> entities) {
        List<AnswerCardSection> list = new ArrayList<>();

        if (isSkillExam) {//实操习题按分组解析
            return getSectionDataForSkillExam(entities);
        }

        for (int i = 0; i < entities.size(); i++) {
            ExercisesResponseEntity response = entities.get(i);
            if (i == 0) {
                AnswerCardSection cardSection = new AnswerCardSection(false, response);
                // Types 1 and 2 are labelled with the question position alone, while types 3 and 4
                // use the question and child positions, such as "5-2".
                switch (response.questionType) {
                    case 1:
                        list.add(new AnswerCardSection(true, "单选题"));
                        cardSection.setName(String.valueOf(response.currentQuestionPosition));
                        break;
                    case 2:
                        list.add(new AnswerCardSection(true, "多选题"));
                        cardSection.setName(String.valueOf(response.currentQuestionPosition));
                        break;
                    case 3:
                        list.add(new AnswerCardSection(true, "共用题干"));
                        cardSection.setName(response.currentQuestionPosition + "-" + response.currentChildQuestionPosition);
                        break;
                    case 4:
                        list.add(new AnswerCardSection(true, "共用选项"));
                        cardSection.setName(response.currentQuestionPosition + "-" + response.currentChildQuestionPosition);
                        break;
                }
                cardSection.setPosition(i);
                list.add(cardSection);
            } else {
                AnswerCardSection preCardSetion = list.get(list.size() - 1);
                AnswerCardSection cardSection = null;
                if (!preCardSetion.isHeader()) {
                    ExercisesResponseEntity preResponse = (ExercisesResponseEntity) preCardSetion.getObject();
                    switch (response.questionType) {
                        case 1:
                            if (preResponse.questionType != response.questionType) {
                                list.add(new AnswerCardSection(true, "单选题"));
                            }
                            cardSection = new AnswerCardSection(false, response);
                            cardSection.setName(String.valueOf(response.currentQuestionPosition));
                            break;
                        case 2:
                            if (preResponse.questionType != response.questionType) {
                                list.add(new AnswerCardSection(true, "多选题"));
                            }
                            cardSection = new AnswerCardSection(false, response);
                            cardSection.setName(String.valueOf(response.currentQuestionPosition));
                            break;
                        case 3:
                            if (preResponse.questionType != response.questionType) {
                                list.add(new AnswerCardSection(true, "共用题干"));
                            }
                            cardSection = new AnswerCardSection(false, response);
                            cardSection.setName(response.currentQuestionPosition + "-" + response.currentChildQuestionPosition);
                            break;
                        case 4:
                            if (preResponse.questionType != response.questionType) {
                                list.add(new AnswerCardSection(true, "共用选项"));
                            }
                            cardSection = new AnswerCardSection(false, response);
                            cardSection.setName(response.currentQuestionPosition + "-" + response.currentChildQuestionPosition);
                            break;
                    }
                }
                // A question whose type is not 1 to 4 leaves cardSection null and gets no cell or
                // header.
                if (cardSection != null) {
                    cardSection.setPosition(i);
                    list.add(cardSection);
                }

            }
        }
        return list;
    }

    /**
     * 实操做法：
     * 按照groupName分组  相邻相同时仅创建一个header
     *
     * @param entities
     * @return
     */
    private List<AnswerCardSection> getSectionDataForSkillExam(List<ExercisesResponseEntity> entities) {
        // Unlike the type grouping, every question here gets a cell labelled with its question
        // position only. A group name seen again after another group opens a new header: groups A,
        // A, B, A give header A, two cells, header B, one cell, header A, one cell.
        List<AnswerCardSection> list = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            ExercisesResponseEntity response = entities.get(i);
            // Logs each group name at debug level while building.
            Log.d("ExercisesResultAdapter", "getSectionDataForSkillExam: ===" + response.groupName);
            if (i == 0) list.add(new AnswerCardSection(true, response.groupName));
            else {
                AnswerCardSection preCardSetion = list.get(list.size() - 1);
                if (!preCardSetion.isHeader()
                        && !((ExercisesResponseEntity) preCardSetion.getObject()).groupName.equals(response.groupName)) {
                    list.add(new AnswerCardSection(true, response.groupName));
                }
            }
            //加入子
            AnswerCardSection cardSection = new AnswerCardSection(false, response);
            cardSection.setName(String.valueOf(response.currentQuestionPosition));
            cardSection.setPosition(i);
            list.add(cardSection);
        }
        return list;
    }
}
