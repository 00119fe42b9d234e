/*
 * Shows a timeline of mock exam records with load-more paging. Each row gets timeline dots, a
 * level badge chosen from the right rate, a dotted date, a label and the score.
 */
package com.zalnoza.app.study.function.exercises.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.MockExamResponseEntity;
import com.zalnoza.app.study.widget.CustomerLoadMoreView;

public class MockExamAdapter extends BaseQuickAdapter<MockExamResponseEntity.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public MockExamAdapter(int layoutResId) {
        super(layoutResId);
        // Installs CustomerLoadMoreView as the load-more footer for this adapter.
        getLoadMoreModule().setLoadMoreView(new CustomerLoadMoreView());
    }

    @Override
    protected void convert(BaseViewHolder helper, MockExamResponseEntity.DataBean.ListBean item) {

        // The row whose recordId equals that of the first data item is drawn as the top of the
        // timeline, with no upper connector and the highlighted dot. Other rows show the connector
        // and the grey dot.
        if (getData().get(0).recordId == item.recordId) {
            helper.setVisible(R.id.iv_oval_top, false);
            helper.setImageResource(R.id.iv_oval, R.drawable.shape_bg_oval_c8a397);
        } else {
            helper.setVisible(R.id.iv_oval_top, true);
            helper.setImageResource(R.id.iv_oval, R.drawable.shape_bg_oval_bebebe);
        }

        // Hides the lower connector only when the layout position equals the number of records,
        // for example position 5 with 5 records.
        if (helper.getLayoutPosition() == getData().size()) {
            helper.setVisible(R.id.iv_oval_bottom, false);
        }

        // Badge thresholds: 90 or more gives level1, 80 up to below 90 gives level2, 60 up to
        // below 80 gives level3 and anything lower gives level4. A rightRate of 85 gives level2.
        if (item.rightRate >= 90) {
            helper.setImageResource(R.id.iv_level, R.drawable.ic_exam_level1);
        } else if (item.rightRate >= 80) {
            helper.setImageResource(R.id.iv_level, R.drawable.ic_exam_level2);
        } else if (item.rightRate >= 60) {
            helper.setImageResource(R.id.iv_level, R.drawable.ic_exam_level3);
        } else {
            helper.setImageResource(R.id.iv_level, R.drawable.ic_exam_level4);
        }
        // Takes the first ten characters as year-month-day separated by hyphens and rejoins the
        // three parts with dots. recordTime therefore needs at least ten characters containing two
        // hyphens.
        String date = item.recordTime.substring(0, 10);
        String[] dates = date.split("-");
        // The label is the record title with the record id appended directly, with no separator.
        helper.setText(R.id.tv_time, dates[0] + "." + dates[1] + "." + dates[2])
                .setText(R.id.tv_label, item.recordTitle + item.recordId)
                .setText(R.id.tv_score, String.valueOf(item.score));
    }
}
