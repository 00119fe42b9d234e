/*
 * Runs the Mine tab, profile, address, settings, feedback, history, message, note and question
 * screens under Robolectric against a Server that TestServer starts for each test. Each test first
 * logs in a newly generated phone number through login, which writes the session into SPHelper the
 * way the app expects it. The test then opens activities with open, follows the Intents they start
 * with next, clicks views, and checks toasts, dialogs, list text gathered by texts, and the
 * Server's own records. The private call method sends HTTP requests with the stored token to
 * create data that other screens would normally produce. TestServer.idle and idleUntil are called
 * after each action so that replies and UI updates are in place before anything is read.
 */
package com.zalnoza.component.function.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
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
import com.zalnoza.app.study.function.mine.activity.WxStudyNotifyActivity;
import com.zalnoza.component.function.mine.activity.CourseExchangeActivity;
import com.zalnoza.component.function.mine.activity.CourseRecordActivity;
import com.zalnoza.component.function.mine.activity.InStationMessageActivity;
import com.zalnoza.component.function.mine.activity.MineQuestionActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.app.study.function.mine.activity.UserAddressDetailActivity;
import com.zalnoza.app.study.function.mine.activity.UserCenterActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.function.mine.fragment.MineFragment;
import com.zalnoza.component.function.main.MainActivity;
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.Accounts;
import stubs.server.Server;

