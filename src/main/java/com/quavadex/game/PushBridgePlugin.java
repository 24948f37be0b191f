/*
 * Lets the web layer fetch this device's Firebase Cloud Messaging registration token through an
 * asynchronous PushBridge call.
 */
package com.quavadex.game;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.google.firebase.messaging.FirebaseMessaging;

@CapacitorPlugin(name = "PushBridge")
public class PushBridgePlugin extends Plugin {

    @PluginMethod
    public void getToken(PluginCall call) {
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener(task -> {
                // The call stays pending until this listener settles it; a failed task rejects
                // without passing on its exception.
                if (!task.isSuccessful()) {
                    call.reject("Unable to get token");
                    return;
                }
                JSObject ret = new JSObject();
                // The web side receives an object whose token field holds the token string.
                ret.put("token", task.getResult());
                call.resolve(ret);
            });
    }
}
