// Small working replacement of the shop's server (api.shop.example and the WebSockets at 203.0.113.10),
// written from the app's calls: HTTP on 127.0.0.1:P answers http://HOST:P/api/<path> for every path in
// internet/HttpHelper (GET query or POST form fields in, {"code","msg","data"} out), the live-price WebSocket
// listens on P+1 and the thirty-second auction's on P+2. Point the app at it with -Dobmelix.server=127.0.0.1:P.
package com.obmelix.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public class ShopServer {
    private final int port;
    private final Store store;
    private final Sockets sockets;
    private final HttpServer http;
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(ShopServer::daemon);
    private final ExecutorService workers = Executors.newFixedThreadPool(4, ShopServer::daemon);
    private final Map<String, Function<Map<String, String>, Store.Reply>> routes = new HashMap<>();

    public static void main(String[] args) throws Exception {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ShopServer: http://127.0.0.1:" + s.port() + "/api/, live prices ws://127.0.0.1:" + (s.port() + 1)
                + ", thirty-second auction ws://127.0.0.1:" + (s.port() + 2) + " (app: -Dobmelix.server=127.0.0.1:" + s.port() + ")");
        Thread.currentThread().join();
    }

    /** Every thread of the server is a daemon, so a test JVM ends without stop(). */
    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "shop-server");
        t.setDaemon(true);
        return t;
    }

    /** Starts on basePort, basePort + 1 and basePort + 2 (0: the first free run of three ports). */
    public static ShopServer start(int basePort) {
        try {
            String file = System.getProperty("obmelix.data", "stubs/server/data.json");
            Store store = new Store(Store.parse(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
            return new ShopServer(basePort == 0 ? freePorts() : basePort, store);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("ShopServer did not start", e);
        }
    }

    public int port() {
        return port;
    }

    /** The SMS gateway's outbox: the code last sent to mobile for event (also printed on the console). */
    public String smsCode(String mobile, String event) {
        synchronized (store) {
            return store.sms.get(mobile + "|" + event);
        }
    }

    public void stop() {
        clock.shutdownNow();
        http.stop(0);
        workers.shutdownNow();
        try {
            sockets.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static int freePorts() throws IOException {
        for (int tries = 0; tries < 50; tries++) {
            int p;
            try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
                p = s.getLocalPort();
            }
            if (p + 2 > 65535) continue;
            try (ServerSocket a = new ServerSocket(p + 1, 1, java.net.InetAddress.getByName("127.0.0.1"));
                 ServerSocket b = new ServerSocket(p + 2, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
                return p;
            } catch (IOException busy) {
                // try another run of ports
            }
        }
        throw new IOException("no three free ports in a row");
    }

    private ShopServer(int port, Store s) throws IOException, InterruptedException {
        this.port = port;
        store = s;
        route(s);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::handle);
        http.setExecutor(workers);
        http.start();
        sockets = new Sockets(s, port + 1);
        s.sockets = sockets;
        sockets.start();
        clock.scheduleAtFixedRate(s::tick, 250, 250, TimeUnit.MILLISECONDS);
    }

    private void route(Store s) {
        routes.put("user/register", s::register);
        routes.put("user/login", s::login);
        routes.put("user/logout", s::logout);
        routes.put("user/thirdlogin", s::thirdLogin);
        routes.put("user/resetpwd", s::resetPwd);
        routes.put("user/check_activity", s::checkActivity);
        routes.put("sms/send", s::smsSend);
        routes.put("personal/index", s::personal);
        routes.put("personal/header", s::header);
        routes.put("personal/editname", s::editName);
        routes.put("personal/validatebundling", s::validateBundling);
        routes.put("personal/setmodel", s::setModel);
        routes.put("personal/addressList", s::addressList);
        routes.put("personal/addressinfo", s::addressInfo);
        routes.put("personal/address", s::addAddress);
        routes.put("personal/editaddress", s::editAddress);
        routes.put("personal/deladdress", s::delAddress);
        routes.put("personal/setDefault", s::setDefaultAddress);
        routes.put("personal/comment", s::myComments);
        routes.put("Personal/honor", s::honor);
        routes.put("common/linkage", s::linkage);
        routes.put("home/index", s::home);
        routes.put("home/guided", s::guided);
        routes.put("home/get_yesterday_revenue", s::yesterday);
        routes.put("goodsclass/listClass", s::listClass);
        routes.put("goods/index", s::goodsIndex);
        routes.put("goods/hot", s::goodsHot);
        routes.put("goods/details", s::goodsDetails);
        routes.put("goods/bid", s::goodsBid);
        routes.put("goods/recently", s::recently);
        routes.put("goods/nextOrder", s::nextOrder);
        routes.put("recommend/index", s::recommend);
        routes.put("auction/index", s::auctionHouse);
        routes.put("Collect/collect", s::collect);
        routes.put("collect/mycollect", s::myCollect);
        routes.put("Advertisement/classList", s::adClassList);
        routes.put("Advertisement/getList", s::adList);
        routes.put("search/hot", s::searchHot);
        routes.put("search/search", s::search);
        routes.put("comment/getList", s::commentList);
        routes.put("comment/add", s::addComment);
        routes.put("dynamic/listdynamic", s::dynamic);
        routes.put("message/getMessage", s::getMessage);
        routes.put("message/messageInfo", s::messageInfo);
        routes.put("complain/add", s::complain);
        routes.put("property/detail", s::propertyDetail);
        routes.put("property/getmoney", s::getMoney);
        routes.put("property/apply", s::applyCoin);
        routes.put("order/order", s::myOrders);
        routes.put("order/goPay", s::goPay);
        routes.put("order/pay", s::pay);
        routes.put("order/collectGoods", s::collectGoods);
        routes.put("pay/ceateOrder", s::recharge);
        routes.put("trusteeship/trusteeshipList", s::trusteeshipList);
        routes.put("trusteeship/addTrusteeship", s::addTrusteeship);
        routes.put("qiniu/gettoken", s::qiniuToken);
        routes.put("Seconds/index", s::secondsIndex);
        routes.put("Seconds/get_page", s::secondsPage);
        routes.put("Seconds/enroll", s::enroll);
        routes.put("Seconds/cancel_enroll", s::cancelEnroll);
        routes.put("Seconds/auction", s::secondsAuction);
    }

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().substring("/api/".length());
        Function<Map<String, String>, Store.Reply> r = routes.get(path);
        JSONObject out;
        int status = 200;
        try {
            Map<String, String> p = new HashMap<>();
            fields(x.getRequestURI().getRawQuery(), p);
            if ("POST".equals(x.getRequestMethod()))
                fields(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            if (r == null) {
                status = 404;
                out = Store.obj("code", 0, "msg", "接口不存在");
            } else {
                Store.Reply reply;
                synchronized (store) {
                    reply = r.apply(p);
                }
                out = Store.obj("code", 1, "msg", reply.msg, "data", reply.data == null ? JSONObject.NULL : reply.data.toString());
                if (reply.top != null) for (java.util.Iterator<String> k = reply.top.keys(); k.hasNext(); ) {
                    String key = k.next();
                    Store.with(out, key, reply.top.opt(key));
                }
            }
        } catch (Store.Fail f) {
            out = Store.obj("code", f.code, "msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = Store.obj("code", 0, "msg", "服务器异常");
        }
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(status, body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(body);
        }
    }

    /** Adds the fields of a query string or an x-www-form-urlencoded body. */
    private static void fields(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
