/*
 * Drives each screen that talks to the game server against the in-JVM server set up in AppTest.
 * Helpers type into fields and press buttons as a player would, then waitFor runs the main looper
 * until the reply shows as a label, a toast or a started activity. Accounts and scores are seeded
 * by calling the server's answer directly, and serverFails turns every reply into an error.
 */
package com.evveza.spaceinvadersdeluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The screens that talk to the game's server, against the stand-in running in this JVM. */
public class ServerScreensTest extends AppTest {

    /**
     * Fields come in name, value pairs; the call goes to answer in this thread, with no request
     * over the network.
     */
    private static String ask(String endpoint, String... fields) {
        Map<String, String> form = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            form.put(fields[i], fields[i + 1]);
        }
        return server.answer(endpoint, form);
    }

    /**
     * Seeds an account straight on the server with the form names the register endpoint reads.
     */
    private static void account(String name, String email, String password) {
        ask("registerspaceinvaders.php", "usernameField", name, "emailField", email, "passwordField", password);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A label that gains any text means the reply has been shown.
     */
    private static void waitForText(Activity activity, int id) throws InterruptedException {
        waitFor(() -> !text(activity, id).isEmpty());
    }

    private static Intent waitForStart(Activity activity, Class<?> next) throws InterruptedException {
        // peek leaves the intent queued, so started can then take it and check its class.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return started(activity, next);
    }

    private static Register register(String name, String email) {
        Register register = Robolectric.setupActivity(Register.class);
        type(register, R.id.username, name);
        type(register, R.id.email, email);
        type(register, R.id.password, "secret");
        // Ticking the privacy box enables submit; register returns without waiting for the reply.
        register.findViewById(R.id.privacycheck).performClick();
        register.findViewById(R.id.submit).performClick();
        return register;
    }

    private static LoginActivity login(String email, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.email, email);
        type(login, R.id.password, password);
        login.findViewById(R.id.submit).performClick();
        return login;
    }

    @Test
    public void registeringANewAccountReachesLevelsWithTheNameStored() throws Exception {
        waitForStart(register("newpilot", "newpilot@mail.test"), Levels.class);
        assertEquals("newpilot", storedName());
    }

    @Test
    public void registeringShowsTheServersRefusals() throws Exception {
        account("taken", "taken@mail.test", "secret");
        Register sameName = register("taken", "other@mail.test");
        waitForText(sameName, R.id.usernamedisplay);
        assertEquals("This username is already taken", text(sameName, R.id.usernamedisplay));

        Register sameEmail = register("other", "taken@mail.test");
        waitForText(sameEmail, R.id.emaildisplay);
        assertEquals("There is already another account with this e-mail. Use the forgot password option.",
                text(sameEmail, R.id.emaildisplay));
    }

    @Test
    public void aMalformedEmailIsStoppedBeforeAnythingIsSent() {
        Register register = register("nomail", "not-an-email");
        // The error sits on the field and the progress bar stays hidden, so no wait for a reply
        // began.
        assertEquals(register.getString(R.string.emailerror),
                ((TextView) register.findViewById(R.id.email)).getError().toString());
        assertEquals(View.GONE, register.findViewById(R.id.progressBar1).getVisibility());
    }

    @Test
    public void loggingInReachesLevelsWithTheNameStored() throws Exception {
        account("lena", "lena@mail.test", "pass1");
        waitForStart(login("lena@mail.test", "pass1"), Levels.class);
        assertEquals("lena", storedName());
    }

    @Test
    public void loggingInShowsWrongPasswordAndUnknownEmail() throws Exception {
        account("omar", "omar@mail.test", "pass1");
        LoginActivity wrong = login("omar@mail.test", "nope");
        waitForText(wrong, R.id.passworddisplay);
        assertEquals("Password is wrong. Please try again or click Forgot Password option.",
                text(wrong, R.id.passworddisplay));

        LoginActivity unknown = login("nobody@mail.test", "pass1");
        waitForText(unknown, R.id.emaildisplay);
        assertEquals("No account with this email. Correct email or register.", text(unknown, R.id.emaildisplay));
    }

    @Test
    public void resettingThePasswordTakesTheMailedOneAndSetsTheNewOne() throws Exception {
        account("rita", "rita@mail.test", "old");
        ForgotPassword forgot = Robolectric.setupActivity(ForgotPassword.class);
        type(forgot, R.id.email, "rita@mail.test");
        forgot.findViewById(R.id.submit).performClick();
        waitForText(forgot, R.id.emaildisplay);
        // After the email step the submit button turns into the change-password button and the
        // new-password field appears.
        assertEquals(forgot.getString(R.string.change_password_text), text(forgot, R.id.submit));
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.newpassword).getVisibility());

        // A wrong emailed password is refused even with a new one typed.
        type(forgot, R.id.password, "wrong");
        type(forgot, R.id.newpassword, "brandnew");
        forgot.findViewById(R.id.submit).performClick();
        waitForText(forgot, R.id.passworddisplay);
        assertEquals("Please check and copy the password sent to your e-mail to the Emailed Password Field.",
                text(forgot, R.id.passworddisplay));

        // The server keeps the password it mailed, so the test can type the right one.
        type(forgot, R.id.password, server.mailedPassword("rita@mail.test"));
        forgot.findViewById(R.id.submit).performClick();
        Intent levels = waitForStart(forgot, Levels.class);
        assertEquals("Your password has been changed.", levels.getStringExtra("passwordchanged"));
        assertEquals("rita", storedName());

        // The new password now logs in.
        waitForStart(login("rita@mail.test", "brandnew"), Levels.class);
    }

    @Test
    public void levelsUnlocksUpToTheServersScorePlusOne() throws Exception {
        // A stored score of 4 for vera; Levels should unlock up to level 5.
        ask("spacescoreupdate.php", "username", "vera", "s1", "4");
        storeName("vera");
        Levels levels;
        // answer is synchronized on the server, so holding its lock here keeps the reply from
        // being made during the two seconds of looper time; it is made once the block exits.
        synchronized (server) { // the reply comes only after the 2 s wait
            levels = Robolectric.setupActivity(Levels.class);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        waitFor(() -> levels.findViewById(R.id.button5).isEnabled());
        int[] buttons = {R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6};
        // Buttons for levels 2 to 5 are on, level 6 stays off.
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(i < 4, levels.findViewById(buttons[i]).isEnabled());
        }
        assertEquals(levels.getString(R.string.level5_name), text(levels, R.id.currentlevel));
        levels.findViewById(R.id.start_mission_button).performClick();
        // Start offers the highest unlocked level.
        assertEquals(5, started(levels, SpaceInvadersActivity.class).getIntExtra("levelnumber", 0));
    }

    private static ResultActivity result(int lives, int level) {
        return Robolectric.buildActivity(ResultActivity.class,
                new Intent().putExtra("lives", lives).putExtra("level", level)).setup().get();
    }

    @Test
    public void resultRaisesTheServersScoreToTheLevelWonAndNeverLowersIt() throws Exception {
        // kai starts at score 2; winning level 5 raises it to 5.
        ask("spacescoreupdate.php", "username", "kai", "s1", "2");
        storeName("kai");
        ResultActivity won = result(2, 5);
        assertTrue(text(won, R.id.levelScore).startsWith("20 XP gained."));
        waitFor(() -> ask("spacescore1.php", "username", "kai").equals("5"));

        ResultActivity lower;
        // Same lock as above: the lower result's score read is answered only after its two-second
        // wait.
        synchronized (server) { // the score comes only after the 2 s wait
            lower = result(3, 3);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        waitFor(() -> lower.score == 5);
        // Gives any score write time to reach the server before checking that level 3 did not
        // lower it.
        Thread.sleep(300);
        assertEquals("5", ask("spacescore1.php", "username", "kai"));
    }

    private static void waitForServerError(Activity activity) throws InterruptedException {
        waitFor(() -> activity.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());
        // Clears the toast so the next wait cannot match this one's.
        ShadowToast.reset();
    }

    @Test
    public void anErrorStatusFromTheServerIsToldAndEndsTheWait() throws Exception {
        storeName("ida");
        // Every screen below is checked to toast the error and hide its progress bar.
        serverFails = true;
        waitForServerError(login("ida@mail.test", "pass1"));
        waitForServerError(register("ida", "ida@mail.test"));

        ForgotPassword forgot = Robolectric.setupActivity(ForgotPassword.class);
        type(forgot, R.id.email, "ida@mail.test");
        forgot.findViewById(R.id.submit).performClick();
        waitForServerError(forgot);
        // Puts the button on the change-password step without a successful first step, so the
        // second request is the one that fails.
        type(forgot, R.id.submit, forgot.getString(R.string.change_password_text));
        forgot.findViewById(R.id.submit).performClick();
        waitForServerError(forgot);

        Levels levels = Robolectric.setupActivity(Levels.class);
        // Runs Levels' two-second wait so its score request is made and fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForServerError(levels);
        waitForServerError(result(3, 2));
    }

    @Test
    public void feedbackSendsTheTypedText() throws Exception {
        storeName("finn");
        FeedBack feedBack = Robolectric.setupActivity(FeedBack.class);
        // The feedback box is hidden until the right button is pressed.
        assertFalse(feedBack.findViewById(R.id.feedback_matter).isShown());
        feedBack.findViewById(R.id.rightbutton).performClick();
        type(feedBack, R.id.feedback_matter, "More levels please");
        feedBack.findViewById(R.id.submit_feedback).performClick();
        waitForStart(feedBack, Levels.class);
        // The server records feedback as the stored name, a colon and the text.
        assertTrue(server.feedback().contains("finn: More levels please"));
        assertEquals("Thank you for your feedback!", ShadowToast.getTextOfLatestToast());
    }
}
