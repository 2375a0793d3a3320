/*
 * Checks DBAdapter1's score writers on one name: an inserted row's first score reads back,
 * updateData by row id changes it, and deleteAll leaves the name unknown.
 */
package com.evveza.spaceinvadersdeluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** DBAdapter1's writers that no screen calls yet, on the table onCreate makes. */
public class ScoresTableTest extends AppTest {

    @Test
    public void aRowWithTwoScoresIsKeptUpdatedByRowIdAndCleared() {
        DBAdapter1 adapter = new DBAdapter1(RuntimeEnvironment.getApplication()).open();
        adapter.entryfield("ann", 3, 4);
        assertEquals(Integer.valueOf(3), adapter.returnScore("ann"));
        // "1" is taken as the row id of the row just inserted, as the read after it relies on.
        adapter.updateData("1", 7);
        assertEquals(Integer.valueOf(7), adapter.returnScore("ann"));
        adapter.deleteAll();
        assertFalse(adapter.checkif1("ann"));
        adapter.close();
    }
}
