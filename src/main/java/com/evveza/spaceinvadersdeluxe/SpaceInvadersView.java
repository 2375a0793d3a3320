/*
 * Runs one level of the game inside the view. Each frame, posted on the main looper by the frame
 * runnable, update moves the ship toward the finger, the invader block, the one player bullet and
 * the invader bullets, settles hits on bricks, invaders and ship, then checks for a win or a loss.
 * invalidate then has onDraw paint the same lists. Touches only set targetX and call fire, so
 * input, update and drawing all run on the main thread and share these fields without locks. end
 * starts the next screen, finishes the activity and sets over so resume cannot restart play.
 */
package com.evveza.spaceinvadersdeluxe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * The game: the ship at the bottom, four shelters of DefenceBrick above it and a block of invaders
 * that marches sideways, steps down at each edge and fires back. Frames are posted on the main
 * looper, one every FRAME_MS, while the game is resumed.
 */
public class SpaceInvadersView extends View {
    static final int FRAME_MS = 16;
    /**
     * Movement uses this fixed step, not measured time, so every speed below is per second: 16 ms
     * gives 0.016 s, about 62.5 frames a second.
     */
    static final float DT = FRAME_MS / 1000f;
    static final int START_LIVES = 3;
    static final int INVADER_COLUMNS = 6;
    static final int SHELTER_ROWS = 4;
    static final int SHELTER_COLUMNS = 10;

    final Activity activity;
    final int screenX, screenY, level;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Paint paint = new Paint();
    final Random random;

    final RectF ship;
    final List<RectF> invaders = new ArrayList<>();
    final List<RectF> invaderBullets = new ArrayList<>();
    final List<DefenceBrick> bricks = new ArrayList<>();
    RectF playerBullet;
    int lives = START_LIVES;
    int invaderDirection = 1;
    float invaderSpeed, invaderStep, fireChance;
    /** Where the finger is, or -1 when the screen is not touched. */
    float targetX = -1;
    boolean playing;
    boolean over;

