/*
 * Hosts an H5 page in an X5 web view set up from launch extras, and gives the page a JavaScript
 * bridge object named "webViewObj" for native actions. Through it the page can open share dialogs,
 * go to course, exam, order and payment screens, dial a number, save QR or poster images, log out,
 * and ask for user data. Replies go back to the page as "javascript:" URLs loaded on the UI
 * thread: shareFinish, receiveAppWxInfo and receiveAppStudentData. The chrome client routes file
 * chooser requests through onActivityResult and runs fullscreen video by rotating the screen,
 * while onConfigurationChanged hides or restores the title bar to match. Student data is sent only
 * while the current page is https on one of the listed hosts.
 */
package com.zalnoza.component.function.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.ShareDialogBuilder;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.entity.StageExamQuestionEntity;
import com.zalnoza.app.study.entity.response.H5ActiveEntity;
import com.zalnoza.app.study.entity.response.H5CourseRouteEntity;
import com.zalnoza.app.study.entity.response.H5GetUserEntity;
import com.zalnoza.app.study.entity.response.H5ShareEntity;
import com.zalnoza.app.study.entity.response.JumpToSomePagesResponseEntity;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.function.mine.activity.CourseOrderDetailActivity;
import com.zalnoza.app.study.helper.AppHelper;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.ImageUtils;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.ScreenShotHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.widget.X5WebView;
import com.zalnoza.component.dialog.ClassShareDialogBuilder;
import com.zalnoza.component.dialog.InviteDialogBuilder;
import com.zalnoza.component.dialog.ShareClassNoPlayerDialogBuilder;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.main.presenter.HtmlPresenter;
import com.zalnoza.component.function.mine.activity.MyDiscountCouponActivity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen logic stays in this activity; bindPresenter supplies an HtmlPresenter, which the bridge
 * uses only in wantWxInfo.
 */
public class HtmlActivity extends MyActivity<HtmlPresenter> {
    /**
     * Intent extra keys: initView reads them and the toThis overloads write them. No overload here
     * puts FROM_WHERE, so fromWhere stays -1 unless a caller adds that extra itself.
     */
    public static final String TITLE = "title";
    public static final String URL = "Url";
    public static final String FROM_WHERE = "from_where";
    public static final String HIDE_TITLE = "hide_title";
    public static final String HIDE_SHARE = "hide_share";
    public static final String NEED_RELOAD = "need_reload";
    /** Hosts of the app's own H5 pages: only their pages get the student data (token, id, phone). */
    private static final List<String> OWN_HOSTS = Arrays.asList("h5.learning-site.example", "h5.learning-portal.example",
            "h5.learning.example", "h5.learnhub.example", "h5.study.example", "h5.study-app.example", "h5.study-portal.example",
            "h5.app.example", "h5.example", "h5.site.example", "h5.school.example", "h5.courses.example",
            "h5.news-portal.example", "h5.newsportal.example", "h5.zhixingketang.example");
    String title;
    String url;
    int fromWhere;
    public static final int fromWhere_news = 1;
    boolean isNewsAddScore = false;
    boolean hideTitle = false;
    /**
     * Defaults to true, the same default initView passes to getBooleanExtra, so the share icon
     * stays hidden unless a caller passes false.
     */
    boolean hideShare = true;
    /**
     * When true, onResume reloads the page on every resume, including the first one right after
     * initView has loaded it.
     */
    boolean needReload = false;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(com.zalnoza.umenglib.R.id.webView)
    X5WebView webView;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    /**
     * The most recent share sheet. The share icon and sharePage both replace it with a newly built
     * one.
     */
    BaseBottomSheetDialog shareDialog;
    /**
     * Set by saveImage from page JSON and read about one second later by showInviteDialog, through
     * mHandler.
     */
    InviteDialogBuilder.Bean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    protected void initView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Stops loading, clears history and cache, and turns JavaScript off. setWebConfig below
        // turns JavaScript back on, so it must run after this call.
        clearCache();
        initStatusBarConfig();

