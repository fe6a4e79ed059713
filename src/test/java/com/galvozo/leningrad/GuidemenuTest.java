/*
 * Robolectric tests for the launcher menu. Each test starts it through launch, which resolves the
 * launch intent from the manifest and checks that the window has no title and is fullscreen.
 * Clicks on text buttons must start Anyview with the matching text and an extraTime of "0". Clicks
 * on web buttons must fire view intents for their pages, or start nothing when no app can show a
 * page. Button ids and expected values sit in parallel arrays, matched by index.
 */
package com.galvozo.leningrad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import com.galvozo.leningrad_free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuidemenuTest
{
    /** Starts the activity that the manifest names as the launcher, as Android does. */
    static Guidemenu launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the activity that the manifest marks as the launcher, so the test fails if
        // another activity takes that role.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Guidemenu.class.getName(), launcher.getComponent().getClassName());
        Guidemenu menu = Robolectric.buildActivity(Guidemenu.class, launcher).setup().get();
        assertTrue(menu.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // The fullscreen flag is one bit among the window flags, so it is masked out and checked
        // for nonzero.
        assertTrue((menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        return menu;
    }

    @Test
    public void textButtonsShowTheirTextInAnyview() {
        Guidemenu menu = launch();
        int[] ids = {R.id.guide_text_button, R.id.guide_ut_button, R.id.guide_battletext_button, R.id.privacypolicy};
        // The strings must stay in the same order as ids. The privacy entry is only a heading,
        // checked with startsWith, so the rest of that text may change.
        String[] texts = {menu.getString(R.string.guide_text), menu.getString(R.string.guide_terms),
                menu.getString(R.string.guide_battlesupport), "PRIVACY POLICY\n\n"};
        for (int i = 0; i < ids.length; i++) {
            menu.findViewById(ids[i]).performClick();
            // This takes the oldest recorded start from the queue, so each click's intent is
            // checked and removed before the next click.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(Anyview.class.getName(), started.getComponent().getClassName());
            assertTrue(started.getStringExtra("iiString").startsWith(texts[i]));
            assertEquals("0", started.getStringExtra("extraTime"));
        }
    }

    /**
     * The same buttons serve both web tests, so their ids are kept in one place.
     */
    private static final int[] WEB_IDS = {R.id.guide_battlesupport_button, R.id.guide_log, R.id.guide_faq};

    @Test
    public void webButtonsViewTheirPages() {
        Guidemenu menu = launch();
        String[] urls = {"https://games.example/battlesupport.png", "https://www.games.example/devlog.html",
                "https://games.example/faq.html"};
        for (int i = 0; i < WEB_IDS.length; i++) {
            menu.findViewById(WEB_IDS[i]).performClick();
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(urls[i], started.getDataString());
        }
    }

    @Test
    public void webButtonsDoNothingWithoutAViewer() {
        Guidemenu menu = launch();
        // With activity checking on, Robolectric refuses intents that no installed activity
        // resolves, and no activity is registered for these pages. Each click must then neither
        // throw nor record a started intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int id : WEB_IDS) {
            menu.findViewById(id).performClick();
            assertNull(shadowOf(menu).getNextStartedActivity());
        }
    }
}
