/*
 * Robolectric tests that start MainActivity, check that its Capacitor bridge has a PushBridge
 * plugin, and send a getToken call through the androidBridge JavaScript interface. The tests then
 * wait for the reply to be evaluated back into the WebView.
 */
package com.quavadex.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import com.getcapacitor.*;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A WebView package is registered with the shadow before the activity and its bridge are
     * created.
     */
    private Bridge start() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "webview";
        webView.versionName = "120";
        ShadowWebView.setCurrentWebViewPackage(webView);
        return Robolectric.setupActivity(MainActivity.class).getBridge();
    }

    @Test
    public void startRegistersPushBridge() {
        assertNotNull(start().getPlugin("PushBridge"));
    }

    @Test
    public void getTokenRepliesWithToken() throws Exception {
        Bridge bridge = start();
        ShadowWebView webView = shadowOf(bridge.getWebView());
        ((MessageHandler) webView.getJavascriptInterface("androidBridge"))
            .postMessage("{\"callbackId\":\"1\",\"pluginId\":\"PushBridge\",\"methodName\":\"getToken\",\"options\":{}}");
        CountDownLatch done = new CountDownLatch(1);
        // Queuing a countdown on the bridge's executor and awaiting it means work queued before it
        // there has run.
        bridge.execute(done::countDown);
        done.await();
        // Runs pending main-looper tasks so any reply posted there is evaluated before the
        // assertion.
        ShadowLooper.idleMainLooper();
        // (?s) lets .* span newlines; the token must be a non-empty quoted string appearing after
        // a true success flag.
        assertTrue(webView.getLastEvaluatedJavascript().matches("(?s).*\"success\":true.*\"token\":\"[^\"]+\".*"));
    }
}
