// Host part: the app's backend (not available) as a small HTTP server on 127.0.0.1, answering the endpoints the running app calls from an in-memory store seeded with one visitor, and recording every request.
package com.ralrato.host;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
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
                visitor.registered = true;
            }
            return userInfo(visitor);
        });
        route("GET /visitor/navigation", (c, v) -> new ArrayList<>());
        route("GET /visitor/logoff/status/{visitorId}", (c, v) -> map("executeTime", 0, "status", 0));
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
        route("GET /visitor/code/bind", (c, v) -> false);
        route("GET /marketing/activities/exist", (c, v) -> false);
        route("GET /admin/appversion/v/{version}", (c, v) ->
                map("version", "1.0.0", "allowLowestVersion", "1.0.0", "description", "", "downloadUrl", "", "md5", "", "forceUpdate", 1));
        consult1Routes();

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    // Consultation (1): the risk gate, the questionnaires' state, consultants to match, view and choose, complaints.
    /** Consultants by id (ConsultDetailModel fields); "selectable" false: they take no new visitors. */
    public final Map<String, Map<String, Object>> consultantProfiles = new LinkedHashMap<>();
    /** Per visitor id: the risk tag a screening gave them (at risk: refused by the risk check). */
    private final Map<String, String> riskTags = new LinkedHashMap<>();
    /** Per visitor id: severe-risk screening done, matching questionnaire state (10 not filled, 30 filled). */
    private final Set<String> screened = new HashSet<>();
    private final Map<String, Integer> matchingStatus = new LinkedHashMap<>();
    /** Per visitor id: consultant ids viewed (latest last), the consultant chosen. */
    private final Map<String, List<String>> viewed = new LinkedHashMap<>();
    private final Map<String, String> chosen = new LinkedHashMap<>();
    /** Uploaded images by URL (their size), complaints and assistant messages as sent. */
    public final Map<String, Integer> images = new LinkedHashMap<>();
    public final List<Map<String, Object>> complaints = new ArrayList<>();
    public final List<Map<String, Object>> assistantMessages = new ArrayList<>();

    private static final String[] CONSULTANT_TAGS = {"焦虑", "抑郁", "亲密关系", "职场"};

    /** The visitor has this risk tag (e.g. "severe_case"), as a screening would give it; null clears it. */
    public synchronized void setRiskTag(Visitor visitor, String tagCode) {
        if (tagCode == null) riskTags.remove(visitor.id);
        else riskTags.put(visitor.id, tagCode);
        screened.add(visitor.id);
    }

    private void consult1Routes() {
        String[][] seed = {{"c1", "王老师", "Wang"}, {"c2", "李老师", "Li"}, {"c3", "张老师", "Zhang"}, {"c4", "刘老师", "Liu"},
                {"c5", "陈老师", "Chen"}, {"c6", "杨老师", "Yang"}, {"c7", "赵老师", "Zhao"}, {"c8", "黄老师", "Huang"}, {"c9", "周老师", "Zhou"}};
        for (int i = 0; i < seed.length; i++) {
            consultantProfiles.put(seed[i][0], map("id", seed[i][0], "realName", seed[i][1], "enName", seed[i][2], "avatar", seed[i][0] + ".png",
                    "role", "consultant", "sex", i % 2, "status", 0, "replyTimeliness", "30", "workStartTime", "2015-03-01 00:00:00",
                    "helpVisitors", String.valueOf(100 + i), "description", "擅长情绪与关系议题", "certificates", "二级心理咨询师", "selectable", i != 8, "tagIds", List.of(1 + i % 4)));
        }

        route("GET /consultant/tag/all", (c, v) -> {
            List<Object> tags = new ArrayList<>();
            for (int i = 0; i < CONSULTANT_TAGS.length; i++) tags.add(map("id", i + 1, "desc", CONSULTANT_TAGS[i]));
            return map("umsConsultantTagVoList", tags);
        });
        route("POST /visitor/consultant/search", (c, v) -> {
            Visitor visitor = visitor(c);
            JSONObject body = JSON.parseObject(c.body);
            String name = body.getString("name");
            List<Integer> tagIds = body.containsKey("tagIdList") && body.get("tagIdList") != null ? body.getJSONArray("tagIdList").toJavaList(Integer.class) : List.of();
            synchronized (this) {
                List<Object> found = new ArrayList<>();
                for (Map<String, Object> p : consultantProfiles.values()) {
                    List<?> own = (List<?>) p.get("tagIds");
                    if (name != null && !((String) p.get("realName")).contains(name)) continue;
                    if (body.get("sex") != null && !body.getInteger("sex").equals(p.get("sex"))) continue;
                    if (!own.containsAll(tagIds)) continue;
                    List<String> labels = new ArrayList<>();
                    for (Object id : own) labels.add(CONSULTANT_TAGS[(Integer) id - 1]);
                    found.add(map("consultantId", p.get("id"), "realName", p.get("realName"), "avatar", p.get("avatar"),
                            "desc", p.get("description"), "sex", p.get("sex"), "labels", labels));
                }
                return map("existRiskTag", riskTags.containsKey(visitor.id), "consultants", found);
            }
        });
        route("GET /visitor/risk/check/scene/{scene}", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                return map("isPass", !riskTags.containsKey(visitor.id), "scene", v.get("scene"));
            }
        });
        route("GET /visitor/risk/check", (c, v) -> {
            visitor(c);
            String id = c.params.get("visitorId");
            synchronized (this) {
                String tag = riskTags.get(id);
                List<Object> tags = tag == null ? new ArrayList<>() : List.of(map("tagId", "t-" + tag, "tagCode", tag, "tagName", tag,
                        "color", "#E5484D", "icon", "", "markTime", System.currentTimeMillis(), "markUserType", "system", "reportable", false));
                return map("riskTags", tags, "existSevereQuestionnaire", screened.contains(id));
            }
        });
        route("GET /survey/answer/fillInStatus", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                return map("latestVerProjectId", "1", "status", matchingStatus.getOrDefault(visitor.id, 10));
            }
        });
        route("POST /survey/exam/matching/write", (c, v) -> {
            Visitor visitor = visitor(c);
            if (JSON.parseObject(c.body).getJSONArray("userAnswers").isEmpty()) throw new Refusal(400, "请完成问卷");
            synchronized (this) {
                matchingStatus.put(visitor.id, 30);
            }
            return "ok";
        });
        route("GET /visitor/consultant/match", (c, v) -> {
            visitor(c);
            synchronized (this) {
                List<Object> matched = new ArrayList<>();
                for (Map<String, Object> profile : consultantProfiles.values()) if (Boolean.TRUE.equals(profile.get("selectable"))) matched.add(profile);
                return matched;
            }
        });
        route("GET /visitor/consultant/info/{consultantId}", (c, v) -> {
            visitor(c);
            return consultant(v.get("consultantId"));
        });
        route("GET /visitor/consultant/isSelectable", (c, v) -> {
            Visitor visitor = visitor(c);
            String id = c.params.get("consultantId");
            synchronized (this) {
                if (id.equals(chosen.get(visitor.id))) return map("selectableResult", "SELECTED", "denialMs", null);
                boolean selectable = Boolean.TRUE.equals(consultant(id).get("selectable"));
                return map("selectableResult", selectable ? "SELECTABLE" : "UNSELECTABLE", "denialMs", selectable ? null : "该咨询师暂不接受新的来访者");
            }
        });
        route("POST /visitor/consultant/view/uploadViewLog", (c, v) -> {
            visitor(c);
            JSONObject body = JSON.parseObject(c.body);
            String id = body.getString("consultantId");
            consultant(id);
            synchronized (this) {
                List<String> list = viewed.computeIfAbsent(body.getString("visitorId"), k -> new ArrayList<>());
                list.remove(id);
                list.add(id);
            }
            return "ok";
        });
        route("GET /visitor/consultant/view", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                List<Object> history = new ArrayList<>();
                for (String id : viewed.getOrDefault(visitor.id, List.of())) {
                    Map<String, Object> profile = consultantProfiles.get(id);
                    history.add(0, map("consultantId", id, "realName", profile.get("realName"), "enName", profile.get("enName"),
                            "avatar", profile.get("avatar"), "cooperateTime", null));
                }
                return history;
            }
        });
        route("POST /visitor/consultant/choice/v2", (c, v) -> {
            Visitor visitor = visitor(c);
            String id = JSON.parseObject(c.body).getString("consultantId");
            if (!Boolean.TRUE.equals(consultant(id).get("selectable"))) throw new Refusal(400, "该咨询师暂不接受新的来访者");
            synchronized (this) {
                chosen.put(visitor.id, id);
            }
            return "ok";
        });
        route("POST /assistant/msg/send", (c, v) -> {
            visitor(c);
            synchronized (this) {
                assistantMessages.add(JSON.parseObject(c.body));
            }
            return null;
        });
        route("POST /admin/oss/upload/image", (c, v) -> {
            visitor(c);
            if (!c.body.contains("name=\"file\"")) throw new Refusal(400, "没有图片");
            synchronized (this) {
                String url = "https://oss.stand-in/" + c.params.get("sceneEnum") + "/" + (images.size() + 1) + ".jpg";
                images.put(url, c.body.length());
                return url;
            }
        });
        route("POST /visitor/issue/commit", (c, v) -> {
            Visitor visitor = visitor(c);
            JSONObject body = JSON.parseObject(c.body);
            if (body.getString("content") == null || body.getString("content").isEmpty()) throw new Refusal(400, "请填写投诉原因");
            synchronized (this) {
                for (Object image : body.getJSONArray("images")) if (!images.containsKey(image)) throw new Refusal(400, "图片未上传: " + image);
                body.put("visitorId", visitor.id);
                complaints.add(body);
            }
            return "ok";
        });
    }

    private synchronized Map<String, Object> consultant(String id) {
        Map<String, Object> profile = consultantProfiles.get(id);
        if (profile == null) throw new Refusal(404, "咨询师不存在");
        return profile;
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
                "id", visitor.id, "trtcToken", visitor.trtcToken, "loggingOut", false);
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
