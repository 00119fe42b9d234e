/*
 * Lets the user pick the API base address from two fixed entries. The list checks the entry equal
 * to Constants.getBaseUrl(), and tapping a different entry asks for confirmation, then stores it
 * through Constants.setBaseUrl and closes the screen. Tapping the entry already in use does
 * nothing.
 */
package com.zalnoza.component.function.mine.activity;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseDataBindingActivity;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.Constants;
import com.zalnoza.app.study.databinding.ActivitySetBaseUrlBinding;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class SetBaseUrlActivity extends BaseDataBindingActivity<ActivitySetBaseUrlBinding, BasePresenter> {

    @Override
    protected void initView() {

        // The click handler reads this same list by position, so its order must match what the
        // adapter shows.
        List<UrlBean> listData = new ArrayList<>();
        listData.add(new UrlBean("正常访问", "https://api.example/api"));
        listData.add(new UrlBean("加速访问", "https://203.0.113.10/api"));

        BaseQuickAdapter<UrlBean , BaseViewHolder> adapter = new BaseQuickAdapter<UrlBean, BaseViewHolder>(R.layout.item_base_url, listData) {
            @Override
            protected void convert(BaseViewHolder helper, UrlBean item) {
                helper.setText(R.id.name, item.name);
                RadioButton rb = helper.findView(R.id.rb);
                // Uses exact string equality, so a stored address that differs in any character
                // leaves no entry checked.
                rb.setChecked(item.apiUrl.equals(Constants.getBaseUrl()));
            }
        };

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            String url = listData.get(position).apiUrl;
            // Same exact comparison; an entry equal to the current address never opens the dialog.
            if(!url.equals(Constants.getBaseUrl())) {
                showSetApiDialog(url);
            }
        });

        binding.list.setAdapter(adapter);
    }

    private void showSetApiDialog(String url) {
        BaseDialog dialog = new MessageDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("确认切换网络吗？")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The address is saved only on confirm; cancel leaves it unchanged and
                        // keeps the screen open.
                        Constants.setBaseUrl(url);
                        ToastUtils.show("切换成功");
                        finish();
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .create();

        // The dialog is built first but not shown if the activity is already finishing, so no
        // dialog window is attached to an activity that is going away.
        if(isFinishing()) {
            return;
        }
        dialog.show();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_base_url;
    }

    @Override
    public String getTitleString() {
        return "切换网络";
    }

    /**
     * Pairs a display name with its address; both fields are public and are set only in the
     * constructor here.
     */
    public static class UrlBean {
        public String name;
        public String apiUrl;
        public UrlBean(String name, String apiUrl) {
            this.name = name;
            this.apiUrl = apiUrl;
        }
    }
}
