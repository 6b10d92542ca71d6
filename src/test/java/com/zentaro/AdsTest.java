/*
 * Drives the ad layer through the bridge's sendAdActions message with Game.ad and checks what it
 * leads to. The checks cover visible MoPub banner views in the activity's content view, lines
 * logged under the gucciadmanager and admanager tags, and answers printed for a game group.
 * Game.idle runs the callbacks that the stub ad libraries post on the main looper, so it comes
 * between a load and any check that needs the load done.
 */
package com.zentaro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.manager.AdManager;
import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Collects the ad unit ids of the content view's visible MoPubView children in child order, as
     * a list string such as "[YOUR_BANNER_MAIN_UNIT_ID]" or "[]".
     */
    private static String visibleBanners(Game game) {
        ViewGroup content = game.activity.findViewById(android.R.id.content);
        List<String> visible = new ArrayList<String>();
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof MoPubView && child.getVisibility() == View.VISIBLE) {
                visible.add(((MoPubView) child).getAdUnitId());
            }
        }
        return visible.toString();
    }

    @Test
    public void bannerShowsOnlyTheNamedOne() throws Exception {
        Game game = new Game();
        // Showing a banner by name hides the one shown before it, and an unknown name like
        // Banner_None leaves no banner visible.
        game.ad("Banner", "Banner_Main", "g");
        assertEquals("[YOUR_BANNER_MAIN_UNIT_ID]", visibleBanners(game));
        game.ad("Banner", "Banner_Game", "g");
        assertEquals("[YOUR_BANNER_GAME_UNIT_ID]", visibleBanners(game));
        game.ad("Banner", "Banner_None", "g");
        assertEquals("[]", visibleBanners(game));

        game.ad("Load_Banner", "Banner_Map", "g");
        // Runs the posted load callbacks, so the onBannerLoaded lines exist when they are counted.
        Game.idle();
        assertEquals(2, Game.logged("gucciadmanager", "onBannerLoaded YOUR_BANNER_MAP_UNIT_ID"));
    }

    @Test
    public void interstitialShowsWhenLoadedElseLoads() throws Exception {
        Game game = new Game();
        // The first show succeeds at once. The second finds no loaded interstitial and logs "no
        // ready", and once idle has run the reload the third shows.
        game.ad("Interstitial", "Interstitial_Main", "g");
        assertEquals(1, Game.logged("gucciadmanager", "onInterstitialShown"));
        game.ad("Interstitial", "Interstitial_Main", "g");
        assertEquals(1, Game.logged("gucciadmanager", "ShowInterstitial no ready Interstitial_Main"));
        Game.idle();
        game.ad("Interstitial", "Interstitial_Main", "g");
        assertEquals(2, Game.logged("gucciadmanager", "onInterstitialShown"));

        // an unknown name for Load_Interstitial is caught, and the next message still works
        game.ad("Load_Interstitial", "Interstitial_None", "g");
        game.ad("Load_Interstitial", "Interstitial_Map", "g");
        assertEquals(1, Game.logged("gucciadmanager", "loadInterstitialAd Interstitial_Map"));
    }

    @Test
    public void videoAnswersTheNamedGroup() throws Exception {
        Game game = new Game();
        game.ad("Reward", "Video_Coin", "ads");
        // await, not an assert, because the video answers are sent from a new thread. A known name
        // answers resultCode 1 and an unknown one 0, both echoing the name as sku.
        game.await("ads", "hasReward", "{\"hasReward\":{\"resultCode\":1,\"sku\":\"Video_Coin\"}}");
        game.ad("Reward", "Video_None", "ads");
        game.await("ads", "hasReward", "{\"hasReward\":{\"resultCode\":0,\"sku\":\"Video_None\"}}");

        game.ad("Video", "Video_Coin", "level");
        game.await("level", "VideoCallBack", "{\"VideoCallBack\":{\"resultCode\":1,\"sku\":\"Video_Coin\"}}");
        // the user closes a video before its end: no reward
        GucciVideo.videoListener.onRewardedVideoClosed("YOUR_VIDEO_STEP_UNIT_ID");
        // The answer names Video_Step, the unit that was closed, and not the Video_Coin requested
        // before, with resultCode 0 for a video not watched to its end.
        game.await("level", "VideoCallBack", "{\"VideoCallBack\":{\"resultCode\":0,\"sku\":\"Video_Step\"}}");
        // a message without to_group keeps the group named before
        game.send("sendAdActions", "{\"type\":\"Reward\",\"eventcode\":\"Video_Coin\"}");
        // The answer still goes to "level", the group of the previous message.
        game.await("level", "hasReward", "{\"hasReward\":{\"resultCode\":0,\"sku\":\"Video_Coin\"}}");
    }

    @Test
    public void rateAndMoreOpenStorePages() throws Exception {
        Game game = new Game();
        game.ad("ADmeng", "RATE", "g");
        Intent rate = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Both store pages use the test app's package name, which the Admeng stub puts into the
        // market URI.
        assertEquals("market://details?id=com.gameserver.bubblestory", rate.getDataString());
        game.ad("ADmeng", "MORE", "g");
        assertEquals("market://search?q=pub:com.gameserver.bubblestory",
                shadowOf(game.activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void badMessagesAreLoggedAndDropped() throws Exception {
        Game game = new Game();
        game.ad("Banner", "Banner_Main", "g");
        // These calls go to NDKUtil directly, so raw non-JSON text and a null are parsed there;
        // the cast picks the String overload.
        NDKUtil.instance().sendAdActions("not json");
        NDKUtil.instance().sendAdActions("{\"eventcode\":\"Banner_Game\",\"to_group\":\"g\"}");
        NDKUtil.instance().sendAdActions((String) null);
        game.ad("Unknown", "Banner_Game", "g");
        // The malformed messages and the unknown type change nothing, and the Banner_Main shown
        // first is still the only visible banner.
        assertEquals("[YOUR_BANNER_MAIN_UNIT_ID]", visibleBanners(game));
    }

    @Test
    public void laterCallbackReplacesTheEarlier() {
        final List<String> heard = new ArrayList<String>();
        // Only one callback is kept, so adding the second replaces the first and "first" is never
        // heard.
        GucciApi.addImaginecnCallBack((item, msg, e) -> heard.add("first " + msg));
        GucciApi.addImaginecnCallBack((item, msg, e) -> heard.add(item + " " + msg));
        GucciApi.sendImagiencnCallBack(GucciApi.Gucci_BackItem.BACK_GOOGLE_IPA_SUCCESS, "sku", null);
        // The item is printed by its enum name, followed by the message.
        assertEquals("[BACK_GOOGLE_IPA_SUCCESS sku]", heard.toString());
    }

    @Test
    public void adManagerRunsItsSingleAds() {
        Game game = new Game();
        AdManager.AdInit(game.activity);
        AdManager.ShowBanner(1);
        AdManager.Showinterstitial(1);
        AdManager.ShowrewardvideoAD();
        assertEquals(1, Game.logged("admanager", "Showinterstitial is not ready"));
        Game.idle();
        AdManager.Showinterstitial(1);
        assertEquals(1, Game.logged("admanager", "onInterstitialShown"));
        AdManager.ShowrewardvideoAD();
        assertEquals(1, Game.logged("admanager", "onRewardedVideoClosed"));
        AdManager.OnDestory();
    }
}
