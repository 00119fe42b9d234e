/*
 * Shows a three-page intro pager, then routes the user onward. With no stored major id it goes to
 * major selection, otherwise to the main screen. The skip text and a tap on the last page's image
 * both trigger this routing, and the skip text is hidden on the last page. A notification bundle
 * on the launching intent is forwarded on either route. The back key is swallowed, so back does
 * not leave the intro.
 */
package com.zalnoza.app.study.function;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.UserProfileResponseEntity;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.component.function.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页（引导页），包括进入主页面的逻辑
 */
public class WelcomeActivity extends MyActivity {

    private ViewPager viewPager;
    private List<View> mViewList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        // Resets earlier bar settings, makes the status bar transparent and lets content fit
        // system windows.
        ImmersionBar.with(this).reset().fitsSystemWindows(true).transparentStatusBar().init();
        viewPager = findViewById(R.id.viewPager);
        TextView tvSkip = findViewById(R.id.tv_skip);
        // All three pages share one item layout and differ only in their image. This list backs
        // the adapter and is filled before setAdapter.
        mViewList = new ArrayList<>();
        //引导页
        View view1 = View.inflate(this, R.layout.item_welcome, null);
        ImageView ivIamge1 = view1.findViewById(R.id.iv_image);
        ivIamge1.setImageResource(R.drawable.ic_welcome1);
        View view2 = View.inflate(this, R.layout.item_welcome, null);
        ImageView ivIamge2 = view2.findViewById(R.id.iv_image);
        ivIamge2.setImageResource(R.drawable.ic_welcome2);
        View view3 = View.inflate(this, R.layout.item_welcome, null);
        // The third page's image also serves as the enter button, wired below.
        ImageView iv_btn_go = view3.findViewById(R.id.iv_image);
        iv_btn_go.setImageResource(R.drawable.ic_welcome3);
        mViewList.add(view1);
        mViewList.add(view2);
        mViewList.add(view3);
        viewPager.setAdapter(new MyPagerAdapter());

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Index 2 is the last of the three pages. If pages are added or removed, this
                // index must change with them.
                if (position == 2) {
                    tvSkip.setVisibility(View.GONE);
                } else {
                    tvSkip.setVisibility(View.VISIBLE);
                }
            }
        });

        tvSkip.setOnClickListener(view -> startMainActivity());
        iv_btn_go.setOnClickListener(view -> startMainActivity());

    }

    @Override
    protected void initData() {
    }

    // 屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so the activity is not finished by it. Other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startMainActivity() {
        // A stored value of 0, which is also the default when nothing is saved, means no major has
        // been chosen yet.
        int majorId = SPHelper.getInt("pref_select_major_id", 0);
        if (majorId == 0) {
            // The notification bundle is forwarded only when the launching intent carries one.
            if (getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE") != null) {
                SelectMajorDataActivity.toThis(WelcomeActivity.this, 0, getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE"));
            }else {
                SelectMajorDataActivity.toThis(WelcomeActivity.this, 0);
            }
            // Finishing here means major selection does not return to the intro.
            finish();
            return;
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            if (getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE") != null) {
                // The bundle is copied under the same extra key so the main screen can read it
                // unchanged.
                intent.putExtra("EXTRA_NOTIFICATION_BUNDLE", getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE"));
            }
            startActivityFinish(intent);
        }
    }

    /**
     * 搜索院校
     */
    private void searchSchoolBind() {
        // Every outcome ends in startMainActivity: an empty body, a parsed or unparsed response,
        // or an error. The profile response therefore never changes where the user is sent.
        RxHttpConfig.get("app/user/profile/perfect/new/", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    startMainActivity();
                    return;
                }
                UserProfileResponseEntity responseEntity = GsonHelper.toBean(response, UserProfileResponseEntity.class);
                if (responseEntity != null) {
                    responseEntity.getCode();
                }
                startMainActivity();
            }

            @Override
            public void onError(Throwable throwable) {
                startMainActivity();
            }
        });
    }

    //引导页适配器
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Follows mViewList, so there are three pages here.
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViewList.get(position);
            // Pages are built once and reused. The same view object is added back and returned as
            // the key that isViewFromObject compares by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only removed from the container and stays in mViewList, so it can be
            // added again when its page comes back.
            container.removeView(mViewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
