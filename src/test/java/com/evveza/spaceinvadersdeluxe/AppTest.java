package com.evveza.spaceinvadersdeluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/**
 * Host setup for the screens under Robolectric: the game's server stand-in runs in this JVM and
 * server.url points the app at it, and the media player knows the app's sounds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static GameServer server;
    /** While set, the server answers every request with an error status and no body. */
    static volatile boolean serverFails;

    @Before
    public void setUpHost() throws IOException {
        serverFails = false;
        if (server == null) {
            server = new GameServer(0) {
                @Override
                public synchronized String answer(String endpoint, Map<String, String> form) {
                    return serverFails ? null : super.answer(endpoint, form);
                }
            };
            System.setProperty("server.url", server.url());
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Runs the main looper until the condition holds, while replies come from the server. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** The name the app keeps on this device, as MainActivity reads it. */
    static String storedName() {
        DBAdapter1 adapter = new DBAdapter1(RuntimeEnvironment.getApplication()).open();
        String name = adapter.getname1();
        adapter.close();
        return name;
    }

    static void storeName(String name) {
        DBAdapter1 adapter = new DBAdapter1(RuntimeEnvironment.getApplication()).open();
        adapter.entername(name);
        adapter.close();
    }

    /** The activity this one started last, checked to be of the given class. */
    static Intent started(Activity activity, Class<?> next) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
