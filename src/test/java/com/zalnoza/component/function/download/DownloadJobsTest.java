package com.zalnoza.component.function.download;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.helper.SPHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Accounts;
import stubs.server.Server;

@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {
    private Server server;

    @Before
    public void setUp() {
        server = TestServer.start();
        Accounts.User u = server.accounts().create("139" + (System.nanoTime() % 100000000), "abc123");
        SPHelper.putString(UserInfoEnum.TOKEN.name(), server.accounts().login(u, "127.0.0.1"));
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), u.userId);
        SPHelper.putInt("pref_select_major_id", 101);
        SPHelper.putString("pref_selectmajor_coursename", "护士");
        Application app = ApplicationProvider.getApplicationContext();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    public void explore() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Application app = ApplicationProvider.getApplicationContext();
        Intent i = new Intent(app, CourseDownloadActivity.class);
        i.putExtra("COURSE_ID", 1002);
        i.putExtra("COURSE_ATTRIBUTE_TYPE", 1);
        i.putExtra("COURSE_NAME", "护士资格 考点速记");
        i.putExtra("MAJOR_NAME", "护士");
        i.putExtra("COVER", "");
        Activity a = Robolectric.buildActivity(CourseDownloadActivity.class, i).setup().get();
        TestServer.idle(2000);
        dump(a, "catalog");
        a.findViewById(R.id.tv_select_all).performClick();
        System.out.println("DBG net=" + com.zalnoza.app.study.helper.NetUtil.isNetworkConnected(a) + " mobile=" + com.zalnoza.app.study.helper.NetUtil.isMobileConnected(a) + " storage=" + com.zalnoza.app.study.helper.Storage.isHasAvailableSize() + " data=" + ((CourseDownloadActivity) a).getListData().size() + " perm=" + ((CourseDownloadActivity) a).hasPermission());
        TestServer.idle(600);
        a.findViewById(R.id.tv_download).performClick();
        System.out.println("DBG toast0=" + ShadowToast.getTextOfLatestToast());
        TestServer.idle(8000);
        for (com.zalnoza.app.study.download.db.ResourceBean r : com.zalnoza.app.study.download.AliDownloadManager.getInstance(a).getResourcesByParentId(1002)) System.out.println("DBG res " + r.resourceName + " st=" + r.status + " path=" + r.resourceLocalPath + " hand=" + r.getHandoutBeansList());
        a.findViewById(R.id.tv_my_download).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("DBG next=" + next);
        Activity my = Robolectric.buildActivity(MyDownloadActivity.class, next).setup().get();
        TestServer.idle(2000);
        dump(my, "my");
        androidx.recyclerview.widget.RecyclerView rv = my.findViewById(R.id.rv_list);
        System.out.println("DBG rv children=" + rv.getChildCount());
        rv.getChildAt(0).performClick();
        Intent det = shadowOf(my).getNextStartedActivity();
        Activity d = Robolectric.buildActivity(MyDownloadDetailActivity.class, det).setup().get();
        TestServer.idle(1000);
        dump(d, "detail");
        androidx.recyclerview.widget.RecyclerView rv2 = d.findViewById(R.id.rv_list);
        rv2.getChildAt(0).performClick();
        System.out.println("DBG play=" + shadowOf(d).getNextStartedActivity() + " toast=" + ShadowToast.getTextOfLatestToast());
        androidx.recyclerview.widget.RecyclerView other = rv2.getChildAt(0).findViewById(R.id.rv_other);
        other.getChildAt(0).performClick();
        System.out.println("DBG open=" + shadowOf(d).getNextStartedActivity() + " toast=" + ShadowToast.getTextOfLatestToast());
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        dump(a, "after");
    }

    @Test
    public void exploreOld() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Application app = ApplicationProvider.getApplicationContext();
        Intent i = new Intent(app, com.zalnoza.app.study.function.download.activity.DownLoadCourseActivity.class);
        i.putExtra("courseId", 1002);
        i.putExtra("sourceType", 1);
        i.putExtra("sourceId", 1002);
        Activity a = Robolectric.buildActivity(com.zalnoza.app.study.function.download.activity.DownLoadCourseActivity.class, i).setup().get();
        TestServer.idle(2000);
        dump(a, "old");
        a.findViewById(R.id.tv_all_down).performClick();
        TestServer.idle(1000);
        System.out.println("DBG dialog=" + org.robolectric.shadows.ShadowDialog.getLatestDialog() + " toast=" + ShadowToast.getTextOfLatestToast());
        if (org.robolectric.shadows.ShadowDialog.getLatestDialog() != null) {
            StringBuilder sb = new StringBuilder(); collect(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), sb); System.out.println("DBG dlg " + sb);
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        }
        TestServer.idle(6000);
        dump(a, "old after");
        a.findViewById(R.id.tv_my_down).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("DBG next=" + next);
        Activity my = Robolectric.buildActivity(com.zalnoza.app.study.function.download.activity.MyDownLoadClassActivity.class, next).setup().get();
        TestServer.idle(1000);
        dump(my, "oldmy");
    }

    static void dump(Activity a, String tag) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        System.out.println("TEXTS " + tag + ": " + sb);
    }

    static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(" | ").append(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
