// Small working replacement of the shop's two WebSocket servers, written from what the app sends and
// parses (listener/MyWsStatusListener, websocket/MyWsManager, the getMessage handlers of the screens):
// live prices on port P+1, the thirty-second auction on port P+2. Each push is {"type","code","msg","data"}
// with data as a JSON string, the way the app reads it (optString("data"), then parsed).
package com.obmelix.server;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class Sockets {
    final Store store;
    final Live live;
    final Seconds seconds;
    final CountDownLatch started = new CountDownLatch(2);

    Sockets(Store store, int port) {
        this.store = store;
        live = new Live(port);
        seconds = new Seconds(port + 1);
    }

    void start() throws InterruptedException {
        live.start();
        seconds.start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("WebSocket servers did not start");
    }

    void stop() throws InterruptedException {
        live.stop(1000);
        seconds.stop(1000);
    }

    static String push(Object type, int code, String msg, Object data) {
        JSONObject m = Store.obj("type", type, "code", code, "msg", msg);
        return (data == null ? m : Store.with(m, "data", data.toString())).toString();
    }

    /** What a live-price connection said about itself: its user, the detail page it shows, the list rows it follows. */
    static class Conn {
        int uid, joined;
        final Set<Integer> lists = new HashSet<>();
    }

    // ---- pushes the store asks for (called while it holds its lock)

    /** A round's price, countdown or end: sendAll to everyone, sendList to its list rows, getGoods to its detail pages. */
    void changed(Store.Order o) {
        String all = push("sendAll", 1, "ok", store.homeSocket(o)), list = push("sendList", 1, "ok", store.homeSocket(o));
        int onlookers = onlookers(o.id);
        for (WebSocket w : live.getConnections()) {
            Conn c = w.getAttachment();
            if (c == null || !w.isOpen()) continue;
            w.send(all);
            if (c.lists.contains(o.id)) w.send(list);
            if (c.joined == o.id) w.send(push("getGoods", 1, "ok", store.goodsSocket(o, c.uid, onlookers)));
        }
    }

    void toUser(int uid, String type, JSONObject data) {
        for (WebSocket w : live.getConnections()) {
            Conn c = w.getAttachment();
            if (c != null && c.uid == uid && w.isOpen()) w.send(push(type, 1, "ok", data));
        }
    }

    void toAll(String type, JSONObject data) {
        live.broadcast(push(type, 1, "ok", data));
    }

    int onlookers(int orderId) {
        int n = 0;
        for (WebSocket w : live.getConnections()) {
            Conn c = w.getAttachment();
            if (c != null && c.joined == orderId && w.isOpen()) n++;
        }
        return n;
    }

    void detailPages(Store.Order o) {
        int onlookers = onlookers(o.id);
        for (WebSocket w : live.getConnections()) {
            Conn c = w.getAttachment();
            if (c != null && c.joined == o.id && w.isOpen()) w.send(push("getGoods", 1, "ok", store.goodsSocket(o, c.uid, onlookers)));
        }
    }

    /**
     * A thirty-second session's change: type 2 (enrolment or start) to its enrolled connections (and to every
     * follower when the auction starts), 3 (a bid) and 5 (the deal) to every follower.
     */
    void session(int type, Store.Order s) {
        String m = push(type, 1, "ok", store.sessionInfo(s, null));
        for (WebSocket w : seconds.getConnections()) {
            Map<Integer, Boolean> follows = w.getAttachment();
            Boolean member = follows == null ? null : follows.get(s.id);
            if (member != null && w.isOpen() && (type != 2 || member || s.status == 20)) w.send(m);
        }
    }

    /** What both sockets share: 127.0.0.1, daemon threads, the start signal. */
    abstract class Server extends WebSocketServer {
        Server(int port) {
            super(new InetSocketAddress("127.0.0.1", port));
            setReuseAddr(true);
            setDaemon(true);
        }

        @Override
        public void onError(WebSocket w, Exception e) {
            e.printStackTrace();
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }

    class Live extends Server {
        Live(int port) {
            super(port);
        }

        @Override
        public void onOpen(WebSocket w, ClientHandshake h) {
            w.setAttachment(new Conn());
        }

        /** add_goods (a detail page opens), addorders (list rows), trusteeship (the user's list), auction (a bid of frequency bids). */
        @Override
        public void onMessage(WebSocket w, String text) {
            JSONObject m;
            try {
                m = Store.parse(text);
            } catch (IllegalArgumentException e) {
                return;
            }
            Conn c = w.getAttachment();
            if (m.optInt("user_id") > 0) c.uid = m.optInt("user_id");
            String type = m.optString("type");
            synchronized (store) {
                Store.Order o = store.roundFor(m);
                switch (type) {
                    case "add_goods":
                        if (o == null) {
                            w.send(push("getGoods", 0, "拍品不存在", null));
                            return;
                        }
                        c.joined = o.id;
                        detailPages(o);
                        if (o.budgets.containsKey(c.uid)) w.send(push("sendUser", 1, "ok", store.sendUser(o, c.uid)));
                        break;
                    case "addorders":
                        for (String id : m.optString("order_ids").split(","))
                            if (id.trim().matches("\\d+")) c.lists.add(Integer.parseInt(id.trim()));
                        break;
                    case "trusteeship":
                        for (int id : store.trusteeships.getOrDefault(c.uid, new HashSet<>())) {
                            Store.Order t = store.orders.get(id);
                            if (t.budgets.containsKey(c.uid)) w.send(push("sendUser", 1, "ok", store.sendUser(t, c.uid)));
                        }
                        break;
                    case "auction":
                        Store.User u = store.users.get(m.optInt("user_id"));
                        try {
                            if (u == null) throw new Store.Fail(-1, "请先登录");
                            if (o == null) throw Store.fail("拍品不存在");
                            store.socketBid(o, u, m.optInt("frequency", 1));
                        } catch (Store.Fail f) {
                            w.send(push("auction", f.code, f.getMessage(), null));
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onClose(WebSocket w, int code, String reason, boolean remote) {
            Conn c = w.getAttachment();
            if (c == null || c.joined == 0) return;
            synchronized (store) {
                Store.Order o = store.orders.get(c.joined);
                c.joined = 0;
                if (o != null) detailPages(o);
            }
        }
    }

    class Seconds extends Server {
        Seconds(int port) {
            super(port);
        }

        @Override
        public void onOpen(WebSocket w, ClientHandshake h) {
            w.setAttachment(new HashMap<Integer, Boolean>());
        }

        /** first (a page opens: follow the session), enroll (follow as enrolled, its state back) / auction (follow as enrolled), cancel_enroll (stop following). */
        @Override
        public void onMessage(WebSocket w, String text) {
            JSONObject m;
            try {
                m = Store.parse(text);
            } catch (IllegalArgumentException e) {
                return;
            }
            Map<Integer, Boolean> follows = w.getAttachment();
            int id = m.optInt("order_id");
            synchronized (store) {
                Store.Order s = store.orders.get(id);
                if (s == null || s.kind != 2) return;
                switch (m.optString("type")) {
                    case "first":
                        follows.putIfAbsent(id, false);
                        if (s.status == 20) w.send(push(1, 1, "ok", store.sessionInfo(s, null)));
                        break;
                    case "enroll":
                        follows.put(id, true);
                        w.send(push(2, 1, "ok", store.sessionInfo(s, null)));   // the enrolment, now that this page follows it
                        break;
                    case "auction":
                        follows.put(id, true);
                        break;
                    case "cancel_enroll":
                        follows.remove(id);
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onClose(WebSocket w, int code, String reason, boolean remote) {
        }
    }
}
