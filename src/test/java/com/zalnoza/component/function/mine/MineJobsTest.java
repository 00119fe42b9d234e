package com.zalnoza.component.function.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.zalnoza.app.study.function.mine.activity.FeedBackActivity;
import com.zalnoza.app.study.function.mine.activity.MyAccountActivity;
import com.zalnoza.app.study.function.mine.activity.MyAccountDetailActivity;
import com.zalnoza.app.study.function.mine.activity.ReSetPasswordActivity;
import com.zalnoza.app.study.function.mine.activity.SettingAccountActivity;
import com.zalnoza.app.study.function.mine.activity.SettingActivity;
import com.zalnoza.app.study.function.mine.activity.SettingMessageActivity;
import com.zalnoza.app.study.function.mine.activity.SettingVideoActivity;
import com.zalnoza.app.study.function.mine.activity.UpdatePhoneActivity;
import com.zalnoza.app.study.function.mine.activity.UpdatePhoneConfirmActivity;
import com.zalnoza.app.study.function.mine.activity.UserAddressActivity;
import com.zalnoza.component.function.mine.activity.CourseExchangeActivity;
import com.zalnoza.app.study.function.mine.activity.UserAddressDetailActivity;
import com.zalnoza.app.study.function.mine.activity.UserCenterActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.function.mine.fragment.MineFragment;
import com.zalnoza.jzt.JztMainActivity;
import com.zalnoza.jzt.helper.JztMajorHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.Accounts;
import stubs.server.Server;

