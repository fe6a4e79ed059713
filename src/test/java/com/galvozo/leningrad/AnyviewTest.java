/*
 * Robolectric tests check that Anyview shows the text it receives in its intent and ignores taps
 * until a minimum time has passed, a time that the extraTime extra lengthens. Each test must tap,
 * advance the clock with passTime, then tap again in that order, because taps are judged against
 * the time the screen has been open.
 */
package com.galvozo.leningrad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galvozo.leningrad_free.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnyviewTest
{
    private static Anyview open(String extraTime) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Anyview.class);
        intent.putExtra("iiString", "Some text");
        intent.putExtra("extraTime", extraTime);
        // setup() runs the activity through create, start and resume, so its views exist and it
        // can take clicks.
        return Robolectric.buildActivity(Anyview.class, intent).setup().get();
    }

    private static void passTime(long millis) {
        // Moves the main looper's clock forward and runs what falls due, so the minimum time
        // passes without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void showsTheTextAndClosesOnATapAfterTheMinimumTime() {
        Anyview view = open("0");
        TextView text = view.findViewById(R.id.anyview_text);
        assertEquals("Some text", text.getText().toString());
        text.performClick();
        assertFalse(view.isFinishing());
        passTime(Timing.minimumViewTime + 1);
        text.performClick();
        assertTrue(view.isFinishing());
    }

    @Test
    public void extraTimeLengthensTheMinimumTime() {
        Anyview view = open("500");
        TextView text = view.findViewById(R.id.anyview_text);
        // The clock is now at 1001 ms, short of the 1000 plus 500 ms that extraTime "500"
        // requires, so this tap must be ignored; after 500 more ms the clock reaches 1501 and the
        // next tap closes the screen.
        passTime(Timing.minimumViewTime + 1);
        text.performClick();
        assertFalse(view.isFinishing());
        passTime(500);
        text.performClick();
        assertTrue(view.isFinishing());
    }
}
