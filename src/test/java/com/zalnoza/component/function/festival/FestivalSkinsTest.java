/*
 * Starts each festival home skin as a fragment inside a real MainActivity, waits for server-loaded
 * text to show, checks it, and removes it before trying the next skin. The same activity then
 * hosts the festival dialogs and launches the two skin activities, whose intents are read back
 * from the Robolectric shadow and rebuilt into activities. A second test swaps in a recording
 * LayoutInflater through a ContextWrapper to see which layout the three float-bar widgets inflate.
 * A third opens the new-year skin page with nothing saved under main_bitmap. Every test starts the
 * server and saves the chosen major in SPHelper before it runs.
 */
package com.zalnoza.component.function.festival;

import static com.zalnoza.app.study.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.dialog.NationalDayDialog;
import com.zalnoza.component.function.festival.dragon_boat.fragment.DragonBoatHomeFragment;
import com.zalnoza.component.function.festival.mid_autumn.fragment.SkinHomeFragment;
import com.zalnoza.component.function.festival.national_day.NationalHomeFragment;
import com.zalnoza.component.function.festival.new_year.actvity.NewSkinActivity;
import com.zalnoza.component.function.festival.new_year.fragment.NewYearHomeFragment;
import com.zalnoza.component.function.festival.new_year_2022.fragment.NewYear22HomeFragment;
import com.zalnoza.component.function.festival.party_building.fragment.PartyBuildingHomeFragment;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.main.MainActivity;
import com.zalnoza.component.widget.NewYearMainFloatLayout;
import com.zalnoza.component.widget.festival.DragonBoatMainFloatLayout;
import com.zalnoza.component.widget.festival.PartyBuildingMainFloatLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The festival skins (J110): nothing in the app opens them, so each is started here in the host it
 * needs (the home skins in MainActivity) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FestivalSkinsTest {

    @Before
    public void setUp() {
        TestServer.start();
        // These keys record a chosen major; the course name saved here is the text every skin is
        // later required to show.
        SPHelper.putInt("pref_selectmajor_parentid", 1);
        SPHelper.putInt("pref_select_major_id", 101);
        SPHelper.putString("pref_selectmajor_coursename", "护士执业资格");
    }

    @Test
    public void eachFestivalSkinOpens() {
        // setup() takes the activity through create, start and resume, and the idle lets the main
        // page's own requests settle before any skin is added on top.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idle(1000);
        for (Fragment skin : new Fragment[]{new DragonBoatHomeFragment(), new SkinHomeFragment(), new NationalHomeFragment(),
                new NewYearHomeFragment(), new NewYear22HomeFragment(), new PartyBuildingHomeFragment()}) {
            // commitNow attaches the fragment at once, so getView() is already non-null when the
            // idleUntil check first runs.
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, skin).commitNow();
            // The home lists, the live row and the news pages (the skin's own news fragments) come from the server.
            assertTrue(skin.getClass().getSimpleName(), TestServer.idleUntil(() -> texts(skin.getView()).contains("护士资格 全程精品班")
                    && texts(skin.getView()).contains("冲刺直播1 内科护理高频考点") && texts(skin.getView()).contains("2021年卫生资格考试报名时间公布")));
            // The course name saved in setUp, so each skin must show the selected major, not only
            // server data.
            assertTrue(texts(skin.getView()).contains("护士执业资格"));
            // Removing each skin before adding the next keeps just one of them under
            // android.R.id.content at a time.
            main.getSupportFragmentManager().beginTransaction().remove(skin).commitNow();
        }

        FestivalDialog festival = new FestivalDialog(main);
        festival.show();
        festival.findViewById(R.id.close).performClick();
        assertFalse(festival.isShowing());

        // The builder does not hand the dialog back, so ShadowDialog.getLatestDialog() is how the
        // test reaches it.
        new NationalDayDialog.Builder(main).show();
        Dialog national = ShadowDialog.getLatestDialog();
        // One tap on the picture has to both dismiss the dialog and start HtmlActivity.
        national.findViewById(R.id.iv_content).performClick();
        assertFalse(national.isShowing());
        assertEquals(HtmlActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Written in full because the imported NewSkinActivity is the new-year one; this is the
        // dragon-boat page.
        com.zalnoza.component.function.festival.dragon_boat.actvity.NewSkinActivity.toThis(main);
        Intent dragonBoat = shadowOf(main).getNextStartedActivity();
        // Building from the recorded intent gives the page the same extras toThis put in.
        Activity page = Robolectric.buildActivity(com.zalnoza.component.function.festival.dragon_boat.actvity.NewSkinActivity.class, dragonBoat).setup().get();
        assertFalse(page.isFinishing());
        page.findViewById(R.id.close).performClick();
        assertTrue(page.isFinishing());

        // A 40 by 60 opaque bitmap is encoded as PNG (quality 100 has no effect on PNG) and saved
        // as Base64 under main_bitmap, the screen the new-year page blurs; the last test runs
        // without this value.
        Bitmap screen = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        screen.eraseColor(0xFFCC3333);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        screen.compress(Bitmap.CompressFormat.PNG, 100, png);
        SPHelper.putString("main_bitmap", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        NewSkinActivity.toThis(main);
        Activity fireworks = Robolectric.buildActivity(NewSkinActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The blurred layer fades out and the page closes when the firecracker animation ends.
        assertTrue(TestServer.idleUntil(fireworks::isFinishing));
        // Once the animation ends the blurred layer is hidden, unlike the page with no saved
        // screen, where bg2 stays visible.
        assertEquals(View.GONE, fireworks.findViewById(R.id.bg2).getVisibility());
    }

    @Test
    public void festivalFloatBarsInflateTheNewYearLayout() {
        // Layout resource ids in the order inflate was called, across all three widgets.
        List<Integer> inflated = new ArrayList<>();
        Context app = ApplicationProvider.getApplicationContext();
        // Built as a copy of the app inflater; cloneInContext returns this so any clone the
        // widgets make still records, and onCreateView resolves bare tags such as TextView against
        // android.widget.
        LayoutInflater recording = new LayoutInflater(LayoutInflater.from(app), app) {
            @Override
            public LayoutInflater cloneInContext(Context newContext) { return this; }

            @Override
            protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
                return createView(name, "android.widget.", attrs);
            }

            @Override
            public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
                // Recorded before delegating, so the list follows call order even for nested
                // inflate calls.
                inflated.add(resource);
                return super.inflate(resource, root, attachToRoot);
            }
        };
        // LayoutInflater.from(context) asks for LAYOUT_INFLATER_SERVICE, so the widgets get the
        // recorder; every other service comes from the app.
        Context context = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return Context.LAYOUT_INFLATER_SERVICE.equals(name) ? recording : super.getSystemService(name);
            }
        };
        new NewYearMainFloatLayout(context);
        new PartyBuildingMainFloatLayout(context);
        new DragonBoatMainFloatLayout(context);
        int newYear = R.layout.layout_main_float_new_year;
        // Three entries prove each constructor inflates exactly once and that the party-building
        // and dragon-boat bars reuse the new-year layout.
        assertEquals(Arrays.asList(newYear, newYear, newYear), inflated);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newYearSkinPageWithNoSavedScreenClosesAtOnce() {
        // Nothing is saved under main_bitmap in this test, so the page finishes during setup and
        // bg2 keeps its visible state.
        Activity fireworks = Robolectric.buildActivity(NewSkinActivity.class).setup().get();
        assertTrue(fireworks.isFinishing());
        assertEquals(View.VISIBLE, fireworks.findViewById(R.id.bg2).getVisibility());
    }
}
