/*
 * Wraps the Java-WebSocket client for one server URI and turns each connection event into an
 * Android log line under one tag, with errors logged at error level along with their stack trace.
 */
package com.fendara.heartoflistening.utils;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * The IM WebSocket client; callers override onMessage, the other events are logged.
 */
public class JWebSocketClient extends WebSocketClient {
    private static final String TAG = "JWebSocketClient";

    public JWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        Log.d(TAG, "onOpen " + getURI());
    }

    @Override
    public void onMessage(String message) {
        Log.d(TAG, "onMessage " + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // remote is true when the server, not this side, started the close.
        Log.d(TAG, "onClose " + code + " " + reason + " remote=" + remote);
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "onError", ex);
    }
}
