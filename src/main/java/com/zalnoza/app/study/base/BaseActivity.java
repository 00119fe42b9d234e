/*
 * Base for the app's activities: onCreate locks portrait orientation and records connectivity,
 * then runs initLayout, initView and initData and registers a connectivity receiver. That receiver
 * updates mNetStatus and isNetConnect and then calls onNetChange, which can stop downloads. Every
 * launch is debounced for 500 ms, keyed by target class or action. A single slot ties one pending
 * result request to an ActivityCallback. A main-thread Handler shared by all instances runs posted
 * runnables tagged with this instance's token, and onDestroy clears them along with the receiver.
 * Other helpers cover the soft keyboard, adapter empty views, storage permission, copying an
 * encrypted file from assets and a debounced loading dialog.
 */
package com.zalnoza.app.study.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.base.view.BaseActivityImpl;
import com.zalnoza.app.study.dialog.LoadingDialogBuilder;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.download.AliDownloadManager;
import com.zalnoza.app.study.download.FileDownloadManager;
import com.zalnoza.app.study.helper.ApiHelper;
import com.zalnoza.app.study.helper.AsyncHandler;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.Storage;
import com.zalnoza.app.study.listener.AliCopyEncryptedFileListener;
import com.zalnoza.app.study.listener.HasStoragePermissionListener;
import com.zalnoza.app.study.listener.NetBroadcastReceiver;

import java.util.List;
import java.util.Random;

/**
 * BaseActivity所有子类都必须实现的方法
 */
public abstract class BaseActivity<P extends BasePresenter> extends BaseActivityImpl<P> {
    /**
     * Static, so one Handler serves every activity; each post carries mHandlerToken so onDestroy
     * removes only this instance's callbacks.
     */
    private final static Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * The boxed hashCode is stored once, so the same object is passed to postAtTime and to
     * removeCallbacksAndMessages, which match tokens by identity.
     */
    public final Object mHandlerToken = hashCode();
    protected BaseDialog mLoadingDialog;
    protected Bundle savedInstanceState;
    //---------------------------------------------------------------
    //网络连接状态
    public int mNetStatus;
    /**
     * Starts from NetUtil at creation and then follows the receiver; false only for status 3.
     */
    public boolean isNetConnect;
    public NetBroadcastReceiver netBroadcastReceiver;
    //---------------------------------------------------------------
    //防颤动的一种实现(这两个属性都是startActivity中用来判断的)
    private long mStartActivityTime;
    private String mStartActivityTag;
    //---------------------------------------------------------------
    //防止抖动控制在0.5秒内只显示一次LoadingDialog
    long lastShowTime;
    //---------------------------------------------------------------

    public BaseActivity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {   //onCreate->initLayout->initView->initData
        super.onCreate(savedInstanceState);
        //可以在这里初始化数据，但是在下面两个方法执行之前的两个变量就不能使用了savedInstanceState、lifecycle
        init();
        this.savedInstanceState = savedInstanceState;
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 3 表示无网络
        isNetConnect = NetUtil.getConnectedType(this) != 3;
        // Runs after isNetConnect is set, so initView and initData in subclasses can already read
        // it.
        initActivity();
    }

    protected void init() {
    }

    /**
     * The receiver is registered only after initData; onDestroy unregisters it.
     */
    protected void initActivity() {
        initLayout();
        initView();
        initData();

        //注册广播接收者，实时监听网络状态变化
        IntentFilter filter = new IntentFilter();
        // This is the platform connectivity-change broadcast action.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        netBroadcastReceiver = new NetBroadcastReceiver();
        netBroadcastReceiver.setNetStatusListener(mNetStatusListener);
        registerReceiver(netBroadcastReceiver, filter);
    }

