/*
 * Hosts four order-list fragments in a view pager linked to a tab layout, and owns the search
 * keyword they share. Every text edit is passed on at once to the single registered listener.
 * Pressing the keyboard search action commits the trimmed text and posts a ChangeKeyEvent on the
 * default EventBus, but only when that text differs from the previous keyword.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseFragmentAdapter;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.event.ChangeKeyEvent;
import com.zalnoza.app.study.function.mine.fragment.CourseOrderAllFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单：按状态分页（全部、待支付、已支付、已完成），可按关键字搜索
 */
public class CourseOrderActivity extends MyActivity {

    /**
     * 当前搜索关键字，各个订单页加载时读取
     */
    public String searchText = "";

    private EditText etSearch;
    /**
     * A single slot: a later setOnTextChangedListener replaces the earlier listener, and null
     * stops forwarding.
     */
    private OnTextChangedListener onTextChangedListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_order;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        etSearch = findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Forwards the raw, untrimmed text after each edit; only the search action updates
                // searchText.
                if (onTextChangedListener != null) {
                    onTextChangedListener.onTextChanged(s.toString());
                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                // Returning true consumes the search action; other IME actions fall through to
                // default handling.
                return true;
            }
            return false;
        });

        ViewPager viewPager = findViewById(R.id.view_pager);
        BaseFragmentAdapter<Fragment> adapter = new BaseFragmentAdapter<>(getSupportFragmentManager());
        // 位置 1~4 对应全部、待支付、已支付、已完成
        for (int position = 1; position <= 4; position++) {
            adapter.addFragment(CourseOrderAllFragment.getInstance(position));
        }
        viewPager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every page in memory whichever one is shown.
        viewPager.setOffscreenPageLimit(3);
        ViewPager1Delegate.Companion.install(viewPager, (DslTabLayout) findViewById(R.id.tab_layout));
    }

    @Override
    protected void initData() {
    }

    /**
     * 关键字变化时通知所有订单页从第一页重新加载
     */
    private void search() {
        hideSoftKeyboard(etSearch);
        String text = etSearch.getText().toString().trim();
        // The trimmed text is compared, so changing only spaces posts nothing: " abc " after "abc"
        // is equal and triggers no reload.
        if (!text.equals(searchText)) {
            searchText = text;
            EventBus.getDefault().post(new ChangeKeyEvent());
        }
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.onTextChangedListener = listener;
    }

    public interface OnTextChangedListener {
        void onTextChanged(String text);
    }
}
