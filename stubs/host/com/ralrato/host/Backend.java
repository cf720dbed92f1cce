// Host part: the app's backend (not available) as a small HTTP server on 127.0.0.1, answering the endpoints the running app calls from an in-memory store seeded with one visitor, and recording every request.
package com.ralrato.host;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

public final class Backend {

    /** One request as the server received it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String query;
        /** Header names in lower case. */
        public final Map<String, List<String>> headers;
        public final String body;
        /** Query parameters, and the fields of a form body. */
        public final Map<String, String> params = new LinkedHashMap<>();
        /** Whether a handler answered it. */
        public boolean answered;

        Call(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            parse(query);
            List<String> type = headers.get("content-type");
            if (type != null && type.get(0).startsWith("application/x-www-form-urlencoded")) parse(body);
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        public String header(String name) {
            List<String> values = headers.get(name.toLowerCase());
            return values == null ? null : values.get(0);
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query);
        }
    }

    /** A visitor account. */
    public static final class Visitor {
        public final String id;
        public final String phone;
        public String nickname = "";
        public Long birth;
        public Integer sex;
        /** Profile entered (POST /visitor/register): the next login is not a first one. */
        public boolean registered;
        public final String trtcToken = "sig-" + UUID.randomUUID();

        Visitor(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    /** An answer with a code other than 200. */
    public static final class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object answer(Call call, Map<String, String> pathVars);
    }

    public static final String SEEDED_PHONE = "8613800138000";

    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Visitor> visitorsByPhone = new LinkedHashMap<>();
    private final Map<String, Visitor> visitorsByToken = new LinkedHashMap<>();
    private final Map<String, String> codesByPhone = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextId = 1001;

    public Backend() throws IOException {
        Visitor seeded = newVisitor(SEEDED_PHONE);
        seeded.nickname = "小林";
        seeded.birth = 946656000000L;
        seeded.sex = 1;
        seeded.registered = true;

        route("POST /auth/oauth2/code", (c, v) -> {
            String code = String.format("%06d", random.nextInt(1_000_000));
            synchronized (this) {
                codesByPhone.put(c.params.get("phone"), code);
            }
            return null;
        });
        route("POST /auth/oauth2/token", (c, v) -> login(c));
        route("GET /ad/douyin/report", (c, v) -> null);
        route("GET /ad/report/{phone}", (c, v) -> null);
        route("GET /visitor/info/details", (c, v) -> userInfo(visitor(c)));
        route("POST /visitor/register", (c, v) -> {
            Visitor visitor = visitor(c);
            Map<?, ?> body = JSON.parseObject(c.body, Map.class);
            synchronized (this) {
                if (body.get("nickname") != null) visitor.nickname = body.get("nickname").toString();
                if (body.get("birth") instanceof Number) visitor.birth = ((Number) body.get("birth")).longValue();
                if (body.get("sex") instanceof Number) visitor.sex = ((Number) body.get("sex")).intValue();
                if (body.get("inviteCode") != null && !body.get("inviteCode").toString().isEmpty()) boundInviteCodes.put(visitor, body.get("inviteCode").toString());
                visitor.registered = true;
            }
            return userInfo(visitor);
        });
        route("GET /visitor/navigation", (c, v) -> new ArrayList<>());
        route("GET /visitor/group/list", (c, v) -> {
            visitor(c);
            return map("assistantGroupId", null, "consultantGroupId", null, "consultant", null, "assistant", null);
        });
        route("GET /visitor/info/{visitorId}/chosenConsultantAndProduct", (c, v) -> null);
        route("GET /order/plan/v2/getPayedAndReturnPlans", (c, v) -> new ArrayList<>());
        route("GET /basic/trtc/sig", (c, v) -> visitor(c).trtcToken);
        route("GET /basic/graySwitch/all/{userId}", (c, v) -> new ArrayList<>());
        route("GET /basic/antispam/text/check", (c, v) -> map("isPass", true, "filteredContent", c.params.get("content")));
        route("GET /assistant/open/wechat/customer/{scene}", (c, v) ->
                map("companyId", "corp-stand-in", "content", "https://work.weixin.qq.com/kfid/" + v.get("scene")));
        route("GET /marketing/activities/exist", (c, v) -> false);
        route("GET /admin/appversion/v/{version}", (c, v) ->
                map("version", "1.0.0", "allowLowestVersion", "1.0.0", "description", "", "downloadUrl", "", "md5", "", "forceUpdate", 1));

        loginRoutes();

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    // Login and registration: invite codes issued and bound, deletions asked for (visitor -> when asked, ms).
    private final Map<String, Visitor> inviteCodes = new LinkedHashMap<>();
    private final Map<Visitor, String> boundInviteCodes = new LinkedHashMap<>();
    private final Map<Visitor, Long> logoffRequests = new LinkedHashMap<>();
    /** Days between asking for the account's deletion and its execution. */
    private static final long LOGOFF_DELAY_MS = 7L * 24 * 3600 * 1000;

    private void loginRoutes() {
        route("GET /marketing/activities/user", (c, v) -> inviteCodeOf(visitor(c)));
        route("GET /marketing/activities/inviteCode/check", (c, v) -> {
            synchronized (this) {
                Visitor owner = inviteCodes.get(c.params.get("inviteCode"));
                return owner != null && owner != visitor(c);
            }
        });
        route("GET /visitor/code/bind", (c, v) -> {
            synchronized (this) {
                return boundInviteCodes.containsKey(visitor(c));
            }
        });
        route("GET /visitor/logoff/status/{visitorId}", (c, v) -> {
            synchronized (this) {
                Long asked = logoffRequests.get(visitor(c));
                return asked == null ? map("executeTime", 0, "status", 0) : map("executeTime", asked + LOGOFF_DELAY_MS, "status", 1);
            }
        });
        route("POST /visitor/logoff/apply", (c, v) -> requestLogoff(visitor(c)) + LOGOFF_DELAY_MS);
        route("POST /visitor/logoff/recall", (c, v) -> {
            synchronized (this) {
                if (logoffRequests.remove(visitor(c)) == null) throw new Refusal(400, "没有待执行的注销申请");
            }
            return null;
        });
    }

    /** The visitor's own invite code, issued on first ask. */
    public synchronized String inviteCodeOf(Visitor visitor) {
        for (Map.Entry<String, Visitor> e : inviteCodes.entrySet()) if (e.getValue() == visitor) return e.getKey();
        String code = "RL" + visitor.id;
        inviteCodes.put(code, visitor);
        return code;
    }

    /** Records that the visitor asked for the account's deletion (pending until recalled); returns when. */
    public synchronized long requestLogoff(Visitor visitor) {
        return logoffRequests.computeIfAbsent(visitor, k -> System.currentTimeMillis());
    }

    public synchronized boolean logoffPending(Visitor visitor) {
        return logoffRequests.containsKey(visitor);
    }

    /** The invite code the visitor bound at registration, or null. */
    public synchronized String boundInviteCode(Visitor visitor) {
        return boundInviteCodes.get(visitor);
    }

    /** The base address to give the app, e.g. http://127.0.0.1:41234 */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Every request received so far, in order. */
    public List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The first request for this method and path, waiting up to timeoutMs for it; null if none came. */
    public Call await(String method, String path, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (calls) {
            while (true) {
                for (Call c : calls) if (c.method.equals(method) && c.path.equals(path)) return c;
                long left = end - System.currentTimeMillis();
                if (left <= 0) return null;
                calls.wait(left);
            }
        }
    }

    public synchronized Visitor visitor(String phone) {
        return visitorsByPhone.get(phone);
    }

    /** The last code sent to this phone by POST /auth/oauth2/code. */
    public synchronized String codeSentTo(String phone) {
        return codesByPhone.get(phone);
    }

    /** A login of this visitor as POST /auth/oauth2/token answers it (the SmsLoginModel fields). */
    public synchronized Map<String, Object> issueLogin(Visitor visitor) {
        String token = UUID.randomUUID().toString();
        visitorsByToken.put(token, visitor);
        return map("access_token", token, "refresh_token", UUID.randomUUID().toString(), "token_type", "bearer",
                "expires_in", 43199, "first", !visitor.registered, "defaultRole", "visitor", "roles", "visitor",
                "id", visitor.id, "trtcToken", visitor.trtcToken, "loggingOut", logoffRequests.containsKey(visitor));
    }

    private synchronized Object login(Call c) {
        String grant = c.params.get("grant_type");
        if (!"sms_code".equals(grant)) throw new Refusal(400, "不支持的登录方式: " + grant);
        String phone = c.params.get("phone");
        String code = codesByPhone.get(phone);
        if (code == null || !code.equals(c.params.get("sms_code"))) throw new Refusal(400, "验证码错误");
        codesByPhone.remove(phone);
        Visitor visitor = visitorsByPhone.get(phone);
        if (visitor == null) visitor = newVisitor(phone);
        return issueLogin(visitor);
    }

    /** A new account, as a first login with this phone creates it (no profile yet). */
    public synchronized Visitor newVisitor(String phone) {
        Visitor visitor = new Visitor(String.valueOf(nextId++), phone);
        visitorsByPhone.put(phone, visitor);
        return visitor;
    }

    /** The visitor whose token the request carries ("Authorization: bearer <token>"). */
    private synchronized Visitor visitor(Call c) {
        List<String> values = c.headers.get("authorization");
        if (values != null) {
            for (String value : values) {
                if (value.startsWith("bearer ")) {
                    Visitor visitor = visitorsByToken.get(value.substring(7));
                    if (visitor != null) return visitor;
                }
            }
        }
        throw new Refusal(401, "登录已过期，请重新登录");
    }

    private Map<String, Object> userInfo(Visitor visitor) {
        return map("id", visitor.id, "userId", visitor.id, "phone", visitor.phone, "nickname", visitor.nickname,
                "birth", visitor.birth, "sex", visitor.sex, "avatar", "default.png");
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private void route(String methodAndPath, Handler handler) {
        routes.put(methodAndPath, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, List<String>> headers = new TreeMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v));
        Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getRawQuery(), headers, body);

        Map<String, Object> answer = map("code", 404, "message", "no handler for " + call.method + " " + call.path, "data", null);
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            Map<String, String> vars = match(route.getKey(), call);
            if (vars == null) continue;
            try {
                answer = map("code", 200, "message", "ok", "data", route.getValue().answer(call, vars));
                call.answered = true;
            } catch (Refusal r) {
                answer = map("code", r.code, "message", r.getMessage(), "data", null);
                call.answered = true;
            }
            break;
        }
        synchronized (calls) {
            calls.add(call);
            calls.notifyAll();
        }
        byte[] bytes = JSON.toJSONString(answer, com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue)
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The path variables if "METHOD /a/{x}/b" matches the call, else null. */
    private static Map<String, String> match(String methodAndPath, Call call) {
        int space = methodAndPath.indexOf(' ');
        if (!methodAndPath.substring(0, space).equals(call.method)) return null;
        String[] pattern = methodAndPath.substring(space + 1).split("/", -1);
        String[] path = call.path.split("/", -1);
        if (pattern.length != path.length) return null;
        Map<String, String> vars = new LinkedHashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) vars.put(pattern[i].substring(1, pattern[i].length() - 1), path[i]);
            else if (!pattern[i].equals(path[i])) return null;
        }
        return vars;
    }
}