/** The jobs of the Mine tab and the settings, run from where the app starts them against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private Server server;
    private Accounts.User user;

    @Before
    public void setUp() throws Exception {
        server = start();
        user = login(server, "139" + (10_000_000 + new java.util.Random().nextInt(89_999_999)));
    }

    /** Lets the click debounce set itself back before the next test. */
    @After
    public void tearDown() {
        TestServer.idle(100);
    }

    /**
     * Starts the stand-in. ButterKnife's click debounce is a static flag set back by a post to the
     * main looper, which the end of the previous test may have dropped.
     */
    public static Server start() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        return TestServer.start();
    }

    /** Logs in on the stand-in and stores the session and a major the way the login and major screens do. */
    public static Accounts.User login(Server s, String phone) {
        Accounts.User u = s.accounts().byPhone(phone);
        if (u == null) u = s.accounts().create(phone, "abc123456");
        SPHelper.putString(UserInfoEnum.TOKEN.name(), s.accounts().login(u, "127.0.0.1"));
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), u.userId);
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), u.nickName);
        SPHelper.putString(UserInfoEnum.PHONE.name(), u.phone);
        JztMajorHelper.saveMajor(1, 101, "护士执业资格", 0);
        return u;
    }

    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    public static <T extends Activity> T open(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        TestServer.idle(600);
        return a;
    }

    /** Opens the screen the activity started last, with the Intent it built. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return open(expected, i);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestServer.idle(300);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private MineFragment mine(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return (MineFragment) f;
        throw new AssertionError("no Mine tab");
    }

    @Test
    public void mineTabShowsTheCountersAndOpensItsScreens() {
        JztMainActivity main = open(JztMainActivity.class, new Intent());
        View tab = mine(main).getView();
        assertTrue(TestServer.idleUntil(() -> "5".equals(((TextView) tab.findViewById(R.id.tv_coupon_num)).getText().toString())));
        TestServer.idleUntil(() -> ((TextView) tab.findViewById(R.id.tv_balance)).length() > 0);
        assertEquals(user.nickName, ((TextView) tab.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("300.0", ((TextView) tab.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("2", ((TextView) tab.findViewById(R.id.tv_notice_num)).getText().toString());
        tab.findViewById(R.id.top_menu_order).performClick();
        assertEquals("com.zalnoza.app.study.function.mine.activity.CourseOrderActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutMineRowsOpenLogin() {
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), 0);
        JztMainActivity main = open(JztMainActivity.class, new Intent());
        View tab = mine(main).getView();
        assertEquals("立即登录", ((TextView) tab.findViewById(R.id.tv_username)).getText().toString());
        tab.findViewById(R.id.rl_account).performClick();
        assertEquals("com.zalnoza.app.study.function.login.LoginActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileChangeWithAvatarShowsAgainAfterReopening() throws Exception {
        UserCenterActivity center = open(UserCenterActivity.class, new Intent());
        ((TextView) center.findViewById(R.id.tv_name)).setText("张三");
        ((TextView) center.findViewById(R.id.tv_nickname)).setText("小张");
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(center, R.id.fl_header);
        Intent pick = shadowOf(center).getNextStartedActivity();
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setCompressPath(png.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        TestServer.idle(1000);
        click(center, R.id.tv_save);
        assertTrue(TestServer.idleUntil(center::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(user.avatarKey.startsWith("upload/4/"));

        UserCenterActivity again = open(UserCenterActivity.class, new Intent());
        assertTrue(TestServer.idleUntil(() -> "张三".equals(text(again, R.id.tv_name))));
        assertEquals("小张", text(again, R.id.tv_nickname));
    }

    @Test
    public void profileWithoutANameIsNotSent() {
        UserCenterActivity center = open(UserCenterActivity.class, new Intent());
        ((TextView) center.findViewById(R.id.tv_name)).setText(" ");
        click(center, R.id.tv_save);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(!center.isFinishing());
    }

    @Test
    public void addressesAreAddedWithTheAreaPickerAndListed() {
        UserCenterActivity center = open(UserCenterActivity.class, new Intent());
        click(center, R.id.fl_address);
        UserAddressActivity list = next(center, UserAddressActivity.class);
        for (String[] a : new String[][]{{"李四", "13911112222", "中关村大街1号"}, {"王五", "1391111", "南京路2号"}, {"王五", "13933334444", "南京路2号"}}) {
            click(list, R.id.tv_add_address);
            Intent add = shadowOf(list).getNextStartedActivity();
            UserAddressDetailActivity detail = open(UserAddressDetailActivity.class, add);
            ((TextView) detail.findViewById(R.id.et_name)).setText(a[0]);
            ((TextView) detail.findViewById(R.id.et_phone)).setText(a[1]);
            ((TextView) detail.findViewById(R.id.et_address_detail)).setText(a[2]);
            click(detail, R.id.tv_address);
            android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            View root = picker != null && picker.isShowing() ? picker.getWindow().getDecorView() : detail.getWindow().getDecorView();
            root.findViewById(R.id.tv_confirm).performClick();
            click(detail, R.id.tv_save);
            if (a[1].length() < 11) {
                assertEquals("请输入11位有效数字", ShadowToast.getTextOfLatestToast());
                shadowOf(list).receiveResult(add, Activity.RESULT_CANCELED, null);
                continue;
            }
            assertTrue(TestServer.idleUntil(detail::isFinishing));
            shadowOf(list).receiveResult(add, 10002, null);
            TestServer.idle(800);
        }
        RecyclerView rv = list.findViewById(R.id.rv_list);
        String shown = texts(rv);
        assertTrue(shown, shown.contains("李四") && shown.contains("王五") && shown.contains("北京市东城区"));
    }

    @Test
    public void settingsClearTheCacheCheckTheVersionAndLogOut() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "pictures.tmp"))) {
            out.write(new byte[4096]);
        }
        SettingActivity setting = open(SettingActivity.class, new Intent());
        assertEquals("4KB", text(setting, R.id.tv_cache_size));
        click(setting, R.id.rl_clear_cache);
        assertEquals("清除了4KB缓存", ShadowToast.getTextOfLatestToast());
        assertEquals("0KB", text(setting, R.id.tv_cache_size));

        click(setting, R.id.rl_update_version);
        assertTrue(TestServer.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));
        android.app.Dialog update = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(update instanceof com.zalnoza.component.function.update.UpdateDialog && update.isShowing());
        String offer = texts(update.getWindow().getDecorView());
        assertTrue(offer, offer.contains("发现新版本|新增每日一练"));

        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        click(setting, R.id.tv_login_out);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        TestServer.idle(500);
        assertTrue(setting.isFinishing());
        assertEquals(0, SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
        assertTrue(TestServer.idleUntil(() -> server.accounts().byToken(token) == null));
    }

    @Test
    public void passwordAndPhoneAreChangedWithSmsCodes() {
        SettingAccountActivity account = open(SettingAccountActivity.class, new Intent());
        click(account, R.id.rl_pwd_bind);
        ReSetPasswordActivity reset = next(account, ReSetPasswordActivity.class);
        click(reset, R.id.tv_count_down);
        assertTrue(TestServer.idleUntil(() -> server.accounts().lastSms(user.phone) != null));
        ((TextView) reset.findViewById(R.id.et_sms)).setText(server.accounts().lastSms(user.phone));
        ((TextView) reset.findViewById(R.id.et_password)).setText("new_pass1");
        click(reset, R.id.tv_confirm);
        assertTrue(TestServer.idleUntil(() -> "new_pass1".equals(user.password)));
        assertEquals("密码重置成功，请重新登录", ShadowToast.getTextOfLatestToast());

        login(server, user.phone);
        click(account, R.id.rl_phone_bind);
        UpdatePhoneActivity check = next(account, UpdatePhoneActivity.class);
        ((TextView) check.findViewById(R.id.et_password)).setText("abc123456");
        click(check, R.id.tv_next);
        TestServer.idle(500);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        ((TextView) check.findViewById(R.id.et_password)).setText("new_pass1");
        click(check, R.id.tv_next);
        TestServer.idle(500);
        UpdatePhoneConfirmActivity confirm = next(check, UpdatePhoneConfirmActivity.class);
        String phone = "137" + user.phone.substring(3);
        ((TextView) confirm.findViewById(R.id.et_phone)).setText(phone);
        click(confirm, R.id.tv_code);
        assertTrue(TestServer.idleUntil(() -> server.accounts().lastSms(phone) != null));
        ((TextView) confirm.findViewById(R.id.et_code)).setText(server.accounts().lastSms(phone));
        click(confirm, R.id.tv_confirm);
        assertTrue(TestServer.idleUntil(() -> phone.equals(user.phone)));
        assertEquals(0, SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
    }

    @Test
    public void videoAndMessageSwitchesAreStoredOnTheServer() {
        SettingVideoActivity video = open(SettingVideoActivity.class, new Intent());
        click(video, R.id.switch_btn3);
        TestServer.idle(500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        SettingMessageActivity message = open(SettingMessageActivity.class, new Intent());
        click(message, R.id.switch_btn1);
        TestServer.idle(500);
        assertTrue(!SPHelper.getBoolean("msg_learn_secretary", true));

        // The screens take the switches back from the server when they open.
        SPHelper.putBoolean("video_use_isp_download", false);
        SPHelper.putBoolean("msg_learn_secretary", true);
        open(SettingVideoActivity.class, new Intent());
        assertTrue(TestServer.idleUntil(() -> SPHelper.getBoolean("video_use_isp_download", false)));
        open(SettingMessageActivity.class, new Intent());
        assertTrue(TestServer.idleUntil(() -> !SPHelper.getBoolean("msg_learn_secretary", true)));
    }

    @Test
    public void feedbackWithPicturesIsStoredAndEmptyFeedbackRefused() throws Exception {
        FeedBackActivity feedback = open(FeedBackActivity.class, new Intent());
        click(feedback, R.id.tv_confirm);
        assertEquals("请填写反馈内容！", ShadowToast.getTextOfLatestToast());

        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(feedback, R.id.iv_pick_img);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File png = File.createTempFile("shot", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            }
            LocalMedia media = new LocalMedia();
            media.setPath(png.getPath());
            media.setCompressPath(png.getPath());
            picked.add(media);
        }
        PictureSelectionConfig.listener.onResult(picked);
        ((TextView) feedback.findViewById(R.id.et_content)).setText("视频播放时偶尔卡顿");
        ((TextView) feedback.findViewById(R.id.et_contact)).setText(user.phone);
        click(feedback, R.id.tv_confirm);
        assertTrue(TestServer.idleUntil(feedback::isFinishing));
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> stored = server.shared("feedback", ArrayList::new);
        Map<String, Object> last = stored.get(stored.size() - 1);
        assertEquals("视频播放时偶尔卡顿", last.get("feedbackContent"));
        assertTrue(String.valueOf(last.get("imageList")), String.valueOf(last.get("imageList")).contains("upload/99/"));
        assertEquals(2, ((com.google.gson.JsonArray) last.get("imageList")).size());
    }

    @Test
    public void balanceAndItsRecordsShow() {
        MyAccountActivity account = open(MyAccountActivity.class, new Intent());
        assertTrue(TestServer.idleUntil(() -> "300.0".equals(text(account, R.id.tv_price))));
        click(account, R.id.tv_record);
        MyAccountDetailActivity records = next(account, MyAccountDetailActivity.class);
        String shown = texts(records.getWindow().getDecorView());
        assertTrue(shown, shown.contains("+300.0元"));
    }

    @Test
    public void courseCodeIsRedeemedOnceAndListed() {
        CourseExchangeActivity exchange = open(CourseExchangeActivity.class, new Intent());
        click(exchange, R.id.tv_exchange);
        assertEquals("请输入兑换码", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_text)).getText().toString());
        ((TextView) exchange.findViewById(R.id.et_exchange)).setText("ZS2024HSZJ");
        click(exchange, R.id.tv_exchange);
        TestServer.idle(500);
        assertEquals("兑换成功", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_text)).getText().toString());
        TestServer.idle(1600);
        String shown = texts(exchange.findViewById(R.id.rv_list));
        assertTrue(shown, shown.contains("护士资格 历年真题解析"));

        ((TextView) exchange.findViewById(R.id.et_exchange)).setText("ZS2024HSZJ");
        click(exchange, R.id.tv_exchange);
        TestServer.idle(500);
        assertEquals("兑换码不正确，请重新输入", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_text)).getText().toString());
    }
}
