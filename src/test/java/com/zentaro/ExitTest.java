/*
 * Covers both forms of the exit screen. One is the panel inside the game activity, toggled by the
 * ADmeng EXIT message. The other is the separate NativeExitAd activity started by an Intent. Each
 * has a more-games button, a cancel button and a quit button, and a strip that holds a cover image
 * until the native ads load.
 */
package com.zentaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdScrollView;
import com.gameserver.bubblestory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    /**
     * Returns the button's label, so each call also checks that the intended button was pressed.
     */
    private static String click(Activity activity, int button) {
        Button view = activity.findViewById(button);
        view.performClick();
        return view.getText().toString();
    }

    private static String moreGamesOpened(Activity activity) {
        // Takes the next started activity off the shadow's queue, so each call sees a new Intent.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void exitPanelFromTheGame() throws Exception {
        Game game = new Game();
        ViewGroup strip = game.activity.findViewById(R.id.hscrollContainer);
        View panel = (View) strip.getParent();
        // EXIT toggles the panel: shown, hidden, then shown again for the button checks below.
        game.ad("ADmeng", "EXIT", "g");
        assertEquals(View.VISIBLE, panel.getVisibility());
        game.ad("ADmeng", "EXIT", "g");
        assertEquals(View.GONE, panel.getVisibility());
        game.ad("ADmeng", "EXIT", "g");

        // the ads loaded during start took the cover's place
        assertEquals(1, strip.getChildCount());
        assertTrue(strip.getChildAt(0) instanceof NativeAdScrollView);
        assertEquals("More games", click(game.activity, R.id.more_game_button));
        assertEquals("market://search?q=pub:com.gameserver.bubblestory", moreGamesOpened(game.activity));
        assertEquals("Cancel", click(game.activity, R.id.exit_cancel_button));
        // Cancel only hides the panel in the game activity.
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("Quit", click(game.activity, R.id.exit_yes_button));
        // Quit finishes the game activity itself.
        assertTrue(game.activity.isFinishing());
    }

    @Test
    public void exitScreenStartedByIntent() {
        Game game = new Game();
        NativeExitAd screen = Robolectric.buildActivity(NativeExitAd.class,
                new Intent(game.activity, NativeExitAd.class)).create().get();
        ViewGroup strip = screen.findViewById(R.id.hscrollContainer);
        ImageView cover = (ImageView) strip.getChildAt(0);
        assertNotNull(cover.getDrawable());
        cover.performClick();
        assertEquals("market://search?q=pub:com.gameserver.bubblestory", moreGamesOpened(screen));

        Game.idle();
        // Idle already ran the stub's posted onAdsLoaded, and calling it again still leaves one
        // child, so loaded ads replace the strip's content rather than adding to it.
        screen.onAdsLoaded();
        assertEquals(1, strip.getChildCount());
        assertTrue(strip.getChildAt(0) instanceof NativeAdScrollView);
        screen.onAdError(new AdError("No fill"));
        // An ad error is shown to the user as a toast with the error's message.
        assertEquals("Ad error: No fill", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.more_game_button);
        assertEquals("market://search?q=pub:com.gameserver.bubblestory", moreGamesOpened(screen));
        click(screen, R.id.exit_cancel_button);
        // Cancel finishes only the separate screen and leaves the game running.
        assertTrue(screen.isFinishing());
        assertFalse(game.activity.isFinishing());
        click(screen, R.id.exit_yes_button);
        // Quit from the separate screen also finishes the game activity.
        assertTrue(game.activity.isFinishing());
    }
}
