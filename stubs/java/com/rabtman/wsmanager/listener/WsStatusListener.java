// Small working replacement of WsManager 1.x's WsStatusListener (rabtman), written from the app's
// subclasses: every callback arrives on the main thread and does nothing unless overridden.
package com.rabtman.wsmanager.listener;

import okhttp3.Response;

import okio.ByteString;

public abstract class WsStatusListener {

    public void onOpen(Response response) {
    }

    public void onMessage(String text) {
    }

    public void onMessage(ByteString bytes) {
    }

    public void onReconnect() {
    }

    public void onClosing(int code, String reason) {
    }

    public void onClosed(int code, String reason) {
    }

    public void onFailure(Throwable t, Response response) {
    }
}
