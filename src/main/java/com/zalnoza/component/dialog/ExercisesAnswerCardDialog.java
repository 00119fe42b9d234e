/*
 * Bottom-sheet answer card that lays exercises out in a five-column grid grouped under header
 * rows. buildView turns mList into a flat list of AnswerCardSection entries through
 * getSectionData. That method groups by question type, or by groupName when isSkillExam is set.
 * The adapter then styles each number cell according to practiceModeFlag and the options'
 * rightFlag, isSelected and isShowAnswer values. Tapping a cell closes the sheet and passes the
 * item's index in the original list to the ItemClickListener. That listener has to be registered
 * before any tap can have an effect.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.component.common.AnswerCardModeConst;

import java.util.ArrayList;
import java.util.List;

public class ExercisesAnswerCardDialog extends BaseBottomSheetBuilder {

    /**
     * The exercises as passed in; each item's index here is what a tapped cell reports back.
     */
    private List<ExercisesResponseEntity> mList;
    /**
     * Compared with AnswerCardModeConst values in convert to decide whether and how the answer
     * state is colored.
     */
    private int practiceModeFlag;
    /**
     * Null until setOnItemClickListener is called; while it is null, cell taps do nothing and the
     * sheet stays open.
     */
    private ItemClickListener mListener;
    //是否是技能考试
    private boolean isSkillExam;

    /**
     * isSkillExam stays false with this constructor, so sections are grouped by question type.
     */
    public ExercisesAnswerCardDialog(Context context, List<ExercisesResponseEntity> list, int practiceModeFlag) {
        super(context);
        this.mList = list;
        this.practiceModeFlag = practiceModeFlag;
    }

    public ExercisesAnswerCardDialog(Context context, List<ExercisesResponseEntity> list, int practiceModeFlag, boolean isSkillExam) {
        super(context);
        this.mList = list;
        this.practiceModeFlag = practiceModeFlag;
        this.isSkillExam = isSkillExam;
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_exercises_answer_card, null);
        // getDimension already returns pixels; the value is truncated to int and fixes the sheet
        // height.
        int height = (int) mContext.getResources().getDimension(R.dimen.dp_px_540);
        setHeight(height);
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            // mDialog is read when the close icon is clicked and is only dismissed if set.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.rv_answer);
        // Five answer cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        recyclerView.setLayoutManager(layoutManager);
        AnswerAdapter adapter = new AnswerAdapter(R.layout.item_exercises_answer_card_header, R.layout.item_exercises_answer_card, getSectionData());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry a String rather than an exercise, so they are filtered out
                // before anything is dismissed or reported.
                if (mListener != null && !((AnswerCardSection) adapter.getData().get(position)).isHeader()) {
                    mDialog.dismiss();
                    AnswerCardSection section = (AnswerCardSection) adapter.getData().get(position);
                    // Reports the stored mList index, not the adapter position, which also counts
                    // headers. Example: entries [header, q0, q1, header, q2] report 2 for a tap at
                    // adapter position 4.
                    mListener.onItemClick(section.getPosition());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * Builds the flat adapter list: a header whenever the question type differs from the previous
     * cell's, then one cell per exercise. Returns null rather than an empty list when mList is
     * null or empty. Example: types SINGLE, SINGLE, SHARE_QUESTION whose items carry positions 1,
     * 2 and 3 with child 1 give [single-choice header, "1", "2", shared-stem header, "3-1"].
     */
    private List<AnswerCardSection> getSectionData() {
        if (mList == null || mList.size() == 0) {
            return null;
        }
        // Skill exams are grouped by groupName through a separate builder.
        if (isSkillExam) {
            return getSectionDataForSkillExam(mList);
        }
        List<AnswerCardSection> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            ExercisesResponseEntity response = mList.get(i);
            // For the four handled types, the first item opens with a header for its type because
            // there is nothing before it to compare with.
            if (i == 0) {
                AnswerCardSection section = new AnswerCardSection(false, response);
                switch (response.questionType) {
                    case QuestionTypeConst.SINGLE:
                        list.add(new AnswerCardSection(true, "单选题"));
                        // Single and multiple choice cells show only the question number. The
                        // shared-stem and shared-option cells below show "question-child", for
                        // example 3-1.
                        section.setName(String.valueOf(response.currentQuestionPosition));
                        break;
                    case QuestionTypeConst.MULTIPLE:
                        list.add(new AnswerCardSection(true, "多选题"));
                        section.setName(String.valueOf(response.currentQuestionPosition));
                        break;
                    case QuestionTypeConst.SHARE_QUESTION:
                        list.add(new AnswerCardSection(true, "共用题干"));
                        section.setName(response.currentQuestionPosition + "-" + response.currentChildQuestionPosition);
                        break;
                    case QuestionTypeConst.SHARE_OPTION:
                        list.add(new AnswerCardSection(true, "共用选项"));
                        section.setName(response.currentQuestionPosition + "-" + response.currentChildQuestionPosition);
                        break;
                }
                // position keeps the index i into mList, which is what the click handler reports.
                section.setPosition(i);
                list.add(section);
            } else {
                // The previous cell's exercise supplies the type to compare with, so a new header
                // appears only at a type boundary.
                AnswerCardSection lastSection = list.get(list.size() - 1);
                if (lastSection.isHeader()) {
                    continue;
                }
                ExercisesResponseEntity lastResponse = (ExercisesResponseEntity) lastSection.getObject();
                AnswerCardSection section = null;
                switch (response.questionType) {
                    case QuestionTypeConst.SINGLE:
                        // If the previous cell has the same type, the item joins the current group
                        // without a new header.
                        if (lastResponse.questionType != response.questionType) {
                            list.add(new AnswerCardSection(true, "单选题"));
                        }
                        section = new AnswerCardSection(false, response);
                        section.setName(String.valueOf(response.currentQuestionPosition));
                        break;
                    case QuestionTypeConst.MULTIPLE:
                        if (lastResponse.questionType != response.questionType) {
                            list.add(new AnswerCardSection(true, "多选题"));
                        }
                        section = new AnswerCardSection(false, response);
                        section.setName(String.valueOf(response.currentQuestionPosition));
                        break;
                    case QuestionTypeConst.SHARE_QUESTION:
                        if (lastResponse.questionType != response.questionType) {
                            list.add(new AnswerCardSection(true, "共用题干"));
                        }
                        section = new AnswerCardSection(false, response);
                        section.setName(response.currentQuestionPosition + "-" + response.currentChildQuestionPosition);
                        break;
                    case QuestionTypeConst.SHARE_OPTION:
                        if (lastResponse.questionType != response.questionType) {
                            list.add(new AnswerCardSection(true, "共用选项"));
                        }
                        section = new AnswerCardSection(false, response);
                        section.setName(response.currentQuestionPosition + "-" + response.currentChildQuestionPosition);
                        break;
                }
                if (section != null){
                    section.setPosition(i);
                }
                list.add(section);
            }
        }
        return list;
    }

    /**
     * Same grouping idea keyed on groupName. A header opens the first group, and another is added
     * whenever groupName differs from the previous cell's, compared with equals. Each cell is
     * labeled with currentQuestionPosition alone, without the child position. Example: groups A,
     * A, B give [A, cell 0, cell 1, B, cell 2].
     */
    private List<AnswerCardSection> getSectionDataForSkillExam(List<ExercisesResponseEntity> list) {
        List<AnswerCardSection> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ExercisesResponseEntity response = list.get(i);
            Log.d("yxm", "getSectionDataForSkillExam: ===" + response.groupName);
            if (i == 0) {
                newList.add(new AnswerCardSection(true, response.groupName));
            } else {
                AnswerCardSection lastSection = newList.get(newList.size() - 1);
                if (!lastSection.isHeader()) {
                    ExercisesResponseEntity lastResponse = (ExercisesResponseEntity) lastSection.getObject();
                    if (!lastResponse.groupName.equals(response.groupName)) {
                        newList.add(new AnswerCardSection(true, response.groupName));
                    }
                }
            }
            // Unlike the type-based builder, every item gets a cell here, and the first one gets
            // it straight after its header.
            AnswerCardSection section = new AnswerCardSection(false, response);
            section.setName(String.valueOf(response.currentQuestionPosition));
            section.setPosition(i);
            newList.add(section);
        }
        return newList;
    }

    /**
     * Has to be called before cell taps can close the sheet or report anything.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * An inner, non-static class, so convert can read practiceModeFlag from the enclosing dialog.
     */
    private class AnswerAdapter extends BaseSectionQuickAdapter<AnswerCardSection, BaseViewHolder> {

        public AnswerAdapter(int headerLayoutResId, int layoutResId, List data) {
            super(headerLayoutResId, layoutResId, data);
            setNormalLayout(layoutResId);
        }

        @Override
        protected void convertHeader(BaseViewHolder helper, AnswerCardSection item) {
            // The divider is hidden only for a header at layout position 0, so the first group has
            // no separator above it.
            helper.setGone(R.id.view_divider, helper.getLayoutPosition() == 0);
            // Header entries hold their title String in object.
            helper.setText(R.id.tv_header, (String) item.getObject());
        }

        @Override
        protected void convert(BaseViewHolder helper, AnswerCardSection item) {
            TextView tvPosition = helper.getView(R.id.tv_position);
            tvPosition.setText(item.getName());
            ExercisesResponseEntity response = (ExercisesResponseEntity) item.getObject();
            // An exercise with no option list is drawn as a main-color cell with white text in
            // every mode, and the answer checks are skipped.
            if (response.optionList == null) {
                tvPosition.setBackgroundResource(R.drawable.shape_oval_main_color);
                tvPosition.setTextColor(getContext().getResources().getColor(R.color.white));
                return;
            }
            // In NORMAL_MODE, convert sets no background or text color for cells that have
            // options.
            if (practiceModeFlag == AnswerCardModeConst.NORMAL_MODE) {
                //该模式下不显示作答状态
            } else {
                //收集正确选项与已作答选项
                List<Integer> rightList = new ArrayList<>();
                List<Integer> anserList = new ArrayList<>();
                // Both lists are filled in ascending option index, so the equals check below is
                // true only when exactly the same options are right and answered.
                for (int i = 0; i < response.optionList.size(); i++) {
                    ExercisesResponseEntity.OptionListBean bean = response.optionList.get(i);
                    if (bean.rightFlag) {
                        rightList.add(i);
                    }
                    if (bean.isSelected) {
                        // In PRACTICE_MODE, a selected option counts at once when singleFlag is
                        // set, and otherwise only when its isShowAnswer is also set. In every
                        // other mode, any selected option counts.
                        if (practiceModeFlag == AnswerCardModeConst.PRACTICE_MODE) {
                            if (response.singleFlag) {
                                anserList.add(i);
                            } else if (bean.isShowAnswer) {
                                anserList.add(i);
                            }
                        } else {
                            anserList.add(i);
                        }
                    }
                }
                if (practiceModeFlag == AnswerCardModeConst.PRACTICE_MODE) {
                    if (anserList.size() > 0) {
                        // Example: right options [0, 2] with counted answers [0, 2] give the main
                        // color, while answers [0] or [0, 1, 2] give the sub color.
                        if (rightList.equals(anserList)) {
                            //全部正确
                            tvPosition.setBackgroundResource(R.drawable.shape_oval_main_color);
                        } else {
                            //答案有误
                            tvPosition.setBackgroundResource(R.drawable.shape_oval_sub_color);
                        }
                        tvPosition.setTextColor(getContext().getResources().getColor(R.color.white));
                    } else {
                        //未答题
                        tvPosition.setBackgroundResource(R.drawable.shape_oval_f7f7f7);
                        tvPosition.setTextColor(getContext().getResources().getColor(R.color.text_color_a2a5a3));
                    }
                } else {
                    // Outside practice and normal modes, any counted answer gives a main-color
                    // cell with white text, without checking correctness. No answer gives the
                    // light grey style.
                    if (anserList.size() > 0) {
                        tvPosition.setBackgroundResource(R.drawable.shape_oval_main_color);
                    } else {
                        tvPosition.setBackgroundResource(R.drawable.shape_oval_f7f7f7);
                    }
                    tvPosition.setTextColor(anserList.size() > 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.text_color_a2a5a3));
                }
            }
        }
    }

    /**
     * One grid entry. A header keeps its title String in object, and a cell keeps its
     * ExercisesResponseEntity there. name is the label shown and position is the index into mList.
     */
    public static class AnswerCardSection extends JSectionEntity {
        private boolean isHeader;
        private Object object;
        private String name;
        /**
         * Stays 0 for headers; only cells get it set.
         */
        private int position;

        public AnswerCardSection(boolean isHeader, Object object) {
            this.isHeader = isHeader;
            this.object = object;
        }

        public Object getObject() {
            return object;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public boolean isHeader() {
            return isHeader;
        }
    }

    /**
     * Receives the mList index of the tapped exercise.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
