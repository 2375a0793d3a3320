/*
 * Tests the screens that need no server: where the start screen sends the player, the privacy
 * consent that gates registering, the fail screen and the review screen, each checked by the
 * activity it starts next.
 */
package com.evveza.spaceinvadersdeluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ScreensTest extends AppTest {

    @Test
    public void startOpensRegisterWithoutStoredNameAndLevelsWithOne() {
        // Without a stored name the start screen opens Register; once one is stored it opens
        // Levels.
        started(Robolectric.setupActivity(MainActivity.class), Register.class);
        storeName("ann");
        started(Robolectric.setupActivity(MainActivity.class), Levels.class);
    }

    @Test
    public void registerSubmitWaitsForPrivacyConsent() {
        Register register = Robolectric.setupActivity(Register.class);
        Button submit = register.findViewById(R.id.submit);
        CheckBox box = register.findViewById(R.id.privacycheck);
        assertFalse(submit.isEnabled());
        // Submit follows the checkbox both ways.
        box.performClick();
        assertTrue(submit.isEnabled());
        box.performClick();
        assertFalse(submit.isEnabled());

        register.findViewById(R.id.privacy).performClick();
        // Each next screen is built from the exact intent the last one started; accepting the
        // policy returns to a Register that starts checked.
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class,
                started(register, PrivacyPolicy.class)).setup().get();
        policy.findViewById(R.id.accept).performClick();
        Register back = Robolectric.buildActivity(Register.class, started(policy, Register.class))
                .setup().get();
        assertTrue(((CheckBox) back.findViewById(R.id.privacycheck)).isChecked());
        assertTrue(back.findViewById(R.id.submit).isEnabled());
    }

    @Test
    public void failShowsItsMessageAndGoesOnToLevels() {
        Intent intent = new Intent().putExtra("extramessage", "Mission failed.");
        FailActivity fail = Robolectric.buildActivity(FailActivity.class, intent).setup().get();
        assertEquals("Mission failed.", ((TextView) fail.findViewById(R.id.specialmessage)).getText().toString());
        fail.findViewById(R.id.continue_button).performClick();
        started(fail, Levels.class);
    }

    @Test
    public void reviewScreenGoesOnToLevels() {
        LeaveReview review = Robolectric.setupActivity(LeaveReview.class);
        review.findViewById(R.id.later).performClick();
        started(review, Levels.class);

        // With activity checking on, starting an intent no installed activity handles throws, so
        // the rate button's store intent fails and shows the no_store toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no store app here
        review.findViewById(R.id.rate).performClick();
        assertEquals(review.getString(R.string.no_store), ShadowToast.getTextOfLatestToast());
        // After the toast the screen goes on to Levels after a delay; ten seconds of looper time
        // covers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        started(review, Levels.class);
    }
}
