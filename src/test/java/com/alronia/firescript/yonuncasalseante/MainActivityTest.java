/*
 * Robolectric tests for MainActivity that drive it through clicks and a paused main looper,
 * reading results back from its views, dialogs and log. A fresh activity is set up for each test,
 * and most tests first accept the opening popup to reveal the game panel. The helper round()
 * clicks the play button and advances the clock four seconds, which covers a full countdown.
 */
package com.alronia.firescript.yonuncasalseante;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own activity, already
     * created, started and resumed.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void accept() {
        // Clicks the accept button of the most recently shown dialog, which closes the opening
        // popup.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAcceptN).performClick();
    }

    private void round() {
        activity.findViewById(R.id.button2).performClick();
        // Four seconds take the countdown from "3s" through to the dealt phrase, as the round test
        // below shows step by step.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    }

    @Test
    public void startShowsPopupOverHiddenPanelAndAnimatesBackground() {
        // The popup already shows after setup, with no click needed.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(activity.getString(R.string.titulo), ((TextView) popup.findViewById(R.id.titelTv)).getText().toString());
        assertEquals(activity.getString(R.string.mensaje), ((TextView) popup.findViewById(R.id.messageTv)).getText().toString());
        assertEquals(activity.getString(R.string.aceptar), ((TextView) popup.findViewById(R.id.btnAcceptN)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.linearLayout2).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.textView2).getVisibility());
        assertTrue(((AnimationDrawable) activity.findViewById(R.id.layout).getBackground()).isRunning());
    }

    @Test
    public void acceptingThePopupShowsTheGamePanel() {
        accept();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayout2).getVisibility());
    }

    @Test
    public void roundCountsDownThenDealsPhraseAndNumberWrapsAfterTheList() {
        accept();
        View button = activity.findViewById(R.id.button2);
        button.performClick();
        // Runs only the tasks due now, without moving the clock, so the first countdown tick is
        // visible.
        ShadowLooper.idleMainLooper();
        assertEquals("3s", text(R.id.textView2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView2).getVisibility());
        assertFalse(button.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2s", text(R.id.textView2));
        assertEquals("", text(R.id.txt_texto));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(text(R.id.txt_texto).isEmpty());
        assertEquals("1", text(R.id.num));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.textView2).getVisibility());
        assertTrue(button.isEnabled());
        round();
        assertEquals("2", text(R.id.num));
        // Rounds 3 to 106 bring the total to 106, so the counter reads "106" and the 107th round
        // wraps it back to "1".
        for (int i = 3; i <= 106; i++) {
            round();
        }
        assertEquals("106", text(R.id.num));
        round();
        assertEquals("1", text(R.id.num));
    }

    @Test
    public void interstitialShowsOnRoundThreeAndAgainOnRoundEight() {
        accept();
        for (int i = 1; i <= 7; i++) {
            round();
        }
        // InterstitialAd logs once under this tag on each show(), so the count of log entries
        // equals the number of shows.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        round();
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertTrue(ShadowLog.getLogsForTag("TAG").isEmpty());
    }

    @Test
    @SuppressWarnings("removal")
    public void exitFinishesTheActivity() {
        accept();
        // checkExit throws, so System.exit raises a SecurityException rather than ending the test
        // JVM. The empty checkPermission lets everything else run, including the reset in the
        // finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.findViewById(R.id.salir).performClick();
            fail("System.exit was not called");
        } catch (RuntimeException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        // This only holds if finish() runs before System.exit, since the thrown exception ends the
        // click handler.
        assertTrue(activity.isFinishing());
    }
}
