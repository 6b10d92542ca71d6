/*
 * Starts AppActivity through Game and checks the state the plug-in layer sets up at start: hidden
 * banners, a hidden exit panel, loaded ads, a working bridge, and forwarded pause and back calls.
 */
package com.zentaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.gameserver.bubblestory.R;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startsThePlugInLayerAndForwardsTheLifecycle() throws Exception {
        Game game = new Game();
        ViewGroup content = game.activity.findViewById(android.R.id.content);
        int banners = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof MoPubView) {
                banners++;
                assertEquals(View.GONE, content.getChildAt(i).getVisibility());
            }
        }
        // Eight banner views are added to the content view, and each starts GONE until a Banner
        // message shows it.
        assertEquals(8, banners);
        // The exit panel is reached as the parent of the strip and starts hidden.
        assertEquals(View.GONE, ((View) game.activity.findViewById(R.id.hscrollContainer).getParent()).getVisibility());
        Game.idle();
        // Idle runs the posted loads, after which nine interstitials have reported loaded.
        assertEquals(9, Game.logged("gucciadmanager", "onInterstitialLoaded"));
        assertTrue(MoPubRewardedVideos.hasRewardedVideo("YOUR_VIDEO_SPIN_UNIT_ID"));
        // the bridge hands the game's messages to NDKUtil
        game.send("userActions", "{\"eventcode\":\"start_level\",\"to_group\":\"g\",\"info\":\"1\"}");
        assertEquals(1, Game.logged("UMGameAgent", "startLevel 1"));

        // The controller's pause goes through AppActivity.onPause to the analytics layer, which
        // logs onPause.
        game.controller.pause();
        assertEquals(1, Game.logged("UMGameAgent", "onPause"));
        // With the exit panel hidden, a back press ends with the activity finishing.
        game.activity.onBackPressed();
        assertTrue(game.activity.isFinishing());
    }
}