    /**
     * Reposting only while playing lets end, which pauses from inside update, stop the chain:
     * after that run the flag is false and nothing is posted.
     */
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            update();
            invalidate();
            if (playing) {
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public SpaceInvadersView(Activity activity, int screenX, int screenY, int level) {
        super(activity);
        this.activity = activity;
        this.screenX = screenX;
        this.screenY = screenY;
        this.level = level;
        random = new Random(level);
        float shipWidth = screenX / 10f;
        // The ship is a tenth of the screen wide, centred, between 90% and 95% of the height; on a
        // 1080 px wide screen it spans x 486 to 594.
        ship = new RectF((screenX - shipWidth) / 2, screenY * 0.9f, (screenX + shipWidth) / 2,
                screenY * 0.95f);
        // Bricks go in shelter by shelter, column by column, row by row, so brick (shelter,
        // column, row) sits at index shelter*40 + column*4 + row.
        for (int shelter = 0; shelter < 4; shelter++) {
            for (int column = 0; column < SHELTER_COLUMNS; column++) {
                for (int row = 0; row < SHELTER_ROWS; row++) {
                    bricks.add(new DefenceBrick(row, column, shelter, screenX, screenY));
                }
            }
        }
        loadLevel();
    }

    /**
     * The level sets the difficulty: one more row of invaders every four levels, a faster march
     * and more fire on each level.
     */
    void loadLevel() {
        // Integer division: levels 1 to 3 get one row of 6 invaders, 4 to 7 two rows, level 18
        // five rows, 30 invaders.
        int rows = 1 + level / 4;
        float width = screenX / 14f;
        float height = screenY / 25f;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < INVADER_COLUMNS; column++) {
                float left = width / 2 + column * width * 1.5f;
                float top = screenY / 10f + row * height * 1.5f;
                invaders.add(new RectF(left, top, left + width, top + height));
            }
        }
        // In pixels per second: level 1 marches 0.046 screen widths a second, level 18 0.148.
        invaderSpeed = screenX * (0.04f + 0.006f * level);
        invaderStep = screenY / 50f;
        // Chance per frame that one invader fires: 0.0024 on level 1, about 0.15 shots a second at
        // 62.5 frames a second.
        fireChance = 0.002f + 0.0004f * level;
    }

    void resume() {
        if (!over && !playing) {
            playing = true;
            handler.postDelayed(frame, FRAME_MS);
        }
    }

    void pause() {
        playing = false;
        // Clearing playing alone would leave an already posted frame to run one more update;
        // removing it stops play at once.
        handler.removeCallbacks(frame);
    }

    /** One frame of play: everything moves, then hits are settled and the end is checked. */
    void update() {
        moveShip();
        moveInvaders();
        movePlayerBullet();
        // At most one new shot per frame, from the bottom centre of a random invader; nextFloat is
        // drawn on every frame with invaders, nextInt only when one fires.
        if (!invaders.isEmpty() && random.nextFloat() < fireChance) {
            RectF shooter = invaders.get(random.nextInt(invaders.size()));
            invaderBullets.add(bullet(shooter.centerX(), shooter.bottom));
        }
        moveInvaderBullets();
        // The win is checked first, so clearing the last invader wins even if the ship lost its
        // last life in the same frame.
        if (invaders.isEmpty()) {
            Intent intent = new Intent(activity, ResultActivity.class);
            intent.putExtra("lives", lives);
            intent.putExtra("level", level);
            end(intent);
        } else if (lives <= 0) {
            end(failure("Mission failed: your ship was destroyed."));
        } else if (invadersReachedShip()) {
            end(failure("Mission failed: the invaders reached your ship."));
        }
    }

    void fire() {
        if (playerBullet == null) {
            // The bullet is screenY/40 tall, so starting it that far above the ship puts its
            // bottom on the ship's top.
            playerBullet = bullet(ship.centerX(), ship.top - screenY / 40f);
        }
    }

    private RectF bullet(float centerX, float top) {
        float halfWidth = Math.max(1, screenX / 200f);
        return new RectF(centerX - halfWidth, top, centerX + halfWidth, top + screenY / 40f);
    }

    private void moveShip() {
        if (targetX < 0) {
            return;
        }
        // At most half a screen width per second and never more than the distance left, so the
        // ship stops on the finger; at 1080 px wide that is 8.64 px a frame.
        float step = Math.min(screenX * 0.5f * DT, Math.abs(targetX - ship.centerX()));
        float dx = Math.signum(targetX - ship.centerX()) * step;
        dx = Math.max(-ship.left, Math.min(screenX - ship.right, dx));
        ship.offset(dx, 0);
    }

    private void moveInvaders() {
        float dx = invaderDirection * invaderSpeed * DT;
        boolean atEdge = false;
        for (RectF invader : invaders) {
            invader.offset(dx, 0);
            atEdge |= invader.left < 0 || invader.right > screenX;
        }
        if (atEdge) {
            invaderDirection = -invaderDirection;
            for (RectF invader : invaders) {
                // Undoes this frame's sideways move while stepping down, so the block is back
                // inside the screen before it turns.
                invader.offset(-dx, invaderStep);
            }
        }
    }

    private void movePlayerBullet() {
        if (playerBullet == null) {
            return;
        }
        playerBullet.offset(0, -screenY * DT);
        // Bricks are checked before invaders, so a bullet overlapping a brick and an invader in
        // the same frame only removes the brick.
        if (hitBrick(playerBullet)) {
            playerBullet = null;
            return;
        }
        for (Iterator<RectF> it = invaders.iterator(); it.hasNext(); ) {
            if (RectF.intersects(it.next(), playerBullet)) {
                it.remove();
                playerBullet = null;
                return;
            }
        }
        if (playerBullet.bottom < 0) {
            playerBullet = null;
        }
    }

    private void moveInvaderBullets() {
        for (Iterator<RectF> it = invaderBullets.iterator(); it.hasNext(); ) {
            RectF bullet = it.next();
            // Invader bullets fall half a screen height per second; a brick takes the hit before
            // the ship, and each ship hit costs one life.
            bullet.offset(0, screenY * 0.5f * DT);
            if (hitBrick(bullet)) {
                it.remove();
            } else if (RectF.intersects(bullet, ship)) {
                lives--;
                it.remove();
            } else if (bullet.top > screenY) {
                it.remove();
            }
        }
    }

    /** The first visible brick the bullet meets becomes invisible; the bullet is then spent. */
    private boolean hitBrick(RectF bullet) {
        for (DefenceBrick brick : bricks) {
            if (brick.getVisibility() && RectF.intersects(brick.getRect(), bullet)) {
                brick.setInvisible();
                return true;
            }
        }
        return false;
    }

    private boolean invadersReachedShip() {
        for (RectF invader : invaders) {
            if (invader.bottom >= ship.top) {
                return true;
            }
        }
        return false;
    }

    private Intent failure(String message) {
        Intent intent = new Intent(activity, FailActivity.class);
        intent.putExtra("extramessage", message);
        return intent;
    }

    private void end(Intent intent) {
        // over is set before anything else, so a resume arriving while the next activity starts
        // cannot restart the frames.
        over = true;
        pause();
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                fire();
                targetX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                targetX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                targetX = -1;
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.GREEN);
        canvas.drawRect(ship, paint);
        paint.setColor(Color.MAGENTA);
        for (RectF invader : invaders) {
            canvas.drawRect(invader, paint);
        }
        paint.setColor(Color.rgb(255, 140, 0));
        for (DefenceBrick brick : bricks) {
            if (brick.getVisibility()) {
                canvas.drawRect(brick.getRect(), paint);
            }
        }
        paint.setColor(Color.YELLOW);
        if (playerBullet != null) {
            canvas.drawRect(playerBullet, paint);
        }
        paint.setColor(Color.RED);
        for (RectF bullet : invaderBullets) {
            canvas.drawRect(bullet, paint);
        }
        paint.setColor(Color.WHITE);
        paint.setTextSize(screenY / 30f);
        canvas.drawText("Level " + level + "   Lives " + lives, 10, screenY / 20f, paint);
    }
}
