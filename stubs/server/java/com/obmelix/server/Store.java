// Small working replacement of the shop's server: its state and rules, written from the app's calls
// (internet/HttpHelper) and from the beans and fields its callers read. Everything lives in memory,
// seeded from stubs/server/data.json. Each method answers one path from this state and the request.
package com.obmelix.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Store {
    static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";
    static final SecureRandom RANDOM = new SecureRandom();
    static final long DAY = 24L * 3600 * 1000;

    /** A refusal: code -1 means "log in first" (the app opens LoginActivity), other codes show msg. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success: msg, data (sent as a JSON string, the app reads it with getString and parses it), extra top-level keys. */
    static class Reply {
        final String msg;
        final Object data;
        final JSONObject top;

        Reply(String msg, Object data, JSONObject top) {
            this.msg = msg;
            this.data = data;
            this.top = top;
        }
    }

    static class User {
        int id, level, takeMoney, giveMoney, score;
        String mobile = "", password = "", nickname = "", avatar = "", city = "", third;
        boolean bundlingChecked;
    }

    static class Bid {
        final User user;
        final BigDecimal price;
        final long at;

        Bid(User user, BigDecimal price, long at) {
            this.user = user;
            this.price = price;
            this.at = at;
        }
    }

    /** kind 1: one auction round of a goods; kind 2: one thirty-second session of an item. */
    static class Order {
        int id, kind, sort, status = 10;          // status (kind 2): 10 enrolment, 20 auction, 30 ended
        JSONObject g;
        BigDecimal current;
        long startAt, endAt, endedAt, enrolEndAt, auctionAt;
        boolean ended;
        User winner;
        final List<Bid> bids = new ArrayList<>();
        final Map<Integer, int[]> budgets = new HashMap<>();   // auto-bids: user id -> {left, total}
        final List<User> enrolled = new ArrayList<>();

        User top() {
            return bids.isEmpty() ? null : bids.get(bids.size() - 1).user;
        }
    }

    /** One user's part in an order: status 1 bidding, 3 lost, 4 won; pay_status 1 to pay, 2 to sign for, 3 to share, 30 finished. */
    static class Detail {
        int id, coins, sort;
        User user;
        Order order;
        String status = "1", payStatus = "0";
        boolean coinUsed;
        long at, coinUntil;
        JSONObject payment;
    }

    static class Address {
        int id, area, isDefault;
        User user;
        String recipients, phone, addr;
    }

    static class Msg {
        int id;
        User to;                                  // null: every user
        String title, content;
        long at;
        final Set<Integer> readBy = new HashSet<>();
    }

    final JSONObject data;
    Sockets sockets;
    int seq = 1000;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<Integer, JSONObject> goods = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Order> rounds = new HashMap<>();         // goods id -> its open round
    final Map<Integer, JSONObject> items = new LinkedHashMap<>();
    final Map<Integer, Order> sessions = new HashMap<>();       // thirty-second item id -> its current session
    final List<Detail> details = new ArrayList<>();
    final List<Address> addresses = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    final List<JSONObject> records = new ArrayList<>(), comments = new ArrayList<>(), complaints = new ArrayList<>(), recharges = new ArrayList<>();
    final Map<Integer, Set<Integer>> collects = new HashMap<>(), trusteeships = new HashMap<>();
    final Map<String, Integer> words = new HashMap<>();

    Store(JSONObject d) {
        data = d;
        long now = System.currentTimeMillis();
        for (Object o : list(d.optJSONArray("goods"))) {
            JSONObject g = (JSONObject) o;
            goods.put(g.optInt("goods_id"), g);
        }
        for (Object o : list(d.optJSONArray("seconds"))) {
            JSONObject s = (JSONObject) o;
            items.put(s.optInt("id"), s);
        }
        for (java.util.Iterator<String> w = d.optJSONObject("hot_words").keys(); w.hasNext(); ) {
            String k = w.next();
            words.put(k, d.optJSONObject("hot_words").optInt(k));
        }
        for (Object o : list(d.optJSONArray("notices"))) {
            JSONObject n = (JSONObject) o;
            message(null, n.optString("title"), n.optString("content"));
        }
        for (Object o : list(d.optJSONArray("users"))) {
            JSONObject j = (JSONObject) o;
            User u = new User();
            u.id = j.optInt("user_id");
            u.mobile = j.optString("mobile");
            u.password = j.optString("password");
            u.nickname = j.optString("nickname");
            u.avatar = j.optString("avatar", d.optString("default_avatar"));
            u.level = j.optInt("level");
            u.takeMoney = j.optInt("take_money");
            u.giveMoney = j.optInt("give_money");
            u.score = j.optInt("score");
            u.city = j.optString("city");
            users.put(u.id, u);
            for (Object a : list(j.optJSONArray("addresses"))) saveAddress(u, new Address(), (JSONObject) a);
            int back = 0;
            for (Object a : list(j.optJSONArray("orders"))) {
                JSONObject s = (JSONObject) a;
                long at = now - (++back) * DAY;
                Order r = newOrder(1, goods.get(s.optInt("goods_id")), at);
                r.bids.add(new Bid(u, new BigDecimal(s.optString("price")), at));
                r.current = new BigDecimal(s.optString("price"));
                r.ended = true;
                r.endedAt = r.endAt = at;
                r.winner = u;
                Detail x = detail(u, r);
                x.status = "4";
                x.payStatus = s.optString("pay_status");
                if (s.has("comment")) comment(x, s.optString("comment"), new JSONArray(), 1, at);
            }
        }
        for (JSONObject g : goods.values()) newRound(g, now);
        for (JSONObject s : items.values()) newSession(s, now);
    }

    // ---------------------------------------------------------------- helpers

    static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    static Reply ok(String msg, Object data) {
        return new Reply(msg, data, null);
    }

    // The org.json here may be Android's (android-all comes first on the class path: checked JSONException, no
    // Iterable arrays) or org.json's own; these helpers and the opt* getters work with both.
    static JSONObject obj(Object... kv) {
        return with(new JSONObject(), kv);
    }

    /** Puts the key/value pairs into o (a null value removes the key) and returns it. */
    static JSONObject with(JSONObject o, Object... kv) {
        try {
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
            return o;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static List<Object> list(JSONArray a) {
        List<Object> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) l.add(a.opt(i));
        return l;
    }

    static String need(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty()) throw fail("缺少参数 " + k);
        return v.trim();
    }

    static int num(Map<String, String> p, String k, int def) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw fail("参数错误 " + k);
        }
    }

    static <T> List<T> page(List<T> all, Map<String, String> p) {
        int size = Math.max(1, num(p, "paginate", 10)), from = Math.min(all.size(), (Math.max(1, num(p, "page", 1)) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String time(long ms) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()));
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String random(int hexChars) {
        StringBuilder b = new StringBuilder();
        while (b.length() < hexChars) b.append(Integer.toHexString(RANDOM.nextInt(16)));
        return b.toString();
    }

    static String name(User u) {
        if (u == null) return "";
        if (!u.nickname.isEmpty()) return u.nickname;
        return u.mobile.length() == 11 ? u.mobile.substring(0, 3) + "****" + u.mobile.substring(7) : u.mobile;
    }

    static String logo(JSONObject g) {
        Object l = g.opt("logo");
        return l instanceof JSONArray ? ((JSONArray) l).optString(0) : String.valueOf(l);
    }

    static String market(JSONObject g) {
        return g.has("market_price") ? g.optString("market_price") : g.optString("goods_price");
    }

    static String save(JSONObject g, BigDecimal price) {
        BigDecimal m = new BigDecimal(market(g));
        return m.signum() == 0 ? "0" : m.subtract(price).multiply(BigDecimal.valueOf(100)).divide(m, 1, RoundingMode.HALF_UP).toPlainString();
    }

    static int countdown(Order o) {
        long end = o.kind == 2 && o.status == 10 ? o.enrolEndAt : o.endAt;
        return o.ended || end == 0 ? 0 : (int) Math.max(0, (end - System.currentTimeMillis() + 999) / 1000);
    }

    User me(Map<String, String> p) {
        User u = tokens.get(p.getOrDefault("token", ""));
        if (u == null) throw new Fail(-1, "请先登录");
        return u;
    }

    User guest(Map<String, String> p) {
        return tokens.get(p.getOrDefault("token", ""));
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    Order order(Map<String, String> p, int kind) {
        Order o = orders.get(num(p, "order_id", 0));
        if (o == null || o.kind != kind) throw fail("拍品不存在");
        return o;
    }

    JSONObject goodsOf(Map<String, String> p) {
        JSONObject g = goods.get(num(p, "goods_id", 0));
        if (g == null) throw fail("拍品不存在");
        return g;
    }

    Detail own(User u, Map<String, String> p) {
        int id = num(p, "detail_id", 0);
        for (Detail x : details) if (x.id == id && x.user == u) return x;
        throw fail("订单不存在");
    }

    void checkSign(String mobile, String sign) {
        if (sign == null || !sign.equalsIgnoreCase(md5(mobile + SIGN_SALT))) throw fail("签名错误");
    }

    void takeCode(String mobile, String event, String code) {
        String key = mobile + "|" + event;
        if (code == null || !code.trim().equals(sms.get(key))) throw fail("验证码不正确");
        sms.remove(key);
    }

    void checkPassword(String pwd) {
        if (pwd.length() < 8 || pwd.length() > 16) throw fail("请输入8-16位密码");
    }

    void message(User to, String title, String content) {
        Msg m = new Msg();
        m.id = msgs.size() + 1;
        m.to = to;
        m.title = title;
        m.content = content;
        m.at = System.currentTimeMillis();
        msgs.add(m);
    }

    /** A property record: coin 1 拍币 (take_money), 2 赠币 (give_money), 3 购物币; io 1 income, 2 expense. */
    void record(User u, int coin, int io, Object price, String remark) {
        records.add(obj("uid", u.id, "order_type", coin, "income_expenses", String.valueOf(io), "price", String.valueOf(price),
                "remark", remark, "at", System.currentTimeMillis()));
    }

    JSONObject userinfo(User u, String token) {
        return obj("id", u.id, "token", token, "avatar", u.avatar, "nickname", u.nickname, "mobile", u.mobile);
    }

    String login(User u) {
        String token = random(32);
        tokens.put(token, u);
        return token;
    }

    User newUser(String mobile, String password) {
        User u = new User();
        u.id = users.keySet().stream().max(Integer::compare).orElse(0) + 1;
        u.mobile = mobile;
        u.password = password;
        u.avatar = data.optString("default_avatar");
        u.level = data.optJSONObject("new_user").optInt("level");
        u.giveMoney = data.optJSONObject("new_user").optInt("give_money");
        users.put(u.id, u);
        if (u.giveMoney > 0) record(u, 2, 1, u.giveMoney, "注册赠送");
        message(u, "注册成功", "欢迎加入，已赠送" + u.giveMoney + "赠币。");
        return u;
    }

    Order newOrder(int kind, JSONObject g, long now) {
        Order o = new Order();
        o.id = ++seq;
        o.kind = kind;
        o.g = g;
        o.startAt = now;
        o.current = new BigDecimal(g.optString("start_price"));
        orders.put(o.id, o);
        return o;
    }

    void newRound(JSONObject g, long now) {
        Order o = newOrder(1, g, now);
        o.endAt = now + data.optInt("initial_time") * 1000L;
        rounds.put(g.optInt("goods_id"), o);
    }

    void newSession(JSONObject s, long now) {
        Order o = newOrder(2, s, now);
        Order last = sessions.get(s.optInt("id"));
        o.sort = last == null ? 1 : last.sort + 1;
        sessions.put(s.optInt("id"), o);
    }

    Detail detail(User u, Order o) {
        for (Detail x : details) if (x.user == u && x.order == o) return x;
        Detail x = new Detail();
        x.id = details.size() + 1;
        x.user = u;
        x.order = o;
        x.at = System.currentTimeMillis();
        x.sort = (int) details.stream().filter(d -> d.order == o).count() + 1;
        details.add(x);
        return x;
    }

    int bidders(Order o) {
        return (int) o.bids.stream().map(b -> b.user).distinct().count();
    }

    int bidsOf(Order o, User u) {
        return (int) o.bids.stream().filter(b -> b.user == u).count();
    }

    /** Pays one bid's fee in 赠币 first, then 拍币. */
    void payFee(User u, int fee, String what) {
        if (u.giveMoney >= fee) {
            u.giveMoney -= fee;
            record(u, 2, 2, fee, what);
        } else if (u.takeMoney >= fee) {
            u.takeMoney -= fee;
            record(u, 1, 2, fee, what);
        } else {
            throw fail("拍币不足，请先充值");
        }
    }

    Address defaultAddress(User u) {
        Address first = null;
        for (Address a : addresses) {
            if (a.user != u) continue;
            if (a.isDefault == 1) return a;
            if (first == null) first = a;
        }
        return first;
    }

    String[] region(int area) {
        for (Object p : list(data.optJSONArray("regions")))
            for (Object c : list(((JSONObject) p).optJSONArray("city")))
                for (Object t : list(((JSONObject) c).optJSONArray("county")))
                    if (((JSONObject) t).optInt("id") == area)
                        return new String[]{((JSONObject) p).optString("name"), ((JSONObject) c).optString("name"), ((JSONObject) t).optString("name")};
        return null;
    }

    String city(User u) {
        Address a = defaultAddress(u);
        return a != null ? region(a.area)[1] : u.city;
    }

    // ---------------------------------------------------------------- user/*, sms/*, personal/*

    Reply smsSend(Map<String, String> p) {
        String mobile = need(p, "mobile"), event = need(p, "event");
        checkSign(mobile, p.get("sign"));
        if (!mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
        if (event.equals("register") && byMobile(mobile) != null) throw fail("该手机号已注册");
        if (event.equals("resetpwd") && byMobile(mobile) == null) throw fail("该手机号未注册");
        if (!event.equals("register") && !event.equals("resetpwd") && !event.equals("bundling")) throw fail("事件不正确");
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        sms.put(mobile + "|" + event, code);
        System.out.println("SMS to " + mobile + " (" + event + "): " + code);
        return ok("验证码已发送", null);
    }

    Reply register(Map<String, String> p) {
        String mobile = need(p, "mobile"), pwd = need(p, "password");
        checkSign(mobile, p.get("sign"));
        if (byMobile(mobile) != null) throw fail("该手机号已注册");
        checkPassword(pwd);
        takeCode(mobile, "register", p.get("code"));
        return ok("注册成功", obj("userinfo", userinfo(newUser(mobile, pwd), null)));
    }

    Reply login(Map<String, String> p) {
        User u = byMobile(need(p, "account"));
        if (u == null) throw fail("账号不存在");
        if (!u.password.equals(need(p, "password"))) throw fail("密码错误");
        return ok("登录成功", obj("userinfo", userinfo(u, login(u))));
    }

    Reply thirdLogin(Map<String, String> p) {
        String key = need(p, "platform") + ":" + need(p, "code");
        User u = null;
        for (User x : users.values()) if (key.equals(x.third)) u = x;
        if (u == null) {
            u = newUser("", "");
            u.third = key;
            u.nickname = p.getOrDefault("nickname", "");
            if (p.get("avatar") != null && !p.get("avatar").isEmpty()) u.avatar = p.get("avatar");
        }
        return ok("登录成功", obj("userinfo", userinfo(u, login(u))));
    }

    Reply logout(Map<String, String> p) {
        me(p);
        tokens.remove(p.get("token"));
        return ok("退出成功", null);
    }

    Reply resetPwd(Map<String, String> p) {
        User u = byMobile(need(p, "mobile"));
        if (u == null) throw fail("该手机号未注册");
        String pwd = need(p, "newpassword");
        checkPassword(pwd);
        takeCode(u.mobile, "resetpwd", p.get("captcha"));
        u.password = pwd;
        tokens.values().removeIf(x -> x == u);
        return ok("密码重置成功", null);
    }

    Reply personal(Map<String, String> p) {
        User u = me(p);
        return ok("ok", obj("user_id", u.id, "avatar", u.avatar, "nickname", u.nickname, "mobile", u.mobile, "level", u.level,
                "take_money", u.takeMoney, "give_money", u.giveMoney, "shopping_money", shopCoins(u)));
    }

    Reply header(Map<String, String> p) {
        me(p).avatar = need(p, "avatar");
        return ok("头像修改成功", null);
    }

    Reply editName(Map<String, String> p) {
        String n = need(p, "nickname");
        if (n.length() > 16) throw fail("昵称不能超过16个字");
        me(p).nickname = n;
        return ok("昵称修改成功", null);
    }

    Reply validateBundling(Map<String, String> p) {
        User u = me(p);
        takeCode(u.mobile, "bundling", p.get("captcha"));
        u.bundlingChecked = true;
        return ok("验证成功", null);
    }

    Reply setModel(Map<String, String> p) {
        User u = me(p);
        String mobile = need(p, "mobile");
        if (!u.bundlingChecked) throw fail("请先验证原手机号");
        if (!mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
        if (byMobile(mobile) != null) throw fail("该手机号已被绑定");
        takeCode(mobile, "bundling", p.get("captcha"));
        u.mobile = mobile;
        u.bundlingChecked = false;
        return ok("绑定成功", null);
    }

    // ---------------------------------------------------------------- addresses

    void saveAddress(User u, Address a, JSONObject f) {
        String phone = f.optString("phone").trim();
        if (f.optString("recipients").trim().isEmpty()) throw fail("请输入收件人姓名");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        if (region(f.optInt("area")) == null) throw fail("请选择地区");
        if (f.optString("addr").trim().isEmpty()) throw fail("请输入详细地址");
        a.user = u;
        a.recipients = f.optString("recipients").trim();
        a.phone = phone;
        a.area = f.optInt("area");
        a.addr = f.optString("addr").trim();
        boolean first = defaultAddress(u) == null;
        if (a.id == 0) {
            a.id = addresses.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            addresses.add(a);
        }
        if (f.optInt("is_default") == 1 || first) setDefault(a);
        else a.isDefault = 0;
    }

    void setDefault(Address a) {
        for (Address x : addresses) if (x.user == a.user) x.isDefault = x == a ? 1 : 0;
    }

    Address ownAddress(User u, Map<String, String> p) {
        int id = num(p, "address_id", 0);
        for (Address a : addresses) if (a.id == id && a.user == u) return a;
        throw fail("地址不存在");
    }

    Reply addressList(Map<String, String> p) {
        User u = me(p);
        JSONArray a = new JSONArray();
        for (Address x : addresses)
            if (x.user == u) a.put(obj("address_id", x.id, "recipients", x.recipients, "phone", x.phone,
                    "mergename", String.join(",", region(x.area)), "addr", x.addr, "is_default", x.isDefault));
        return ok("ok", a);
    }

    Reply addressInfo(Map<String, String> p) {
        Address x = ownAddress(me(p), p);
        return ok("ok", obj("address_id", x.id, "recipients", x.recipients, "phone", x.phone, "region", String.join(",", region(x.area)),
                "area", x.area, "addr", x.addr, "is_default", x.isDefault));
    }

    Reply addAddress(Map<String, String> p) {
        saveAddress(me(p), new Address(), new JSONObject(p));
        return ok("添加成功", null);
    }

    Reply editAddress(Map<String, String> p) {
        User u = me(p);
        saveAddress(u, ownAddress(u, p), new JSONObject(p));
        return ok("修改成功", null);
    }

    Reply delAddress(Map<String, String> p) {
        User u = me(p);
        addresses.remove(ownAddress(u, p));
        Address next = defaultAddress(u);
        if (next != null) setDefault(next);
        return ok("删除成功", null);
    }

    Reply setDefaultAddress(Map<String, String> p) {
        setDefault(ownAddress(me(p), p));
        return ok("设置成功", null);
    }

    Reply linkage(Map<String, String> p) {
        return ok("ok", data.optJSONArray("regions"));
    }

    // ---------------------------------------------------------------- goods and auction rounds

    /** The fields every list row of a round carries (the beans take what they name). */
    JSONObject row(Order o, User viewer) {
        User top = o.top();
        return obj("order_id", o.id, "goods_id", o.g.optInt("goods_id"), "logo", logo(o.g), "goods_name", o.g.optString("goods_name"),
                "current", money(o.current), "bidder", name(top), "buyer", bidders(o), "bidders", bidders(o), "countdown", countdown(o),
                "is_success", o.ended ? 1 : 0, "start_price", o.g.optString("start_price"), "market_price", market(o.g),
                "is_collect", viewer != null && collects.getOrDefault(viewer.id, Collections.emptySet()).contains(o.g.optInt("goods_id")) ? 1 : 0);
    }

    List<Order> open(Predicate<JSONObject> which) {
        return goods.values().stream().filter(which).map(g -> rounds.get(g.optInt("goods_id"))).collect(Collectors.toList());
    }

    JSONArray rows(List<Order> os, User viewer) {
        JSONArray a = new JSONArray();
        for (Order o : os) a.put(row(o, viewer));
        return a;
    }

    Reply listClass(Map<String, String> p) {
        return ok("ok", data.optJSONArray("categories"));
    }

    Reply goodsIndex(Map<String, String> p) {
        int cls = num(p, "class_id", 0);
        boolean arrondi = p.containsKey("is_arrondi");
        List<Order> os = open(g -> arrondi ? g.optInt("is_arrondi") == num(p, "is_arrondi", 1) : cls == 0 || g.optInt("class_id") == cls);
        return ok("ok", rows(page(os, p), guest(p)));
    }

    Reply goodsHot(Map<String, String> p) {
        List<Order> os = open(g -> true);
        os.sort(Comparator.comparingInt((Order o) -> -bidders(o)).thenComparingInt(o -> -o.g.optInt("index")));
        return ok("ok", rows(page(os, p), guest(p)));
    }

    Reply recommend(Map<String, String> p) {
        return ok("ok", rows(open(g -> g.optInt("recommend") == 1), null));
    }

    JSONArray bidderList(Order o, int max) {
        JSONArray a = new JSONArray();
        for (int i = o.bids.size() - 1; i >= 0 && a.length() < max; i--) {
            Bid b = o.bids.get(i);
            a.put(obj("avatar", b.user.avatar, "nickname", name(b.user), "city", city(b.user), "price", money(b.price), "level", b.user.level,
                    "created_at", time(b.at)));
        }
        return a;
    }

    Reply goodsDetails(Map<String, String> p) {
        Order o = order(p, 1);
        User u = guest(p);
        JSONObject g = o.g, d = row(o, u);
        for (String k : new String[]{"goods_name", "market_price", "start_price", "price_markup", "poundage", "refund_ratio", "subtitle",
                "count_down", "disparity_buy", "content", "auction_id", "logo"}) with(d, k, g.opt(k));
        int gid = g.optInt("goods_id");
        with(d, "goods_price", market(g), "collect", collects.values().stream().filter(s -> s.contains(gid)).count(),
                "profit", o.bids.size() * g.optInt("poundage"), "order_status", o.ended ? 2 : 1,
                "is_bid", u != null && bidsOf(o, u) > 0 ? 1 : 0, "bid", o.bids.size(), "bid_record", o.bids.size(),
                "is_trusteeship", u != null && trusteeships.getOrDefault(u.id, Collections.emptySet()).contains(o.id) ? 1 : 0,
                "bidder", bidderList(o, 10), "comment", commentRows(c -> c.optInt("goods_id") == gid, 3));
        return ok("ok", d);
    }

    Reply goodsBid(Map<String, String> p) {
        Order o = order(p, 1);
        return ok("ok", new JSONArray(page(list(bidderList(o, Integer.MAX_VALUE)), p)));
    }

    Reply nextOrder(Map<String, String> p) {
        return ok("ok", obj("order_id", rounds.get(goodsOf(p).optInt("goods_id")).id));
    }

    List<Order> deals(Predicate<Order> which) {
        List<Order> os = orders.values().stream().filter(o -> o.kind == 1 && o.winner != null && which.test(o)).collect(Collectors.toList());
        os.sort(Comparator.comparingLong((Order o) -> -o.endedAt));
        return os;
    }

    Reply recently(Map<String, String> p) {
        int gid = goodsOf(p).optInt("goods_id");
        JSONArray a = new JSONArray();
        for (Order o : page(deals(o -> o.g.optInt("goods_id") == gid), p))
            a.put(obj("order_id", o.id, "avatar", o.winner.avatar, "nickname", name(o.winner), "goods_price", market(o.g),
                    "current", money(o.current), "save", save(o.g, o.current), "updated_at", time(o.endedAt)));
        return ok("ok", a);
    }

    Reply dynamic(Map<String, String> p) {
        JSONArray a = new JSONArray();
        for (Order o : page(deals(o -> true), p))
            a.put(obj("order_id", o.id, "logo", logo(o.g), "goods_name", o.g.optString("goods_name"), "updated_at", time(o.endedAt),
                    "nickname", name(o.winner), "goods_price", market(o.g), "order_price", money(o.current), "save", save(o.g, o.current)));
        return ok("ok", a);
    }

    Reply collect(Map<String, String> p) {
        User u = me(p);
        int gid = goodsOf(p).optInt("goods_id");
        Set<Integer> s = collects.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
        boolean now = !s.remove(gid) && s.add(gid);
        return ok(now ? "收藏成功" : "已取消收藏", obj("is_collect", now ? 1 : 0));
    }

    Reply myCollect(Map<String, String> p) {
        User u = me(p);
        List<Integer> ids = new ArrayList<>(collects.getOrDefault(u.id, Collections.emptySet()));
        Collections.reverse(ids);
        JSONArray a = new JSONArray();
        for (int gid : page(ids, p)) {
            Order o = rounds.get(gid);
            a.put(with(row(o, u), "bid", bidders(o)));
        }
        return ok("ok", a);
    }

    Reply auctionHouse(Map<String, String> p) {
        for (Object o : list(data.optJSONArray("companies"))) {
            JSONObject c = (JSONObject) o;
            if (c.optString("company_id").equals(p.get("company_id")))
                return ok("ok", obj("company", c, "auction", c.optJSONArray("auction")));
        }
        throw fail("拍卖行不存在");
    }

    // ---------------------------------------------------------------- home, ads, search

    JSONArray adRows(JSONObject ad) {
        JSONArray a = new JSONArray();
        for (Object gid : list(ad.optJSONArray("goods"))) a.put(row(rounds.get((Integer) gid), null));
        return a;
    }

    JSONObject ad(int id) {
        for (Object o : list(data.optJSONArray("ads"))) if (((JSONObject) o).optInt("class_id") == id) return (JSONObject) o;
        throw fail("广告位不存在");
    }

    JSONObject adBean(JSONObject ad) {
        return obj("class_id", ad.optInt("class_id"), "pid", ad.optInt("pid"), "class_name", ad.optString("class_name"),
                "class_img", ad.optString("class_img"), "code", ad.optString("code"), "show", ad.optInt("show"), "list", adRows(ad));
    }

    Reply home(Map<String, String> p) {
        User u = guest(p);
        JSONArray banner = new JSONArray(), ads = new JSONArray(), speculate = new JSONArray();
        for (Object img : list(data.optJSONArray("banners"))) banner.put(obj("img", img));
        for (Object o : list(data.optJSONArray("ads"))) {
            JSONObject ad = (JSONObject) o;
            if (ad.optInt("pid") != 0) continue;
            JSONArray type = new JSONArray();
            for (Object c : list(data.optJSONArray("ads"))) if (((JSONObject) c).optInt("pid") == ad.optInt("class_id")) type.put(adBean((JSONObject) c));
            ads.put(with(adBean(ad), "type", type));
        }
        for (Object gid : list(data.optJSONArray("speculate"))) speculate.put(row(rounds.get((Integer) gid), u));
        return ok("ok", obj("banner", banner, "advertisement", ads, "speculate", speculate));
    }

    Reply adClassList(Map<String, String> p) {
        int id = ad(num(p, "class_id", 0)).optInt("class_id");
        JSONArray a = new JSONArray();
        for (Object o : list(data.optJSONArray("ads")))
            if (((JSONObject) o).optInt("pid") == id) a.put(obj("class_id", ((JSONObject) o).optInt("class_id"), "class_name", ((JSONObject) o).optString("class_name")));
        return ok("ok", a);
    }

    Reply adList(Map<String, String> p) {
        JSONArray a = new JSONArray();
        for (Object o : page(list(adRows(ad(num(p, "class_id", 0)))), p)) {
            JSONObject r = (JSONObject) o;
            int gid = r.optInt("goods_id");
            List<Order> won = deals(x -> x.g.optInt("goods_id") == gid);
            BigDecimal sum = won.stream().map(x -> x.current).reduce(BigDecimal.ZERO, BigDecimal::add);
            a.put(with(r, "price", won.isEmpty() ? "0.00" : money(sum.divide(BigDecimal.valueOf(won.size()), 2, RoundingMode.HALF_UP)),
                    "count", won.size(), "index", goods.get(gid).optInt("index")));
        }
        return ok("ok", a);
    }

    Reply searchHot(Map<String, String> p) {
        List<String> w = new ArrayList<>(words.keySet());
        w.sort(Comparator.comparingInt((String s) -> -words.get(s)).thenComparing(s -> s));
        return ok("ok", new JSONArray(w.subList(0, Math.min(10, w.size()))));
    }

    Reply search(Map<String, String> p) {
        String q = need(p, "goods_name");
        words.merge(q, 1, Integer::sum);
        List<Order> os = open(g -> g.optString("goods_name").toLowerCase().contains(q.toLowerCase()));
        JSONArray list = rows(page(os, p), guest(p));
        for (Object r : list(list)) with((JSONObject) r, "bid", ((JSONObject) r).optInt("bidders"));
        return ok("ok", obj("count", os.size(), "list", list.toString()));
    }

    // ---------------------------------------------------------------- comments, messages, complaints

    JSONArray commentRows(Predicate<JSONObject> which, int max) {
        JSONArray a = new JSONArray();
        for (int i = comments.size() - 1; i >= 0 && a.length() < max; i--) {
            JSONObject c = comments.get(i);
            if (!which.test(c)) continue;
            User u = users.get(c.optInt("uid"));
            a.put(obj("avatar", u.avatar, "nickname", name(u), "created_at", time(c.optLong("at")), "content", c.optString("content"),
                    "goods_name", c.optString("goods_name"), "current", c.optString("current"), "save", c.optString("save"), "image", c.optJSONArray("image")));
        }
        return a;
    }

    Reply commentList(Map<String, String> p) {
        int gid = num(p, "goods_id", 0);
        return ok("ok", new JSONArray(page(list(commentRows(c -> c.optInt("goods_id") == gid, Integer.MAX_VALUE)), p)));
    }

    Reply myComments(Map<String, String> p) {
        User u = me(p);
        return ok("ok", new JSONArray(page(list(commentRows(c -> c.optInt("uid") == u.id, Integer.MAX_VALUE)), p)));
    }

    Reply guided(Map<String, String> p) {
        return ok("ok", new JSONArray(page(list(commentRows(c -> true, Integer.MAX_VALUE)), p)));
    }

    Reply addComment(Map<String, String> p) {
        User u = me(p);
        Detail x = own(u, p);
        String content = need(p, "content");
        if (!x.payStatus.equals("3")) throw fail("该订单暂不能晒单");
        JSONArray image = new JSONArray();
        for (String s : p.getOrDefault("image", "").split(",")) if (!s.trim().isEmpty()) image.put(s.trim());
        comment(x, content, image, num(p, "order_type", x.order.kind), System.currentTimeMillis());
        return ok("晒单成功", null);
    }

    /** The shared order x's comment; the order is then finished (pay_status 30). */
    void comment(Detail x, String content, JSONArray image, int orderType, long at) {
        comments.add(obj("uid", x.user.id, "goods_id", x.order.g.optInt("goods_id"), "order_id", x.order.id, "detail_id", x.id, "content", content,
                "image", image, "goods_name", x.order.g.optString("goods_name"), "current", money(x.order.current),
                "save", save(x.order.g, x.order.current), "order_type", orderType, "at", at));
        x.payStatus = "30";
    }

    List<Msg> msgsOf(User u) {
        List<Msg> m = msgs.stream().filter(x -> x.to == null || x.to == u).collect(Collectors.toList());
        Collections.reverse(m);
        return m;
    }

    Reply getMessage(Map<String, String> p) {
        User u = me(p);
        List<Msg> all = msgsOf(u);
        JSONArray list = new JSONArray();
        for (Msg m : page(all, p))
            list.put(obj("score_id", m.id, "is_read", m.readBy.contains(u.id) ? 1 : 0,
                    "message", obj("message_title", m.title, "created_at", time(m.at), "message_content", m.content)));
        // read_count: how many of the user's messages are still unread
        return ok("ok", obj("list", list.toString(), "read_count", all.stream().filter(m -> !m.readBy.contains(u.id)).count()));
    }

    Reply messageInfo(Map<String, String> p) {
        User u = me(p);
        int id = num(p, "cache_id", 0);
        for (Msg m : msgsOf(u))
            if (m.id == id) {
                m.readBy.add(u.id);
                return ok("ok", obj("message_title", m.title, "message_content", m.content, "created_at", time(m.at)));
            }
        throw fail("消息不存在");
    }

    Reply complain(Map<String, String> p) {
        User u = me(p);
        complaints.add(obj("uid", u.id, "title", p.getOrDefault("title", ""), "content", need(p, "content"), "type", num(p, "type", 0),
                "at", System.currentTimeMillis()));
        return ok("提交成功", null);
    }

    // ---------------------------------------------------------------- balances, shop coins, payments

    boolean coinValid(Detail x) {
        return x.coins > 0 && !x.coinUsed && System.currentTimeMillis() < x.coinUntil;
    }

    int shopCoins(User u) {
        return details.stream().filter(x -> x.user == u && coinValid(x)).mapToInt(x -> x.coins).sum();
    }

    Reply propertyDetail(Map<String, String> p) {
        User u = me(p);
        int io = num(p, "type", 1);
        List<JSONObject> rs = records.stream().filter(r -> r.optInt("uid") == u.id && r.optString("income_expenses").equals(String.valueOf(io)))
                .collect(Collectors.toList());
        Collections.reverse(rs);
        JSONArray a = new JSONArray();
        for (JSONObject r : page(rs, p))
            a.put(obj("remark", r.optString("remark"), "created_at", time(r.optLong("at")), "order_type", r.optInt("order_type"),
                    "income_expenses", r.optString("income_expenses"), "price", r.optString("price")));
        return ok("ok", obj("user", obj("take_money", u.takeMoney, "give_money", u.giveMoney, "shopping_money", shopCoins(u)), "detail", a));
    }

    Reply getMoney(Map<String, String> p) {
        User u = me(p);
        boolean valid = num(p, "is_expire", 1) == 1;
        List<Detail> ds = details.stream().filter(x -> x.user == u && x.coins > 0 && coinValid(x) == valid).collect(Collectors.toList());
        Collections.reverse(ds);
        JSONArray a = new JSONArray();
        for (Detail x : page(ds, p)) {
            long left = Math.max(0, (x.coinUntil - System.currentTimeMillis()) / DAY);
            a.put(obj("detail_id", x.id, "shopping_money", String.valueOf(x.coins), "validity_time", valid ? String.valueOf(left) : time(x.coinUntil).substring(0, 10),
                    "goods_name", x.order.g.optString("goods_name"), "logo", logo(x.order.g), "goods_id", x.order.g.optInt("goods_id"),
                    "validity_status", valid ? 1 : 2));
        }
        return ok("ok", obj("shopping_money", shopCoins(u), "detail", a));
    }

    Reply applyCoin(Map<String, String> p) {
        Detail x = own(me(p), p);
        if (!coinValid(x)) throw fail("购物币已使用或已过期");
        return ok("可使用", obj("detail_id", x.id, "shopping_money", x.coins));
    }

    /** What the user pays for a detail: a won one its final price, a lost one the market price less its shop coins. */
    JSONObject payInfo(Detail x, int status) {
        if (!x.payStatus.equals("1")) throw fail("订单状态错误");
        boolean won = x.status.equals("4");
        if (won != (status == 2 || status == 4)) throw fail("订单状态错误");
        int coins = !won && coinValid(x) ? x.coins : 0;
        BigDecimal base = won ? x.order.current : new BigDecimal(market(x.order.g));
        BigDecimal pay = base.subtract(BigDecimal.valueOf(coins)).max(BigDecimal.ZERO);
        return obj("detail_id", x.id, "logo", logo(x.order.g), "market_price", market(x.order.g), "shopping_money", coins,
                "save", save(x.order.g, x.order.current), "monet_price", money(pay), "goods_price", base.setScale(0, RoundingMode.CEILING).intValue(),
                "goods_name", x.order.g.optString("goods_name"));
    }

    Reply goPay(Map<String, String> p) {
        User u = me(p);
        Detail x = own(u, p);
        JSONObject d = obj("info", payInfo(x, num(p, "status", 2)));
        Address a = defaultAddress(u);
        if (a != null)
            with(d, "address", obj("address_id", a.id, "recipients", a.recipients, "phone", a.phone, "addr", String.join(" ", region(a.area)) + " " + a.addr));
        return ok("ok", d);
    }

    /** WeChat's app-pay fields (pay_type 1) or an Alipay order string (pay_type 2) for a payment that stays pending. */
    Object payParams(int payType, String tradeNo, String amount, String subject) {
        JSONObject c = data.optJSONObject("pay");
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        if (payType == 1) {
            // WeChat's app pay gets its prepayid from the unified-order API, which also registers
            // the payment with WeChat. Here it is "wx" plus thirty random hex digits, and no call
            // goes to WeChat. The sign still takes WeChat's form: the upper-case MD5 of the fields
            // in key order, followed by &key= and the key from data.json's pay block.
            JSONObject w = obj("appid", c.optString("wechat_appid"), "partnerid", c.optString("partnerid"), "prepayid", "wx" + random(30),
                    "packages", "Sign=WXPay", "noncestr", random(32), "timestamp", ts);
            return with(w, "sign", md5("appid=" + w.opt("appid") + "&noncestr=" + w.opt("noncestr") + "&package=Sign=WXPay&partnerid=" + w.opt("partnerid")
                    + "&prepayid=" + w.opt("prepayid") + "&timestamp=" + ts + "&key=" + c.optString("key")).toUpperCase());
        }
        if (payType != 2) throw fail("支付方式不正确");
        String order = "app_id=" + c.optString("alipay_appid") + "&biz_content=" + obj("out_trade_no", tradeNo, "total_amount", amount, "subject", subject)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + time(System.currentTimeMillis()) + "&version=1.0";
        // The string declares sign_type RSA2, and for that Alipay expects a signature made with
        // the merchant's RSA private key. This stub instead appends the MD5 hex of the string
        // followed by the pay block's key. No Alipay server is contacted.
        return order + "&sign=" + md5(order + c.optString("key"));
    }

    Reply pay(Map<String, String> p) {
        User u = me(p);
        Detail x = own(u, p);
        JSONObject info = payInfo(x, x.status.equals("4") ? 2 : 3);
        Address a = ownAddress(u, p);
        String no = "D" + System.currentTimeMillis() + x.id;
        int type = num(p, "pay_type", 1);
        Object params = payParams(type, no, info.optString("monet_price"), x.order.g.optString("goods_name"));
        x.payment = obj("out_trade_no", no, "pay_type", type, "amount", info.optString("monet_price"), "address_id", a.id,
                "remark", p.getOrDefault("remark", ""), "is_apply", num(p, "is_apply", 0), "paid", false);
        return ok("下单成功", params);
    }

    Reply recharge(Map<String, String> p) {
        User u = users.get(num(p, "uid", 0));
        if (u == null) throw new Fail(-1, "请先登录");
        BigDecimal money;
        try {
            money = new BigDecimal(need(p, "money"));
        } catch (NumberFormatException e) {
            throw fail("充值金额不正确");
        }
        if (money.signum() <= 0) throw fail("充值金额不正确");
        String no = "R" + System.currentTimeMillis() + u.id;
        Object params = payParams(num(p, "pay_type", 1), no, money(money), "拍币充值");
        recharges.add(obj("uid", u.id, "out_trade_no", no, "money", money(money), "pay_type", num(p, "pay_type", 1),
                "recharge_activity", num(p, "recharge_activity", 0), "paid", false));
        return ok("下单成功", params);
    }

    Reply honor(Map<String, String> p) {
        User u = me(p);
        BigDecimal paid = recharges.stream().filter(r -> r.optInt("uid") == u.id && r.optBoolean("paid"))
                .map(r -> new BigDecimal(r.optString("money"))).reduce(BigDecimal.ZERO, BigDecimal::add);
        return ok("ok", obj("take_money", u.takeMoney, "recharge", money(paid), "level", u.level, "score", u.score));
    }

    Reply checkActivity(Map<String, String> p) {
        User u = me(p);
        if (recharges.stream().anyMatch(r -> r.optInt("uid") == u.id && r.optBoolean("paid") && r.optInt("recharge_activity") == 1))
            throw fail("您已参加过该活动");
        return ok("可参加", null);
    }

    Reply yesterday(Map<String, String> p) {
        User u = me(p);
        long start = LocalDate.now().minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        BigDecimal sum = records.stream().filter(r -> r.optInt("uid") == u.id && r.optString("income_expenses").equals("1")
                && r.optLong("at") >= start && r.optLong("at") < start + DAY).map(r -> new BigDecimal(r.optString("price"))).reduce(BigDecimal.ZERO, BigDecimal::add);
        return ok("ok", obj("yesterday_revenue", money(sum)));
    }

    Reply qiniuToken(Map<String, String> p) {
        String policy = java.util.Base64.getUrlEncoder().encodeToString(obj("scope", "obmelix", "deadline", System.currentTimeMillis() / 1000 + 3600)
                .toString().getBytes(StandardCharsets.UTF_8));
        // Qiniu builds an upload token from three parts: the access key, then the URL-safe Base64
        // of an HMAC-SHA1 of the encoded policy under the secret key, then the encoded policy.
        // Here the middle part is an MD5 hex of the policy and the pay block's key, and the access
        // key is fixed.
        return new Reply("ok", null, obj("uptoken", "obmelix-ak:" + md5(policy + data.optJSONObject("pay").optString("key")) + ":" + policy));
    }

    // ---------------------------------------------------------------- my auctions, orders, trusteeship

    /** MyAuction: bid is the user's own bids, or in the voucher list (status 4) the vouchers of the order (one per bidder). */
    JSONObject auctionRow(Detail x, boolean vouchers) {
        Order o = x.order;
        int parts = (int) details.stream().filter(d -> d.order == o).count();
        return with(row(o, null), "detail_id", x.id, "order_type", o.kind, "bid", vouchers ? parts : bidsOf(o, x.user),
                "save", save(o.g, o.current), "shopping_money", String.valueOf(x.coins), "pay_status", x.payStatus,
                "status", x.status, "sort", x.sort, "lottery", o.ended ? time(o.endedAt) : "", "bidder", name(o.winner != null ? o.winner : o.top()));
    }

    Reply myOrders(Map<String, String> p) {
        User u = me(p);
        String status = p.getOrDefault("status", ""), pay = p.getOrDefault("pay_status", "");
        List<Detail> ds = details.stream().filter(x -> x.user == u && (!pay.isEmpty() ? x.payStatus.equals(pay)
                : status.equals("1") ? x.status.equals("1") && x.order.kind == 1
                : status.equals("2") ? x.status.equals("4") && x.payStatus.equals("1")
                : status.equals("3") ? x.status.equals("3") && x.payStatus.equals("1")
                : status.equals("4") && x.order.kind == 1)).collect(Collectors.toList());
        Collections.reverse(ds);
        JSONArray a = new JSONArray();
        for (Detail x : page(ds, p)) a.put(auctionRow(x, pay.isEmpty() && status.equals("4")));
        return ok("ok", a);
    }

    Reply collectGoods(Map<String, String> p) {
        Detail x = own(me(p), p);
        if (!x.payStatus.equals("2")) throw fail("订单状态错误");
        x.payStatus = "3";
        return ok("确认收货成功", null);
    }

    Reply trusteeshipList(Map<String, String> p) {
        User u = me(p);
        List<Integer> ids = new ArrayList<>(trusteeships.getOrDefault(u.id, Collections.emptySet()));
        Collections.reverse(ids);
        JSONArray a = new JSONArray();
        for (int id : page(ids, p)) {
            Order o = orders.get(id);
            int[] b = o.budgets.getOrDefault(u.id, new int[2]);
            a.put(with(row(o, u), "bid", bidsOf(o, u), "auctions", obj("total", b[1], "frequency", b[0])));
        }
        return ok("ok", a);
    }

    Reply addTrusteeship(Map<String, String> p) {
        User u = me(p);
        Order o = order(p, 1);
        if (o.ended) throw fail("本场拍卖已结束");
        if (!trusteeships.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(o.id)) throw fail("已在托管清单中");
        return ok("已加入托管清单", null);
    }

    // ---------------------------------------------------------------- live bidding (socket "auction") and the clock

    /** One bid by u on round o: pays the fee, raises the price by the markup, restarts the countdown. */
    void bid(Order o, User u) {
        if (o.ended) throw fail("本场拍卖已结束");
        if (o.top() == u) throw fail("您已是最高出价者");
        payFee(u, o.g.optInt("poundage"), "竞拍出价 " + o.g.optString("goods_name"));
        o.current = o.current.add(new BigDecimal(o.g.optString("price_markup")));
        o.bids.add(new Bid(u, o.current, System.currentTimeMillis()));
        o.endAt = System.currentTimeMillis() + o.g.optInt("count_down") * 1000L;
        detail(u, o);
    }

    /** A socket bid: frequency more bids for u on o, placed now and then whenever someone outbids u. */
    void socketBid(Order o, User u, int frequency) {
        if (o.ended) throw fail("本场拍卖已结束");
        if (frequency < 1) throw fail("出价次数不正确");
        int[] b = o.budgets.computeIfAbsent(u.id, k -> new int[2]);
        if (b[0] == 0) b[1] = 0;
        b[0] += frequency;
        b[1] += frequency;
        try {
            if (o.top() != u) {
                bid(o, u);
                b[0]--;
            }
        } catch (Fail f) {
            o.budgets.remove(u.id);
            throw f;
        }
        autoBids(o);
        changed(o);
    }

    /** Auto-bidders still holding bids answer each outbid, one bid at a time, until none is left. */
    void autoBids(Order o) {
        for (boolean more = true; more; ) {
            more = false;
            for (Map.Entry<Integer, int[]> e : new ArrayList<>(o.budgets.entrySet())) {
                User u = users.get(e.getKey());
                if (e.getValue()[0] <= 0 || o.top() == u) continue;
                try {
                    bid(o, u);
                    e.getValue()[0]--;
                    more = true;
                } catch (Fail f) {
                    e.getValue()[0] = 0;
                }
            }
        }
    }

    void changed(Order o) {
        if (sockets == null) return;
        sockets.changed(o);
        for (int uid : o.budgets.keySet()) sockets.toUser(uid, "sendUser", sendUser(o, uid));
    }

    synchronized void tick() {
        long now = System.currentTimeMillis();
        for (Order o : new ArrayList<>(rounds.values())) if (now >= o.endAt) endRound(o, now);
        for (Order s : new ArrayList<>(sessions.values())) {
            if (s.status == 10 && s.enrolEndAt > 0 && now >= s.enrolEndAt) {
                if (s.enrolled.size() >= s.g.optInt("start_people")) startSession(s, now);
                else s.enrolEndAt = now + s.g.optInt("enrolment_time") * 1000L;
                pushSession(2, s);
            } else if (s.status == 20 && now >= s.endAt) {
                endSession(s, now);
            }
        }
    }

    /** Ends a round: the top bidder wins (to pay), the others lose with shop coins back, and a new round starts. */
    void endRound(Order o, long now) {
        o.ended = true;
        o.endedAt = now;
        o.winner = o.top();
        settle(o, now);
        o.budgets.clear();
        newRound(o.g, now);
        if (sockets == null) return;
        sockets.changed(o);
        if (o.winner != null) sockets.toAll("success", obj("nickname", name(o.winner), "avatar", o.winner.avatar, "level", o.winner.level,
                "current", money(o.current), "goods_name", o.g.optString("goods_name"), "order_id", o.id));
    }

    void settle(Order o, long now) {
        for (Detail x : details) {
            if (x.order != o) continue;
            if (x.user == o.winner) {
                x.status = "4";
                x.payStatus = "1";
                message(x.user, "竞拍成功", "恭喜您以￥" + money(o.current) + "拍得" + o.g.optString("goods_name") + "，请尽快付款。");
                continue;
            }
            int fee = o.kind == 1 ? o.g.optInt("poundage") : o.g.optInt("poundage_price");
            x.status = "3";
            x.payStatus = o.kind == 1 && !"1".equals(o.g.optString("disparity_buy")) ? "0" : "1";
            x.coins = bidsOf(o, x.user) * fee * o.g.optInt("refund_ratio") / 100;
            x.coinUntil = now + data.optInt("coin_days") * DAY;
            if (x.coins > 0) record(x.user, 3, 1, x.coins, "竞拍返还 " + o.g.optString("goods_name"));
            message(x.user, "竞拍结束", o.g.optString("goods_name") + "已由他人拍得，返还" + x.coins + "购物币。");
        }
    }

    /** HomeSocketBean: what the lists and the home page update a row with. */
    JSONObject homeSocket(Order o) {
        User top = o.top();
        return obj("order_id", o.id, "current", money(o.current), "is_success", o.ended ? 1 : 0, "countdown", countdown(o),
                "bidder", name(top), "bidders", bidders(o), "auctions", top == null ? null : obj("user_id", top.id, "number", o.budgets.getOrDefault(top.id, new int[2])[0]));
    }

    /** GoodsDetailSocketBean for a viewer (user id, 0 for none) of the detail page. */
    JSONObject goodsSocket(Order o, int viewer, int onlookers) {
        JSONObject g = o.g;
        User u = users.get(viewer);
        int[] b = o.budgets.get(viewer);
        return with(homeSocket(o), "order_id", String.valueOf(o.id), "goods_id", g.optInt("goods_id"), "goods_name", g.optString("goods_name"),
                "price_markup", g.optString("price_markup"), "poundage", g.optInt("poundage"), "count_down", g.optInt("count_down"),
                "refund_ratio", g.optInt("refund_ratio"), "profit", o.bids.size() * g.optInt("poundage"), "goods_price", market(g),
                "logo", logo(g), "bid", o.bids.size(), "is_bid", u != null && bidsOf(o, u) > 0 ? 1 : 0, "bid_record", o.bids.size(),
                "real_price", o.current.intValue(), "onlookers", onlookers, "initial_time", data.optInt("initial_time"),
                "is_start", 1, "bidder", bidderList(o, 10), "auctions", b == null ? null : obj("number", b[0], "user_id", viewer, "total", b[1]));
    }

    JSONObject sendUser(Order o, int uid) {
        int[] b = o.budgets.getOrDefault(uid, new int[2]);
        return obj("order_id", o.id, "number", b[0], "total", b[1]);
    }

    Order roundFor(JSONObject m) {
        if (m.has("order_id")) return orders.get(m.optInt("order_id"));
        return m.has("goods_id") ? rounds.get(m.optInt("goods_id")) : null;
    }

    // ---------------------------------------------------------------- thirty-second sessions

    JSONObject itemOf(Map<String, String> p) {
        JSONObject s = items.get(num(p, "id", 0));
        if (s == null) throw fail("拍品不存在");
        return s;
    }

    /** ThirtySecondSocket / ThirtySecond.OrderInfoBean of a session. */
    JSONObject sessionInfo(Order s, User viewer) {
        JSONObject g = s.g;
        User last = s.top();
        int auction = s.status == 20 ? countdown(s) : g.optInt("count_down_time");
        int enrol = s.status == 10 && s.enrolEndAt > 0 ? countdown(s) : g.optInt("enrolment_time");
        return obj("user_id", viewer == null ? "" : String.valueOf(viewer.id), "order_id", String.valueOf(s.id), "number", s.enrolled.size(),
                "goods_id", g.optInt("goods_id"), "price_markup", g.optString("price_markup"), "level", last == null ? 0 : last.level,
                "start_price", g.optString("start_price"), "start_people", g.optInt("start_people"), "max_price", g.optString("max_price"),
                "count_down_time", g.optInt("count_down_time"), "acution_time", auction, "enrolment_time", enrol,
                "count_down_long_time", g.optInt("enrolment_time"), "count_down_time_over", enrol, "end_time", s.ended ? s.endedAt / 1000 : s.endAt / 1000,
                "order_price", money(s.current), "order_status", s.status, "poundage_price", g.optInt("poundage_price"),
                "people_number", g.optInt("people_number"), "start_time", s.startAt / 1000, "mobile", last == null ? "" : last.mobile,
                "nickname", name(last), "acution_start_time", s.auctionAt / 1000, "last_user_id", last == null ? 0 : last.id);
    }

    Reply secondsIndex(Map<String, String> p) {
        User u = guest(p);
        JSONArray a = new JSONArray();
        for (JSONObject g : items.values()) {
            Order s = sessions.get(g.optInt("id"));
            JSONObject r = with(parse(g.toString()), "order_id", String.valueOf(s.id), "order_sort", s.sort,
                    "count_down_time_over", g.optInt("enrolment_time"));
            if (u != null && s.enrolled.contains(u)) with(r, "order_info", sessionInfo(s, u));
            a.put(r);
        }
        return ok("ok", a);
    }

    /** Open while the clock is inside one of data.json's seconds_sessions; between them, the page with the next start. */
    Reply secondsPage(Map<String, String> p) {
        int nowMin = LocalTime.now().toSecondOfDay() / 60;
        List<int[]> w = new ArrayList<>();
        for (Object o : list(data.optJSONArray("seconds_sessions"))) {
            String[] a = ((JSONObject) o).optString("start").split(":"), b = ((JSONObject) o).optString("end").split(":");
            w.add(new int[]{Integer.parseInt(a[0]) * 60 + Integer.parseInt(a[1]), Integer.parseInt(b[0]) * 60 + Integer.parseInt(b[1])});
        }
        for (int[] x : w) if (nowMin >= x[0] && nowMin < x[1]) throw fail("本场秒杀正在进行");
        w.sort(Comparator.comparingInt(x -> x[0]));
        int next = 0;
        while (next < w.size() && w.get(next)[0] <= nowMin) next++;
        int[] prev = w.get((next + w.size() - 1) % w.size()), n1 = w.get(next % w.size()), n2 = w.get((next + 1) % w.size());
        Order last = orders.values().stream().filter(o -> o.kind == 2 && o.winner != null).reduce((a, b) -> b).orElse(null);
        JSONObject g = last != null ? last.g : items.values().iterator().next();
        int wait = ((n1[0] - nowMin + 1440) % 1440) * 60 - LocalTime.now().getSecond();
        return ok("ok", obj("goods_info", obj("goods_id", g.optInt("goods_id"), "goods_name", g.optString("goods_name"), "logo", g.optString("logo"),
                "goods_price", last != null ? money(last.current) : g.optString("start_price")),
                "prev_time", hm(prev[0]), "next_time", hm(n1[0]), "nexts_time", hm(n2[0]), "long_time", wait));
    }

    static String hm(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    Reply enroll(Map<String, String> p) {
        User u = me(p);
        Order s = sessions.get(itemOf(p).optInt("id"));
        if (s.status != 10) throw fail("本场已开拍，请等待下一场");
        if (s.enrolled.contains(u)) throw fail("您已报名本场");
        if (s.enrolled.size() >= s.g.optInt("people_number")) throw fail("本场报名人数已满");
        s.enrolled.add(u);
        detail(u, s);
        long now = System.currentTimeMillis();
        if (s.enrolEndAt == 0) s.enrolEndAt = now + s.g.optInt("enrolment_time") * 1000L;
        if (s.enrolled.size() >= s.g.optInt("people_number")) startSession(s, now);
        pushSession(2, s);
        return ok("报名成功", sessionInfo(s, u));
    }

    Reply cancelEnroll(Map<String, String> p) {
        User u = me(p);
        Order s = order(p, 2);
        if (s.status != 10 || !s.enrolled.remove(u)) throw fail("当前不能取消报名");
        details.removeIf(x -> x.user == u && x.order == s);
        if (s.enrolled.isEmpty()) s.enrolEndAt = 0;
        pushSession(2, s);
        return ok("已取消报名", sessionInfo(s, u));
    }

    Reply secondsAuction(Map<String, String> p) {
        User u = me(p);
        Order s = order(p, 2);
        if (s.status != 20) throw fail("本场未在竞拍中");
        if (!s.enrolled.contains(u)) throw fail("您未报名本场");
        if (s.top() == u) throw fail("您已是最高出价者");
        payFee(u, s.g.optInt("poundage_price"), "秒杀出价 " + s.g.optString("goods_name"));
        long now = System.currentTimeMillis();
        s.current = s.current.add(new BigDecimal(s.g.optString("price_markup")));
        s.bids.add(new Bid(u, s.current, now));
        s.endAt = now + s.g.optInt("count_down_time") * 1000L;
        pushSession(3, s);
        if (s.current.compareTo(new BigDecimal(s.g.optString("max_price"))) >= 0) endSession(s, now);
        return ok("出价成功", sessionInfo(s, u));
    }

    void startSession(Order s, long now) {
        s.status = 20;
        s.auctionAt = now;
        s.endAt = now + s.g.optInt("count_down_time") * 1000L;
    }

    /** The last bidder wins (to pay, in "我拍中"); a new session of the item opens. */
    void endSession(Order s, long now) {
        s.status = 30;
        s.ended = true;
        s.endedAt = now;
        s.winner = s.top();
        settle(s, now);
        newSession(s.g, now);
        pushSession(5, s);
    }

    void pushSession(int type, Order s) {
        if (sockets != null) sockets.session(type, s);
    }
}
