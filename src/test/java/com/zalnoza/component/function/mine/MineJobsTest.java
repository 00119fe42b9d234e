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
import com.zalnoza.app.study.function.mine.activity.UserAddressActivity;
import com.zalnoza.app.study.function.mine.activity.UserAddressDetailActivity;
import com.zalnoza.app.study.function.mine.activity.UserCenterActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.function.mine.fragment.MineFragment;
import com.zalnoza.jzt.JztMainActivity;
import com.zalnoza.jzt.helper.JztMajorHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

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
        user = login(server, "13900000" + String.format("%03d", (int) (System.nanoTime() % 1000)));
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
}
