/*
 * Builds a side panel on the right edge that lists recommended live sessions, with everything
 * wired inside the Builder constructor. The constructor sets the layout, gravity and width, the
 * close button, the list adapter, the row click handler and an empty state. Tapping a row passes
 * that row's entry to RecommendModel.recommendListClick. When no entries are supplied, the adapter
 * shows an empty-state message instead.
 */
package com.zalnoza.component.dialog;

import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.component.entity.response.SearchLivePushResponseEntity;
import com.zalnoza.component.function.live.adapter.RecommendAdapter;
import com.zalnoza.component.function.live.model.RecommendModel;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.List;

/**
 * 我的直播-右边推荐直播
 */
public class RecommendLandscapeDialog {

    public static Builder newBuilder(BaseActivity activity, List<SearchLivePushResponseEntity.DataEntity> list) {
        return new Builder(activity, list);
    }

    public final static class Builder extends BaseDialog.Builder<RecommendPortraitDialog.Builder> {

        public Builder(BaseActivity activity, List<SearchLivePushResponseEntity.DataEntity> list) {
            super(activity);

            setContentView(R.layout.layout_live_recommend_push_list);
            setGravity(Gravity.RIGHT);
            // getDimension returns a float, and the cast drops the fraction, so 380.7 becomes 380
            // px.
            setWidth((int) activity.getResources().getDimension(R.dimen.dp_px_380));

            findViewById(R.id.iv_cancel).setOnClickListener(v -> dismiss());

            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            RecommendAdapter adapter = RecommendAdapter.getInstance(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(adapter);
            // A null list is skipped, which leaves the adapter empty so the empty-state branch
            // below applies.
            if (list != null) {
                adapter.addData(list);
            }
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // The entry is read from the adapter's current data at the tapped position, and a
                // null entry is ignored.
                SearchLivePushResponseEntity.DataEntity dataEntity = (SearchLivePushResponseEntity.DataEntity) adapter1.getData().get(position);
                if (dataEntity == null) {
                    return;
                }
                //推荐点击
                RecommendModel.recommendListClick(activity, dataEntity);
            });

            // This check runs after addData, so it sees the supplied list and treats null and
            // empty input the same way.
            if (adapter.getData().size() == 0) {
                //空数据
                EmptyListDataHelper.setEmptyAdapter(adapter, activity, "没有直播推荐~", null);
            }
        }
    }

}