    /**
     * 加载布局
     */
    protected void initLayout() {    //这个方法会在initView方法之前执行，在这里把布局加载了进去
        // A layout id of 0 or below sets no content and no keyboard click listener, leaving the
        // subclass to set its own view.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            initSoftKeyboard();
        }
    }

    /**
     * 点击布局根View时关闭软键盘
     */
    protected void initSoftKeyboard() {
        // Only clicks that reach the content root itself hide the keyboard; child views that
        // handle their own clicks do not trigger it.
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 隐藏软键盘
                hideSoftKeyboard();
            }
        });
    }

    @Override
    public void finish() {
        // The keyboard is hidden while the focused view still has a window token, before the
        // activity closes.
        hideSoftKeyboard();
        super.finish();
    }

    public final boolean post(Runnable r) {
        return postDelayed(r, 0L);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        // Negative delays are clamped, e.g. -100 runs at the current uptime, the same as post.
        long timline = delayMillis;
        if (timline < 0L) {
            timline = 0L;
        }

        return this.postAtTime(r, SystemClock.uptimeMillis() + timline);
    }

    public final boolean postAtTime(Runnable r, long uptimeMillis) {
        // The token lets onDestroy drop this activity's pending runnables without touching other
        // activities'.
        return HANDLER.postAtTime(r, mHandlerToken, uptimeMillis);
    }

    @Override
    protected void onResume() {
        // Any exception from super.onResume is printed and not rethrown.
        try {
            super.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes runnables still pending from post, postDelayed and postAtTime so none runs after
        // the activity is destroyed.
        HANDLER.removeCallbacksAndMessages(mHandlerToken);
        //取消网络监听的广播
        if (netBroadcastReceiver != null) {
            unregisterReceiver(netBroadcastReceiver);
        }
        super.onDestroy();
    }

    /**
     * 获取布局根View
     */
    public ViewGroup getContentView() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    /**
     * 启动一个 Activity
     */
    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 启动一个 Activity 并且finish掉本次页面，具有防止快速重复点击的特性
     */
    public void startActivityFinish(Class<? extends Activity> cls) {
        startActivityFinish(new Intent(this, cls));
    }

    public void startActivityFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    /**
     * 启动一个 Activity 并且在启动的 Activity 销毁时收到一个回调，具有防止快速重复点击的特性
     */
    private int mActivityRequestCode;
    private ActivityCallback mActivityCallback;

    public interface ActivityCallback {

        /**
         * 结果回调
         *
         * @param resultCode 结果码
         * @param data       数据
         */
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    public void startActivityForResult(Class<? extends Activity> cls, ActivityCallback callback) {
        startActivityForResult(new Intent(this, cls), null, callback);
    }

    public void startActivityForResult(Intent intent, ActivityCallback callback) {
        startActivityForResult(intent, null, callback);
    }

    /**
     * When a callback is already pending, the call does nothing: the activity is not started and
     * the new callback is never invoked.
     */
    public void startActivityForResult(Intent intent, Bundle options, ActivityCallback callback) {
        // 如果当前已经有一个回调没有被处理，则不能再次打开另外一个 Activity
        if (mActivityCallback == null) {
            mActivityCallback = callback;
            // 请求码必须在 2 的 16 次幂以内，否则会抛出异常：
            // Can only use lower 16 bits for requestCode
            mActivityRequestCode = new Random().nextInt((int) Math.pow(2, 8) - 1);
            startActivityForResult(intent, mActivityRequestCode, options);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 如果回调存在，并且请求码与上次请求的请求码相同
        if (mActivityCallback != null && mActivityRequestCode == requestCode) {
            mActivityCallback.onActivityResult(resultCode, data);
            mActivityCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 启动一个Activity进行防抖控制
     *
     * @param intent
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        //防止快速点击导致启动多次page
        if (startActivitySelfCheck(intent)) {
            hideSoftKeyboard();
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * startActivity时flag判断
     *
     * @return 是否允许启动
     */
    protected boolean startActivitySelfCheck(Intent intent) {
        //处理0.5秒内无法重复启动同一个activity的问题
        String tag;
        // The target class name is preferred over the action; an intent with neither is never
        // debounced.
        if (intent.getComponent() != null) {
            tag = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            tag = intent.getAction();
        } else {
            return true;
        }
        //0.5秒内启动相同的界面都拦截
        boolean flag = true;
        // Example for the same tag: started at 1000, a retry at 1300 is blocked because 1000 >=
        // 800, and one at 1600 is allowed because 1000 < 1100. The time is updated even when
        // blocked, so taps every 400 ms keep being blocked.
        if (tag.equals(mStartActivityTag) && mStartActivityTime >= (SystemClock.uptimeMillis() - 500)) {
            flag = false;
        }

        mStartActivityTag = tag;
        mStartActivityTime = SystemClock.uptimeMillis();
        return flag;
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        // With no focused view there is no window token to use, so nothing is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            if (manager != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Uses HIDE_NOT_ALWAYS; a null view, a null manager or a view not attached to a window makes
     * it a no-op.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            if (view.getWindowToken() != null) {
                if (view.getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }


    /**
     * 设置Adapter没数据情况下的空布局
     */
    public void setAdapterEmptyView(BaseQuickAdapter adapter, String emptyTips, int imgRes, boolean isLoading, View.OnClickListener listener) {
        if (adapter == null) {
            return;
        }
        // Inflated with no parent, because the adapter attaches the empty view itself.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        TextView tvReQuery = view.findViewById(R.id.tv_re_query);
        ImageView ivImg = view.findViewById(R.id.iv_empty_image);
        ProgressBar progressBar = view.findViewById(R.id.progressbar);
        // An empty or null tip keeps the text from layout_empty_view.
        if (!TextUtils.isEmpty(emptyTips)) {
            tvReQuery.setText(emptyTips);
        }
        // Loading shows only the progress bar; otherwise the image shows, with imgRes applied only
        // when it is not 0.
        if (isLoading) {
            ivImg.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            if (imgRes != 0) {
                ivImg.setImageResource(imgRes);
            }
            ivImg.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        if (listener != null) {
            tvReQuery.setOnClickListener(listener);
        }
        //解决adapter设置setEmptyView，更新数据时 java.lang.IndexOutOfBoundsException: Inconsistency detected. Invalid view holder adapter positionViewHolder
        adapter.getData().clear();
        adapter.setEmptyView(view);
        adapter.notifyDataSetChanged();
    }

    /**
     * 检查权限
     */
    public boolean checkMyPermission(HasStoragePermissionListener listener) {
        // Returns false at once when a request starts; the outcome arrives later through the
        // listener.
        if (!hasPermission()) {
            requestPermission(listener);
            return false;
        }
        return true;
    }

    /**
     * 是否有权限
     */
    public boolean hasPermission() {
        // When ApiHelper.preM() is true, permission is reported without checking or requesting it.
        if (ApiHelper.preM()) {
            return true;
        }
        return XXPermissions.isGranted(this, Permission.Group.STORAGE);
    }

    /**
     * 请求权限
     */
    private void requestPermission(HasStoragePermissionListener listener) {
        // onGranted passes allGranted, which can be false when only part of the storage group was
        // granted. onDenied calls noPermission. A null listener makes both callbacks no-ops.
        XXPermissions.with(this).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (listener == null) return;
                listener.hasPermission(allGranted);
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                if (listener == null) return;
                listener.noPermission();
            }
        });
    }

    /**
     * 拷贝阿里的ysca秘钥
     */
    public void copyEncryptedFile(AliCopyEncryptedFileListener listener) {
        //判断文件是否存在
        AsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                // Reports true when the file already exists; otherwise it reports the result of
                // moving it out of the assets. A null listener gets no report.
                if (!Storage.getEncryptedFile().exists()) {
                    the:
                    if (Storage.moveEncryptedToStorage(getAssets())) {
                        if (listener != null) {
                            listener.isFileSave(true);
                            break the;
                        }
                    } else {
                        if (listener != null) {
                            listener.isFileSave(false);
                            break the;
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.isFileSave(true);
                    }
                }
            }
        });
    }


    //对网络状态改变的监听
    NetBroadcastReceiver.NetStatusListener mNetStatusListener = new NetBroadcastReceiver.NetStatusListener() {
        // mNetStatus and isNetConnect are updated before onNetChange, so overrides see the new
        // state.
        @Override
        public void onNetChangeListener(int netStatus) {
            Log.d("yxm", "-------------netStatus=" + netStatus);
            mNetStatus = netStatus;
            isNetConnect = (3 != netStatus);
            onNetChange(netStatus);
        }
    };

    /**
     * 网络状态变化时回调，3 为无网络，2 为移动网络
     */
    public boolean onNetChange(int netStatus) {
        // Either manager downloading triggers it; stopDownloadAll(true) stops the file downloads too.
        if (netStatus == 3 && (AliDownloadManager.getInstance(getActivity()).isDownloading() || FileDownloadManager.getInstance(getActivity()).isDownloading())) {
            ToastUtils.show("无网络");
            AliDownloadManager.getInstance(getActivity()).stopDownloadAll(true);
        }
        if (netStatus == 2 && (AliDownloadManager.getInstance(getActivity()).isDownloading() || FileDownloadManager.getInstance(getActivity()).isDownloading())) {
            if (!SPHelper.getBoolean("video_use_isp_download", false)) {
                ToastUtils.show("当前设置仅在WiFi网络下载");
                AliDownloadManager.getInstance(getActivity()).stopDownloadAll(true);
            }
        }
        return isNetConnect;
    }

    /**
     * 显示弹窗
     */
    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    /**
     * 显示弹窗
     */
    public void showLoadingDialog(boolean cancelable) {
        // A finishing or destroyed activity never creates or shows the dialog.
        if (isFinishing()) return;
        if (isDestroyed()) return;
        long current = System.currentTimeMillis();
        // Skipped calls also move lastShowTime: calls at 1000, 1300 and 1700 ms show the dialog
        // only at 1000, because each gap is under 500 ms.
        if (current - lastShowTime < 500) {
            lastShowTime = current;
            return;
        }
        lastShowTime = current;
        // The dialog is built once, so cancelable takes effect only on the first call after a
        // dismiss, which nulls the field.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity())
                    .setCancelable(cancelable)
                    .create();
        }

        // A dialog already showing is not shown again.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 取消弹窗
     */
    public void dismissLoadingDialog() {
        try {
            if (mLoadingDialog != null) {
                // Nulling the field makes the next showLoadingDialog build a fresh dialog;
                // exceptions from dismiss are printed, not thrown.
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
