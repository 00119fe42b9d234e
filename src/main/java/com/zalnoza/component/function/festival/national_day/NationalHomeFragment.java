/*
 * National Day home screen that fills the inherited news view stub with a tab row and a ViewPager2
 * of NationalHomeNewsFragment pages, one for each news category that has items. On its first
 * non-empty call, configNewsList inflates the stub and registers a callback that sets the pager's
 * height from the selected page's list. On later calls it empties the inherited fragments list and
 * the tab views, rebuilds both and sets a new adapter. The tab row is linked to the pager only on
 * that first inflation. initView sizes a placeholder view to the status bar height, and
 * initImmersionBar sets up ImmersionBar.
 */
package com.zalnoza.component.function.festival.national_day;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.databinding.LayoutHomeNewsPartyBuildingBinding;
import com.zalnoza.component.entity.response.HomeNewsResponseEntity;
import com.zalnoza.component.function.home.HomeFragment;

import java.util.ArrayList;

public class NationalHomeFragment extends HomeFragment{
    @BindView(R.id.v_top_immersion_bar)
    View statusBarView;
    /**
     * Data binding for the inflated news layout; created once, on the first non-empty
     * configNewsList call.
     */
    LayoutHomeNewsPartyBuildingBinding bind;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_national_day;
    }

    protected void initView() {
        super.initView();
        // 使用状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The cast requires the placeholder's parent to be a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) statusBarView.getLayoutParams();
            layoutParams.height = ImmersionBar.getStatusBarHeight(this);
            statusBarView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void configNewsList(final ArrayList<HomeNewsResponseEntity> newsList) {
        // Null or empty input hides an already inflated section and leaves the previous tabs and
        // pages untouched.
        if (newsList == null || newsList.size() == 0) {
            if (newsView != null) {
                newsView.setVisibility(View.GONE);
            }
            return;
        }
        // Recorded before inflation so the tab-pager link at the end of this method is installed
        // only once.
        boolean firstNewsInflate = newsView == null;
        if (newsView == null) {
            newsView = viewStubNews.inflate();
            bind = LayoutHomeNewsPartyBuildingBinding.bind(newsView);
            fragments = new ArrayList<>();
            // 页面缓存4页
            bind.page.setOffscreenPageLimit(4);
            // Makes the pager as tall as the laid-out children of the selected page's list, footer
            // included; e.g. rows of 100px and 140px plus an 80px footer give 320px.
            bind.page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    View view = fragments.get(position).getView();
                    // If the page's view does not exist yet, the pager keeps its previous height.
                    if (view == null) {
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = bind.page.getLayoutParams();
                    RecyclerView list = view.findViewById(R.id.list);
                    // Sums only the children the layout manager currently holds; rows that are not
                    // laid out add nothing.
                    int childCount = list.getLayoutManager().getChildCount();
                    int totalHeight = 0 ;
                    for (int i = 0 ; i< childCount; i++){
                        View childView = list.getLayoutManager().getChildAt(i);
                        totalHeight+=childView.getHeight();
                    }
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = totalHeight;
                    bind.page.setLayoutParams(layoutParams);
                    bind.page.requestLayout();
                }
            });
        } else {
            // The inflated view and page callback are reused; clearing fragments and the tab row
            // lets the rebuilt tabs and pages start again at index 0.
            fragments.clear();
            while (bind.tabLayout.getChildCount() != 0) {
                bind.tabLayout.removeViewAt(0);
            }
        }
        newsView.setVisibility(View.VISIBLE);

        final ArrayList<HomeNewsResponseEntity> news = new ArrayList<>();
        for (int i = 0; i < newsList.size(); i++) {
            HomeNewsResponseEntity entity = newsList.get(i);
            // Skipping empty categories for both tab and page keeps the tab, fragments and news
            // positions equal; e.g. inputs X (0 items), Y (4) give one tab, Y at 0.
            if (entity.getNewsList() == null || entity.getNewsList().size() <= 0) {
                continue;
            }
            // The tab row supplies layout params only; the tab is attached by addView below.
            TextView tab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_news_tab, bind.tabLayout, false);
            NationalHomeNewsFragment fragment = NationalHomeNewsFragment.getNewInstance(entity);
            fragments.add(fragment);
            news.add(entity);
            tab.setText(entity.getNewsTypeName());
            bind.tabLayout.addView(tab);
        }

        // A new adapter on each call; news and fragments grow together, so getItemCount matches
        // what createFragment can return.
        bind.page.setAdapter(new FragmentStateAdapter(getAttachActivity()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return news.size();
            }
        });


        if (firstNewsInflate) ViewPager2Delegate.Companion.install(bind.page, bind.tabLayout);
    }

    /**
     * ImmersionBar pads the v_immersion_bar view so that it sits below the status bar.
     */
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.v_immersion_bar).init();
    }
}
