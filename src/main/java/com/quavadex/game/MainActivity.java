/*
 * Starts the Capacitor bridge activity with the PushBridge plugin available to the web layer.
 */
package com.quavadex.game;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration must come before super.onCreate, which builds the bridge and its plugin
        // set.
        registerPlugin(PushBridgePlugin.class);
        super.onCreate(savedInstanceState);
    }
}
