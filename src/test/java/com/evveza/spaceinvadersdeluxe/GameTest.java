/*
 * Tests the game screen under Robolectric. Two tests play a whole level opened through Levels,
 * feeding touches and advancing the main looper one frame interval at a time. The rest build the
 * view without resuming it, so no frames run, and call update or fire by hand with fireChance 0 so
 * invaders never shoot. Assertions read the view's fields and lists directly.
 */
package com.evveza.spaceinvadersdeluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;

@Config(qualifiers = "xxhdpi")
public class GameTest extends AppTest {

    /** The game screen as Levels' start button opens it, for the level Levels offers first. */
    private static SpaceInvadersActivity startFromLevels() throws InterruptedException {
        Levels levels = Robolectric.setupActivity(Levels.class);
        // Lets Levels' two-second delayed step run before the start button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        levels.findViewById(R.id.start_mission_button).performClick();
        return Robolectric.buildActivity(SpaceInvadersActivity.class,
                started(levels, SpaceInvadersActivity.class)).setup().get();
    }

    private static void touch(SpaceInvadersView view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Only x steers the ship; y is put on the ship's top line.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.screenY * 0.9f, 0));
    }

    /** Plays as a person would: the finger follows the lowest invader and taps when under it. */
    private static void play(SpaceInvadersActivity game, boolean shoot) {
        SpaceInvadersView view = game.spaceInvadersView;
        // Each frame the finger lifts and returns over the lowest invader; it comes down, and so
        // fires, only when the ship is within a third of the target's width of it, else it slides.
        // Without shoot nothing is touched and the invaders win.
        for (int frame = 0; frame < 200_000 && !game.isFinishing(); frame++) {
            if (shoot) {
                RectF target = view.invaders.get(0);
                for (RectF invader : view.invaders) {
                    if (invader.bottom > target.bottom) {
                        target = invader;
                    }
                }
                touch(view, MotionEvent.ACTION_UP, target.centerX());
                boolean under = Math.abs(view.ship.centerX() - target.centerX()) < target.width() / 3;
                touch(view, under ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, target.centerX());
            }
            // The frame is posted FRAME_MS ahead, so advancing the clock by that runs one update.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SpaceInvadersView.FRAME_MS));
        }
        assertTrue(game.isFinishing());
    }

    @Test
    public void aLevelPlayedToTheEndIsWon() throws Exception {
        SpaceInvadersActivity game = startFromLevels();
        play(game, true);
        Intent result = started(game, ResultActivity.class);
        assertEquals(1, result.getIntExtra("level", 0));
        assertEquals(game.spaceInvadersView.lives, result.getIntExtra("lives", 0));
        assertTrue(game.spaceInvadersView.lives > 0);
    }

    @Test
    public void aLevelLeftAloneIsLost() throws Exception {
        SpaceInvadersActivity game = startFromLevels();
        play(game, false);
        assertNotNull(started(game, FailActivity.class).getStringExtra("extramessage"));
    }

    /**
     * Only create, not resume, so no frames are posted; the test drives update itself.
     */
    private static SpaceInvadersView create(int level) {
        return Robolectric.buildActivity(SpaceInvadersActivity.class,
                new Intent().putExtra("levelnumber", level)).create().get().spaceInvadersView;
    }

    private static void shootAt(SpaceInvadersView view, RectF brick) {
        // Moves the ship straight under the brick, bypassing moveShip, then steps until the bullet
        // is spent on a brick or invader or leaves the top.
        view.ship.offset(brick.centerX() - view.ship.centerX(), 0);
        view.fire();
        for (int frame = 0; frame < 200 && view.playerBullet != null; frame++) {
            view.update();
        }
        assertNull(view.playerBullet);
    }

    private static int goneBricks(SpaceInvadersView view) {
        int gone = 0;
        for (DefenceBrick brick : view.bricks) {
            gone += brick.getVisibility() ? 0 : 1;
        }
        return gone;
    }

    @Test
    public void aBulletRemovesTheBrickItMeetsAndPassesWhereItIsGone() {
        SpaceInvadersView view = create(1);
        // nextFloat is never below 0, so no invader bullet appears.
        view.fireChance = 0;
        // Bricks are added shelter by shelter, column by column, top row first.
        DefenceBrick bottom = view.bricks.get(SpaceInvadersView.SHELTER_ROWS * 15 + 3);
        // Index 63 is shelter 1, column 5, row 3; 62 is row 2 of the same column. The second shot
        // at the same x passes the gone brick and takes this one.
        DefenceBrick above = view.bricks.get(SpaceInvadersView.SHELTER_ROWS * 15 + 2);
        shootAt(view, bottom.getRect());
        assertFalse(bottom.getVisibility());
        assertEquals(1, goneBricks(view));
        shootAt(view, bottom.getRect());
        assertFalse(above.getVisibility());
        assertEquals(2, goneBricks(view));
    }

    @Test
    public void invadersStepDownAndTurnAtAnEdge() {
        SpaceInvadersView view = create(1);
        view.fireChance = 0;
        RectF first = view.invaders.get(0);
        float top = first.top;
        // Until the block turns no invader moves down; the cap bounds the loop if it never turns.
        for (int frame = 0; frame < 10_000 && view.invaderDirection == 1; frame++) {
            assertEquals(top, first.top, 0.001);
            view.update();
        }
        assertEquals(-1, view.invaderDirection);
        // The turn steps down one invaderStep and undoes the sideways move, leaving the last
        // invader inside the screen.
        assertEquals(top + view.invaderStep, first.top, 0.001);
        RectF last = view.invaders.get(view.invaders.size() - 1);
        assertTrue(last.right <= view.screenX);
        float left = first.left;
        view.update();
        assertTrue(first.left < left);
    }

    @Test
    public void aHitOnTheShipCostsOneLife() {
        SpaceInvadersView view = create(1);
        view.fireChance = 0;
        RectF ship = view.ship;
        // The bullet's bottom only touches the ship's top, which RectF.intersects does not count;
        // the update moves it down into the ship.
        view.invaderBullets.add(new RectF(ship.centerX() - 2, ship.top - 10, ship.centerX() + 2, ship.top));
        view.update();
        assertEquals(SpaceInvadersView.START_LIVES - 1, view.lives);
        assertTrue(view.invaderBullets.isEmpty());
    }

    @Test
    public void higherLevelsLoadMoreInvadersMarchingFasterAndFiringMore() {
        SpaceInvadersView first = create(1);
        SpaceInvadersView last = create(18);
        // 1 + 1/4 gives 1 row and 1 + 18/4 gives 5 rows, six invaders each.
        assertEquals(6, first.invaders.size());
        assertEquals(30, last.invaders.size());
        assertTrue(last.invaderSpeed > first.invaderSpeed);
        assertTrue(last.fireChance > first.fireChance);
    }
}
