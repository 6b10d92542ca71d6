/*
 * Plays the game's side in tests. It tees System.out into a buffer, where the bridge stub prints
 * each message sent to the game. It sends messages to the plug-in by method name through the
 * bridge. It waits for answers in the buffer, runs the main looper and counts log lines.
 */
package com.zentaro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.easyndk.classes.AndroidNDKHelper;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The game's side in tests: starts AppActivity, sends messages through the bridge, reads answers. */
class Game {

    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    final ActivityController<AppActivity> controller;
    final AppActivity activity;

    Game() {
        final PrintStream console = System.out;
        // The tee is installed before setup, so answers sent during start are captured too; only
        // println(String) is overridden, which is what the bridge stub calls.
        System.setOut(new PrintStream(received, true) {
            @Override
            public void println(String line) {
                console.println(line);
                super.println(line);
            }
        });
        // setup takes AppActivity through create, start and resume, so the plug-in layer is fully
        // started before any test step.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    void send(String method, String json) throws Exception {
        // The method name selects the receiver's public method that takes one JSONObject, for
        // example sendAdActions.
        AndroidNDKHelper.ReceiveCppMessage(method, new JSONObject(json));
    }

    void ad(String type, String eventcode, String group) throws Exception {
        send("sendAdActions", "{\"type\":\"" + type + "\",\"eventcode\":\"" + eventcode + "\",\"to_group\":\"" + group + "\"}");
    }

    /** Waits for a message to the game; GucciPay and GucciVideo send theirs from new threads. */
    void await(String group, String method, String json) throws InterruptedException {
        String line = "game <- [" + group + "] " + method + " " + json;
        // Polls the buffer up to 500 times at 10 ms, about five seconds, because some answers
        // arrive from other threads.
        for (int i = 0; i < 500 && !received.toString().contains(line); i++) {
            Thread.sleep(10);
        }
        // On timeout the failure message shows the whole expected line.
        assertTrue(line, received.toString().contains(line));
    }

    static void idle() {
        // Runs every task posted to the main looper, such as the stub ad loads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many lines under the tag start with the text. */
    static long logged(String tag, String start) {
        // An empty start matches every line under the tag.
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(start)).count();
    }
}
