/*
 * Helpers shared by the question-bank tests: they start a test server with a freshly created
 * logged-in user, build activities under Robolectric from the Intents the app fires, and drive
 * views by tapping rows and reading visible text. Each activity built by questionTab or start is
 * recorded in OPEN, so settle and closeAll can destroy the finished ones. Tests call login before
 * anything else and closeAll last. Most actions end in idle, which waits for the app's HTTP calls
 * to drain before assertions read the screen.
 */
package com.zalnoza.component.function.question;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.function.main.MainActivity;
import com.zalnoza.component.function.question.activity.BaseExerciseActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Accounts;
import stubs.server.Server;

/** Test support of the question bank: a logged-in user of major 101, screens started from the Intents the app builds. */
final class QuestionTests {
    /**
     * Controllers of the activities built here, kept so settle can take finished ones through
     * pause, stop and destroy.
     */
    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();
    /**
     * Counts users made in this JVM across tests; its value goes into each account name so names
     * from one run differ.
     */
    private static int users;
    static Server server;
    static Accounts.User user;

    private QuestionTests() {}

    /** Runs the app until its requests are answered and handled (200 ms of real time with none running). */
    static void idle() {
        TestServer.idle(500);
        try {
            // The HTTP client is read from RxHttpPlugins' private CLIENT field so its okhttp
            // dispatcher can report how many calls are still running.
            java.lang.reflect.Field f = rxhttp.RxHttpPlugins.class.getDeclaredField("CLIENT");
            f.setAccessible(true);
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) f.get(null)).dispatcher();
            // quiet is the last time a call was seen running; the loop ends after 200 ms with
            // none, or after 15 s in all without failing. For example, a call still running 300 ms
            // into the loop resets quiet, so the loop ends near 500 ms.
            long quiet = System.currentTimeMillis(), end = quiet + 15_000;
            while (System.currentTimeMillis() < end && System.currentTimeMillis() - quiet < 200) {
                if (calls.runningCallsCount() > 0) quiet = System.currentTimeMillis();
                TestServer.idle(50);
            }
        } catch (ReflectiveOperationException e) {
            // A missing field surfaces as a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
        TestServer.idle(500);
    }

    /** A new user, logged in as the login screen stores it, with the question major chosen. */
    static void login() {
        server = TestServer.start();
        // The account name is "1370", the user count padded to three digits, and the last four
        // digits of nanoTime; the second user at a nanoTime ending in 0042 gets 13700020042.
        user = server.accounts().create(String.format("1370%03d%04d", ++users, (int) (System.nanoTime() % 10000)), "pw123456");
        // The token and user id go under the keys the app reads, so screens start logged in; major
        // 101 and its course name preselect the question bank's major.
        SPHelper.putString(UserInfoEnum.TOKEN.name(), server.accounts().login(user, "127.0.0.1"));
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), user.userId);
        SPHelper.putInt("pref_select_major_id", 101);
        SPHelper.putString("pref_selectmajor_coursename", "护士执业资格");
    }

    /** Another user who posts to the server as the app does; returns its nickname. */
    static String otherUserPosts(String... pathAndBody) {
        // Same scheme with prefix 1360, so these accounts never share a name with login's users.
        Accounts.User u = server.accounts().create(String.format("1360%03d%04d", ++users, (int) (System.nanoTime() % 10000)), "pw123456");
        String token = server.accounts().login(u, "127.0.0.1");
        // The arguments come in pairs, a path then its JSON body; setDoOutput makes each pair a
        // POST.
        for (int i = 0; i < pathAndBody.length; i += 2) {
            try {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + pathAndBody[i]).openConnection();
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.setRequestProperty("x-access-token", token);
                c.getOutputStream().write(pathAndBody[i + 1].getBytes(java.nio.charset.StandardCharsets.UTF_8));
                // Reading the response sends the request, and an error status throws an
                // IOException that fails the test.
                c.getInputStream().readAllBytes();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        return u.nickName;
    }

    /** MainActivity showing its fourth tab, the question bank. */
    static MainActivity questionTab() {
        // setup takes the activity through create, start and resume; page index 3 is the fourth
        // tab.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        OPEN.add(c);
        ((ViewPager) c.get().findViewById(R.id.view_pager)).setCurrentItem(3, false);
        idle();
        return c.get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent i) {
        try {
            // The class comes from the Intent's component, so only explicit Intents can be
            // started; the Intent itself is handed to the activity with its extras.
            ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup();
            OPEN.add(c);
            idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T start(Class<T> c) {
        return start(new Intent(RuntimeEnvironment.getApplication(), c));
    }

    /** The screen the app started last (dropping older ones); finished screens are destroyed. */
    static Intent next() {
        idle();
        // Keeps the Intent that getNextStartedActivity returns first, then drains every other
        // queued start so a later call sees only new ones.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // Screens that finished on the tap are destroyed before the test goes on.
        settle();
        return i;
    }

    static <T extends Activity> T open() {
        Intent i = next();
        if (i == null) throw new AssertionError("no screen started");
        return start(i);
    }

    /** Destroys finished screens, as the system does, so they leave the event bus. */
    static void settle() {
        // Iterates a copy because settle removes from OPEN inside the loop.
        for (ActivityController<? extends Activity> c : new ArrayList<>(OPEN)) {
            if (c.get().isFinishing()) {
                c.pause().stop().destroy();
                OPEN.remove(c);
            }
        }
    }

    static void closeAll() {
        // Finishing every screen lets settle destroy them all and empty OPEN for the next test.
        for (ActivityController<? extends Activity> c : OPEN) c.get().finish();
        settle();
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static RecyclerView layout(RecyclerView rv) {
        // Lays the list out 1080 px wide and at most 20000 px tall so its adapter binds view
        // holders; rows that never get a holder return null from findViewHolderForAdapterPosition.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    static void clickItem(RecyclerView rv, int position) {
        click(layout(rv).findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the first row showing the text. */
    static void clickItem(RecyclerView rv, String text) {
        layout(rv);
        // Rows without a bound holder are skipped, and the match is a substring of the row's
        // visible texts.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && texts(h.itemView).contains(text)) {
                click(h.itemView);
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(rv));
    }

    /** Taps the row or tappable view that shows exactly the text. */
    static void clickText(View root, String text) {
        View v = viewWithText(root, text);
        if (v == null) throw new AssertionError(text + " not in " + texts(root));
        while (!(v.getParent() instanceof RecyclerView) && !v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    private static View viewWithText(View v, String text) {
        // Depth-first, the first TextView whose whole text equals the target wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = viewWithText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Searches depth-first through each fragment's child manager too; returns null if no fragment
     * is of the class.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
            T t = find(f.getChildFragmentManager(), c);
            if (t != null) return t;
        }
        return null;
    }

    /** The question page on screen. */
    static View page(BaseExerciseActivity a) {
        // FragmentStateAdapter tags its fragments "f" plus the item id, so this finds the fragment
        // of the current page.
        return a.getSupportFragmentManager().findFragmentByTag("f" + a.mPageAdapter.getItemId(a.vpContent.getCurrentItem())).getView();
    }

    /** Taps the options of the question on screen, then its submit button where it shows (multiple choice). */
    static void answer(BaseExerciseActivity a, int... options) {
        View page = page(a);
        for (int o : options) clickItem(page.findViewById(R.id.rv_option), o);
        View submit = page.findViewById(R.id.tv_submit_option);
        // The submit button is tapped only when visible; otherwise the option taps alone answer.
        if (submit.getVisibility() == View.VISIBLE) click(submit);
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was shown or the latest one is dismissed, so confirm needs a
        // showing dialog.
        return d != null && d.isShowing() ? d : null;
    }

    /** Confirms the dialog on top. */
    static void confirm() {
        click(dialog().findViewById(R.id.tv_confirm));
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // Views that are not VISIBLE are skipped with all their children, so hidden text never
        // matches.
        if (v.getVisibility() != View.VISIBLE) return;
        // Each non-empty text is prefixed with '|', so a search cannot match across the end of one
        // view's text and the start of the next.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append('|').append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
