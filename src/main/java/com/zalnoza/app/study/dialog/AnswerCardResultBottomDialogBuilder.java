/*
 * Shows a bottom sheet result card for exercises. The numbers sit in a five-column grid, with a
 * header each time the question type changes, and each number is colored by how its shown
 * selection compares with the right options. The constructor keeps the exercise list. buildView
 * inflates the sheet, fixes its height, wires the cancel icon and builds the adapter from
 * getSectionData. Tapping a number dismisses the sheet and reports the exercise's index in the
 * original list through ItemClickListener. Grouping and taps follow the same rules as
 * AnswerCardBottomDialogBuilder; only the cell coloring differs.
 */
package com.zalnoza.app.study.dialog;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

public class AnswerCardResultBottomDialogBuilder extends BaseBottomSheetBuilder {

    /**
     * Checked on each tap. While it is null, taps do nothing.
     */
    private ItemClickListener mListener;
    /**
     * Exercises in display order; reported indices point into this list.
     */
    private List<ExercisesResponseEntity> mList;

    public AnswerCardResultBottomDialogBuilder(Context context, List<ExercisesResponseEntity> list) {
        super(context);
        mList = list;
    }

    @Override
    protected View buildView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_answer_card_result, null);
        // dp_442 is read as pixels and truncated to int.
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_442));

        v.findViewById(R.id.iv_cancel).setOnClickListener((btnView) -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });

        RecyclerView rvAnswer = v.findViewById(R.id.rv_answer);
        // Five number cells per row.
        rvAnswer.setLayoutManager(new GridLayoutManager(mContext, 5));

        AnswerAdapter adapter = new AnswerAdapter(R.layout.item_answer_card_header, R.layout.item_answer_card,
                getSectionData());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is an adapter row that includes headers, and header rows are ignored.
                if (mListener != null && !((AnswerCardSection) adapter.getData().get(position)).isHeader()) {
                    mDialog.dismiss();
                    AnswerCardSection item = (AnswerCardSection) adapter.getData().get(position);
                    // Reports the mList index stored by getSectionData, so headers above the
                    // tapped row do not shift it.
                    mListener.onItemClick(item.getPosition());
                }
            }
        });
        rvAnswer.setAdapter(adapter);

        return v;
    }

    /**
     * 构造数据
     */
    private List<AnswerCardSection> getSectionData() {
        // Builds the rows in one pass. A header goes before the first exercise and before each
        // exercise whose type differs from the last exercise added, followed by one number row per
        // exercise.
        List<AnswerCardSection> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            ExercisesResponseEntity entity = mList.get(i);
            // A first exercise of an unmatched type is still added, with no header and a null
            // name.
            if (i == 0) {
                AnswerCardSection section = new AnswerCardSection(false, entity);
                switch (entity.questionType) {
                    case QuestionTypeConst.SINGLE:
                        //单选
                        list.add(new AnswerCardSection(true, "单选题"));
                        // SINGLE and MULTIPLE rows show currentQuestionPosition alone.
                        section.setName(String.valueOf(entity.currentQuestionPosition));
                        break;
                    case QuestionTypeConst.MULTIPLE:
                        //多选
                        list.add(new AnswerCardSection(true, "多选题"));
                        section.setName(String.valueOf(entity.currentQuestionPosition));
                        break;
                    case QuestionTypeConst.SHARE_QUESTION:
                        //共用题干
                        list.add(new AnswerCardSection(true, "共用题干"));
                        // SHARE_QUESTION and SHARE_OPTION rows show the question and child numbers
                        // joined by a hyphen; for example, 4 and 1 become 4-1.
                        section.setName(entity.currentQuestionPosition + "-" + entity.currentChildQuestionPosition);
                        break;
                    case QuestionTypeConst.SHARE_OPTION:
                        //共用选项
                        list.add(new AnswerCardSection(true, "共用选项"));
                        section.setName(entity.currentQuestionPosition + "-" + entity.currentChildQuestionPosition);
                        break;
                }
                // Stores the mList index that a tap reports.
                section.setPosition(i);
                list.add(section);
            } else {
                // Compares with the last row added, so an exercise skipped below does not count as
                // the previous type.
                AnswerCardSection preSection = list.get(list.size() - 1);
                if (preSection.isHeader) {
                    continue;
                }
                ExercisesResponseEntity preEntity = (ExercisesResponseEntity) preSection.getObject();
                AnswerCardSection section = null;

                // An unmatched type leaves section null. The exercise then gets no row, and the
                // next exercise is compared with the one before it.
                switch (entity.questionType) {
                    case QuestionTypeConst.SINGLE:
                        //单选
                        if (preEntity.questionType != entity.questionType) {
                            list.add(new AnswerCardSection(true, "单选题"));
                        }
                        section = new AnswerCardSection(false, entity);
                        section.setName(String.valueOf(entity.currentQuestionPosition));
                        break;
                    case QuestionTypeConst.MULTIPLE:
                        //多选
                        if (preEntity.questionType != entity.questionType) {
                            list.add(new AnswerCardSection(true, "多选题"));
                        }
                        section = new AnswerCardSection(false, entity);
                        section.setName(String.valueOf(entity.currentQuestionPosition));
                        break;
                    case QuestionTypeConst.SHARE_QUESTION:
                        //共用题干
                        if (preEntity.questionType != entity.questionType) {
                            list.add(new AnswerCardSection(true, "共用题干"));
                        }
                        section = new AnswerCardSection(false, entity);
                        section.setName(entity.currentQuestionPosition + "-" + entity.currentChildQuestionPosition);
                        break;
                    case QuestionTypeConst.SHARE_OPTION:
                        //共用选项
                        if (preEntity.questionType != entity.questionType) {
                            list.add(new AnswerCardSection(true, "共用选项"));
                        }
                        section = new AnswerCardSection(false, entity);
                        section.setName(entity.currentQuestionPosition + "-" + entity.currentChildQuestionPosition);
                        break;
                }
                if (section != null) {
                    section.setPosition(i);
                    list.add(section);
                }
            }
        }
        return list;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the tapped exercise's index in mList.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Grid row model. Header rows hold the label String in object; exercise rows hold the
     * ExercisesResponseEntity, with its display name and mList index.
     */
    private class AnswerCardSection extends JSectionEntity {
        private boolean isHeader;
        private Object object;
        private String name;
        private int position;

        public AnswerCardSection(boolean header, Object object) {
            isHeader = header;
            this.object = object;
        }

        public Object getObject() {
            return object;
        }

        @Override
        public boolean isHeader() {
            return isHeader;
        }

        private void setName(String name) {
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
    }

    /**
     * Header rows go to convertHeader and exercise rows go to convert, chosen by isHeader.
     */
    private class AnswerAdapter extends BaseSectionQuickAdapter<AnswerCardSection, BaseViewHolder> {

        public AnswerAdapter(int sectionHeadResId, int layoutResId, List<AnswerCardSection> data) {
            super(sectionHeadResId, layoutResId, data);
            setNormalLayout(layoutResId);
        }

        @Override
        protected void convertHeader(BaseViewHolder helper, AnswerCardSection item) {
            // Hides view_top on the header whose layout position is 0, at the top of the grid.
            helper.setGone(R.id.view_top, helper.getLayoutPosition() == 0);
            helper.setText(R.id.tv_header, (String) item.getObject());
        }

        @Override
        protected void convert(BaseViewHolder helper, AnswerCardSection item) {
            TextView tvPosition = helper.getView(R.id.tv_position);
            tvPosition.setText(item.getName());

            // Only exercise rows reach convert, so object is an ExercisesResponseEntity.
            ExercisesResponseEntity entity = (ExercisesResponseEntity) item.getObject();
            if (entity.optionList == null) {
                tvPosition.setBackgroundResource(R.drawable.shape_bg_oval_e3e3e3);
                return;
            }

            // Collects option indices in ascending order: rightAnswer gets those with rightFlag,
            // and currentAnswer gets those that are both selected and shown.
            List<Integer> rightAnswer = new ArrayList<>();
            List<Integer> currentAnswer = new ArrayList<>();
            for (int i = 0; i < entity.optionList.size(); i++) {
                ExercisesResponseEntity.OptionListBean entityBean = entity.optionList.get(i);

                if (entityBean.rightFlag) {
                    rightAnswer.add(i);
                }

                // A selection whose isShowAnswer is false is not counted, so an exercise with only
                // such selections keeps shape_bg_oval_e3e3e3.
                if (entityBean.isSelected && entityBean.isShowAnswer) {
                    currentAnswer.add(i);
                }
            }


            // With rightFlag on options 0 and 2, shown selections 0 and 2 give equal lists and
            // shape_bg_oval_08d88a. Selection 0 alone gives [0] against [0, 2] and
            // shape_bg_oval_ff7d6c.
            if (currentAnswer.size() > 0) {
                // List.equals compares in order, and both lists were filled by ascending index, so
                // they match only for the same set of options.
                if (rightAnswer.equals(currentAnswer)) {
                    tvPosition.setBackgroundResource(R.drawable.shape_bg_oval_08d88a);
                } else {
                    tvPosition.setBackgroundResource(R.drawable.shape_bg_oval_ff7d6c);
                }
            } else {
                // With no shown selection, which includes an empty optionList, the cell gets the
                // unanswered background.
                tvPosition.setBackgroundResource(R.drawable.shape_bg_oval_e3e3e3);
            }
        }
    }

}
