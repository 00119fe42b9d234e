/*
 * Shows a bottom sheet answer card that lists exercise numbers in a five-column grid, with a
 * header row each time the question type changes. The constructor keeps the exercise list.
 * buildView inflates the sheet, fixes its height, wires the cancel icon and builds the adapter
 * from getSectionData. A number cell is highlighted when any option of its exercise is selected.
 * Tapping a number dismisses the sheet and passes that exercise's index in the original list to
 * ItemClickListener, so header rows never shift the reported index.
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

public class AnswerCardBottomDialogBuilder extends BaseBottomSheetBuilder {

    /**
     * Read at tap time. While it is null, tapping a number neither dismisses the sheet nor reports
     * anything.
     */
    private ItemClickListener mListener;

    /**
     * Exercises in display order; the listener receives indices into this list.
     */
    private List<ExercisesResponseEntity> mList;

    public AnswerCardBottomDialogBuilder(Context context, List<ExercisesResponseEntity> list) {
        super(context);
        mList = list;
    }

    @Override
    protected View buildView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_answer_card, null);

        // getDimension returns pixels as a float, which is truncated here to int.
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_442));

        v.findViewById(R.id.iv_cancel).setOnClickListener((btnView) -> {
            if (mDialog != null){
                mDialog.dismiss();
            }
        });

        RecyclerView rvAnswer = v.findViewById(R.id.rv_answer);
        // Five number cells per row.
        rvAnswer.setLayoutManager(new GridLayoutManager(mContext, 5));

        // Header rows inflate item_answer_card_header and exercise rows inflate item_answer_card;
        // the rows come from getSectionData.
        AnswerAdapter adapter = new AnswerAdapter(R.layout.item_answer_card_header, R.layout.item_answer_card, getSectionData());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    // position counts header rows too, so the row is fetched from the adapter's
                    // data, and a tap on a header ends here.
                    AnswerCardSection item = (AnswerCardSection) adapter.getData().get(position);
                    if (item.isHeader()) {
                        return;
                    }
                    mDialog.dismiss();
                    // getPosition is the exercise's index in mList, not the adapter row. With
                    // types SINGLE, SINGLE, MULTIPLE the rows are header, item, item, header,
                    // item, and tapping row 4 reports 2.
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
        // Walks mList once. A header row is emitted before an exercise whenever its question type
        // differs from the last exercise added, and then a number row is emitted for the exercise.
        List<AnswerCardSection> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            ExercisesResponseEntity entity = mList.get(i);
            // The first exercise gets a header when its type is one of the four matched here. With
            // any other type it is still added, with no header and a null name.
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
                        // SHARE_QUESTION and SHARE_OPTION rows join the question and child numbers
                        // with a hyphen, so 3 and 2 give 3-2.
                        section.setName(entity.currentQuestionPosition + "-" + entity.currentChildQuestionPosition);
                        break;
                    case QuestionTypeConst.SHARE_OPTION:
                        //共用选项
                        list.add(new AnswerCardSection(true, "共用选项"));
                        section.setName(entity.currentQuestionPosition + "-" + entity.currentChildQuestionPosition);
                        break;
                }

                // Stores the mList index that a later tap reports.
                section.setPosition(i);
                list.add(section);
            } else {
                // The last row added is compared rather than mList.get(i - 1), so an exercise that
                // was skipped does not count as the previous type.
                AnswerCardSection preSection = list.get(list.size() - 1);
                if (preSection.isHeader) {
                    continue;
                }
                ExercisesResponseEntity preEntity = (ExercisesResponseEntity) preSection.getObject();
                AnswerCardSection section = null;

                // An exercise of any other type leaves section null and gets no row, so its index
                // is never reported.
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
     * One grid row. Header rows keep their label String in object; exercise rows keep the
     * ExercisesResponseEntity, plus the displayed name and the mList index.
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
     * Header rows are drawn by convertHeader and exercise rows by convert, chosen by each row's
     * isHeader.
     */
    private class AnswerAdapter extends BaseSectionQuickAdapter<AnswerCardSection, BaseViewHolder> {

        public AnswerAdapter(int sectionHeadResId, int layoutResId, List<AnswerCardSection> data) {
            super(sectionHeadResId, layoutResId, data);
            setNormalLayout(layoutResId);
        }

        @Override
        protected void convertHeader(BaseViewHolder helper, AnswerCardSection item) {
            // Hides view_top on the header at adapter position 0, so only later headers keep it.
            helper.setGone(R.id.view_top, helper.getAdapterPosition() == 0);
            helper.setText(R.id.tv_header, (String) item.getObject());
        }

        @Override
        protected void convert(BaseViewHolder helper, AnswerCardSection item) {
            TextView tvPosition = helper.getView(R.id.tv_position);
            tvPosition.setText(item.getName());

            // convert only receives non-header rows, so object is an ExercisesResponseEntity.
            ExercisesResponseEntity entity = (ExercisesResponseEntity) item.getObject();
            // Entities without options show the grey background.
            tvPosition.setBackgroundResource(R.drawable.shape_bg_oval_e3e3e3);
            if (entity.optionList == null) return;

            // Highlighted if any option is selected, grey otherwise. The loop stops at the first
            // selected option, and an empty option list stays grey.
            for (ExercisesResponseEntity.OptionListBean entityBean : entity.optionList) {
                if (entityBean.isSelected) {
                    tvPosition.setBackgroundResource(R.drawable.shape_bg_oval_d9aa9a);
                    break;
                } else {
                    tvPosition.setBackgroundResource(R.drawable.shape_bg_oval_e3e3e3);
                }
            }
        }
    }

}
