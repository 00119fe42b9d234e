/*
 * Bottom-sheet answer card that lays out every exercise item of an ExercisesRootBean in a
 * five-column grid. Tapping an item dismisses the sheet and reports that item's position in the
 * root bean's item list to an ItemClickListener. The listener must be set before a tap for
 * anything to happen. The close icon only dismisses.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.component.common.PracticeQuestionsConst;
import com.zalnoza.component.function.question.adapter.exercises_result.ExercisesAnswerCardAdapter;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;

public class NewExercisesAnswerCardDialog extends BaseBottomSheetBuilder {

    private ExercisesRootBean mRootBean;
    /**
     * Set to true in the constructor and passed to the adapter, so the card is built with answers
     * shown.
     */
    private boolean showAnswer;
    private ItemClickListener mListener;

    public NewExercisesAnswerCardDialog(Context context, ExercisesRootBean rootBean, PracticeQuestionsConst.FromType type) {
        super(context);
        this.mRootBean = rootBean;
        showAnswer = true;
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_exercises_answer_card, null);
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_px_540));

        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });

        RecyclerView rvAnswer = view.findViewById(R.id.rv_answer);
        // Five columns, so 12 items fill two full rows and two cells of a third.
        rvAnswer.setLayoutManager(new GridLayoutManager(mContext, 5));
        ExercisesAnswerCardAdapter adapter = new ExercisesAnswerCardAdapter(mRootBean, showAnswer);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    mDialog.dismiss();
                    // The tapped item is read from the view's tag, and its index is found by
                    // equality in the item list. List.indexOf gives -1 if the tag is not in that
                    // list.
                    ExercisesRootBean.ExercisesItemBean exercisesItemBean = (ExercisesRootBean.ExercisesItemBean) view.getTag();
                    mListener.onItemClick(mRootBean.getItemList().indexOf(exercisesItemBean));
                }
            }
        });
        rvAnswer.setAdapter(adapter);

        return view;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int index);
    }

}
