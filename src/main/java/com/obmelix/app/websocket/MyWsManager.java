/*
 * Wraps a WsManager websocket connection that uses an OkHttp client with five-second pings and
 * automatic reconnection. Callers set the optional message and isNeed flag, call initConnect with
 * the URL, then call startConnect. The status listener copies the message and flag when
 * initConnect runs, so changing them later only affects the next initConnect. Incoming text frames
 * go to the registered GetMessage callback, while binary frames and status changes are only
 * logged.
 */
package com.obmelix.app.websocket;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.rabtman.wsmanager.WsManager;
import com.rabtman.wsmanager.listener.WsStatusListener;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

public class MyWsManager {
    private String message;
    private boolean isNeed; // 链接上是否需要发送消息
    private Context context;
    private static MyWsManager myWsManager;

    public void setGetMessage(GetMessage getMessage) {
        this.getMessage = getMessage;
    }

    private GetMessage getMessage;


    /**
     * Creates the shared instance on the first call only; later calls ignore their context and
     * return that first instance.
     */
    public static MyWsManager getInstance(Context context) {
        if (myWsManager == null) {
            myWsManager = new MyWsManager(context);
        }

        return myWsManager;
    }

    public MyWsManager(Context context) {
        this.context = context;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNeed(boolean need) {
        isNeed = need;
    }

    private WsManager wsManager;

    /**
     * Stops and drops any earlier connection, so this object holds one WsManager at a time. The
     * new one is built but not started.
     */
    public void initConnect(String url) {

        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }

        wsManager = new WsManager
                .Builder(context)
                .client(
                        new OkHttpClient()
                                .newBuilder()
                                .pingInterval(5, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(true)
                                .build()
                )
                .needReconnect(true)
                .wsUrl(url)
                .build();

        // isNeed and message are copied into the listener here, so they must be set before
        // initConnect to apply to this connection.
        wsManager.setWsStatusListener(new MyWsStatusListener(isNeed, message));
    }

    /**
     * Needs initConnect first, because wsManager is null before it and after stopConnect.
     */
    public void startConnect() {
        wsManager.startConnect();
    }

    /**
     * Clearing the field makes later sendMessage calls do nothing until the next initConnect.
     */
    public void stopConnect() {
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
    }

    /**
     * The message is dropped without notice when no connection is held.
     */
    public void sendMessage(String message) {
        if (wsManager != null) {
            wsManager.sendMessage(message);
        }
    }

    /**
     * An inner class, so it can reach the outer sendMessage and getMessage fields.
     */
    private class MyWsStatusListener extends WsStatusListener {

        private boolean isNeedSendMessage;
        private String message;

        public MyWsStatusListener(boolean isNeedSendMessage, String message) {
            this.isNeedSendMessage = isNeedSendMessage;
            this.message = message;
        }

        @Override
        public void onOpen(Response response) {
            super.onOpen(response);

            LogUtils.e("WsManager-----" + "onOpen" + " 服务器连接成功");
            // Sends the captured message through the outer sendMessage, which uses whichever
            // wsManager the field holds at that moment.
            if (isNeedSendMessage) {
                sendMessage(message);
            }
        }

        @Override
        public void onMessage(String text) {
            super.onMessage(text);
            LogUtils.e("WsManager-----" + "onMessage" + " " + text);
            // The callback is read on every message, so one set after connecting still gets later
            // texts. With none set, the text is only logged.
            if (getMessage != null) {
                getMessage.getMessage(text);
            }
        }

        @Override
        public void onMessage(ByteString bytes) {
            super.onMessage(bytes);
            LogUtils.e("WsManager-----" + "onMessage" + " " + bytes.hex());
        }

        @Override
        public void onReconnect() {
            super.onReconnect();
            LogUtils.e("WsManager-----" + "onReconnect" + " 服务器重连接中...");
        }

        @Override
        public void onClosing(int code, String reason) {
            super.onClosing(code, reason);
            LogUtils.e("WsManager-----" + "onClosing" + " 服务器连接关闭中...");
        }

        @Override
        public void onClosed(int code, String reason) {
            super.onClosed(code, reason);
            LogUtils.e("WsManager-----" + "onClosed" + " 服务器连接已关闭 code = " + code + "，reason = " + reason);
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            super.onFailure(t, response);
            LogUtils.e("WsManager-----" + "onFailure" + " 服务器连接失败 t = " + t.getMessage());
        }
    }

    public interface GetMessage {
        void getMessage(String message);
    }
}
