/*
 * Lists education levels and returns the tapped one as the activity's result code before closing.
 * Levels are numbered from 1 upward, and the list ends at the first number for which
 * EducationConst gives no description.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.EducationConst;
import com.zalnoza.component.widget.TitleViewCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择学历，选中的学历类型作为 resultCode 返回
 */
public class EducationActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_education;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        TitleViewCommon titleView = findViewById(R.id.title_view);
        titleView.setTitleText("学历");
        titleView.setOnBackListener(v -> finish());

        List<Integer> types = new ArrayList<>();
        // Example: if descriptions exist for 1 to 5 and 6 gives an empty one, the list holds 1 to
        // 5; if 1 has none, the list is empty.
        for (int type = 1; !TextUtils.isEmpty(EducationConst.getEduDesc(type)); type++) {
            types.add(type);
        }
        BaseQuickAdapter<Integer, BaseViewHolder> adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(android.R.layout.simple_list_item_1, types) {
            @Override
            protected void convert(BaseViewHolder holder, Integer type) {
                holder.setText(android.R.id.text1, EducationConst.getEduDesc(type));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // The level number itself is the result code and no Intent data is attached, so the
            // caller reads the choice from resultCode.
            setResult(types.get(position));
            finish();
        });
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }
}
