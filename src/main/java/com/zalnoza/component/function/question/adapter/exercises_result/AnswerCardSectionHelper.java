/*
 * Turns a flat list of exercise items into an answer-card list in which a header entry opens each
 * run of consecutive items sharing a question type, followed by one entry per item. Headers and
 * item entries share one base type that carries the question type and a header flag, and the
 * section adapters read that flag to choose the header or item layout.
 */
package com.zalnoza.component.function.question.adapter.exercises_result;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 答题卡分区Helper类
 */

public class AnswerCardSectionHelper {
    /**
     * Requires a non-empty list, since the first header comes from item 0. Runs are split only
     * between neighbours: types 1,1,2,1 give header 1, item 0, item 1, header 2, item 2, header 1,
     * item 3, so a type can get more than one header.
     */
    public static List<AnswerCardSection> configData(List<ExercisesRootBean.ExercisesItemBean> itemList) {

        List<AnswerCardSection> list = new ArrayList<>();
        list.add(getTypeString(itemList.get(0).getQuestionType()));
        for (int i = 0; i < itemList.size(); i++) {
            ExercisesRootBean.ExercisesItemBean item = itemList.get(i);
            // The last entry may be a header or an item, and both carry questionType. For item 0
            // it is the header added above with the same type, so no second header is added.
            AnswerCardSection preTypeBean = list.get(list.size() - 1);
            if (item.getQuestionType() != preTypeBean.questionType) {
                //如果题型不同，则分组，先加头
                list.add(getTypeString(item.getQuestionType()));
            }
            //加身体
            list.add(new ExercisesData(i, item, item.getQuestionType()));
        }
        return list;
    }

    /**
     * Types 1 to 4 get fixed titles, and any other value gets the unknown-type title while keeping
     * its own number.
     */
    public static HeaderData getTypeString(int questionType) {
        switch (questionType) {
            case 4:
                return new HeaderData("共用选项", questionType);
            case 3:
                return new HeaderData("共用题干", questionType);
            case 2:
                return new HeaderData("多选题", questionType);
            case 1:
                return new HeaderData("单选题", questionType);
        }
        return new HeaderData("未知类型", questionType);
    }


    public static class AnswerCardSection extends JSectionEntity {
        boolean header;
        int questionType;

        @Override
        public boolean isHeader() {
            return header;
        }

        public AnswerCardSection(int questionType, boolean isHeader) {
            this.questionType = questionType;
            this.header = isHeader;
        }
    }

    public static class HeaderData extends AnswerCardSection {
        private final String title;

        public HeaderData(String title, int questionType) {
            super(questionType, true);
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ExercisesData extends AnswerCardSection {
        /**
         * Index of the item in the source list, not its place in the sectioned list.
         */
        int position;
        ExercisesRootBean.ExercisesItemBean itemBean;

        public ExercisesData(int position, ExercisesRootBean.ExercisesItemBean itemBean, int questionType) {
            super(questionType, false);
            this.position = position;
            this.itemBean = itemBean;
        }

        public int getPosition() {
            return position;
        }

        public ExercisesRootBean.ExercisesItemBean getItemBean() {
            return itemBean;
        }
    }


}
