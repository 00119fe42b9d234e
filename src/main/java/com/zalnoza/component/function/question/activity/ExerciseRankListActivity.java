/*
 * Shows an exercise ranking with the top three in a header view, the remaining entries as list
 * rows, and a footer note. initData reads belongType and unitId from the Intent and asks the
 * presenter for the rankings. showRankingData takes a result list and fills the header, the
 * adapter and the footer. A scroll listener switches the title and status bar between a
 * transparent style with white content and a white bar with dark content. The presenter's network
 * work is cancelled in onDestroy.
 */
package com.zalnoza.component.function.question.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.response.RankingResponseEntity;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.component.function.question.adapter.ExerceseRankListAdapter;
import com.zalnoza.component.function.question.presenter.ExerciseRankListPresenter;
import com.zalnoza.component.widget.RankHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜列表
 */
public class ExerciseRankListActivity extends MyActivity<ExerciseRankListPresenter> {

    private static final String EXTRA_BELONGTYPE = "belongType";
    private static final String EXTRA_UNITID = "unitId";

    /**
     * These fields are assigned by ExerciseRankListActivity_ViewBinding, so they must stay
     * non-private.
     */
    @BindView(R.id.v_immersion_bar)
    View statusBarView;
    @BindView(R.id.title_view)
    View titleView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private ExerceseRankListAdapter mAdapter;

    private RankHeaderView headerView;

    @Override
    protected ExerciseRankListPresenter bindPresenter() {
        return new ExerciseRankListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_rank_list;
    }

    @Override
    protected void initView() {
        // Starts in the transparent, light-content style that matches scroll offset 0.
        changeTitleColor(false);
        tvTitle.setText("排行榜");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(layoutManager);
        mAdapter = new ExerceseRankListAdapter();
        rvContent.setAdapter(mAdapter);

        headerView = new RankHeaderView(this);
        mAdapter.addHeaderView(headerView);

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running total of vertical scroll, summed from each dy since the listener was added.
            int mRvScrollY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRvScrollY = mRvScrollY + dy;
                // Example: scrolling down 40 px gives 40 > 30, so dark on white; scrolling back up
                // 15 px leaves 25 and restores the transparent style. The style is reapplied on
                // every scroll event, not only when the threshold is crossed.
                if (mRvScrollY > 30) {
                    changeTitleColor(true);
                } else {
                    changeTitleColor(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Closes at once without an Intent; missing extras fall back to 0.
        if (getIntent() == null) {
            finish();
            return;
        }
        int belongType = getIntent().getIntExtra(EXTRA_BELONGTYPE, 0);
        int unitId = getIntent().getIntExtra(EXTRA_UNITID, 0);

        mPresenter.getRankingData(belongType, unitId);

    }

    private void addFooterView() {
        // Earlier footers are removed first so repeated results don't stack several notes.
        mAdapter.removeAllFooterView();
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_textview, null);
        TextView tvText = footerView.findViewById(R.id.tv_text);
        mAdapter.addFooterView(footerView);

        tvText.setText("排行榜只展示前十名，同学要努力冲榜呀！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.cancelNetwork();
    }

    private void changeStatusBarColor(boolean darkFont) {
        if (darkFont) {
            // reset() drops earlier ImmersionBar settings so the light branch really loses the
            // dark font; titleBar sizes statusBarView to the status bar.
            ImmersionBar.with(this)
                    .reset()
                    .titleBar(statusBarView)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .reset()
                    .titleBar(statusBarView)
                    .init();
        }
    }

    private void changeTitleColor(boolean darkFont) {
        changeStatusBarColor(darkFont);
        if (darkFont) {
            ivBack.setImageResource(R.drawable.ic_back_black);
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            titleView.setBackgroundColor(getResources().getColor(R.color.white));
            statusBarView.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            ivBack.setImageResource(R.drawable.ic_back_white);
            tvTitle.setTextColor(getResources().getColor(R.color.white));
            titleView.setBackgroundColor(getResources().getColor(R.color.transparent));
            statusBarView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    /**
     * Entry point for this screen; the two ints are read back in initData.
     */
    public static void toThis(Context context, int belongType, int unitId) {
        Intent intent = new Intent(context, ExerciseRankListActivity.class);
        intent.putExtra(EXTRA_BELONGTYPE, belongType);
        intent.putExtra(EXTRA_UNITID, unitId);
        context.startActivity(intent);
    }

    public void showRankingData(List<RankingResponseEntity.DataBean> rankData) {
        // Null or empty results leave the current header and list unchanged.
        if (rankData == null || rankData.size() == 0) {
            return;
        }

        // Cleared before refilling so a shorter result leaves no stale podium slots.
        headerView.reset();

        List<RankingResponseEntity.DataBean> list = new ArrayList<>();
        for (int i = 0; i < rankData.size(); i++) {
            RankingResponseEntity.DataBean result = rankData.get(i);
            switch (i) {
                case 0:
                    // examUseTime is taken as seconds and multiplied by 1000 before formatting,
                    // e.g. "95" becomes 95000; empty becomes "0", a non-numeric string makes
                    // parseInt throw, and the int product wraps above 2147483.
                    headerView.showFirst(result.nickName, result.avatarKey, result.userScore, DateUtil.transformTimeToHms(Integer.parseInt(TextUtils.isEmpty(result.examUseTime) ? "0" : result.examUseTime) * 1000));
                    break;
                case 1:
                    headerView.showSecond(result.nickName, result.avatarKey, result.userScore, DateUtil.transformTimeToHms(Integer.parseInt(TextUtils.isEmpty(result.examUseTime) ? "0" : result.examUseTime) * 1000));
                    break;
                case 2:
                    headerView.showThird(result.nickName, result.avatarKey, result.userScore, DateUtil.transformTimeToHms(Integer.parseInt(TextUtils.isEmpty(result.examUseTime) ? "0" : result.examUseTime) * 1000));
                    break;
                default:
                    // Example: 10 entries put indices 0 to 2 in the header and the other 7 in the
                    // list.
                    list.add(result);
                    break;
            }
        }

        // Replaces the adapter's rows with the entries from the fourth onward.
        mAdapter.setNewInstance(list);
        mAdapter.notifyDataSetChanged();
        addFooterView();
    }
}