        // A missing extra gives -1, because the caller did not say where the screen was opened
        // from.
        fromWhere = getIntent().getIntExtra(FROM_WHERE, -1);
        title = getIntent().getStringExtra(TITLE);
        url = getIntent().getStringExtra(URL);
        hideTitle = getIntent().getBooleanExtra(HIDE_TITLE, false);
        hideShare = getIntent().getBooleanExtra(HIDE_SHARE, true);
        needReload = getIntent().getBooleanExtra(NEED_RELOAD, false);

        if (hideShare) {
            ivShare.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(title);
        // Settings are applied before loadUrl, so the first request already runs with JavaScript
        // enabled and the custom user agent.
        setWebConfig();
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        loadUrl(url);

        // The progress bar is hidden here as well. onProgressChanged checks hideTitle before
        // showing it again, so a title-less page never displays it.
        if (hideTitle) {
            rlTitleBar.setVisibility(View.GONE);
            pbProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload is guarded against a null webView, which destroyWebView leaves behind.
        if (needReload) {
            if (null != webView) {
                webView.reload();
            }
        }

        // Pairs with pauseTimers in onPause, so page timers and JavaScript stop while the screen
        // is in the background.
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.pauseTimers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The pending image save is cancelled only when the activity is leaving for good. A save
        // started before the app went to the background still finishes and shows its toast.
        if (isFinishing()) {
            RxHttpConfig.cancel(mSaveDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any queued invite-dialog message, so showInviteDialog cannot run after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        // Afterwards webView is null, which is why later callbacks check it for null.
        destroyWebView();
        super.onDestroy();
    }

    @Override
    protected HtmlPresenter bindPresenter() {
        return new HtmlPresenter();
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon first walks back through web history and finishes the activity only
            // when there is no history left.
            case R.id.iv_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                    return;
                }
                finish();
                break;
            case R.id.iv_share:

                // Fixed share texts with the link of the page shown now. No image URL is set here.
                H5ShareEntity entity = new H5ShareEntity();
                entity.setLink(webView.getUrl());
                entity.setDesc("变革发展，创新共赢-邀您一起开启教育新篇章！");
                entity.setTitle("示例课堂 | 面向全国限时开放招商加盟名额");
                // Compares the launch URL exactly, not the current page. The gift texts are used
                // only when the screen was opened at that address.
                if (url.equals("https://h5.app.example/pages-sub-home/action/new-student-gift")) {
                    entity.setDesc("免费医学课程/题库等你来领~");
                    entity.setTitle("新人免费好礼");
                }
                shareDialog = new ShareClassNoPlayerDialogBuilder(this, entity.getTitle(), entity.getDesc(), entity.getLink(), entity.getImgUrl()).build();
                // Skips showing the sheet if the activity is already closing, since its window is
                // going away.
                if (isFinishing()) {
                    return;
                }
                shareDialog.show();
                break;
        }
    }

    @SuppressLint("JavascriptInterface")
    private void setWebConfig() {
        //设置js支持
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true); // 设置 使用够执行JS脚本
        // A wide viewport together with overview mode fits wide pages to the screen width on first
        // load.
        webSetting.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSetting.setLoadWithOverviewMode(true);
        //支持缩放
        webSetting.setSupportZoom(true);
        //隐藏原生的缩放控件
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓存模式
        // Lets the engine load local file URLs, such as the images a page picks through the file
        // chooser.
        webSetting.setAllowFileAccess(true); // 允许访问文件
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        // 网页图片自动加载
        webSetting.setLoadsImagesAutomatically(true);

        webSetting.setDefaultTextEncodingName("utf-8");

        // Replaces the whole user agent string, so the server and scripts see only this value and
        // no engine or device details.
        webSetting.setUserAgentString("zalnoza_android_useragent");

    }


