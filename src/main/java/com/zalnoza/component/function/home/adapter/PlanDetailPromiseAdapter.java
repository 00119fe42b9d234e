/*
 * Renders each promise group of a course plan as a row with its type description above a wrapping
 * grid of tags, and each row binds its own nested list to a DialogCoursePlanDetailTagAdapter.
 */
package com.zalnoza.component.function.home.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.CoursePlanResponseEntity;

public class PlanDetailPromiseAdapter extends BaseQuickAdapter<CoursePlanResponseEntity.PromiseList, BaseViewHolder> {

    public PlanDetailPromiseAdapter() {
        super(R.layout.itme_plan_detile_promise);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CoursePlanResponseEntity.PromiseList item) {
        baseViewHolder.setText(R.id.tv_name,item.getPromiseTypeDesc());
        RecyclerView rv_recyclerView = baseViewHolder.getView(R.id.recyclerView);
        // A fresh tag adapter and layout manager are built on every bind, so a recycled row never
        // keeps tags from the group it showed before; addData then fills the empty adapter with
        // this group's promises.
        DialogCoursePlanDetailTagAdapter dialogCoursePlanDetailLabelAdapter = new DialogCoursePlanDetailTagAdapter();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        // Row direction with wrapping lets tags flow across and break onto new lines when the
        // width runs out.
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        rv_recyclerView.setLayoutManager(layoutManager);
        rv_recyclerView.setAdapter(dialogCoursePlanDetailLabelAdapter);
        dialogCoursePlanDetailLabelAdapter.addData(item.getPromise());

    }
}
