// Small working replacement of WsManager 1.x (rabtman), written from the app's calls: one OkHttp
// WebSocket, events handed to the listener on the main thread, a few growing-delay reconnects
// after a failure when needReconnect is set, and stopConnect closing it for good.
package com.rabtman.wsmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rabtman.wsmanager.listener.WsStatusListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WsManager {
    public static final int CONNECTED = 1;
    public static final int CONNECTING = 0;
    public static final int RECONNECT = 2;
    public static final int DISCONNECTED = -1;

    /**
     * Reconnecting stops after five tries in this stub, waiting 2, 4, 6, 8 and then 10 seconds,
     * while the library keeps retrying with a capped delay.
     */
    private static final int MAX_RECONNECT = 5;
    private static final long RECONNECT_STEP_MS = 2000;

    private final OkHttpClient mClient;
    private final String mWsUrl;
    private final boolean mNeedReconnect;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private WsStatusListener mListener;
    private volatile WebSocket mWebSocket;
    private volatile int mStatus = DISCONNECTED;
    private volatile boolean mManualClose;
    private int mReconnectCount;

    private final Runnable mReconnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) mListener.onReconnect();
            connect();
        }
    };

    private WsManager(Builder builder) {
        mClient = builder.client != null ? builder.client : new OkHttpClient();
        mWsUrl = builder.wsUrl;
        mNeedReconnect = builder.needReconnect;
    }

    public void setWsStatusListener(WsStatusListener listener) {
        mListener = listener;
    }

    public int getCurrentStatus() {
        return mStatus;
    }

    public synchronized void startConnect() {
        mManualClose = false;
        mReconnectCount = 0;
        connect();
    }

    public synchronized void stopConnect() {
        mManualClose = true;
        mHandler.removeCallbacks(mReconnectRunnable);
        WebSocket ws = mWebSocket;
        if (ws != null) {
            if (mStatus == CONNECTED) {
                ws.close(1000, "normal close");
            } else {
                ws.cancel();
            }
        }
        mStatus = DISCONNECTED;
    }

    public boolean sendMessage(String msg) {
        WebSocket ws = mWebSocket;
        return ws != null && mStatus == CONNECTED && ws.send(msg);
    }

    private synchronized void connect() {
        if (mManualClose || mStatus == CONNECTED || mStatus == CONNECTING) {
            return;
        }
        mStatus = CONNECTING;
        mWebSocket = mClient.newWebSocket(new Request.Builder().url(mWsUrl).build(), new SocketListener());
    }

    private synchronized void onDropped() {
        mStatus = DISCONNECTED;
        if (mNeedReconnect && !mManualClose && mReconnectCount < MAX_RECONNECT) {
            mReconnectCount++;
            mStatus = RECONNECT;
            mHandler.postDelayed(mReconnectRunnable, RECONNECT_STEP_MS * mReconnectCount);
        }
    }

    private void post(Runnable r) {
        mHandler.post(r);
    }

    /** 只转发当前这条连接的事件 */
    private class SocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, final Response response) {
            if (webSocket != mWebSocket || mManualClose) {
                webSocket.close(1000, "normal close");
                return;
            }
            mStatus = CONNECTED;
            mReconnectCount = 0;
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) mListener.onOpen(response);
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            if (webSocket != mWebSocket) return;
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) mListener.onMessage(text);
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final ByteString bytes) {
            if (webSocket != mWebSocket) return;
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) mListener.onMessage(bytes);
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, final int code, final String reason) {
            webSocket.close(1000, null);
            if (webSocket != mWebSocket) return;
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) mListener.onClosing(code, reason);
                }
            });
        }

        @Override
        public void onClosed(WebSocket webSocket, final int code, final String reason) {
            if (webSocket != mWebSocket) return;
            mStatus = DISCONNECTED;
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) mListener.onClosed(code, reason);
                }
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, final Throwable t, final Response response) {
            if (webSocket != mWebSocket || mManualClose) return;
            onDropped();
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) mListener.onFailure(t, response);
                }
            });
        }
    }

    public static final class Builder {
        private OkHttpClient client;
        private String wsUrl;
        private boolean needReconnect = true;

        /**
         * The context is ignored in this stub, while the library uses it to check the network
         * before reconnecting.
         */
        public Builder(Context context) {
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder wsUrl(String wsUrl) {
            this.wsUrl = wsUrl;
            return this;
        }

        public Builder needReconnect(boolean needReconnect) {
            this.needReconnect = needReconnect;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
