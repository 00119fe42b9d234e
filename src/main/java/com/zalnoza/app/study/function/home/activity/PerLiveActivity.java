/*
 * Lists upcoming live courses grouped by date for the major id saved in preferences. initData
 * triggers one GET. On success, parserData flattens each day into a date row followed by its
 * course rows. Tapping a course row asks PolyvLoginUtil for that course's live resource. A
 * collapsing toolbar swaps the back and share icons between white and dark, and moves the title
 * between the collapsing header and a separate text view as the header scrolls.
 */
package com.zalnoza.app.study.function.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.response.RecommendLiveRespEntity;
import com.zalnoza.app.study.function.home.adapter.PerLiveAdapter;
import com.zalnoza.app.study.function.live.PolyvLoginUtil;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <pre>
 * desc   : 直播预告更多
 * </pre>
 */
public class PerLiveActivity extends MyActivity {
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title_show)
    TextView tv_title_show;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    PerLiveAdapter perLiveAdapter;
    /**
     * The last parsed response. parserData reads it, so it must be set before parserData runs.
     */
    RecommendLiveRespEntity responseEntity;
    /**
     * A new list is made for each non-empty success, and then parserData fills it.
     */
    ArrayList<MultiItemEntity> dataList;
    /**
     * Handle of the list request. It is cancelled only when the activity stops while finishing.
     */
    Disposable requestData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_per_live;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();//状态栏颜色设置
        initCollapsingTool();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        perLiveAdapter = new PerLiveAdapter();
        recyclerView.setAdapter(perLiveAdapter);
        // Only course rows react to a tap. The cast relies on content-type rows being the
        // LiveEntity objects that parserData adds.
        perLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (perLiveAdapter.getItem(position).getItemType() == PerLiveAdapter.itemType_content) {
                //直播Item
                RecommendLiveRespEntity.DataEntity.AppSimpleVOListEntity liveContent = ((PerLiveAdapter.LiveEntity)
                        perLiveAdapter.getItem(position)).liveContent;
                liveContent.getSaleType();
                liveContent.isBuyFlag();
                new PolyvLoginUtil(this).requestLiveResource(2, liveContent.getCourseId(), liveContent.getLiveCourseResourceId());
            }
        });
    }

    @Override
    protected void initData() {
        // The screen loads once here. Later loads come only from the retry action on the empty
        // view.
        requestData();
    }

    /**
     * 初始化view事件
     */
    @OnClick({R.id.iv_back, R.id.iv_share})
    public void initViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://退出
                finish();
                break;
            case R.id.iv_share://分享
                ToastUtils.show("分享--");
                break;
        }
    }

    /**
     * <pre>
     *     @explain: collapsing_toolbar属性布局的使用
     * </pre>
     */
    private void initCollapsingTool() {
        setSupportActionBar(toolbar);
        // After setSupportActionBar an action bar exists, so requireNonNull only guards the call.
        Objects.requireNonNull(getSupportActionBar()).setTitle("直播预告");
        //appbar设置监听
        appBarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
                    // The offset runs from 0 when fully expanded down to minus the scroll range
                    // when collapsed. abs turns it into 0..totalScrollRange.
                    verticalOffset = Math.abs(verticalOffset);
                    int totalScrollRange = appBarLayout.getTotalScrollRange();
                    int usePull = verticalOffset * 255 / totalScrollRange;
                    // Only offset 0 brings back the white icons and full toolbar opacity. Every
                    // other branch sets the dark icons, so any scroll away from the top shows dark
                    // icons.
                    if (verticalOffset == 0) {//第一档位状态
                        toolbar.setAlpha(1.0f);
                        tv_title_show.setVisibility(View.GONE);
                        iv_back.setImageDrawable(ContextCompat.getDrawable(getApplication(),
                                R.drawable.img_btn_finish_white));
                        iv_share.setImageDrawable(ContextCompat.getDrawable(getApplication(),
                                R.drawable.img_btn_share_white));
                    } else if (verticalOffset >= totalScrollRange / 3) {//第二档位状态
                        iv_back.setImageDrawable(ContextCompat.getDrawable(getApplication(),
                                R.drawable.img_btn_finish));
                        iv_share.setImageDrawable(ContextCompat.getDrawable(getApplication(),
                                R.drawable.img_btn_share));
                    } else if (verticalOffset >= totalScrollRange / 2) {//第三档状态
                        iv_back.setImageDrawable(ContextCompat.getDrawable(getApplication(),
                                R.drawable.img_btn_finish));
                        iv_share.setImageDrawable(ContextCompat.getDrawable(getApplication(),
                                R.drawable.img_btn_share));
                    } else {//中间过度状态
                        iv_back.setImageDrawable(ContextCompat.getDrawable(getApplication(),
                                R.drawable.img_btn_finish));
                        iv_share.setImageDrawable(ContextCompat.getDrawable(getApplication(),
                                R.drawable.img_btn_share));
                    }
                    // The title switches at a third of the range. With a range of 300, offsets 0
                    // to 99 keep the collapsing title, and 100 and above hide it, show
                    // tv_title_show and make the toolbar transparent. Alpha returns to 1 only when
                    // the offset is back at 0.
                    if (verticalOffset < totalScrollRange / 3) {
                        tv_title_show.setVisibility(View.GONE);
                        collapsing_toolbar.setTitleEnabled(true);
                    } else {
                        toolbar.setAlpha(0);
                        tv_title_show.setVisibility(View.VISIBLE);
                        collapsing_toolbar.setTitleEnabled(false);
                    }
                }

        );
    }


    /**
     * <pre>
     *     @explain: 数据处理，处理成需要的格式
     * </pre>
     */
    private void parserData() {
        // Flattens the grouped response into one row list. For example, a day with 2 courses and a
        // day with 1 course become date, course, course, date, course, which is 5 rows.
        List<RecommendLiveRespEntity.DataEntity> data = responseEntity.getData();
        for (int i = 0; i < data.size(); i++) {
            RecommendLiveRespEntity.DataEntity dataEntity = data.get(i);
            PerLiveAdapter.AddDate addDate = new PerLiveAdapter.AddDate();
            addDate.date = dataEntity.getLiveDate();

            dataList.add(addDate);
            for (int j = 0; j < dataEntity.getAppSimpleVOList().size(); j++) {
                PerLiveAdapter.LiveEntity liveEntity = new PerLiveAdapter.LiveEntity();
                liveEntity.liveContent = dataEntity.getAppSimpleVOList().get(j);
                dataList.add(liveEntity);
            }
        }
        // The rows are inserted at position 0, ahead of any rows the adapter already holds.
        perLiveAdapter.addData(0, dataList);
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (this.isFinishing()) {
            RxHttpConfig.cancel(requestData);
        }
    }

    /**
     * 直播预告
     */
    private void requestData() {
        // The path ends with the selected major id from preferences, or 0 when none is saved.
        requestData = RxHttpConfig.get("/app/index/recommend/course/live/prepare/more/" + SPHelper.getInt("pref_select_major_id", 0),
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String s) {
                        // An empty or unparseable body returns silently, without the empty view or
                        // a retry.
                        if (TextUtils.isEmpty(s))
                            return;
                        responseEntity = GsonHelper.toBean(s, RecommendLiveRespEntity.class);
                        if (null == responseEntity) {
                            return;
                        }
                        switch (responseEntity.getCode()) {
                            case 1:
                                // Data with at least one day is parsed into rows. An empty list
                                // shows the empty view, and its click runs requestData again.
                                if ((null != responseEntity.getData()) && responseEntity.getData().size() > 0) {
                                    dataList = new ArrayList<>();
                                    parserData();
                                } else {
                                    setAdapterEmptyView(perLiveAdapter, "暂无直播课", R.drawable.ic_empty_pre_live, false,
                                            (View view) -> requestData());
                                }
                                break;
                            // Code 14004 sends the user to the login flow from the base activity,
                            // and the list is left untouched.
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                setAdapterEmptyView(perLiveAdapter, "暂无直播课", R.drawable.ic_empty_pre_live, false,
                                        (View view) -> requestData());
                                ToastUtils.show(responseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A network or parse failure shows the same empty view with a retry
                        // action.
                        setAdapterEmptyView(perLiveAdapter, "暂无直播课", R.drawable.ic_empty_pre_live, false,
                                (View view) -> requestData());
                    }
                });
    }


}
