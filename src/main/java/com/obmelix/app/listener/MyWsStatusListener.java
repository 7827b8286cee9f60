/*
 * Logs each WsManager connection event and passes incoming text frames to an optional MySocket
 * receiver. When isSend is true, the JSON string given at construction is sent every time onOpen
 * is called. Binary frames are only logged as hex. A receiver attached later through setMySocket
 * gets only the messages that arrive after it is set.
 */
package com.obmelix.app.listener;

import com.blankj.utilcode.util.LogUtils;
import com.rabtman.wsmanager.WsManager;
import com.rabtman.wsmanager.listener.WsStatusListener;

import okhttp3.Response;

import okio.ByteString;

public class MyWsStatusListener extends WsStatusListener {
    private MySocket mySocket;
    private WsManager wsManager;
    private String json;
    private boolean isSend;


    /**
     * The JSON string is not sent here; it is held until the connection opens, and only when
     * isSend is true.
     */
    public MyWsStatusListener(boolean isSend, WsManager wsManager, String json) {
        this.isSend = isSend;
        this.wsManager = wsManager;
        this.json = json;
    }

    @Override
    public void onOpen(Response response) {
        super.onOpen(response);
        if (isSend) {
            wsManager.sendMessage(json);
        }
        LogUtils.e("WsManager-----onOpen 服务器连接成功");
    }

    @Override
    public void onMessage(String text) {
        super.onMessage(text);
        LogUtils.e("WsManager-----onMessage " + text);
        // Text that arrives before setMySocket has been called is only logged.
        if (mySocket != null) {
            mySocket.getMessage(text);
        }
    }

    @Override
    public void onMessage(ByteString bytes) {
        super.onMessage(bytes);
        LogUtils.e("WsManager-----onMessage " + bytes.hex());
    }

    @Override
    public void onReconnect() {
        super.onReconnect();
        LogUtils.e("WsManager-----onReconnect 服务器重连接中...");
    }

    @Override
    public void onClosing(int code, String reason) {
        super.onClosing(code, reason);
        LogUtils.e("WsManager-----onClosing 服务器连接关闭中...");
    }

    @Override
    public void onClosed(int code, String reason) {
        super.onClosed(code, reason);
        LogUtils.e("WsManager-----onClosed 服务器连接已关闭");
    }

    @Override
    public void onFailure(Throwable t, Response response) {
        super.onFailure(t, response);
        // Logs the manager's current status next to the failure message to help trace connection
        // failures.
        LogUtils.e("WsManager-----onFailure Status" + wsManager.getCurrentStatus());
        LogUtils.e("WsManager-----onFailure 服务器连接失败，t = " + t.getMessage());
    }

    public void setMySocket(MySocket mySocket) {
        this.mySocket = mySocket;
    }

    public interface MySocket {
        void getMessage(String message);
    }
}