    /**
     * Callback for the older single-Uri openFileChooser entry points. It is filled per request and
     * cleared after the result is delivered.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Callback for onShowFileChooser. When it is set, onActivityResult gives it priority over
     * uploadMessage.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Lets onActivityResult tell chooser results apart from the results forwarded to the Umeng
     * share API.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * 加载URL
     */
    private void loadUrl(String url) {
        // The anonymous client keeps its own fullscreen state in callback, mCustomView and
        // parentContainer. loadUrl is called once, from initView, so one client lives for the
        // whole screen.
        webView.setWebChromeClient(new WebChromeClient() {
            // The three openFileChooser overloads cover engines that call the older single-Uri
            // callback. Each stores the callback and opens the image picker.
            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                uploadMessage = uploadFile;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Reaching 100 hides the bar. Any lower value shows it again, unless hideTitle is
                // set, and updates the progress.
                if (i == 100) {
                    pbProgress.setVisibility(View.GONE);
                } else {
                    if (!hideTitle && pbProgress.getVisibility() == View.GONE) {
                        pbProgress.setVisibility(View.VISIBLE);
                    }
                    pbProgress.setProgress(i);
                }
            }


            // 视频全屏播放按键
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // Without READ_PHONE_STATE the request is refused and the video stays inline.
                // Posting a Runnable runs it directly and does not reach handleMessage, so no
                // invite dialog appears.
                if (!hasPermission()) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            requestPermission();//动态申请权限手机电话
                        }
                    });

                    return;
                }

                super.onShowCustomView(view, customViewCallback);
                //保存callback，供onHideCustomView使用
                callback = customViewCallback;
                //已经处于全屏播放状态时，直接结束新的全屏请求
                if (mCustomView != null) {
                    if (customViewCallback != null) {
                        customViewCallback.onCustomViewHidden();
                    }
                    return;
                }

                // The fullscreen view is added to the web view's own parent, and the web view is
                // hidden, so the video takes its place.
                parentContainer = (ViewGroup) webView.getParent();
                // 设置全屏布局及文件
                mCustomView = view;
                if (parentContainer == null || mCustomView == null || webView == null) {
                    return;
                }

                if (!isFinishing()) {
                    // If the activity receives the configuration change, onConfigurationChanged
                    // then hides the title bar for landscape.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                // 添加全屏视图，隐藏非全屏视图
                parentContainer.addView(mCustomView);
                webView.setVisibility(View.GONE);

                // addView has already given the child default layout params from its parent, so
                // getLayoutParams is not null here. Setting them to match_parent fills the
                // container.
                ViewGroup.LayoutParams layoutParams = mCustomView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mCustomView.setLayoutParams(layoutParams);

            }

            IX5WebChromeClient.CustomViewCallback callback = null;

            @Override
            public void onHideCustomView() {
                // While finishing, or without the permission, only a permission request is posted.
                // The fullscreen view and the landscape orientation are left as they are.
                if (isFinishing() || !hasPermission()) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            requestPermission();//动态申请权限手机电话
                        }
                    });

                } else {
                    // Turns back to portrait, shows the web view again, removes the fullscreen
                    // view and clears mCustomView so a later request is accepted. Then it tells
                    // the engine through the saved callback.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    //恢复全屏前，视图
                    if (null != webView) {
                        webView.setVisibility(View.VISIBLE);
                    }
                    //移除全屏视图
                    if (null != mCustomView) {
                        mCustomView.setVisibility(View.GONE);
                        if (null != parentContainer) {
                            parentContainer.removeView(mCustomView);
                        }
                    }
                    mCustomView = null;
                    //回调onCustomViewHidden
                    if (callback != null) {
                        callback.onCustomViewHidden();
                    }

                    super.onHideCustomView();
                }


            }

            private View mCustomView;
            private ViewGroup parentContainer;


        });
        // Only reaching the page end is logged. The top and scroll events do nothing.
        webView.setOnScrollChangeListener(new X5WebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
                Log.d("dev", "滚动到新闻底部");
            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

            }
        });
        webView.loadUrl(url);
        // The page reaches the bridge as window.webViewObj. Only methods marked
        // @JavascriptInterface are callable from script.
        webView.addJavascriptInterface(new JsOperation(), "webViewObj");
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Other request codes go to the Umeng share API, so its share flows can finish.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Nothing is pending, for example after a result was already delivered, so the result
            // is ignored.
            if (null == uploadMessage && null == uploadMessageAboveL) {
                return;
            }
            // null when the picker was cancelled or returned no intent. This value is used only
            // for the legacy callback.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else {//友盟分享
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }
        // Stays null when the result is not OK, which tells the page that no file was chosen.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Example: a clip with two items gives a two-element array. A non-null data string
                // then replaces it with a one-element array of that URI.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        // Cleared so the next chooser result cannot reach a callback that has already been
        // answered.
        uploadMessageAboveL = null;
    }


    //回退功能
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks back through web history first. With no history left it finishes,
        // then still passes the key to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {

            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every message, whatever its what, shows the invite dialog. Only saveImage sends one, with
     * what 0 and a 1000 ms delay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showInviteDialog();
        }
    };

    /**
     * Page-facing methods. Most take a JSON string, parse it with GsonHelper.toBean and return
     * quietly on empty input or a null bean. Work on views is moved to the UI thread with
     * runOnUiThread, post or mHandler.
     */
    public class JsOperation {

        /**
         * h5分享
         */
        @JavascriptInterface
        public void sendShareData(String entityJson) {
            if (TextUtils.isEmpty(entityJson)) {
                return;
            }
            // Fields are copied into locals before the lambda, so the UI-thread code does not
            // depend on the parsed entity.
            H5ShareEntity entity = GsonHelper.toBean(entityJson, H5ShareEntity.class);
            if (entity == null) {
                return;
            }
            String shareUrl = entity.getLink();
            String shareTitle = entity.getTitle();
            String shareContent = entity.getDesc();
            String shareImgUrl = entity.getImgUrl();

            runOnUiThread(() -> {
            BaseBottomSheetDialog dialog = new ShareDialogBuilder(HtmlActivity.this, shareUrl, shareTitle, shareContent, shareImgUrl)
                    .setDisMissBySuccessListener(new ShareDialogBuilder.DisMissWithRusltListener() {
                        @Override
                        public void onDisMissListener(String result) {
                            // Only a non-empty result is reported, and only while the web view
                            // still exists. It is passed to the page's shareFinish as a
                            // single-quoted string.
                            if (null != webView && !TextUtils.isEmpty(result)) {
                                webView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        webView.loadUrl("javascript:window.shareFinish('" + result + "')");
                                    }
                                });
                            }
                        }
                    })
                    .build();
            if (isFinishing()) {
                return;
            }
            dialog.show();
            });
        }

        /**
         * h5跳转到某一个页面
         */
        @JavascriptInterface
        public void routerGoPageDetail(String entityJson) {
            if (TextUtils.isEmpty(entityJson)) {
                return;
            }
            H5GetUserEntity entity = GsonHelper.toBean(entityJson, H5GetUserEntity.class);
            if (entity == null) {
                return;
            }
            // A coursePlanId of 0 counts as absent, so no screen opens.
            if (entity != null && entity.coursePlanId != 0) {
                CoursePlanDetailActivity.toThis(HtmlActivity.this, entity.coursePlanId);
            }


        }

        /**
         * h5获取登录用户的学生信息，未登录且需要登录时跳转登录
         */
        @JavascriptInterface
        public void wantStudentData(String entityJson) {
            if (TextUtils.isEmpty(entityJson)) {
                return;
            }
            H5GetUserEntity entity = GsonHelper.toBean(entityJson, H5GetUserEntity.class);
            if (entity == null) {
                return;
            }
            boolean needLogin = entity.isLogin();
            // Login is forced only when no user id is stored (0 or less) and the page asks for it.
            // Example: stored id 0 with isLogin false still calls loginUserInfo, which sends
            // userId 0 and an empty token.
            if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0 && needLogin) {
                toLogin();
            } else {
                loginUserInfo();
            }
        }

        /**
         * 获取微信用户信息
         */
        @JavascriptInterface
        public void wantWxInfo() {
            // Only starts the presenter request. thirdUserInfo is what formats such a profile for
            // the page.
            mPresenter.getThirdInfo(SHARE_MEDIA.WEIXIN);
        }

        /**
         * 模拟考试，真题考卷通过这个入口进入分析入口
         *
         * @param entityJson
         */
        @JavascriptInterface
        public void sendExamAnalysis(String entityJson) {
            if (TextUtils.isEmpty(entityJson)) {
                return;
            }
            H5ActiveEntity entity = GsonHelper.toBean(entityJson, H5ActiveEntity.class);
            if (entity == null) {
                return;
            }
            // Opens another instance of this screen for the analysis URL, with the title bar shown
            // and sharing hidden.
            HtmlActivity.toThis(HtmlActivity.this, entity.getExamAnalysisUrl(), entity.getTitle());
        }

        @JavascriptInterface
        public void sendCallPhone(String phoneNumber) {
            String phone = "";
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                JSONObject jsonObject = new JSONObject(phoneNumber);
                phone = jsonObject.getString("phoneNumber");
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        @JavascriptInterface
        public void setTitle(String json) {

            // Parsing happens inside the UI runnable, so any bad JSON or missing "title" key
            // leaves the current title unchanged.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (null == tvTitle) return;
                        JSONObject jsonObject = new JSONObject(json);
                        String title = jsonObject.getString("title");

                        tvTitle.setText(title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        }

        /**
         * 返回上一页
         */
        @JavascriptInterface
        public void popBack() {
            // Closes the screen directly, without walking back through web history as the back key
            // does.
            finish();
        }

        /**
         * 跳转课程详情
         *
         * @param entityJson
         */
        @JavascriptInterface
        public void sendCourseData(String entityJson) {
            if (TextUtils.isEmpty(entityJson)) {
                return;
            }
            // Opens the course with id and attribute type only. jumpToCourseDetail also passes a
            // resource id and a true flag.
            H5CourseRouteEntity entity = GsonHelper.toBean(entityJson, H5CourseRouteEntity.class);
            if (entity == null) {
                return;
            }
            VideoCourseInfoActivity.toThis(HtmlActivity.this, entity.getCourseId(), entity.getCourseAttributeType());
        }

        @SuppressLint("CheckResult")
        @JavascriptInterface
        public void saveImageByUrl(String url) {
            if (TextUtils.isEmpty(url)) return;
            // Calls that DoubleClickHelper.isOnDoubleClick(200) reports as repeats are dropped, so
            // bursts of taps save only once.
            if (DoubleClickHelper.isOnDoubleClick(200)) return;
            // The string is encoded as a QR code rather than downloaded: dp_200 in size, black,
            // with the login logo in the middle. It is saved as QRCodeImage_<millis>.jpg on the io
            // scheduler, and the toast is shown on the main thread.
            mSaveDisposable = Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                Bitmap logoBitmap = QRCodeEncoder.syncEncodeQRCode(url,
                        getResources().getDimensionPixelOffset(R.dimen.dp_200),
                        getResources().getColor(R.color.black),
                        BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_login));
                boolean success = ScreenShotHelper.saveBitmap(HtmlActivity.this, logoBitmap, String.format("QRCodeImage_%s.jpg", System.currentTimeMillis()));
                emitter.onNext(success);
                emitter.onComplete();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(success -> toast(success ? "保存成功" : "保存失败"), e -> {
                        e.printStackTrace();
                        toast("保存失败");
                    });
        }

        @JavascriptInterface
        public void saveImage(String entityJson) {
            Log.d("dev", entityJson);
            // Stores the bean, then shows the invite dialog one second later through mHandler. Two
            // calls within that second queue two messages, and both dialogs read the bean from the
            // later call.
            bean = GsonHelper.toBean(entityJson, InviteDialogBuilder.Bean.class);
            if (bean == null) return;
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }

        /**
         * 保存，分享图片
         */
        @SuppressLint("CheckResult")
        @JavascriptInterface
        public void saveShareImage(String url) {
            if (TextUtils.isEmpty(url)) return;
            if (DoubleClickHelper.isOnDoubleClick(200)) return;

            // The argument is base64 image data, decoded on the io scheduler. If decoding yields
            // null, RxJava 3 turns onNext(null) into a NullPointerException, so the error branch
            // shows the failure toast.
            mSaveDisposable = Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {

                Bitmap logoBitmap = ImageUtils.base64ToBitmap(url);
                emitter.onNext(logoBitmap);
                emitter.onComplete();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> {
                        new ClassShareDialogBuilder(HtmlActivity.this, bitmap).build().show();
                    }, e -> {
                        e.printStackTrace();
                        toast("海报生成失败");
                    });
        }

        /**
         * 外部浏览器打开链接
         */
        @JavascriptInterface
        public void openBrowserByUrl(String url) {
            if (TextUtils.isEmpty(url)) return;
            AppHelper.openBrowser(HtmlActivity.this,  url);
        }

        /**
         * 跳转到课程详情   课程详情分发入口
         */
        @JavascriptInterface
        public void jumpToCourseDetail(String entityJson) {
            if (TextUtils.isEmpty(entityJson)) return;

            // Uses a plain Gson instance and does not check the parsed bean for null, unlike the
            // other methods.
            H5CourseRouteEntity entity = new Gson().fromJson(entityJson, H5CourseRouteEntity.class);

            VideoCourseInfoActivity.toThis(HtmlActivity.this, entity.getCourseId(), entity.getCourseAttributeType(), entity.getResourceId(), true);
        }

        /**
         * H5跳转到app界面
         */
        @JavascriptInterface
        public void jumpToSomePages(String json) {
            if (TextUtils.isEmpty(json)) return;
            JumpToSomePagesResponseEntity entity = GsonHelper.toBean(json, JumpToSomePagesResponseEntity.class);
            if (entity == null) return;
            // Type 20 opens the coupon list. Type 31 opens order detail with id as the "orderId"
            // extra. Type 51 opens a course plan parsed from id. Any other type is ignored.
            if (entity.type == 20) {  // 优惠券
                HtmlActivity.this.startActivity(MyDiscountCouponActivity.class);

            } else if (entity.type == 31) {  // 订单详情

                if (TextUtils.isEmpty(entity.id)) return;
                Intent intent = new Intent(HtmlActivity.this, CourseOrderDetailActivity.class);
                intent.putExtra("orderId", entity.id);
                HtmlActivity.this.startActivity(intent);

            } else if (entity.type == 51) {
                int coursePlanId =0;
                // A non-numeric id, such as "abc", leaves the value at 0, and the check below then
                // returns without opening anything.
                try { coursePlanId = Integer.parseInt(entity.id);}catch (Exception e){}

                if (coursePlanId == 0)  return;
                CoursePlanDetailActivity.toThis(HtmlActivity.this, coursePlanId);
            }

        }

        /**
         * 点击已购课程从而跳转相对课程的考试入口以及考试解析
         *
         * @param entityJson
         */
        @JavascriptInterface
        public void goToStageExam(String entityJson) {
            StageExamQuestionEntity entity = GsonHelper.toBean(entityJson, StageExamQuestionEntity.class);
            // The exam screen and the result screen both get the fixed arguments 7 and 3, as
            // shown, along with an empty result callback.
            ExercisesActivity.questionPaperToThis(HtmlActivity.this, entity.getDataId(), 7, entity.getCourseId(), 3, entity.getResourceId(), entity.getResourceAttributeType(), (requestCode, data) -> {
            });

        }

        @JavascriptInterface
        public void goToStageExamResult(String entityJson) {
            StageExamQuestionEntity entity = GsonHelper.toBean(entityJson, StageExamQuestionEntity.class);
            ExercisesResultActivity.toThis(HtmlActivity.this, entity.getDataId(), 7, entity.getCourseId(), 3, entity.getResourceId(), entity.getResourceAttributeType(), (requestCode, data) -> {
            });

        }

        @JavascriptInterface
        public void goToBuy(String entityJson) {
            StageExamQuestionEntity entity = GsonHelper.toBean(entityJson, StageExamQuestionEntity.class);
            // Goods id, type, activity id and activity price come straight from the page JSON.
            PaymentPlatformActivity.toThis(HtmlActivity.this, entity.getGoodsId(), entity.getGoodsType(), entity.getActivityId(), entity.getActivityPrice());
        }

        @JavascriptInterface
        public void goToHigh() {
            // Opens the released build of a WeChat mini program. The empty path launches its home
            // page.
            IWXAPI api = WXAPIFactory.createWXAPI(HtmlActivity.this, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            req.path = "";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE; // 打开正式版
            api.sendReq(req);
        }

        /**
         * 分享面板
         *
         * @param entityJson
         */
        @JavascriptInterface
        public void sharePage(String entityJson) {
            H5ShareEntity entity = GsonHelper.toBean(entityJson, H5ShareEntity.class);

            entity.setLink(entity.getLink());
            entity.setDesc(entity.getDesc());
            entity.setTitle(entity.getTitle());
            runOnUiThread(() -> {
            // Unlike the share icon, this passes isShowCopy from the page. The sheet is built on
            // the UI thread and is not shown once the activity is finishing.
            shareDialog = new ShareClassNoPlayerDialogBuilder(HtmlActivity.this, entity.getTitle(), entity.getDesc(), entity.getLink(), entity.getImgUrl(), entity.isShowCopy()).build();
            if (isFinishing()) {
                return;
            }
            shareDialog.show();
            });
        }

        @JavascriptInterface
        public void toLogOut(String info) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Sends the logout request, wipes local login data, then returns to
                    // MainActivity. CLEAR_TOP with SINGLE_TOP closes the screens above it and
                    // reuses the existing instance.
                    logout();
                    clearLoginCache();
                    Intent intent = new Intent(HtmlActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }
            });
        }

    }

    /**
     * Takes the "name" and "iconurl" entries of the profile map as nickname and head image. The
     * Gson JSON is inlined as an object literal in the receiveAppWxInfo call.
     */
    public void thirdUserInfo(Map<String, String> data) {
        String wxUserStr = "";
        H5GetUserEntity entity = new H5GetUserEntity();
        String nickName = data.get("name");
        String headImg = data.get("iconurl");

        entity.setNickname(nickName);
        entity.setHeadImg(headImg);
        Gson gson = new Gson();
        wxUserStr = gson.toJson(entity);
        Log.d("dev--thirdUserInfo", "thirdUserInfo");
        final String wxUserStr1 = wxUserStr;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != webView && !TextUtils.isEmpty(wxUserStr1)) {
                    webView.loadUrl("javascript:receiveAppWxInfo(" + wxUserStr1 + ")");

                }
            }
        });
    }

    /**
     * 返回登录用户的学生信息，只给本应用自己域名（OWN_HOSTS）的 https 页面
     */
    public void loginUserInfo() {
        String userStr = "";
        H5GetUserEntity entity = new H5GetUserEntity();
        // The user id, token and phone come from the UserInfoEnum keys. The major id and name come
        // from two fixed preference keys. Missing values become 0 or "".
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        int selectMajorId = SPHelper.getInt("pref_select_major_id", 0);
        String selectMajorName = SPHelper.getString("pref_selectmajor_coursename", "");
        String phone = SPHelper.getString(UserInfoEnum.PHONE.name(), "");

        entity.setToken(token);
        entity.setUserId(userId);
        entity.setMajorId(selectMajorId);
        entity.majorName = selectMajorName;
        entity.setPhone(phone);
        Gson gson = new Gson();
        userStr = gson.toJson(entity);
        Log.d("dev--userStr", "loginUserInfo");
        final String userStr1 = userStr;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The page check runs on the UI thread at send time, against the URL loaded then.
                // If the page has moved to another host in the meantime, nothing is sent.
                if (null != webView && !TextUtils.isEmpty(userStr1) && onOwnPage()) {
                    webView.loadUrl("javascript:receiveAppStudentData(" + userStr1 + ")");

                }
            }
        });

    }

    /** Whether the web view shows a page of the app's own hosts, over https. */
    private boolean onOwnPage() {
        Uri page = Uri.parse(String.valueOf(webView.getUrl()));
        return "https".equals(page.getScheme()) && OWN_HOSTS.contains(page.getHost());
    }

    @Override
    public void clearCache() {
        // Called both from initView and from destroyWebView, so it must tolerate webView being
        // null after destruction.
        if (webView == null) {
            return;
        }
        webView.stopLoading(); //停止加载
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory(); //清除历史记录
        webView.clearCache(true);//清除缓存
        webView.clearView(); //清除view数据
        webView.freeMemory(); //释放内存
    }

    /**
     * Shared by saveImageByUrl and saveShareImage. Each new save overwrites it, so only the latest
     * one can be cancelled.
     */
    private Disposable mSaveDisposable;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            // Landscape, as set when video goes fullscreen, hides the title bar. Portrait restores
            // it. Any exception here is logged and swallowed.
            if (this.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE) {
                setFullScreen();

            } else if (this.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT) {
                quitFullScreen();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setFullScreen() {
        if (rlTitleBar != null) {
            rlTitleBar.setVisibility(View.GONE);
        }
        // reset drops the earlier status-bar settings, which quitFullScreen sets up again.
        ImmersionBar.with(this).reset().init();
    }

    private void quitFullScreen() {
        // The title bar comes back only if the launch extras did not hide it.
        if (rlTitleBar != null && !hideTitle) {
            rlTitleBar.setVisibility(View.VISIBLE);
        }
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 动态权限
     */
    private void requestPermission() {
        // READ_PHONE_STATE gates fullscreen video. Nothing happens on grant, so the user has to
        // tap fullscreen again.
        XXPermissions.with(this)
                // 申请单个权限
                .permission(Manifest.permission.READ_PHONE_STATE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted( List<String> permissions, boolean all) {
                    }

                    @Override
                    public void onDenied( List<String> permissions, boolean never) {
                        // A permanent denial shows the dialog that leads to the settings screen.
                        // Any other denial shows a toast.
                        if (never) {
                            showWaningDialog();
                        } else {
                            ToastUtils.show("获取权限失败");
                        }
                    }
                });
    }

    protected void showWaningDialog() {
        new MessageDialog.Builder(this)
                .setTitle("权限拒绝")
                .setMessage("拍照权限被永久拒绝授权，请手动授予权限")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        goSetting();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void goSetting() {
        XXPermissions.startPermissionActivity(this);
    }

    /**
     * 判断权限是否已申请
     */
    @Override
    public boolean hasPermission() {
        // Below Android M, runtime permissions do not exist and are granted at install, so the
        // check always passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return XXPermissions.isGranted(this, Manifest.permission.READ_PHONE_STATE);
    }

    public void destroyWebView() {
        clearCache();
        // After destroy, the field is nulled, which the null checks in onResume and the reply
        // runnables rely on.
        webView.destroy();
        webView = null;
    }

    private void logout() {
        // The return value of the request is not used here, and local data is cleared without
        // waiting for it.
        RxHttpConfig.get("/app/user/logout", null);
    }

    /**
     * 清除登录信息
     */
    public void clearLoginCache() {
        // Empties the profile keys, sets the token to null and the user id to 0. A user id of 0
        // makes wantStudentData treat the user as logged out.
        SPHelper.putString(UserInfoEnum.USER_HEADER.name(), "");
        SPHelper.putString(UserInfoEnum.FULL_NAME.name(), "");
        SPHelper.putInt(UserInfoEnum.GENDER.name(), 0);
        SPHelper.putString(UserInfoEnum.LEVEL_NAME.name(), "");
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), "");
        SPHelper.putString(UserInfoEnum.PHONE.name(), "");
        SPHelper.putString(UserInfoEnum.TOKEN.name(), null);
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), 0);
        // Tells subscribers the user is now logged out, then refreshMainByUserState updates the
        // main screen.
        EventBus.getDefault().post(new LoginSuccessEvent(false));

        refreshMainByUserState();

    }

    public static void toThis(Context context, String url, String title) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        // Any context that is not a MyActivity, such as an application context, needs NEW_TASK to
        // start an activity.
        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void toThis(Context context, String url, String title, Boolean hideTitle) {
        // Sharing stays hidden by default.
        toThis(context, url, title, hideTitle, true);
    }

    public static void toThis(Context context, String url, String title, Boolean hideTitle, Boolean hideShare) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(HIDE_TITLE, hideTitle);
        intent.putExtra(HIDE_SHARE, hideShare);

        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The only overload that sets NEED_RELOAD, which makes onResume reload the page.
     */
    public static void toThis(Context context, String url, String title, Boolean hideTitle, Boolean hideShare, boolean needReload) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(HIDE_TITLE, hideTitle);
        intent.putExtra(HIDE_SHARE, hideShare);
        intent.putExtra(NEED_RELOAD, needReload);

        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void showInviteDialog() {
        // Copies five fields from the bean saved by saveImage into a new Bean. It runs on the main
        // thread through mHandler, and saveImage sends the message only after the bean parsed as
        // non-null.
        InviteDialogBuilder inviteDialogBuilder = new InviteDialogBuilder(this,
                new InviteDialogBuilder.Bean(bean.getMajorName(), bean.getTitle(), bean.getBannerUrl(), bean.getCodeUrl(), bean.getShareMoney())
        );
        inviteDialogBuilder.build().show();
    }

}
