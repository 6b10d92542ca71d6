/*
 * Sends userActions messages through the bridge and compares the lines that the analytics layer
 * logs under the UMGameAgent tag.
 */
package com.zentaro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private static List<String> events(Game game, String... eventsAndInfo) throws Exception {
        // Clearing first makes the result hold only this batch's lines, in the order the events
        // were sent.
        ShadowLog.clear();
        for (int i = 0; i < eventsAndInfo.length; i += 2) {
            game.send("userActions", "{\"eventcode\":\"" + eventsAndInfo[i] + "\",\"to_group\":\"g\",\"info\":\"" + eventsAndInfo[i + 1] + "\"}");
        }
        List<String> logged = new ArrayList<String>();
        ShadowLog.getLogsForTag("UMGameAgent").forEach(l -> logged.add(l.msg));
        return logged;
    }

    @Test
    public void gameEventsReachTheAnalytics() throws Exception {
        Game game = new Game();
        // Each pair gives one line in order. For example, info "coin,3,5,1" for bonus comes out as
        // "bonus coin 5 1.0 3", with its fields reordered.
        assertEquals("[startLevel 7, finishLevel 7, failLevel 8, pay 15.99 10000.0 1, use hammer 1 500.0, "
                        + "buy bomb 1 1000.0, bonus coin 5 1.0 3, use Video_Coin 1 0.0]",
                events(game, "start_level", "7", "finish_level", "7", "fail_level", "8", "pay", "2", "use", "hammer",
                        "buy", "bomb", "bonus", "coin,3,5,1", "video", "Video_Coin").toString());
    }

    @Test
    public void unknownOrMalformedValuesReportNothing() throws Exception {
        Game game = new Game();
        // An unknown pay index, unknown items and an unknown event code all log nothing.
        assertEquals("[]", events(game, "pay", "9", "use", "sword", "buy", "sword", "level_up", "1").toString());
        ShadowLog.clear();
        // Non-numeric info, a bonus with too few fields, a missing info and non-JSON text are each
        // dropped.
        NDKUtil.instance().userActions("{\"eventcode\":\"pay\",\"to_group\":\"g\",\"info\":\"two\"}");
        NDKUtil.instance().userActions("{\"eventcode\":\"bonus\",\"to_group\":\"g\",\"info\":\"coin,3\"}");
        NDKUtil.instance().userActions("{\"eventcode\":\"pay\",\"to_group\":\"g\"}");
        NDKUtil.instance().userActions("pay");
        // An empty start matches every line, so 0 means nothing at all was logged under the tag.
        assertEquals(0, Game.logged("UMGameAgent", ""));
    }
}
