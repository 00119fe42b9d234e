/*
 * Shows a praise rank list built from three fixed strings, "a0" to "a2", using PraiseRankAdapter
 * with the item_praise_rank layout. initView does nothing, and the RecyclerView gets its layout
 * manager and adapter in initData. The back icon finishes the activity.
 */
package com.zalnoza.app.study.function.video.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.function.video.adapter.PraiseRankAdapter;

import java.util.ArrayList;
import java.util.List;

public class PraiseRankActivity extends MyActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_praise_rank;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        List<String> data = new ArrayList<>();
        // Adds one string per index from 0 to 2, giving "a0", "a1" and "a2".
        for (int i = 0; i < 3; i++) {
            data.add("a" + i);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(PraiseRankActivity.this));
        PraiseRankAdapter adapter = new PraiseRankAdapter(R.layout.item_praise_rank);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