/** The jobs of the Mine tab and the settings, run from where the app starts them against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Started again in setUp for every test, and read by call, by the SMS and token checks, and by
     * the shared() lookups.
     */
    private Server server;
    /**
     * Assertions read this object's fields after the app has acted (password, phone, avatarKey),
     * so they expect the Server to change this same instance.
     */
    private Accounts.User user;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // nextInt(89_999_999) returns 0 to 89_999_998, so the suffix lies between 10_000_000 and
        // 99_999_998 and always has eight digits. The phone therefore always has 11 digits; for
        // example, a draw of 0 gives "13910000000". A repeated draw is handled by login, which
        // reuses the existing account.
        user = login(server, "139" + (10_000_000 + new java.util.Random().nextInt(89_999_999)));
    }

    /** Lets the click debounce set itself back before the next test. */
    @After
    public void tearDown() {
        TestServer.idle(100);
    }

    /** Logs in on the stand-in and stores the session and a major the way the login and major screens do. */
    public static Accounts.User login(Server s, String phone) {
        // An existing account is looked up first so that the same phone is never created twice.
        // New accounts get "abc123456", which the phone-change test later enters as the now wrong
        // old password.
        Accounts.User u = s.accounts().byPhone(phone);
        if (u == null) u = s.accounts().create(phone, "abc123456");
        // The token the Server returns is stored under TOKEN, and call sends exactly this value as
        // x-access-token. Any call therefore has to come after login.
        SPHelper.putString(UserInfoEnum.TOKEN.name(), s.accounts().login(u, "127.0.0.1"));
        // A nonzero USER_ID is what the tests treat as logged in; several tests put 0 here to act
        // as logged out while the token stays stored.
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), u.userId);
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), u.nickName);
        SPHelper.putString(UserInfoEnum.PHONE.name(), u.phone);
        // The watch history test expects this same major name to appear in every history row.
        JztMajorHelper.saveMajor(1, 101, "护士执业资格", 0);
        return u;
    }

    /**
     * Walks the view tree depth first and appends the text of each visible non-empty TextView
     * followed by '|'. A row holding "A" and a nested group holding "B" gives "A|B|". Empty
     * TextViews add nothing.
     */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        // A view that is not VISIBLE returns "" before its children are visited, so a hidden group
        // hides its whole subtree. The assertions that check a deleted or unshared row has
        // vanished depend on this.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    public static <T extends Activity> T open(Class<T> c, Intent i) {
        // setup() takes the activity through create, start and resume. The following idle lets the
        // requests it makes on opening answer before the caller reads any views.
        T a = Robolectric.buildActivity(c, i).setup().get();
        TestServer.idle(600);
        return a;
    }

    /** Opens the screen the activity started last, with the Intent it built. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the Intent from the shadow's queue, so a second next for
        // the same start sees nothing. The assertNotNull below then fails with "nothing started".
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        // The activity is rebuilt with the very Intent that was started, so any extras it carried
        // reach the new screen.
        return open(expected, i);
    }

    static void click(Activity a, int id) {
        // If the current layout has no view with this id, findViewById returns null and
        // performClick throws. The short idle afterwards lets the click's work run.
        a.findViewById(id).performClick();
        TestServer.idle(300);
    }

    /** Runs the app until the condition holds, failing after the wait's limit. */
    public static void until(java.util.function.BooleanSupplier done) {
        // idleUntil returns false when its wait runs out, and the assert turns that into a
        // failure. Places that call TestServer.idleUntil without an assert rely on a later
        // assertion to catch a timeout.
        assertTrue(TestServer.idleUntil(done));
    }

    public static void toastShows(String text) {
        // Only the latest toast is compared, so a matching toast that a newer one has already
        // replaced does not satisfy the wait.
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private MineFragment mine(FragmentActivity main) {
        // Only the fragments added directly to the activity's support FragmentManager are
        // searched, and the first MineFragment found is returned.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return (MineFragment) f;
        throw new AssertionError("no Mine tab");
    }

    @Test
    public void mineTabShowsTheCountersAndOpensItsScreens() {
        MainActivity main = open(MainActivity.class, new Intent());
        View tab = mine(main).getView();
        // The coupon count reaching "5" is used as the signal that the tab's data has arrived; the
        // assertions below read values from the same load.
        assertTrue(TestServer.idleUntil(() -> "5".equals(((TextView) tab.findViewById(R.id.tv_coupon_num)).getText().toString())));
        // Balance text can arrive separately, so it gets its own wait; a timeout here is caught by
        // the balance assertEquals that follows.
        TestServer.idleUntil(() -> ((TextView) tab.findViewById(R.id.tv_balance)).length() > 0);
        assertEquals(user.nickName, ((TextView) tab.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("300.0", ((TextView) tab.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("2", ((TextView) tab.findViewById(R.id.tv_notice_num)).getText().toString());
        // The order of ids must match the order of class names in the expected string below,
        // because each click's started Intent is read and consumed right after it.
        int[] rows = {R.id.view_login_btn, R.id.top_menu_order, R.id.top_menu_note, R.id.top_menu_download, R.id.rl_coupon,
                R.id.view_notice, R.id.rl_account, R.id.rl_exchange_course, R.id.rl_view_recorder, R.id.rl_feed_back,
                R.id.rl_course_notify, R.id.rl_entrance_exam, R.id.rl_setting};
        StringBuilder opened = new StringBuilder();
        for (int row : rows) {
            tab.findViewById(row).performClick();
            TestServer.idle(600);
            // getNextStartedActivity returns null when a click starts nothing, and the chained
            // call then throws. The regex drops everything up to the last dot, so
            // ".function.mine.activity.SettingActivity" becomes "SettingActivity".
            opened.append(shadowOf(main).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", "")).append(' ');
        }
        assertEquals("UserCenterActivity CourseOrderActivity MineQuestionActivity MyDownloadActivity MyDiscountCouponActivity "
                + "InStationMessageActivity MyAccountActivity CourseExchangeActivity CourseRecordActivity FeedBackActivity "
                + "WxStudyNotifyActivity HtmlActivity SettingActivity ", opened.toString());
        // The course notify screen is also built directly from an empty Intent, so a crash on
        // opening it without extras would fail this test.
        open(WxStudyNotifyActivity.class, new Intent());
    }

    @Test
    public void loggedOutMineRowsOpenLogin() {
        // Only USER_ID is cleared; the token stays stored. The tab is expected to show the
        // logged-out name and route rows to login on that value alone.
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), 0);
        JztMainActivity main = open(JztMainActivity.class, new Intent());
        View tab = mine(main).getView();
        assertEquals("立即登录", ((TextView) tab.findViewById(R.id.tv_username)).getText().toString());
        // No idle follows this click, so the login screen is expected to be started synchronously
        // by the click itself.
        tab.findViewById(R.id.rl_account).performClick();
        assertEquals("com.zalnoza.app.study.function.login.LoginActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggingOutClearsTheEarningsOfTheMineTab() {
        // The controller is kept so that this same activity can later be paused and resumed.
        // Building a new one would not show whether resuming clears the old value.
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        TextView earn = mine(c.get()).getView().findViewById(R.id.tv_earn);
        // "0.0" appearing means the logged-in data has filled the earnings view before the logout
        // is simulated.
        until(() -> "0.0".equals(earn.getText().toString()));
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), 0);
        // Pausing and resuming replays the tab's resume work after USER_ID has become 0; the
        // earnings text is then expected to be emptied to "".
        c.pause().resume();
        TestServer.idle(300);
        assertEquals("", earn.getText().toString());
    }

    @Test
    public void profileChangeWithAvatarShowsAgainAfterReopening() throws Exception {
        UserCenterActivity center = open(UserCenterActivity.class, new Intent());
        ((TextView) center.findViewById(R.id.tv_name)).setText("张三");
        ((TextView) center.findViewById(R.id.tv_nickname)).setText("小张");
        Application app = ApplicationProvider.getApplicationContext();
        // With CAMERA granted, the header click is expected to start the picture picker directly.
        // The Intent read next is the one that picker result must answer.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(center, R.id.fl_header);
        Intent pick = shadowOf(center).getNextStartedActivity();
        // A small temporary file with a few bytes stands as the chosen picture. Its path is given
        // both as the path and as the compressed path, so either one the screen reads points to a
        // real file.
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setCompressPath(png.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The selection goes back as a list of LocalMedia under
        // PictureConfig.EXTRA_RESULT_SELECTION, the key the picture library uses for its result.
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // Waits until the latest dialog, shown while the avatar uploads, has closed, so the save
        // below sends the uploaded avatar.
        until(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        click(center, R.id.tv_save);
        assertTrue(TestServer.idleUntil(center::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The Server records the avatar key on the same user object, and this prefix is the folder
        // the test expects for this upload.
        assertTrue(user.avatarKey.startsWith("upload/4/"));

        // A newly built screen has to show the saved values, which proves they came back from the
        // Server rather than from the old views.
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
        // The second entry has a 7-digit phone to hit the 11-digit check. The third repeats the
        // second's name with a valid phone, so "王五" can only appear in the list through the third.
        for (String[] a : new String[][]{{"李四", "13911112222", "中关村大街1号"}, {"王五", "1391111", "南京路2号"}, {"王五", "13933334444", "南京路2号"}}) {
            click(list, R.id.tv_add_address);
            Intent add = shadowOf(list).getNextStartedActivity();
            UserAddressDetailActivity detail = open(UserAddressDetailActivity.class, add);
            ((TextView) detail.findViewById(R.id.et_name)).setText(a[0]);
            ((TextView) detail.findViewById(R.id.et_phone)).setText(a[1]);
            ((TextView) detail.findViewById(R.id.et_address_detail)).setText(a[2]);
            // The area picker may open as a dialog or inside the activity's own window, so the
            // confirm button is looked up in whichever one is showing.
            click(detail, R.id.tv_address);
            android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            View root = picker != null && picker.isShowing() ? picker.getWindow().getDecorView() : detail.getWindow().getDecorView();
            // The picker is confirmed without turning any wheel; the list check below expects the
            // resulting default area text "北京市东城区".
            root.findViewById(R.id.tv_confirm).performClick();
            click(detail, R.id.tv_save);
            // A phone shorter than 11 digits is expected to be refused with a toast. A cancelled
            // result is then handed to the list so it is not left waiting for this detail screen.
            if (a[1].length() < 11) {
                assertEquals("请输入11位有效数字", ShadowToast.getTextOfLatestToast());
                shadowOf(list).receiveResult(add, Activity.RESULT_CANCELED, null);
                continue;
            }
            assertTrue(TestServer.idleUntil(detail::isFinishing));
            // The list receives result code 10002, the code this test uses to report a saved
            // address, and is given time to reload afterwards.
            shadowOf(list).receiveResult(add, 10002, null);
            TestServer.idle(800);
        }
        RecyclerView rv = list.findViewById(R.id.rv_list);
        until(() -> texts(rv).contains("李四") && texts(rv).contains("王五") && texts(rv).contains("北京市东城区"));
        // Both deletes are confirmed before either answer arrives.
        for (int i = 0; i < 2; i++) {
            // Rows 0 and 1 are the first two laid-out children. Each delete is confirmed through
            // the newest dialog without idling in between, so both delete requests are pending at
            // once.
            rv.getChildAt(i).findViewById(R.id.tv_delete).performClick();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        }
        until(() -> !texts(rv).contains("李四") && !texts(rv).contains("王五"));
    }

    @Test
    public void addressInACityWithoutDistrictsIsSavedWithTheCity() {
        // An empty Intent opens the detail screen for a new address rather than for editing one.
        UserAddressDetailActivity detail = open(UserAddressDetailActivity.class, new Intent());
        ((TextView) detail.findViewById(R.id.et_name)).setText("赵六");
        ((TextView) detail.findViewById(R.id.et_phone)).setText("13955556666");
        ((TextView) detail.findViewById(R.id.et_address_detail)).setText("东城路3号");
        // Here the wheels are expected in the activity's own window, because they are collected
        // from its decor view.
        click(detail, R.id.tv_address);
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(detail.getWindow().getDecorView(), wheels);
        // The province and city wheels turned as a user does: 广东省, then 东莞市, which has no districts.
        for (NumberPicker wheel : wheels.subList(0, 2)) {
            // NumberPicker.setValue does not notify the value-change listener, so the listener is
            // called by hand with old value 0 and new value 2, as a user's turn would.
            wheel.setValue(2);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 2);
        }
        detail.findViewById(R.id.tv_confirm).performClick();
        // With no district under the chosen city, the area text is the province followed directly
        // by the city.
        assertEquals("广东省东莞市", text(detail, R.id.tv_address));
        click(detail, R.id.tv_save);
        assertTrue(TestServer.idleUntil(detail::isFinishing));
        // The list is opened as a new screen, so the saved area can only come from the Server's
        // reply.
        UserAddressActivity list = open(UserAddressActivity.class, new Intent());
        until(() -> texts(list.findViewById(R.id.rv_list)).contains("广东省东莞市"));
    }

    /**
     * Adds pickers in depth-first order and does not descend into a NumberPicker, so the first two
     * entries are the first two wheels in layout order.
     */
    private static void collectWheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectWheels(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void settingsClearTheCacheCheckTheVersionAndLogOut() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // 4096 zero bytes are written into the cache directory. At 1024 bytes per KB that is shown
        // as "4KB", and the clear toast reports the same 4KB.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "pictures.tmp"))) {
            out.write(new byte[4096]);
        }
        SettingActivity setting = open(SettingActivity.class, new Intent());
        assertEquals("4KB", text(setting, R.id.tv_cache_size));
        click(setting, R.id.rl_clear_cache);
        assertEquals("清除了4KB缓存", ShadowToast.getTextOfLatestToast());
        assertEquals("0KB", text(setting, R.id.tv_cache_size));

        click(setting, R.id.rl_update_version);
        // The version check answers asynchronously, so the test waits for a dialog before checking
        // that it is an UpdateDialog and is showing.
        assertTrue(TestServer.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));
        android.app.Dialog update = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(update instanceof com.zalnoza.component.function.update.UpdateDialog && update.isShowing());
        String offer = texts(update.getWindow().getDecorView());
        // texts joins the dialog's title and description with '|', so the expected title and text
        // must be adjacent visible TextViews.
        assertTrue(offer, offer.contains("发现新版本|新增每日一练"));

        // The token is read before logout, so the Server can afterwards be asked whether it still
        // knows that session.
        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        click(setting, R.id.tv_login_out);
        // The logout confirmation is a PopupWindow rather than a Dialog, so it is reached through
        // the application shadow's latest popup.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        TestServer.idle(500);
        assertTrue(setting.isFinishing());
        assertEquals(0, SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
        // The Server is expected to drop the session token asynchronously after the logout
        // request, which the wait allows for.
        assertTrue(TestServer.idleUntil(() -> server.accounts().byToken(token) == null));
    }

    @Test
    public void passwordAndPhoneAreChangedWithSmsCodes() {
        SettingAccountActivity account = open(SettingAccountActivity.class, new Intent());
        click(account, R.id.rl_pwd_bind);
        ReSetPasswordActivity reset = next(account, ReSetPasswordActivity.class);
        click(reset, R.id.tv_count_down);
        // The SMS code is read from the Server's last sent code for the phone, so the send has to
        // be waited for before it can be typed.
        assertTrue(TestServer.idleUntil(() -> server.accounts().lastSms(user.phone) != null));
        ((TextView) reset.findViewById(R.id.et_sms)).setText(server.accounts().lastSms(user.phone));
        ((TextView) reset.findViewById(R.id.et_password)).setText("new_pass1");
        click(reset, R.id.tv_confirm);
        assertTrue(TestServer.idleUntil(() -> "密码重置成功，请重新登录".equals(ShadowToast.getTextOfLatestToast())));
        // The Server changes the shared user object, so its password field shows whether the reset
        // reached it.
        assertEquals("new_pass1", user.password);

        // The reset ends the session, so the test logs in again with the same phone; the account
        // screen is still open and used below.
        login(server, user.phone);
        while (shadowOf(account).getNextStartedActivity() != null) ; // the reset went on to the main page
        click(account, R.id.rl_phone_bind);
        UpdatePhoneActivity check = next(account, UpdatePhoneActivity.class);
        ((TextView) check.findViewById(R.id.et_password)).setText("abc123456");
        // "abc123456" is now the old password, so the check step is expected to refuse it with a
        // toast.
        click(check, R.id.tv_next);
        toastShows("密码错误");
        ((TextView) check.findViewById(R.id.et_password)).setText("new_pass1");
        click(check, R.id.tv_next);
        // peekNextStartedActivity leaves the Intent queued, so next can still consume it on the
        // following line.
        until(() -> shadowOf(check).peekNextStartedActivity() != null);
        UpdatePhoneConfirmActivity confirm = next(check, UpdatePhoneConfirmActivity.class);
        // The first three digits are replaced with 137 and the other eight are kept. For example,
        // 13912345678 becomes 13712345678, which always differs from the current phone.
        String phone = "137" + user.phone.substring(3);
        ((TextView) confirm.findViewById(R.id.et_phone)).setText(phone);
        click(confirm, R.id.tv_code);
        assertTrue(TestServer.idleUntil(() -> server.accounts().lastSms(phone) != null));
        ((TextView) confirm.findViewById(R.id.et_code)).setText(server.accounts().lastSms(phone));
        click(confirm, R.id.tv_confirm);
        // A completed phone change is expected to log the user out, clearing USER_ID to 0, and to
        // change the phone on the shared user object.
        assertTrue(TestServer.idleUntil(() -> SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0));
        assertEquals(phone, user.phone);
    }

    @Test
    public void videoAndMessageSwitchesAreStoredOnTheServer() {
        SettingVideoActivity video = open(SettingVideoActivity.class, new Intent());
        // A toast after this switch shows that the video setting was saved on the Server.
        click(video, R.id.switch_btn3);
        toastShows("修改成功");
        SettingMessageActivity message = open(SettingMessageActivity.class, new Intent());
        click(message, R.id.switch_btn1);
        // The message switch writes its new value to SPHelper immediately, before any reply. The
        // idle that follows lets the save request finish before the local values are overwritten.
        assertTrue(!SPHelper.getBoolean("msg_learn_secretary", true));
        TestServer.idle(500);

        // The screens take the switches back from the server when they open.
        SPHelper.putBoolean("video_use_isp_download", false);
        // Both stored values are set opposite to what was saved, true for video and false for the
        // message switch. Only a reload from the Server on opening can bring them back.
        SPHelper.putBoolean("msg_learn_secretary", true);
        open(SettingVideoActivity.class, new Intent());
        assertTrue(TestServer.idleUntil(() -> SPHelper.getBoolean("video_use_isp_download", false)));
        open(SettingMessageActivity.class, new Intent());
        assertTrue(TestServer.idleUntil(() -> !SPHelper.getBoolean("msg_learn_secretary", true)));
    }

    @Test
    public void feedbackWithPicturesIsStoredAndEmptyFeedbackRefused() throws Exception {
        FeedBackActivity feedback = open(FeedBackActivity.class, new Intent());
        // Submitting with no content is expected to be refused with a toast, before any picture is
        // chosen.
        click(feedback, R.id.tv_confirm);
        assertEquals("请填写反馈内容！", ShadowToast.getTextOfLatestToast());

        // With camera and storage permissions granted, the pick click is expected to go straight
        // to the picker instead of asking for permissions.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(feedback, R.id.iv_pick_img);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Each file gets a different last byte, so the two pictures differ in content as well
            // as in name.
            File png = File.createTempFile("shot", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            }
            LocalMedia media = new LocalMedia();
            media.setPath(png.getPath());
            media.setCompressPath(png.getPath());
            picked.add(media);
        }
        // The chosen pictures are delivered through the picture library's static result listener,
        // which the pick click is expected to have registered.
        PictureSelectionConfig.listener.onResult(picked);
        ((TextView) feedback.findViewById(R.id.et_content)).setText("视频播放时偶尔卡顿");
        ((TextView) feedback.findViewById(R.id.et_contact)).setText(user.phone);
        click(feedback, R.id.tv_confirm);
        assertTrue(TestServer.idleUntil(feedback::isFinishing));
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // The feedback the Server stored is read from its shared "feedback" list, and the newest
        // entry is the last one.
        List<Map<String, Object>> stored = server.shared("feedback", ArrayList::new);
        Map<String, Object> last = stored.get(stored.size() - 1);
        assertEquals("视频播放时偶尔卡顿", last.get("feedbackContent"));
        assertTrue(String.valueOf(last.get("imageList")), String.valueOf(last.get("imageList")).contains("upload/99/"));
        // imageList is stored as a Gson JsonArray, and its size of two confirms that both pictures
        // were uploaded and sent.
        assertEquals(2, ((com.google.gson.JsonArray) last.get("imageList")).size());
    }

    @Test
    public void pastedFeedbackIsCutToItsLimitWithTheCursorAtTheEnd() {
        FeedBackActivity feedback = open(FeedBackActivity.class, new Intent());
        android.widget.EditText content = feedback.findViewById(R.id.et_content), contact = feedback.findViewById(R.id.et_contact);
        // 450 characters are appended at once, like a paste. The field is expected to keep the
        // first 400 and put the cursor at position 400; the contact field does the same with 20.
        content.append("a".repeat(450));
        assertEquals(400, content.length());
        assertEquals(400, content.getSelectionStart());
        contact.append("1".repeat(45));
        assertEquals(20, contact.length());
        assertEquals(20, contact.getSelectionStart());
    }

    @Test
    public void balanceAndItsRecordsShow() {
        MyAccountActivity account = open(MyAccountActivity.class, new Intent());
        // The screen's balance is compared as text, so "300.0" shows the expected formatting of
        // the amount.
        assertTrue(TestServer.idleUntil(() -> "300.0".equals(text(account, R.id.tv_price))));
        click(account, R.id.tv_record);
        MyAccountDetailActivity records = next(account, MyAccountDetailActivity.class);
        // The record row is expected to show the credited amount with a plus sign and the yuan
        // suffix.
        until(() -> texts(records.getWindow().getDecorView()).contains("+300.0元"));
    }

    @Test
    public void courseCodeIsRedeemedOnceAndListed() {
        CourseExchangeActivity exchange = open(CourseExchangeActivity.class, new Intent());
        click(exchange, R.id.tv_exchange);
        // An empty code is expected to be refused in a dialog rather than in a toast, so
        // dialogText reads the newest dialog.
        assertEquals("请输入兑换码", dialogText());
        ((TextView) exchange.findViewById(R.id.et_exchange)).setText("ZS2024HSZJ");
        click(exchange, R.id.tv_exchange);
        until(() -> "兑换成功".equals(dialogText()));
        until(() -> texts(exchange.findViewById(R.id.rv_list)).contains("护士资格 历年真题解析"));
        // A long idle between the two attempts lets the first redemption's dialog and list refresh
        // settle before the code is entered again.
        TestServer.idle(1600);

        ((TextView) exchange.findViewById(R.id.et_exchange)).setText("ZS2024HSZJ");
        click(exchange, R.id.tv_exchange);
        // Entering the same code a second time is expected to be rejected, so a code can be
        // redeemed only once.
        until(() -> "兑换码不正确，请重新输入".equals(dialogText()));
    }

    @Test
    public void watchHistoryIsGroupedByDayOpensTheCourseAndIsCleared() throws Exception {
        // Two history records are added for two different courses through direct calls.
        watch(1002, 10021);
        watch(1004, 10041);
        // The Server keeps watch progress per user and then per resource id. After this decrement
        // of resource 10021's entry, the assertion below expects that record under the previous
        // day's date.
        server.<Map<Integer, Map<Integer, int[]>>>shared("watchProgress", java.util.HashMap::new).get(user.userId).get(10021)[3]--;
        MainActivity main = open(MainActivity.class, new Intent());
        mine(main).getView().findViewById(R.id.rl_view_recorder).performClick();
        CourseRecordActivity history = next(main, CourseRecordActivity.class);
        RecyclerView rv = history.findViewById(R.id.rv_list);
        until(() -> texts(rv).contains("公开课 备考规划"));
        // Each day group is a date heading followed by the course title, lesson name and major,
        // with today's group listed before yesterday's.
        assertEquals(java.time.LocalDate.now() + "|护士资格 免费公开课|公开课 备考规划|护士执业资格|"
                + java.time.LocalDate.now().minusDays(1) + "|护士资格 考点速记|考点1 无菌技术原则|护士执业资格|", texts(rv));
        row(rv, "护士资格 免费公开课").performClick();
        Intent course = shadowOf(history).getNextStartedActivity();
        assertEquals(VideoCourseInfoActivity.class.getName(), course.getComponent().getClassName());
        // Clicking the row is expected to open the course page with the course id passed as the
        // "course_id" extra.
        assertEquals(1004, course.getIntExtra("course_id", 0));

        click(history, R.id.tv_delete_all);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        until(() -> texts(rv).contains("暂无观看记录"));
        // After clearing, the Server's full history reply must contain no courseId at all.
        assertTrue(!call("GET", "/app/course/record/all/query", null).contains("courseId"));
    }

    @Test
    public void messagesAreListedAndMarkedRead() throws Exception {
        // Redeeming a code through the API adds one message, so three unread messages are expected
        // before the list opens.
        call("GET", "/app/exchange/fetch/ZS2024HSZJ", null);
        assertTrue(call("GET", "/app/notify/queryUnreadCount", null).contains("\"data\":3"));
        MainActivity main = open(MainActivity.class, new Intent());
        mine(main).getView().findViewById(R.id.view_notice).performClick();
        InStationMessageActivity messages = next(main, InStationMessageActivity.class);
        RecyclerView rv = messages.findViewById(R.id.rvRecord);
        until(() -> texts(rv).contains("欢迎加入"));
        String shown = texts(rv);
        // The expected order is newest first: the redemption message, then the live-class notice,
        // then the welcome message.
        assertTrue(shown, shown.indexOf("兑换成功") < shown.indexOf("直播预告") && shown.indexOf("直播预告") < shown.indexOf("欢迎加入"));
        // Each row's text starts with its course type label, so the type is expected to be the
        // first visible text in the row.
        assertTrue(shown, shown.startsWith("视频课|") && texts(row(rv, "直播预告")).startsWith("直播课|"));
        row(rv, "直播预告").performClick();
        // Clicking the live-class notice is expected to open its course with id 1003 in the
        // "course_id" extra.
        assertEquals(1003, shadowOf(messages).getNextStartedActivity().getIntExtra("course_id", 0));
        until(() -> {
            try {
                return call("GET", "/app/notify/queryUnreadCount", null).contains("\"data\":0");
            } catch (Exception e) {
                // call throws checked exceptions, which a BooleanSupplier cannot throw, so they
                // are wrapped in an unchecked exception.
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void aMessagePageThatFailedToLoadComesOnRetry() throws Exception {
        // The test expects these 18 feedback posts to leave the account with 20 messages, enough
        // for two pages of ten.
        for (int i = 1; i <= 18; i++) call("POST", "/app/operate/feedback/add", "{\"feedbackContent\":\"第" + i + "条意见\"}");
        InStationMessageActivity messages = open(InStationMessageActivity.class, new Intent());
        RecyclerView rv = messages.findViewById(R.id.rvRecord);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter();
        until(() -> adapter.getData().size() == 10);
        String base = com.zalnoza.app.study.common.Constants.getBaseUrl();
        // Pointing the base URL at a closed port makes the next page request fail, while the first
        // page is already shown.
        com.zalnoza.app.study.common.Constants.setBaseUrl("http://127.0.0.1:" + TestServer.closedPort() + "/core");
        // Page 2 fails while the network is down; the footer's retry then asks for it again.
        rv.scrollToPosition(adapter.getItemCount() - 1);
        until(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == com.chad.library.adapter.base.loadmore.LoadMoreStatus.Fail);
        // The real base URL is restored before the retry, so the retried page request can succeed.
        com.zalnoza.app.study.common.Constants.setBaseUrl(base);
        rv.scrollToPosition(adapter.getItemCount() - 1);
        TestServer.idle(100);
        // The last adapter position is the load-more footer, and clicking it in the failed state
        // asks for page 2 again.
        rv.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView.performClick();
        until(() -> adapter.getData().size() == 20);
        rv.scrollToPosition(19);
        until(() -> texts(rv).contains("欢迎加入"));
    }

    @Test
    public void myNotesAreEditedSharedAndDeleted() throws Exception {
        note("戴无菌手套前先洗手。", 10021);
        note("输液反应先减慢滴速。", 10022);
        MainActivity main = open(MainActivity.class, new Intent());
        mine(main).getView().findViewById(R.id.top_menu_note).performClick();
        MineQuestionActivity notes = next(main, MineQuestionActivity.class);
        RecyclerView rv = notes.findViewById(R.id.rv_list);
        until(() -> texts(rv).contains("输液反应先减慢滴速。") && texts(rv).contains("戴无菌手套前先洗手。"));

        row(rv, "戴无菌手套前先洗手。").findViewById(R.id.tv_edit).performClick();
        // Editing happens in a PopupWindow, so its content is reached through the application
        // shadow rather than through a dialog.
        View edit = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView();
        ((TextView) edit.findViewById(R.id.et_content)).setText("戴无菌手套前先洗手，再检查手套。");
        edit.findViewById(R.id.tv_submit).performClick();
        toastShows("修改成功");
        assertTrue(texts(rv).contains("戴无菌手套前先洗手，再检查手套。"));

        row(rv, "输液反应先减慢滴速。").findViewById(R.id.tv_share).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        // A confirmed share is expected to make the row's unshare button visible.
        until(() -> row(rv, "输液反应先减慢滴速。").findViewById(R.id.tv_remove_share).getVisibility() == View.VISIBLE);

        // A part of the text is matched because the note was edited above and no longer ends with
        // "。".
        row(rv, "戴无菌手套前先洗手").findViewById(R.id.tv_delete2).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        toastShows("删除成功");
        String left = call("POST", "/app/user/notes/course/new/query", "{\"myOwn\":true}");
        // The Server's list of the user's own notes must keep the shared note with shareFlag true
        // and no longer hold the deleted one.
        assertTrue(left, !left.contains("戴无菌手套") && left.contains("\"content\":\"输液反应先减慢滴速。\"") && left.contains("\"shareFlag\":true"));
        TestServer.idle(500);
        assertTrue(!texts(rv).contains("戴无菌手套"));
    }

    @Test
    public void noteSearchFiltersAndAnEmptySearchIsRefused() throws Exception {
        note("戴无菌手套前先洗手。", 10021);
        note("输液反应先减慢滴速。", 10022);
        MineQuestionActivity notes = open(MineQuestionActivity.class, new Intent().putExtra(MineQuestionActivity.TYPE, MineQuestionActivity.TYPE_NOTES));
        RecyclerView rv = notes.findViewById(R.id.rv_list);
        android.widget.EditText search = notes.findViewById(R.id.et_search);
        // The search field gets focus first so the Enter key event is handled as a search from
        // that field.
        shadowOf(notes).setCurrentFocus(search);
        // Enter with an empty field is expected to be refused with a toast, and no search is sent.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请填写搜索内容~", ShadowToast.getTextOfLatestToast());
        search.setText("输液");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        until(() -> texts(rv).contains("输液反应先减慢滴速。"));
        TestServer.idle(500);
        assertTrue(!texts(rv).contains("戴无菌手套"));
    }

    @Test
    public void myNotesComeTenAPageAndTheNextPageIsAppended() throws Exception {
        // Twelve notes are created, while the first page is expected to hold ten.
        for (int i = 1; i <= 12; i++) note("笔记" + i, 10021);
        MineQuestionActivity notes = open(MineQuestionActivity.class, new Intent());
        until(() -> notes.getNoteAdapter().getData().size() == 10);
        notes.getSmartRefreshLayout().autoLoadMore();
        until(() -> notes.getNoteAdapter().getData().size() == 12);
        // The expected content at index 11 shows the list is newest first, so the first note
        // created ends up last after the append.
        assertEquals("笔记1", notes.getNoteAdapter().getItem(11).getContent());
    }

    @Test
    public void myQuestionsShowTheirPicturesAndAreDeleted() throws Exception {
        // The first question carries two picture keys and the second none; the picture list below
        // is expected to have one item per key.
        call("POST", "/app/user/question/add", "{\"sourceId\":10021,\"content\":\"无菌区域怎么划分？\",\"questionPictureList\":[\"upload/16/1-a.png\",\"upload/16/2-b.png\"]}");
        call("POST", "/app/user/question/add", "{\"sourceId\":10022,\"content\":\"发热反应怎么处理？\"}");
        MainActivity main = open(MainActivity.class, new Intent());
        mine(main).getView().findViewById(R.id.top_menu_answer).performClick();
        MineQuestionActivity questions = next(main, MineQuestionActivity.class);
        RecyclerView rv = questions.findViewById(R.id.rv_list);
        until(() -> texts(rv).contains("发热反应怎么处理？") && texts(rv).contains("无菌区域怎么划分？"));
        // The same screen serves notes and questions, so its title shows which one the answer
        // button opened.
        assertEquals("我的答疑", text(questions, R.id.tv_title));
        RecyclerView pictures = row(rv, "无菌区域怎么划分？").findViewById(R.id.rv_question);
        assertEquals(2, pictures.getAdapter().getItemCount());

        row(rv, "发热反应怎么处理？").findViewById(R.id.tv_delete).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        toastShows("删除成功");
        assertTrue(!texts(rv).contains("发热反应怎么处理？"));
        // The Server's list of the user's own questions must no longer hold the deleted one.
        assertTrue(!call("POST", "/app/user/question/new/query", "{\"myOwn\":true}").contains("发热反应"));
    }

    private void watch(int courseId, int resourceId) throws Exception {
        // Every record gets the same played position and study seconds; only the course and
        // resource ids differ.
        call("POST", "/app/course/record/log/add", "{\"courseId\":" + courseId + ",\"resourceId\":" + resourceId + ",\"playedPosition\":120,\"studySeconds\":60}");
    }

    private void note(String content, int resourceId) throws Exception {
        // The JSON is built by concatenation, so content must not hold quotes or backslashes or
        // the body would not parse.
        call("POST", "/app/user/notes/add", "{\"sourceId\":" + resourceId + ",\"content\":\"" + content + "\",\"shareFlag\":false}");
    }

    /** The list row showing the text. */
    private static View row(RecyclerView rv, String text) {
        // Only children that are currently laid out are searched, so a row scrolled out of view is
        // not found, and the first match wins.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    /** A call to the backend stand-in as this user, standing for what the course pages did earlier. */
    private String call(String method, String path, String json) throws Exception {
        // Every path is put after the Server's base URL plus "/core", the same prefix the app's
        // base URL uses in the paging test.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/core" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("x-access-token", SPHelper.getString(UserInfoEnum.TOKEN.name(), ""));
        // A body and a JSON content type are sent only when json is non-null; GET calls pass null.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws an IOException from getInputStream for an error status, so a
        // failed call fails the test instead of returning text.
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String dialogText() {
        // An empty string is returned when the newest dialog has no tv_text view, so the waits
        // keep polling instead of throwing.
        TextView text = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_text);
        return text == null ? "" : text.getText().toString();
    }
}
