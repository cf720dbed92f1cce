// Host part: the app's backend (not available) as a small HTTP server on 127.0.0.1, answering the endpoints the running app calls from an in-memory store seeded with one visitor, and recording every request.
package com.ralrato.host;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    /** One request as the server received it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String query;
        /** Header names in lower case. */
        public final Map<String, List<String>> headers;
        public final String body;
        /** The body's bytes as sent (a multipart upload's file). */
        public final byte[] raw;
        /** Query parameters, and the fields of a form body. */
        public final Map<String, String> params = new LinkedHashMap<>();
        /** Whether a handler answered it. */
        public boolean answered;

        Call(String method, String path, String query, Map<String, List<String>> headers, byte[] raw) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.raw = raw;
            this.body = new String(raw, StandardCharsets.UTF_8);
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

    /** An account; its id begins with its role's type ("visitor-", "consultant-", "assistant-"), from which the app reads the role. */
    public static final class Visitor {
        public final String id;
        public final String phone;
        public String nickname = "";
        public Long birth;
        public Integer sex;
        public String avatar = "default.png";
        /** The role a login gives this account ("visitor", "consultant" or "assistant"). */
        public String role = "visitor";
        /** Profile entered (POST /visitor/register): the next login is not a first one. */
        public boolean registered;
        /**
         * A random string per account, whereas a real TRTC UserSig is signed with the app's secret
         * key and checked by Tencent's service; this value carries no such signature.
         */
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
    /** The app version the console published (forceUpdate: 0 forced, 1 optional). */
    public final Map<String, Object> appVersion = map("version", "1.0.0", "allowLowestVersion", "1.0.0", "description", "", "downloadUrl", "", "md5", "", "forceUpdate", 1);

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
            // No SMS goes out, unlike a real SMS login: the six-digit code is only kept for the
            // phone, where codeSentTo reads it, and a later request replaces the earlier code.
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
                if (body.get("inviteCode") != null && !body.get("inviteCode").toString().isEmpty()) boundCodes.put(visitor.id, body.get("inviteCode").toString());
                visitor.registered = true;
            }
            return userInfo(visitor);
        });
        route("GET /basic/trtc/sig", (c, v) -> visitor(c).trtcToken);
        route("GET /basic/graySwitch/all/{userId}", (c, v) -> new ArrayList<>());
        route("GET /assistant/open/wechat/customer/{scene}", (c, v) ->
                map("companyId", "corp-stand-in", "content", "https://work.weixin.qq.com/kfid/" + v.get("scene")));
        route("GET /marketing/activities/exist", (c, v) -> runningActivities.contains(c.params.get("code")));
        route("GET /admin/appversion/v/{version}", (c, v) -> appVersion);
        aiRoutes();
        legacyRoutes();
        consult1Routes();
        h5Routes();
        profileRoutes();
        homeRoutes();
        loginRoutes();
        consultantRoutes();
        videoRoutes();
        visitorOldRoutes();
        assistantRoutes();
        plansRoutes();
        examRoutes();
        bookingRoutes();

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    // ---- the AI companion (Ada): agent, chat over IM, paintings, reports, topics, collections, shares, credits ----

    /** The IM user the AI companion chats as. */
    public static final String AI_USER = "@RBT#ada";
    /** While set, paintings and session reports fail, as when the generator is down. */
    public volatile boolean aiGenerationDown;
    private final Map<String, AiAccount> aiAccounts = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> aiOrders = new LinkedHashMap<>();
    /** The paintings by file name: each session's picture and its watermarked preview. */
    private final Map<String, byte[]> paintings = new LinkedHashMap<>();

    /** One finished or open conversation with the AI: the visitor's messages and the replies, by IM message id. */
    private static final class AiSession {
        final String id;
        final long createTime = System.currentTimeMillis();
        final List<String[]> exchanges = new ArrayList<>();
        Integer reportStatus;
        Map<String, Object> topic;
        Integer imageStatus;
        long imageCollectTime;

        AiSession(String id) {
            this.id = id;
        }
    }

    private static final class AiAccount {
        Long privacyAgreed;
        int chatCredit = 20;
        int imageCredit;
        AiSession open;
        int topicsMarked;
        final List<AiSession> sessions = new ArrayList<>();
        final Map<String, Map<String, Object>> collected = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> feedback = new LinkedHashMap<>();
        final List<Map<String, Object>> creditHistory = new ArrayList<>();
        final List<Map<String, Object>> shares = new ArrayList<>();
    }

    private void aiRoutes() {
        route("GET /visitor/pendingItem/commit/AI_CONSULTANT", (c, v) -> ai(c).privacyAgreed);
        route("POST /visitor/pendingItem/commit/AI_CONSULTANT", (c, v) -> {
            ai(c).privacyAgreed = System.currentTimeMillis();
            return "";
        });
        route("GET /visitor/banners/scene/ADA", (c, v) -> null);
        route("GET /ai-consultant/app-api/agent", (c, v) -> map("timUserId", AI_USER, "name", "Ada", "introduction", "你的 AI 陪伴者",
                "introductionEn", "Your AI companion", "promotion", null, "version", "1.0", "tips", null));
        route("POST /ai-consultant/app-api/agent/instance", (c, v) -> {
            ai(c);
            return "";
        });
        route("GET /ai-consultant/app-api/agent/feedback-messages", (c, v) -> List.of("没有理解我的问题", "回复太长", "回复太短"));
        route("POST /ai-consultant/app-api/session/message-chat/ai-message-feedback", (c, v) -> {
            Map<?, ?> body = JSON.parseObject(c.body, Map.class);
            Map<String, Object> reply = aiReply(ai(c), String.valueOf(body.get("msgId")));
            Object like = body.containsKey("isLike") ? body.get("isLike") : body.get("like");
            synchronized (this) {
                ai(c).feedback.put((String) reply.get("agentTimMessageId"), map("like", like, "feedback", body.get("feedback")));
            }
            return null;
        });
        route("POST /ai-consultant/app-api/session/message/collect", (c, v) -> {
            AiAccount ai = ai(c);
            Map<String, Object> reply = aiReply(ai, c.params.get("timMessageId"));
            synchronized (this) {
                ai.collected.put((String) reply.get("id"), reply);
            }
            return null;
        });
        route("POST /ai-consultant/app-api/session/message/cancel/collect", (c, v) -> {
            synchronized (this) {
                if (ai(c).collected.remove(c.params.get("timMessageId")) == null) throw new Refusal(404, "未收藏该消息");
            }
            return null;
        });
        route("GET /ai-consultant/app-api/session/message/collect/page", (c, v) -> {
            Map<String, List<Object>> byDate = new LinkedHashMap<>();
            synchronized (this) {
                List<Map<String, Object>> newestFirst = new ArrayList<>(ai(c).collected.values());
                Collections.reverse(newestFirst);
                for (Map<String, Object> m : newestFirst) byDate.computeIfAbsent(date((Long) m.get("at")), k -> new ArrayList<>()).add(m);
            }
            return page(byDate, "collectMessages", c);
        });
        route("POST /ai-consultant/app-api/session/message-chat/stop", (c, v) -> {
            AiAccount ai = ai(c);
            AiSession session;
            synchronized (this) {
                session = ai.open == null ? new AiSession(String.valueOf(nextId++)) : ai.open;
                if (ai.open == null) ai.sessions.add(session);
                ai.open = null;
                generateReport(session);
            }
            aiProfile(visitor(c), ai);
            return session.id;
        });
        route("GET /ai-consultant/app-api/session/report", (c, v) -> report(aiSession(c)));
        route("POST /ai-consultant/app-api/session/report/retry", (c, v) -> {
            AiSession session = aiSession(c);
            synchronized (this) {
                generateReport(session);
            }
            aiProfile(visitor(c), ai(c));
            return report(session);
        });
        route("GET /ai-consultant/app-api/session/report/page", (c, v) -> {
            Map<String, List<Object>> byDate = new LinkedHashMap<>();
            synchronized (this) {
                for (int i = ai(c).sessions.size() - 1; i >= 0; i--) {
                    AiSession s = ai(c).sessions.get(i);
                    Map<String, Object> r = report(s);
                    byDate.computeIfAbsent(date(s.createTime), k -> new ArrayList<>()).add(map("sessionTime", date(s.createTime),
                            "sessionName", r.get("sessionName"), "summary", r.get("summary") == null ? r.get("failMsg") : r.get("summary"),
                            "encourage", r.get("encourage"), "sessionId", s.id, "status", s.reportStatus));
                }
            }
            return page(byDate, "sessionReportDetailList", c);
        });
        Handler image = (c, v) -> {
            AiSession session = aiSession(c);
            synchronized (this) {
                if (session.exchanges.isEmpty()) throw new Refusal(400, "这次对话还没有内容，无法作画");
                session.imageStatus = aiGenerationDown ? 2 : 3;
                if (!aiGenerationDown) {
                    paintings.put(session.id + ".png", paint(session, false));
                    paintings.put(session.id + "-mark.png", paint(session, true));
                }
            }
            return "";
        };
        route("POST /ai-consultant/app-api/session/image", image);
        route("POST /ai-consultant/app-api/session/image/retry", image);
        Handler preview = (c, v) -> {
            AiSession s = aiSession(c);
            synchronized (this) {
                return map("status", s.imageStatus, "imageCredit", ai(c).imageCredit, "collect", s.imageCollectTime > 0,
                        "watermarkImage", s.imageStatus != null && s.imageStatus == 3 ? address() + "/ai-consultant/files/" + s.id + "-mark.png" : null,
                        "imageExplain", s.imageStatus != null && s.imageStatus == 3 ? explain(s) : null,
                        "failMsg", s.imageStatus != null && s.imageStatus == 2 ? "作画失败，请重试" : null);
            }
        };
        route("GET /ai-consultant/app-api/session/image/preview", preview);
        route("GET /ai-consultant/app-api/session/bloom", preview);
        route("GET /ai-consultant/files/{name}", (c, v) -> {
            synchronized (this) {
                if (!paintings.containsKey(v.get("name"))) throw new Refusal(404, "文件不存在");
                return paintings.get(v.get("name"));
            }
        });
        route("POST /ai-consultant/app-api/session/image/collect", (c, v) -> {
            AiAccount ai = ai(c);
            AiSession s = aiSession(c);
            synchronized (this) {
                if (s.imageStatus == null || s.imageStatus != 3) throw new Refusal(400, "画作还没有生成");
                if (s.imageCollectTime == 0) {
                    if (ai.imageCredit < 1) throw new Refusal(400, "作画点数不足，请先购买");
                    ai.imageCredit--;
                    ai.creditHistory.add(map("credits", "-1", "creditType", "作画", "createTime", System.currentTimeMillis(), "source", "收藏画作"));
                    s.imageCollectTime = System.currentTimeMillis();
                }
            }
            aiProfile(visitor(c), ai);
            return null;
        });
        route("GET /ai-consultant/app-api/session/image/gallery", (c, v) -> {
            List<Object> gallery = new ArrayList<>();
            synchronized (this) {
                for (AiSession s : ai(c).sessions) {
                    if (s.imageCollectTime > 0) gallery.add(0, map("id", "img-" + s.id, "sessionId", s.id,
                            "image", address() + "/ai-consultant/files/" + s.id + ".png", "imageName", sessionName(s),
                            "imageExplain", explain(s), "imageMaxim", "说出来，就已经是改变的开始。", "collectTime", s.imageCollectTime));
                }
            }
            return gallery;
        });
        route("GET /product/app/aiConsultant/sku/aiImage", (c, v) -> map("skuId", "ai-image-1", "originalPrice", "9.90", "price", "6.90"));
        route("POST /order/aiConsultant/generateOrder", (c, v) -> {
            Map<?, ?> body = JSON.parseObject(c.body, Map.class);
            if (!"ai-image-1".equals(body.get("skuId"))) throw new Refusal(400, "商品不存在");
            synchronized (this) {
                String id = "ai-order-" + nextId++;
                aiOrders.put(id, map("visitor", visitor(c), "paid", false));
                return map("id", id);
            }
        });
        route("POST /order/aiConsultant/pay/appPay", (c, v) -> {
            aiOrder(c);
            String id = c.params.get("orderId");
            // Unlike the signed payment data that the WeChat Pay and Alipay SDKs need, these
            // payloads are fixed text ("sign" is the word "unsigned", and the Alipay string has no
            // sign at all). Paying through them never reaches this store; only payAiOrder flips
            // the order's paid flag.
            String data = "WX_APP".equals(c.params.get("payMethod"))
                    ? JSON.toJSONString(map("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay-" + id, "noncestr", id,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "unsigned"))
                    : "app_id=stand-in&out_trade_no=" + id;
            return map("payOrderId", "pay-" + id, "mchOrderNo", id, "payDataType", c.params.get("payMethod"), "orderState", "0", "data", data);
        });
        route("GET /order/aiConsultant/queryOrderPayStatus", (c, v) -> {
            if (!Boolean.TRUE.equals(aiOrder(c).get("paid"))) throw new Refusal(400, "订单未支付");
            return "PAID";
        });
        route("GET /ai-consultant/app-api/credit", (c, v) -> {
            synchronized (this) {
                return map("chatCredit", ai(c).chatCredit, "imageCredit", ai(c).imageCredit, "expireTime", null, "expireDay", null, "isUnlimited", false);
            }
        });
        route("GET /ai-consultant/app-api/credit/message-chat/details", (c, v) -> {
            synchronized (this) {
                List<Object> newestFirst = new ArrayList<>(ai(c).creditHistory);
                Collections.reverse(newestFirst);
                return newestFirst;
            }
        });
        route("GET /ai-consultant/app-api/topic/page", (c, v) -> page(topicsByDate(ai(c), 0, Long.MAX_VALUE), "topics", c));
        route("GET /ai-consultant/app-api/topic/page/date", (c, v) -> {
            Map<String, List<Object>> all = topicsByDate(ai(c), 0, Long.MAX_VALUE);
            int at = new ArrayList<>(all.keySet()).indexOf(date(Long.parseLong(c.params.get("startTime"))));
            Map<String, List<Object>> day = new LinkedHashMap<>();
            if (at >= 0) day.put(date(Long.parseLong(c.params.get("startTime"))), all.get(date(Long.parseLong(c.params.get("startTime")))));
            return map("records", day.isEmpty() ? List.of() : List.of(map("date", day.keySet().iterator().next(), "topics", day.values().iterator().next())),
                    "total", all.size(), "size", 10, "current", at < 0 ? 1 : at / 10 + 1, "pages", Math.max(1, (all.size() + 9) / 10));
        });
        route("GET /ai-consultant/app-api/topic/get-has-topic-dates", (c, v) ->
                new ArrayList<>(topicsByDate(ai(c), Long.parseLong(c.params.get("startTime")), Long.parseLong(c.params.get("endTime"))).keySet()));
        route("GET /ai-consultant/app-api/topic/statistics", (c, v) -> {
            int all = 0, complete = 0, like = 0, sent = 0;
            synchronized (this) {
                for (Map<String, Object> a : awareness(ai(c))) {
                    all++;
                    if (Boolean.TRUE.equals(a.get("complete"))) complete++;
                    if (Boolean.TRUE.equals(a.get("complete")) && Boolean.TRUE.equals(a.get("like"))) like++;
                    if (Boolean.TRUE.equals(a.get("sendToAda"))) sent++;
                }
            }
            float n = Math.max(all, 1);
            return map("completedRate", complete / n, "likeRate", like / n, "unlikeRate", (complete - like) / n, "sendToAdaRate", sent / n);
        });
        route("POST /ai-consultant/app-api/topic/like/{awarenessId}", (c, v) -> {
            Map<String, Object> a = awareness(ai(c), v.get("awarenessId"));
            synchronized (this) {
                a.put("complete", true);
                a.put("like", Boolean.parseBoolean(c.params.get("like")));
            }
            return "";
        });
        route("POST /ai-consultant/app-api/topic/send-to-ada/{awarenessId}", (c, v) -> {
            Visitor visitor = visitor(c);
            AiAccount ai = ai(c);
            Map<String, Object> a = awareness(ai, v.get("awarenessId"));
            synchronized (this) {
                if (ai.chatCredit < 1) throw new Refusal(400, "对话点数不足");
                a.put("sendToAda", true);
            }
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> aiAnswer(visitor, ai, null, (String) a.get("content")));
            return "";
        });
        Handler share = (c, v) -> {
            Map<?, ?> body = JSON.parseObject(c.body, Map.class);
            String content = null;
            synchronized (this) {
                Map<String, Object> collected = ai(c).collected.get(String.valueOf(body.get("messageCollectId")));
                if (body.containsKey("messageCollectId") && collected == null) throw new Refusal(404, "收藏不存在");
                if (collected != null) content = collected.get("userMessage") + "\n" + collected.get("agentMessage");
                Map<String, Object> info = map("id", (long) nextId++, "title", "我和 Ada 的对话",
                        "content", content != null ? content : "来和 Ada 聊聊吧", "image", body.get("imageUrl"), "ext", body.get("platform"));
                ai(c).shares.add(info);
                return info;
            }
        };
        route("POST /ai-consultant/app-api/share/dialog", share);
        route("POST /ai-consultant/app-api/share/image", share);
        route("POST /ai-consultant/app-api/share/agent", share);
        route("GET /ai-consultant/app-api/share/callback", (c, v) -> {
            synchronized (this) {
                for (Map<String, Object> s : ai(c).shares) if (String.valueOf(s.get("id")).equals(c.params.get("id"))) s.put("shared", true);
            }
            return null;
        });
        route("GET /ai-consultant/app-api/share/red-note/has-shared", (c, v) -> {
            synchronized (this) {
                for (Map<String, Object> s : ai(c).shares) if ("RED_NOTE".equals(s.get("ext")) && s.containsKey("shared")) return true;
            }
            return false;
        });
        V2TIMManager.getInstance().setServerListener(message -> {
            if (!AI_USER.equals(message.getUserID()) || message.getTextElem() == null) return;
            Visitor visitor = visitorById(message.getSender());
            if (visitor == null) return;
            AiAccount ai;
            synchronized (this) {
                ai = aiAccounts.get(visitor.id);
                if (ai == null || ai.privacyAgreed == null || ai.chatCredit < 1) return;
            }
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> aiAnswer(visitor, ai, message.getMsgID(), message.getTextElem().getText()));
        });
    }

    /** The AI's own plain answer to what the visitor said, sent through IM (a finished stream-text reply); one chat credit. */
    private void aiAnswer(Visitor visitor, AiAccount ai, String visitorMsgId, String said) {
        String answer = "我听到你说：**" + said + "**\n\n这件事让你有什么感受？愿意的话，和我多讲讲。";
        V2TIMMessage reply = V2TIMManager.getMessageManager().createCustomMessage(JSON.toJSONString(
                map("customerServicePlugin", 0, "src", "31", "chunks", List.of(answer), "isFinished", 1)).getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getInstance().injectMessage(AI_USER, null, reply);
        synchronized (this) {
            if (ai.open == null) {
                ai.open = new AiSession(String.valueOf(nextId++));
                ai.sessions.add(ai.open);
            }
            ai.open.exchanges.add(new String[]{visitorMsgId, said, reply.getMsgID(), answer});
            ai.chatCredit--;
            ai.creditHistory.add(map("credits", "-1", "creditType", "对话", "createTime", System.currentTimeMillis(), "source", "与 Ada 对话"));
        }
        aiProfile(visitor, ai);
    }

    /** What the IM profile tells the chat room: credits, rounds, the wand's state, gallery, topics and a new topic's mark. */
    private void aiProfile(Visitor visitor, AiAccount ai) {
        Map<String, byte[]> info = new LinkedHashMap<>();
        synchronized (this) {
            int rounds = ai.open == null ? 0 : ai.open.exchanges.size();
            boolean gallery = false;
            int topics = 0;
            for (AiSession s : ai.sessions) {
                gallery |= s.imageCollectTime > 0;
                if (s.topic != null) topics++;
            }
            info.put("Credits", String.valueOf(ai.chatCredit).getBytes(StandardCharsets.UTF_8));
            info.put("Dialog", String.valueOf(rounds).getBytes(StandardCharsets.UTF_8));
            info.put("Status", String.valueOf(rounds >= 3 ? 2 : rounds >= 1 ? 1 : 0).getBytes(StandardCharsets.UTF_8));
            info.put("Gallery", String.valueOf(gallery).getBytes(StandardCharsets.UTF_8));
            info.put("Topic", String.valueOf(topics > 0).getBytes(StandardCharsets.UTF_8));
            // a topic that a report made since the last write is marked new; other writes leave TopicRD alone, so the app's own clear stands
            if (topics > ai.topicsMarked) info.put("TopicRD", "true".getBytes(StandardCharsets.UTF_8));
            ai.topicsMarked = topics;
        }
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            V2TIMManager.getInstance().setUserCustomInfo(visitor.id, info);
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> V2TIMManager.getInstance().setUserCustomInfo(visitor.id, info));
        }
    }

    /** A report (and its topic) is made from the visitor's messages of the session; none when it is empty or the generator is down. */
    private void generateReport(AiSession s) {
        if (aiGenerationDown || s.exchanges.isEmpty()) {
            s.reportStatus = 2;
            return;
        }
        s.reportStatus = 3;
        List<Object> awareness = new ArrayList<>();
        for (String[] e : s.exchanges) {
            awareness.add(map("id", (long) nextId++, "content", e[1], "explain", "你在对话中提到了「" + e[1] + "」",
                    "complete", false, "like", false, "sendToAda", false));
        }
        s.topic = map("time", null, "id", "topic-" + s.id, "content", s.exchanges.get(0)[1], "mainTag", "对话", "subTag", sessionName(s),
                "mainTagColor", "#F5B400", "subTagColor", "#4A90E2", "awareness", awareness, "createTime", s.createTime);
    }

    private Map<String, Object> report(AiSession s) {
        boolean done = s.reportStatus != null && s.reportStatus == 3;
        StringBuilder summary = new StringBuilder("这次你谈到了：");
        for (String[] e : s.exchanges) summary.append("「").append(e[1]).append("」");
        return map("status", s.reportStatus, "failMsg", s.reportStatus != null && s.reportStatus == 2 ? "报告生成失败，请重试" : null,
                "createTime", s.createTime, "sessionName", sessionName(s), "summary", done ? summary.toString() : null,
                "encourage", done ? "谢谢你愿意说出这些。" : null, "suggestion", done ? "继续留意自己的感受。" : null, "suggestFunType", null,
                "topicDescription", done ? "从这次对话里整理出的议题" : null, "topic", done ? s.topic : null);
    }

    private static String sessionName(AiSession s) {
        return s.exchanges.isEmpty() ? "一次简短的" : "关于「" + s.exchanges.get(0)[1] + "」的";
    }

    /** The painter's stand-in: a PNG in colours drawn from what the visitor said; the preview's copy carries a band as its watermark. */
    private static byte[] paint(AiSession s, boolean watermarked) {
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(512, 512, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = picture.createGraphics();
        int seed = explain(s).hashCode();
        g.setPaint(new java.awt.GradientPaint(0, 0, new java.awt.Color(seed & 0xffffff), 512, 512, new java.awt.Color(~seed & 0xffffff)));
        g.fillRect(0, 0, 512, 512);
        if (watermarked) {
            g.setColor(new java.awt.Color(255, 255, 255, 160));
            g.fillRect(0, 224, 512, 64);
        }
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(picture, "png", png);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    private static String explain(AiSession s) {
        return s.exchanges.isEmpty() ? "" : "这幅画画的是你说的「" + s.exchanges.get(0)[1] + "」";
    }

    private synchronized AiAccount ai(Call c) {
        return aiAccounts.computeIfAbsent(visitor(c).id, k -> new AiAccount());
    }

    private synchronized AiSession aiSession(Call c) {
        for (AiSession s : ai(c).sessions) if (s.id.equals(c.params.get("sessionId"))) return s;
        throw new Refusal(404, "会话不存在");
    }

    /** The collected-message shape of an AI reply given its IM message id (or the visitor message it answered). */
    private synchronized Map<String, Object> aiReply(AiAccount ai, String msgId) {
        for (AiSession s : ai.sessions) {
            for (String[] e : s.exchanges) {
                if (e[2].equals(msgId)) return map("time", null, "id", e[2], "userMessage", e[1], "agentMessage", e[3],
                        "agentTimMessageId", e[2], "userTimMessageId", e[0], "at", System.currentTimeMillis());
            }
        }
        throw new Refusal(404, "消息不存在");
    }

    private synchronized Map<String, Object> aiOrder(Call c) {
        Map<String, Object> order = aiOrders.get(c.params.get("orderId"));
        if (order == null || order.get("visitor") != visitor(c)) throw new Refusal(404, "订单不存在");
        return order;
    }

    /** Marks an AI image order paid, as the payment provider's notice would; it adds one image credit. */
    public synchronized void payAiOrder(String orderId) {
        Map<String, Object> order = aiOrders.get(orderId);
        if (Boolean.TRUE.equals(order.put("paid", true))) return;
        AiAccount ai = aiAccounts.get(((Visitor) order.get("visitor")).id);
        ai.imageCredit++;
        ai.creditHistory.add(map("credits", "+1", "creditType", "作画", "createTime", System.currentTimeMillis(), "source", "购买作画点数"));
    }

    private synchronized List<Map<String, Object>> awareness(AiAccount ai) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (AiSession s : ai.sessions) {
            if (s.topic == null) continue;
            for (Object a : (List<?>) s.topic.get("awareness")) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) a;
                all.add(m);
            }
        }
        return all;
    }

    private synchronized Map<String, Object> awareness(AiAccount ai, String id) {
        for (Map<String, Object> a : awareness(ai)) if (String.valueOf(a.get("id")).equals(id)) return a;
        throw new Refusal(404, "议题不存在");
    }

    /** The topics made in [from, to], newest date first. */
    private synchronized Map<String, List<Object>> topicsByDate(AiAccount ai, long from, long to) {
        Map<String, List<Object>> byDate = new LinkedHashMap<>();
        for (int i = ai.sessions.size() - 1; i >= 0; i--) {
            AiSession s = ai.sessions.get(i);
            if (s.topic != null && s.createTime >= from && s.createTime <= to) byDate.computeIfAbsent(date(s.createTime), k -> new ArrayList<>()).add(s.topic);
        }
        return byDate;
    }

    /** A page (pageNum, 10 dates a page) of date groups as the app's page models read them. */
    private static Map<String, Object> page(Map<String, List<Object>> byDate, String listName, Call c) {
        int pageNum = c.params.containsKey("pageNum") ? Integer.parseInt(c.params.get("pageNum")) : 1;
        List<Object> records = new ArrayList<>();
        List<String> dates = new ArrayList<>(byDate.keySet());
        for (int i = (pageNum - 1) * 10; i < Math.min(dates.size(), pageNum * 10); i++) records.add(map("date", dates.get(i), listName, byDate.get(dates.get(i))));
        return map("records", records, "total", dates.size(), "size", 10, "current", pageNum, "pages", Math.max(1, (dates.size() + 9) / 10));
    }

    private static String date(long time) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(time));
    }

    private synchronized Visitor visitorById(String id) {
        for (Visitor v : visitorsByPhone.values()) if (v.id.equals(id)) return v;
        return null;
    }

    /** Per audio file address: its text, as the speech-to-text service made it. */
    public final Map<String, String> transcriptions = new LinkedHashMap<>();

    /** The legacy requests (HttpRequest through its Api). */
    private void legacyRoutes() {
        // a user is online while a login issued to them stands
        route("GET /basic/user/{uid}/status", (c, v) -> map("code", 200, "errorMessage", 0, "status", online(v.get("uid")) ? 1 : 0));
        route("GET /message/audio/transcribeToText", (c, v) -> {
            visitor(c);
            synchronized (this) {
                String text = transcriptions.get(c.params.get("fileUrl"));
                if (text == null) throw new Refusal(404, "音频文件不存在");
                return text;
            }
        });
    }

    private synchronized boolean online(String userId) {
        for (Visitor visitor : visitorsByToken.values()) if (visitor.id.equals(userId)) return true;
        return false;
    }

    // Consultation (1): the risk gate, the questionnaires' state, consultants to match, view and choose, complaints.
    /** Consultants by id (ConsultDetailModel fields); "selectable" false: they take no new visitors. */
    public final Map<String, Map<String, Object>> consultantProfiles = new LinkedHashMap<>();
    /** Per visitor id: the risk tag a screening gave them (at risk: refused by the risk check). */
    private final Map<String, String> riskTags = new LinkedHashMap<>();
    /** Per visitor id: severe-risk screening done, matching questionnaire state (10 not filled, 30 filled). */
    private final Set<String> screened = new HashSet<>();
    private final Map<String, Integer> matchingStatus = new LinkedHashMap<>();
    /** The matching questionnaire (ConsultQuestionItemModel fields), its options' texts by id, and per visitor id the answers as its page wrote them. */
    private final List<Map<String, Object>> matchingQuestions = new ArrayList<>();
    private final Map<String, String> matchingOptions = new LinkedHashMap<>();
    public final Map<String, List<Object>> matchingAnswers = new LinkedHashMap<>();
    /** Per visitor id: consultant ids viewed (latest last), the consultant chosen. */
    private final Map<String, List<String>> viewed = new LinkedHashMap<>();
    private final Map<String, String> chosen = new LinkedHashMap<>();
    /** Uploaded images by URL (their bytes), complaints and assistant messages as sent. */
    public final Map<String, byte[]> images = new LinkedHashMap<>();
    public final List<Map<String, Object>> complaints = new ArrayList<>();
    public final List<Map<String, Object>> assistantMessages = new ArrayList<>();

    private static final String[] CONSULTANT_TAGS = {"焦虑", "抑郁", "亲密关系", "职场"};

    /** The visitor has this risk tag (e.g. "severe_case"), as a screening would give it; null clears it. */
    public synchronized void setRiskTag(Visitor visitor, String tagCode) {
        if (tagCode == null) riskTags.remove(visitor.id);
        else riskTags.put(visitor.id, tagCode);
        screened.add(visitor.id);
    }

    /** The matching questionnaire with these answers as its page wrote them, each answer with its option's text. */
    private Map<String, Object> matchingHistory(List<Object> written) {
        List<Object> userAnswers = new ArrayList<>();
        for (Object w : written) {
            List<Object> picked = new ArrayList<>();
            for (Object a : ((JSONObject) w).getJSONArray("customizeAnswers")) {
                JSONObject answer = (JSONObject) a;
                picked.add(map("answerId", answer.get("answerId"), "content", matchingOptions.getOrDefault(answer.getString("answerId"), ""),
                        "customizeAnswer", answer.getString("customizeAnswer")));
            }
            userAnswers.add(map("questionId", ((JSONObject) w).get("questionId"), "customizeAnswers", picked));
        }
        return map("id", "1", "questions", matchingQuestions, "userAnswers", userAnswers, "answerJson", JSON.toJSONString(written), "description", "");
    }

    private void consult1Routes() {
        String[][] seed = {{"consultant-1", "王老师", "Wang"}, {"consultant-2", "李老师", "Li"}, {"consultant-3", "张老师", "Zhang"},
                {"consultant-4", "刘老师", "Liu"}, {"consultant-5", "陈老师", "Chen"}, {"consultant-6", "杨老师", "Yang"},
                {"consultant-7", "赵老师", "Zhao"}, {"consultant-8", "黄老师", "Huang"}, {"consultant-9", "周老师", "Zhou"}};
        // status 4: in service (the order screen and the consultant's own profile take 4 and 5 as serving)
        for (int i = 0; i < seed.length; i++) {
            consultantProfiles.put(seed[i][0], map("id", seed[i][0], "realName", seed[i][1], "enName", seed[i][2], "avatar", seed[i][0] + ".png",
                    "role", "consultant", "sex", i % 2, "status", 4, "replyTimeliness", "30", "workStartTime", "2015-03-01 00:00:00",
                    "helpVisitors", String.valueOf(100 + i), "description", "擅长情绪与关系议题", "certificates", "二级心理咨询师", "selectable", i != 8, "tagIds", List.of(1 + i % 4),
                    "restDay", List.of()));
        }
        String[][] questions = {{"q1", "你希望咨询师的性别", "男", "女", "都可以"}, {"q2", "你最想解决的困扰", "焦虑", "睡眠", "其他"}};
        for (String[] q : questions) {
            List<Object> options = new ArrayList<>();
            for (int i = 2; i < q.length; i++) {
                options.add(map("id", q[0] + "-" + (i - 1), "content", q[i], "allowCustomize", "其他".equals(q[i]), "customizeLength", "20"));
                matchingOptions.put(q[0] + "-" + (i - 1), q[i]);
            }
            matchingQuestions.add(map("id", q[0], "type", 1, "forceInput", true, "showDetailIcon", false, "stem", q[1], "remark", "", "groupId", 1, "maxItem", 1, "answers", options, "tempAnswers", new LinkedHashMap<>()));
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
            com.alibaba.fastjson.JSONArray written = JSON.parseObject(c.body).getJSONArray("userAnswers");
            if (written.isEmpty()) throw new Refusal(400, "请完成问卷");
            synchronized (this) {
                matchingStatus.put(visitor.id, 30);
                matchingAnswers.put(visitor.id, written);
            }
            return "ok";
        });
        route("GET /survey/exam/matching/detail/{matchId}", (c, v) -> {
            visitor(c);
            return map("questions", matchingQuestions);
        });
        // the visitor's own answers, as the questionnaire page wrote them (none before it was written)
        route("GET /survey/exam/matching/questionnaireHistory", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                return matchingHistory(matchingAnswers.getOrDefault(visitor.id, List.of()));
            }
        });
        route("GET /survey/exam/matching/questionnaireHistory/{visitorId}", (c, v) -> {
            visitorOrStaff(c, v.get("visitorId"));
            synchronized (this) {
                List<Object> written = matchingAnswers.get(v.get("visitorId"));
                return written == null ? null : matchingHistory(written);
            }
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

    /** The static data sets by id (the H5 link configuration is one), as the admin console fills them. */
    private final Map<String, Map<String, Object>> staticData = new LinkedHashMap<>();

    private void h5Routes() {
        route("GET /mobile/api/mapStaticData", (c, v) -> {
            synchronized (this) {
                Map<String, Object> data = staticData.get(c.params.get("id"));
                if (data == null) throw new Refusal(404, "no static data " + c.params.get("id"));
                return new LinkedHashMap<>(data);
            }
        });
    }

    /** Words the text check refuses. */
    private static final List<String> SENSITIVE_WORDS = List.of("傻瓜", "赌博", "色情");
    private static final Pattern UPLOADED_FILE = Pattern.compile("filename=\"([^\"]*)\"");
    /** Visitor id -> the invite code of another visitor it entered. */
    private final Map<String, String> boundCodes = new LinkedHashMap<>();
    /** Visitor id -> plans bought and not yet used up. */
    private final Map<String, Integer> unusedPlans = new LinkedHashMap<>();
    /** Visitor id -> when its requested account deletion is carried out. */
    private final Map<String, Long> logoffs = new LinkedHashMap<>();

    /** A plan this visitor bought and has not used up (orders are not served here yet). */
    public synchronized void addUnusedPlan(Visitor visitor) {
        unusedPlans.merge(visitor.id, 1, Integer::sum);
    }

    /** The invite code the visitor hands to friends ("RL" and the number of the id, short enough for the app's input). */
    public static String inviteCode(Visitor visitor) {
        return "RL" + visitor.id.substring(visitor.id.lastIndexOf('-') + 1);
    }

    private synchronized Visitor byInviteCode(String code) {
        for (Visitor visitor : visitorsByPhone.values()) if (inviteCode(visitor).equalsIgnoreCase(code)) return visitor;
        return null;
    }

    /** Personal info, invite codes, account deletion. */
    private void profileRoutes() {
        route("GET /visitor/info/archives", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                return map("nickname", visitor.nickname, "visitorNicknameInfo", map("nickname", visitor.nickname, "state", 1),
                        "sex", visitor.sex, "birth", visitor.birth, "visitorAvatarInfo", map("avatar", visitor.avatar, "state", 1));
            }
        });
        route("PUT /visitor/info/details", (c, v) -> {
            Visitor visitor = visitor(c);
            Map<?, ?> body = JSON.parseObject(c.body, Map.class);
            if (body.get("nickName") != null && body.get("nickName").toString().isBlank()) throw new Refusal(400, "昵称不能为空");
            synchronized (this) {
                if (body.get("nickName") != null) visitor.nickname = body.get("nickName").toString();
                if (body.get("birth") instanceof Number) visitor.birth = ((Number) body.get("birth")).longValue();
                if (body.get("sex") instanceof Number) visitor.sex = ((Number) body.get("sex")).intValue();
                if (body.get("avatar") != null) visitor.avatar = body.get("avatar").toString();
            }
            return visitor.id;
        });
        route("POST /admin/oss/upload/image", (c, v) -> {
            visitor(c);
            Matcher file = UPLOADED_FILE.matcher(c.body);
            if (!file.find()) throw new Refusal(400, "没有上传文件");
            String url = address() + "/oss/" + c.params.get("sceneEnum") + "/" + UUID.randomUUID() + "-" + file.group(1);
            // the file's bytes: from the blank line after its part's headers to the boundary that ends it
            String bytes = new String(c.raw, StandardCharsets.ISO_8859_1);
            int start = bytes.indexOf("\r\n\r\n", bytes.indexOf("filename=\"")) + 4;
            int end = bytes.indexOf("\r\n--" + c.header("content-type").replaceAll(".*boundary=", ""), start);
            synchronized (this) {
                images.put(url, Arrays.copyOfRange(c.raw, start, end));
            }
            return url;
        });
        route("GET /oss/{scene}/{name}", (c, v) -> {
            synchronized (this) {
                if (!images.containsKey(address() + c.path)) throw new Refusal(404, "文件不存在");
                return images.get(address() + c.path);
            }
        });
        route("GET /basic/antispam/text/check", (c, v) -> {
            String content = c.params.get("content");
            String filtered = content;
            for (String word : SENSITIVE_WORDS) filtered = filtered.replace(word, "*".repeat(word.length()));
            return map("isPass", filtered.equals(content), "filteredContent", filtered);
        });
        route("GET /marketing/activities/user", (c, v) -> inviteCode(visitor(c)));
        route("GET /marketing/activities/userDetail", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                int invited = 0;
                for (String code : boundCodes.values()) if (code.equalsIgnoreCase(inviteCode(visitor))) invited++;
                int own = boundCodes.containsKey(visitor.id) ? 1 : 0;
                return map("enjoyCode", inviteCode(visitor), "couponCount", invited + own, "unUsedCouponCount", invited + own);
            }
        });
        route("GET /visitor/code/bind", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                return boundCodes.containsKey(visitor.id);
            }
        });
        route("PUT /visitor/code/bind/{code}", (c, v) -> {
            Visitor visitor = visitor(c);
            Visitor inviter = byInviteCode(v.get("code"));
            synchronized (this) {
                if (inviter == null || inviter == visitor) throw new Refusal(400, "邀请码无效");
                if (boundCodes.containsKey(visitor.id)) throw new Refusal(400, "已使用过邀请码");
                boundCodes.put(visitor.id, inviteCode(inviter));
            }
            return map("id", UUID.randomUUID().toString(), "amount", "50", "aiConsultantMessageChatNum", "0", "couponTime", 30);
        });
        route("GET /order/v2/hasUnusedOrUsingAssets/{visitorId}", (c, v) -> {
            visitor(c);
            synchronized (this) {
                return unusedPlans.getOrDefault(v.get("visitorId"), 0) > 0;
            }
        });
        route("POST /visitor/logoff/apply", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                if (unusedPlans.getOrDefault(visitor.id, 0) > 0) throw new Refusal(400, "你还有未使用完的咨询方案，暂不能注销");
                requestLogoff(visitor);
                return logoffs.get(visitor.id);
            }
        });
        route("GET /visitor/logoff/status/{visitorId}", (c, v) -> {
            visitor(c);
            synchronized (this) {
                Long executeTime = logoffs.get(v.get("visitorId"));
                return map("executeTime", executeTime == null ? 0 : executeTime, "status", executeTime == null ? 0 : 1);
            }
        });
        route("POST /visitor/logoff/recall", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                return logoffs.remove(visitor.id) != null;
            }
        });
    }

    /** Sets one entry of the static data set {@code id}. */
    public synchronized void putStaticData(String id, String key, Object value) {
        staticData.computeIfAbsent(id, k -> new LinkedHashMap<>()).put(key, value);
    }

    // Login and registration: an invite code is checked before registration binds it.
    private void loginRoutes() {
        route("GET /marketing/activities/inviteCode/check", (c, v) -> {
            Visitor owner = byInviteCode(c.params.get("inviteCode"));
            return owner != null && owner != visitor(c);
        });
    }

    /** Records the visitor's account deletion as POST /visitor/logoff/apply does (pending until recalled). */
    public synchronized void requestLogoff(Visitor visitor) {
        logoffs.putIfAbsent(visitor.id, System.currentTimeMillis() + 15L * 24 * 3600 * 1000);
    }

    public synchronized boolean logoffPending(Visitor visitor) {
        return logoffs.containsKey(visitor.id);
    }

    /** The invite code the visitor bound, or null. */
    public synchronized String boundInviteCode(Visitor visitor) {
        return boundCodes.get(visitor.id);
    }

    // The visitor home: what the console publishes (banners, statistics, tests, products, check-up dimensions,
    // news, GaiaX templates and data) and each visitor's consultation group, plans, check-up answers and red dots;
    // consultants and the one chosen are consultation (1)'s; calendar events are kept with the video sessions.
    public final Map<String, List<Map<String, Object>>> banners = new LinkedHashMap<>();
    public final List<Map<String, Object>> statistics = new ArrayList<>();
    public final List<Map<String, Object>> homeTests = new ArrayList<>();
    public final List<Map<String, Object>> skus = new ArrayList<>();
    /** Check-up dimensions: id, name, examId (the survey that fills it), totalScore. */
    public final List<Map<String, Object>> dimensions = new ArrayList<>();
    /** Marketing activities running, by code ("register": invite codes may be entered). */
    public final java.util.Set<String> runningActivities = new java.util.HashSet<>();
    public final Map<String, Object> consultationGuide = new LinkedHashMap<>();
    /** GaiaX template files by name (JSON with layer, css, databinding, js), served as one zip. */
    public final Map<String, String> templates = new LinkedHashMap<>();
    /** Per visitor id: the groups, plans bought, check-up answers, red dots. */
    private final Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> plans = new LinkedHashMap<>();
    private final Map<String, Map<Long, Map<String, Object>>> answers = new LinkedHashMap<>();
    private final Map<String, Map<String, Boolean>> redDots = new LinkedHashMap<>();
    private static final long DAY = 24 * 3600 * 1000L;

    private void homeRoutes() {
        banners.put("top", new ArrayList<>(List.of(banner("b1", "春季心理讲座"), banner("b2", "新人咨询礼包"))));
        statistics.add(map("name", "幸福指数", "value", "72", "unit", "%", "content", "本月用户幸福指数", "itemType", "HAPPINES_INDEX"));
        statistics.add(map("name", "焦虑", "value", "18", "unit", "%", "content", "有焦虑困扰", "itemType", "ANXIETY"));
        homeTests.add(map("projectId", "t1", "title", "焦虑自评", "backgroundColor", "#FFF3C4", "fontColor", "#333333", "backgroundImg", "t1.png", "examType", "SAS", "filledNum", "1024", "url", "/survey/s/t1"));
        homeTests.add(map("projectId", "t2", "title", "睡眠质量", "backgroundColor", "#E3F2FD", "fontColor", "#333333", "backgroundImg", "t2.png", "examType", "PSQI", "filledNum", "512", "url", "/survey/s/t2"));
        skus.add(map("skuId", "sku1", "productName", "轻咨询计划", "description", "4周视频咨询，每周一次"));
        String[] names = {"情绪", "睡眠", "人际", "压力", "自我"};
        for (int i = 0; i < names.length; i++) dimensions.add(map("id", (long) i + 1, "name", names[i], "examId", "e" + (i + 1), "totalScore", 20));
        consultationGuide.putAll(map("title", "如何更好地咨询", "actionTitle", "去看看", "barImage", "bar.png", "iconImage", "icon.png", "router", "native://consultGuide"));
        putStaticData("257", "data", List.of(map("title", "如何应对焦虑", "subTitle", "心理科普", "url", "/news/1", "image", "n1.png"),
                map("title", "睡不着怎么办", "subTitle", "睡眠", "url", "/news/2", "image", "n2.png")));
        String tips = "{\"title\":\"视频咨询前的准备\",\"tips\":[{\"text\":\"戴上耳机，声音更清楚\"},{\"text\":\"提前五分钟进入房间\"}]}";
        putStaticData("306", "visitorVideoChatTips", tips);
        putStaticData("306", "consultantVideoChatTips", tips);
        putStaticData("306", "startConsultationActionList", "{\"nodes\":[]}");
        putStaticData("306", "startConsultationReadingList", "{\"list\":[]}");
        putStaticData("306", "endLine", "{\"text\":\"已经到底了\"}");
        for (String id : List.of("consulting_plan_root", "video_chat_tips_root"))
            templates.put(id, "{\"layer\":{\"id\":\"" + id + "\",\"type\":\"view\"},\"css\":{},\"databinding\":{}}");
        route("GET /visitor/banners", (c, v) -> {
            visitor(c);
            synchronized (this) {
                return map("top", banners.get("top"), "center", banners.get("center"), "bottom", banners.get("bottom"));
            }
        });
        route("GET /visitor/consultant/recommendation", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> profile : consultantProfiles.values()) {
                    boolean selected = profile.get("id").equals(chosen.get(visitor.id));
                    if (!selected && !Boolean.TRUE.equals(profile.get("selectable"))) continue;
                    list.add(map("consultantId", profile.get("id"), "nickname", profile.get("realName"), "avatar", profile.get("avatar"),
                            "desc", profile.get("description"), "sex", profile.get("sex"), "isSelected", selected,
                            "canStartConsultation", selected && !groups.containsKey(visitor.id)));
                }
                return list;
            }
        });
        route("GET /basic/index/statistics", (c, v) -> statistics);
        route("GET /survey/evaluation/home/recommend", (c, v) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> test : homeTests) {
                Map<String, Object> item = new LinkedHashMap<>(test);
                item.put("url", address() + test.get("url"));
                list.add(item);
            }
            return list;
        });
        route("GET /product/v3/info/sku/homeRecommend", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                if (skus.isEmpty()) return null;
                return map("skuId", skus.get(0).get("skuId"), "description", skus.get(0).get("description"), "isPay", plans.containsKey(visitor.id));
            }
        });
        route("GET /survey/examination/reportAndRecommend", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                Map<Long, Map<String, Object>> mine = answers.getOrDefault(visitor.id, Map.of());
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> d : dimensions) {
                    Map<String, Object> answer = mine.get((Long) d.get("id"));
                    items.add(map("id", d.get("id"), "name", d.get("name"), "isFinish", answer != null, "answerId", answer == null ? "" : answer.get("answerId"),
                            "isSevere", false, "totalScore", d.get("totalScore"), "createAt", answer == null ? "" : answer.get("createAt"),
                            "result", answer == null ? null : map("name", d.get("name"), "scoreValue", answer.get("score"))));
                }
                Map<String, Object> consultant = consultantProfiles.get(chosen.get(visitor.id));
                return map("report", map("dimensions", items, "isGenerate", !mine.isEmpty()),
                        "recommendConsultantVo", consultant == null ? null : map("id", consultant.get("id"), "nickname", consultant.get("realName"), "avatar", consultant.get("avatar")),
                        "recommendSkuVo", skus.isEmpty() ? null : map("id", skus.get(0).get("skuId"), "productName", skus.get(0).get("productName")));
            }
        });
        route("GET /survey/examination/evaluation/notFilled", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                Map<Long, Map<String, Object>> mine = answers.getOrDefault(visitor.id, Map.of());
                for (Map<String, Object> d : dimensions) {
                    boolean asked = c.params.get("dimensionId") == null || d.get("id").toString().equals(c.params.get("dimensionId"));
                    if (asked && !mine.containsKey((Long) d.get("id"))) return d.get("examId");
                }
                throw new Refusal(400, "测评已全部完成");
            }
        });
        route("GET /visitor/navigation", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                List<Map<String, Object>> list = new ArrayList<>();
                redDots.getOrDefault(visitor.id, Map.of()).forEach((icon, on) -> list.add(map("icon", icon, "redDot", on)));
                return list;
            }
        });
        route("GET /visitor/group/list", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                return groups.getOrDefault(visitor.id, map("assistantGroupId", null, "consultantGroupId", null, "consultant", null, "assistant", null));
            }
        });
        route("GET /visitor/info/{visitorId}/chosenConsultantAndProduct", (c, v) -> {
            visitor(c);
            synchronized (this) {
                Map<String, Object> consultant = consultantProfiles.get(chosen.get(v.get("visitorId")));
                List<Map<String, Object>> bought = plans.get(v.get("visitorId"));
                if (consultant == null && bought == null) return null;
                Map<String, Object> plan = bought == null ? null : bought.get(bought.size() - 1);
                return map("product", plan == null ? map() : plan, "existsQuestionnaireHistory", false, "consultant", consultant == null ? null : detail(consultant),
                        "productUseTime", plan == null ? null : plan.get("useTime"), "productEndTime", plan == null ? null : plan.get("endTime"),
                        "planRestTime", plan == null ? 0 : Math.max(0, (Long) plan.get("endTime") - System.currentTimeMillis()),
                        "startConsultationCheck", consultant == null ? null : startCheck(visitor(c)));
            }
        });
        route("GET /order/plan/v2/getPayedAndReturnPlans", (c, v) -> {
            visitor(c);
            synchronized (this) {
                return plans.getOrDefault(c.params.get("visitorId"), List.of());
            }
        });
        route("GET /order/plan/planSituation", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                List<Map<String, Object>> bought = plans.get(visitor.id);
                if (bought == null) return null;
                Map<String, Object> last = bought.get(bought.size() - 1);
                long left = (Long) last.get("endTime") - System.currentTimeMillis();
                if (left > 7 * DAY) return null;
                return map("orderId", Long.parseLong(last.get("orderId").toString()), "planSituationEnum", left < 0 ? "PLAN_EXPIRED" : "PLAN_EXPIRING_SOON");
            }
        });
        route("GET /order/plan/v2/calendar", (c, v) -> {
            Visitor visitor = visitor(c);
            long from = Long.parseLong(c.params.get("startTime")), to = Long.parseLong(c.params.get("endTime"));
            synchronized (this) {
                List<List<Map<String, Object>>> calendar = new ArrayList<>();
                for (Map<String, Object> plan : plans.getOrDefault(visitor.id, List.of())) {
                    List<Map<String, Object>> days = new ArrayList<>();
                    for (long day = Math.max(from, (Long) plan.get("useTime")); day <= Math.min(to, (Long) plan.get("endTime")); day += DAY)
                        days.add(map("date", day, "status", "IN_USE"));
                    if (!days.isEmpty()) calendar.add(days);
                }
                return calendar;
            }
        });
        route("GET /calendar/event/has", (c, v) -> {
            Map<String, Boolean> days = new TreeMap<>();
            for (Session e : eventsIn(c)) days.put(day(e.startTime, c), true);
            return days;
        });
        route("GET /calendar/event", (c, v) -> {
            Map<String, List<Map<String, Object>>> byDay = new TreeMap<>();
            for (Session e : eventsIn(c)) byDay.computeIfAbsent(day(e.startTime, c), k -> new ArrayList<>()).add(sessionModel(e));
            List<Map<String, Object>> normal = new ArrayList<>();
            for (List<Map<String, Object>> list : byDay.values()) normal.add(map("calendarEventDtoList", list));
            return map("normalCalendarEventDtoList", normal, "moreDaysCalendarEventDtoList", List.of());
        });
        route("GET /calendar/event/myself", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                String today = day(System.currentTimeMillis(), c);
                for (Session e : calendar(visitor)) {
                    long start = e.startTime;
                    if (start > System.currentTimeMillis() && day(start, c).equals(today)) {
                        Map<String, Object> group = groups.get(visitor.id);
                        return map("date", new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(start)), "title", e.title, "option", "查看",
                                "type", e.eventType, "calendarEventId", e.id, "groupId", group == null ? "" : group.get("consultantGroupId"));
                    }
                }
                return null;
            }
        });
        route("GET /basic/remind/list/v2", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                List<Map<String, Object>> reminders = new ArrayList<>();
                for (Session e : calendar(visitor)) {
                    long start = e.startTime;
                    if (start > System.currentTimeMillis() && start < System.currentTimeMillis() + DAY)
                        reminders.add(map("type", "CALENDAR_APPOINTMENT", "title", e.title + " " + new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(start)),
                                "action", "查看", "event", e.id));
                }
                for (Map<String, Object> plan : plans.getOrDefault(visitor.id, List.of())) {
                    long left = (Long) plan.get("endTime") - System.currentTimeMillis();
                    if (left < 7 * DAY) reminders.add(map("type", "CONSULTING_STOP", "title", left < 0 ? "咨询已到期" : plan.get("productName") + "即将到期", "action", "续费", "event", plan.get("orderId")));
                }
                return reminders;
            }
        });
        route("GET /visitor/banners/consultation/guide", (c, v) -> consultationGuide.isEmpty() ? null : consultationGuide);
        route("POST /visitor/banners/popUpStatus", (c, v) -> List.of());
        // the visitor's goals and their latest note
        route("GET /visitor/goalsOrMemos", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                List<Map<String, Object>> mine = memos.getOrDefault(visitor.id, List.of());
                return map("goals", goals.get(visitor.id), "memos", mine.isEmpty() ? null : mine.get(0));
            }
        });
        route("GET /app/production/templates370.zip", (c, v) -> {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                synchronized (this) {
                    zip.putNextEntry(new java.util.zip.ZipEntry("templates/"));
                    for (Map.Entry<String, String> t : templates.entrySet()) {
                        zip.putNextEntry(new java.util.zip.ZipEntry("templates/" + t.getKey()));
                        zip.write(t.getValue().getBytes(StandardCharsets.UTF_8));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        });
    }

    private static Map<String, Object> banner(String id, String name) {
        return map("id", id, "bannerName", name, "photoUrl", id + ".png", "goalPath", "", "jumpType", "URL");
    }

    /** The visitor chose this consultant (an id of consultantProfiles) and started the consultation in group groupId. */
    public synchronized void startConsultation(Visitor visitor, String consultantId, String groupId) {
        chosen.put(visitor.id, consultantId);
        groups.put(visitor.id, map("assistantGroupId", "a-" + visitor.id, "consultantGroupId", groupId,
                "consultant", detail(consultantProfiles.get(consultantId)), "assistant", null));
    }

    /** A consultant's profile as ConsultDetailModel reads it. */
    private static Map<String, Object> detail(Map<String, Object> profile) {
        Map<String, Object> detail = new LinkedHashMap<>(profile);
        detail.putIfAbsent("restDay", List.of());
        detail.putIfAbsent("enableServing", profile.get("selectable"));
        return detail;
    }

    /** A plan the visitor bought, in use from useTime to endTime (ms). */
    public synchronized void addPlan(Visitor visitor, String name, long useTime, long endTime) {
        String orderId = String.valueOf(nextId++);
        plans.computeIfAbsent(visitor.id, k -> new ArrayList<>()).add(map("orderId", orderId, "orderItemId", orderId, "productName", name, "productShortName", name,
                "productId", skus.isEmpty() ? "" : skus.get(0).get("skuId"), "useStatus", 1, "paymentTime", useTime, "useTime", useTime, "endTime", endTime));
    }

    /** A confirmed video session with the consultant in the visitor's calendar. */
    public synchronized void addEvent(Visitor visitor, String title, long startTime, long duration) {
        Session session = bookSession(visitor, CONSULTANT_ID, 5);
        session.title = title;
        session.startTime = startTime;
        session.endTime = startTime + duration;
    }

    /** The visitor answered the check-up survey of this dimension. */
    public synchronized void answerDimension(Visitor visitor, long dimensionId, int score) {
        answers.computeIfAbsent(visitor.id, k -> new LinkedHashMap<>()).put(dimensionId, map("answerId", "a" + nextId++, "score", score, "createAt", "2026-01-01"));
    }

    public synchronized void setRedDot(Visitor visitor, String icon, boolean on) {
        redDots.computeIfAbsent(visitor.id, k -> new LinkedHashMap<>()).put(icon, on);
    }

    /** The requesting user's events that start within [startTime, endTime]. */
    private synchronized List<Session> eventsIn(Call c) {
        Visitor visitor = visitor(c);
        long from = Long.parseLong(c.params.get("startTime")), to = Long.parseLong(c.params.get("endTime"));
        List<Session> found = new ArrayList<>();
        for (Session e : calendar(visitor)) {
            if (e.startTime >= from && e.startTime <= to) found.add(e);
        }
        return found;
    }

    /** The user's calendar: the sessions they take part in, as the visitor or the consultant, and a consultant's busy times. */
    private synchronized List<Session> calendar(Visitor user) {
        List<Session> found = new ArrayList<>();
        for (Session s : sessions.values()) if (s.visitor == user || s.consultant.equals(user.id)) found.add(s);
        return found;
    }

    /** The day (yyyy-MM-dd) of a time in the time zone the request names. */
    private static String day(long time, Call c) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd");
        if (c.params.get("timezone") != null) format.setTimeZone(java.util.TimeZone.getTimeZone(c.params.get("timezone")));
        return format.format(new java.util.Date(time));
    }

    /** A calendar event: a video session of a visitor with a consultant, or a consultant's busy time (no visitor), as the app's ScheduleItemModel reads it. */
    public static final class Session {
        public final String id;
        public final Visitor visitor;
        /** The visitor's or the consultant's id. */
        public final String creator;
        public String consultant = CONSULTANT_ID;
        public String title = "视频咨询";
        public String comment = "";
        /** 1 busy time, 2 video session booked, 3 video session started at once. */
        public int eventType = 2;
        /** 0 to confirm, 1 in progress, 2 ended, 3 cancelled, 5 confirmed. */
        public int status;
        public long startTime;
        public long endTime;
        public int reminders;
        /** Seconds used by calls that finished; the running call started at callStart (ms). */
        public long usedSeconds;
        public Long callStart;

        Session(String id, Visitor visitor, String creator, int status, long startTime) {
            this.id = id;
            this.visitor = visitor;
            this.creator = creator;
            this.status = status;
            this.startTime = startTime;
            this.endTime = startTime + 3_600_000L;
        }
    }

    public static final String CONSULTANT_ID = "consultant-301";
    private static final int[] CONSULTANT_HOURS = {10, 14, 19};
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> videoChatPlans = new LinkedHashMap<>();
    private final List<Map<String, Object>> videoChatProducts = new ArrayList<>();
    private int nextSessionId = 42;

    /** Books a one-hour video session of the visitor with the consultant, created by either, starting tomorrow at 10:00. */
    public synchronized Session bookSession(Visitor visitor, String creator, int status) {
        long start = java.time.LocalDate.now().plusDays(1).atTime(10, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        Session session = new Session(String.valueOf(nextSessionId++), visitor, creator, status, start);
        sessions.put(session.id, session);
        return session;
    }

    /** A video-chat plan the visitor bought now, usable for 28 days (MyPlanModel fields); useStatus 1 is in use. */
    public synchronized void giveVideoChatPlan(Visitor visitor, String productName, int useStatus) {
        long now = System.currentTimeMillis();
        videoChatPlans.computeIfAbsent(visitor.id, k -> new ArrayList<>()).add(map("orderId", "o-" + nextId, "orderItemId", "oi-" + nextId++,
                "productName", productName, "useStatus", useStatus, "productType", 2, "attributes", null, "appointmentTime", null,
                "paymentTime", now, "endTime", now + 28 * DAY));
    }

    public synchronized Session session(String id) {
        return sessions.get(id);
    }

    private synchronized Session session(Call c, String id) {
        Session session = sessions.get(id);
        if (session == null || !calendar(visitor(c)).contains(session)) throw new Refusal(404, "日程不存在");
        return session;
    }

    private void videoRoutes() {
        bookSession(visitor(SEEDED_PHONE), CONSULTANT_ID, 0);
        videoChatProducts.add(map("id", "sku-v1", "name", "实时通话", "skuDesc", "实时通话 1 次", "skuFullName", "实时通话 1 次（50 分钟）", "price", "399",
                "originalPrice", "450", "originalPriceStr", "<s>¥450</s>", "discountPrice", "", "detailMobileHtml", "about:blank", "planType", "ADVISORY",
                "isFirstBuyRecommend", "0", "salePoint", "", "subTitle", "", "title", "实时通话"));
        videoChatProducts.add(map("id", "sku-v3", "name", "实时通话", "skuDesc", "实时通话 3 次", "skuFullName", "实时通话 3 次（每次 50 分钟）", "price", "1099",
                "originalPrice", "1350", "originalPriceStr", "<s>¥1350</s>", "discountPrice", "", "detailMobileHtml", "about:blank", "planType", "ADVISORY",
                "isFirstBuyRecommend", "0", "salePoint", "", "subTitle", "", "title", "实时通话"));
        route("GET /calendar/event/{id}", (c, v) -> sessionModel(session(c, v.get("id"))));
        route("DELETE /calendar/event/{id}", (c, v) -> {
            Session session = session(c, v.get("id"));
            synchronized (this) {
                sessions.remove(session.id);
            }
            return session.id;
        });
        route("GET /calendar/event/{id}/accept", (c, v) -> {
            Session session = session(c, v.get("id"));
            synchronized (this) {
                if (session.status != 0 || session.creator.equals(session.visitor.id)) throw new Refusal(400, "日程无需确认");
                session.status = 5;
            }
            return session.id;
        });
        route("PUT /calendar/advisory/remind/{id}", (c, v) -> {
            Session session = session(c, v.get("id"));
            synchronized (this) {
                if (session.status != 0) throw new Refusal(400, "日程已确认");
                session.reminders++;
            }
            return session.id;
        });
        route("DELETE /calendar/event/repeatMaster/{id}", (c, v) -> {
            Session session = session(c, v.get("id"));
            synchronized (this) {
                if (session.status == 2 || session.status == 3 || session.status == 6) throw new Refusal(400, "日程无法取消");
                session.status = 3;
            }
            return session.id;
        });
        route("POST /calendar/appointment/slots/visitor", (c, v) -> slots(visitor(c), JSON.parseObject(c.body)));
        route("PUT /calendar/event/{id}", (c, v) -> {
            Session session = session(c, v.get("id"));
            com.alibaba.fastjson.JSONObject body = JSON.parseObject(c.body);
            synchronized (this) {
                if (session.status != 0 || !session.creator.equals(session.visitor.id)) throw new Refusal(400, "日程无法修改");
                if (!free(session, session.consultant, body.getLongValue("startTime"), body.getLongValue("endTime"))) throw new Refusal(400, "此时段已满");
                session.startTime = body.getLongValue("startTime");
                session.endTime = body.getLongValue("endTime");
            }
            return null;
        });
        route("GET /visitor/consultationAuthorization/v2/advisory/query/{id}", (c, v) -> asksAuthorization(session(c, v.get("id")).visitor, v.get("id")));
        route("POST /calendar/advisory/join/{id}", (c, v) -> {
            Session session = session(c, v.get("id"));
            synchronized (this) {
                if (session.status == 2 || session.status == 3) throw new Refusal(400, "日程已结束");
                session.status = 1;
                if (session.callStart == null) session.callStart = System.currentTimeMillis();
            }
            return session.id;
        });
        route("GET /calendar/advisory/useInfo/{id}", (c, v) -> {
            Session session = session(c, v.get("id"));
            synchronized (this) {
                return map("useDuration", session.usedSeconds, "startTime", session.callStart == null ? null : map("timestamp", session.callStart));
            }
        });
        route("PUT /calendar/advisory/finish/{id}", (c, v) -> {
            Session session = session(c, v.get("id"));
            synchronized (this) {
                if (session.callStart != null) session.usedSeconds += (System.currentTimeMillis() - session.callStart) / 1000;
                session.callStart = null;
                session.status = 2;
            }
            return session.id;
        });
        route("GET /order/advisory/getPayedAndReturnAdvisory/{visitorId}", (c, v) -> {
            visitorOrStaff(c, v.get("visitorId"));
            synchronized (this) {
                return new ArrayList<>(videoChatPlans.getOrDefault(v.get("visitorId"), new ArrayList<>()));
            }
        });
        // the visitor's unpaid orders past their time: none in this store
        route("PUT /order/v2/cancelTimeOutOrder", (c, v) -> {
            visitor(c);
            return null;
        });
        route("GET /product/v3/info/advisory", (c, v) -> {
            visitor(c);
            return videoChatProducts;
        });
    }

    private synchronized Map<String, Object> sessionModel(Session s) {
        return map("id", s.id, "title", s.title, "comment", s.comment, "startTime", s.startTime, "endTime", s.endTime, "eventType", s.eventType,
                "status", s.status, "isPublic", true, "creator", s.creator, "daysOfDuration", 1, "isBusy", s.eventType == 1,
                "participants", s.visitor == null ? List.of(s.consultant) : List.of(s.visitor.id, s.consultant),
                "participantsStr", s.visitor == null ? "" : s.visitor.nickname, "useAssetsStr", null,
                "visitorInfo", s.visitor == null ? null : map("visitorId", s.visitor.id, "nickname", s.visitor.nickname, "consultantGroupId", null, "mark", null));
    }

    /** Whether the consultant has no other event (not cancelled) overlapping start..end. */
    private boolean free(Session except, String consultant, long start, long end) {
        for (Session other : sessions.values()) {
            if (other != except && other.consultant.equals(consultant) && other.status != 3 && other.startTime < end && start < other.endTime) return false;
        }
        return true;
    }

    /** The asked consultant's free one-hour slots at CONSULTANT_HOURS, day by day from the body's start to its end (a week from tomorrow if not given). */
    private synchronized Map<String, Object> slots(Visitor visitor, com.alibaba.fastjson.JSONObject body) {
        String consultant = body.getString("consultantId");
        Map<String, Object> profile = consultantProfiles.get(consultant);
        Visitor account = null;
        for (Visitor known : visitorsByPhone.values()) if (known.id.equals(consultant)) account = known;
        java.time.ZoneId zone = java.time.ZoneId.of(body.getString("timeZone"));
        java.time.LocalDate day = body.getLong("startTime") == null ? java.time.LocalDate.now(zone).plusDays(1)
                : java.time.Instant.ofEpochMilli(body.getLong("startTime")).atZone(zone).toLocalDate();
        java.time.LocalDate last = body.getLong("endTime") == null ? day.plusDays(6)
                : java.time.Instant.ofEpochMilli(body.getLong("endTime")).atZone(zone).toLocalDate();
        List<Object> days = new ArrayList<>();
        for (; !day.isAfter(last); day = day.plusDays(1)) {
            List<Object> daySlots = new ArrayList<>();
            for (int hour : CONSULTANT_HOURS) {
                long start = day.atTime(hour, 0).atZone(zone).toInstant().toEpochMilli();
                if (free(null, consultant, start, start + 3_600_000L)) daySlots.add(map("startTime", start, "endTime", start + 3_600_000L, "calendarEventId", null));
            }
            days.add(map("localDate", day.toString(), "reservable", !daySlots.isEmpty(), "slots", daySlots));
        }
        return map("isPublic", true, "eventTypeDaySlots", days, "lastEventInfo", null, "consultantTimezone", zone.getId(),
                "consultantInfo", map("consultantId", consultant, "calendarId", "cal-" + consultant, "avatar", profile != null ? profile.get("avatar") : account == null ? "" : account.avatar,
                        "consultantName", profile != null ? profile.get("realName") : account == null ? "" : account.nickname),
                "availableAssetProductType", List.of(body.getString("assetProductType")));
    }

    // The older visitor screens: a visitor's profile by group (remark; the consent is booking's), the talk preference,
    // the profile questionnaire's answers; plans and groups are the visitor home's.
    private final Map<String, String> remarks = new LinkedHashMap<>();
    private final Map<String, String> talkPreferences = new LinkedHashMap<>();
    /** Per visitor id: the profile questionnaires answered (as sent), latest last. */
    public final Map<String, List<Object>> profileAnswers = new LinkedHashMap<>();

    /** The visitor paid this price (yuan) for their latest plan, whose description lists these attributes (name, value). */
    public synchronized void pricePlan(Visitor visitor, String price, String... attributes) {
        List<Map<String, Object>> info = new ArrayList<>();
        for (int i = 0; i < attributes.length; i += 2) info.add(map("name", attributes[i], "value", attributes[i + 1]));
        List<Map<String, Object>> bought = plans.get(visitor.id);
        bought.get(bought.size() - 1).putAll(map("productPrice", price, "payAmount", price, "attributes", map("productInfo", info, "useInfo", List.of())));
    }

    private void visitorOldRoutes() {
        for (String role : new String[]{"visitor", "consultant", "assistant"}) {
            // the visitor of a consultation or assistant group, with the remark given to them
            route("GET /" + role + "/group/{groupId}", (c, v) -> {
                visitor(c);
                synchronized (this) {
                    for (Map.Entry<String, Map<String, Object>> g : groups.entrySet()) {
                        if (g.getValue().containsValue(v.get("groupId"))) {
                            Map<String, Object> info = userInfo(visitorById(g.getKey()));
                            info.put("remark", remarks.getOrDefault(v.get("groupId"), ""));
                            return info;
                        }
                    }
                }
                throw new Refusal(404, "群组不存在");
            });
            route("PUT /" + role + "/visitor/remark", (c, v) -> {
                visitor(c);
                synchronized (this) {
                    remarks.put(c.params.get("groupId"), c.params.get("remark"));
                }
                return "ok";
            });
        }
        route("GET /visitor/talkPreference", (c, v) -> {
            visitor(c);
            synchronized (this) {
                String answers = talkPreferences.get(c.params.get("visitorId"));
                return answers == null ? null : map("visitorId", c.params.get("visitorId"), "answers", answers);
            }
        });
        route("POST /visitor/talkPreference", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                talkPreferences.put(visitor.id, c.params.get("answers"));
            }
            return "ok";
        });
        route("POST /survey/exam/record/write", (c, v) -> {
            Visitor visitor = visitor(c);
            JSONObject body = JSON.parseObject(c.body);
            if (body.getJSONArray("userAnswers").isEmpty()) throw new Refusal(400, "请完成问卷");
            synchronized (this) {
                profileAnswers.computeIfAbsent(visitor.id, k -> new ArrayList<>()).add(body);
            }
            return "ok";
        });
    }

    // ---- the assistant: matched and searched consultants, custom messages, risk reports ----

    private static final String[] THERAPIES = {"认知行为疗法", "精神动力学", "人本主义"};
    private static final String[] AREAS = {"北京", "上海", "广州"};
    /** The risk tags a consultant or assistant may report: code, name. */
    private static final String[][] REPORTABLE_RISKS = {{"suicide", "自杀风险"}, {"self_harm", "自伤风险"}, {"harm_others", "伤人风险"}};
    /** Per user id: the custom messages they keep (id, content, tag). */
    private final Map<String, List<Map<String, Object>>> customMessages = new LinkedHashMap<>();
    /** The risk reports received, as sent (with the reporter's id and role). */
    public final List<Map<String, Object>> riskReports = new ArrayList<>();
    public static final String ASSISTANT_ID = "assistant-201";
    public static final String ASSISTANT_PHONE = "8613600136000";
    /** Per consultant or assistant id: the welcome message their visitors get. */
    public final Map<String, String> welcomes = new LinkedHashMap<>();
    /** The items the admin console adds to the assistant room's menu (name, link). */
    public final List<Map<String, Object>> assistantMenuItems = new ArrayList<>();

    private void assistantRoutes() {
        Visitor assistant = new Visitor(ASSISTANT_ID, ASSISTANT_PHONE);
        assistant.nickname = "小安";
        assistant.registered = true;
        assistant.role = "assistant";
        visitorsByPhone.put(ASSISTANT_PHONE, assistant);
        welcomes.put(ASSISTANT_ID, "你好，我是你的助理小安，有问题随时告诉我");
        int n = 0;
        for (Map<String, Object> profile : consultantProfiles.values()) {
            profile.put("therapies", List.of(map("id", "t" + n % THERAPIES.length, "name", THERAPIES[n % THERAPIES.length])));
            profile.put("areaId", "a" + n % AREAS.length);
            profile.put("restDay", List.of());
            n++;
        }
        route("GET /visitor/consultant/search/condition", (c, v) -> {
            staff(c);
            Set<String> certificates = new java.util.TreeSet<>();
            synchronized (this) {
                for (Map<String, Object> p : consultantProfiles.values()) certificates.add((String) p.get("certificates"));
            }
            List<Object> areas = new ArrayList<>(), therapies = new ArrayList<>();
            for (int i = 0; i < AREAS.length; i++) areas.add(map("id", "a" + i, "name", AREAS[i]));
            for (int i = 0; i < THERAPIES.length; i++) therapies.add(map("id", "t" + i, "name", THERAPIES[i]));
            return map("certificates", new ArrayList<>(certificates), "areas", areas, "therapies", therapies);
        });
        route("GET /ums/consultant/search", (c, v) -> {
            staff(c);
            Map<String, List<String>> q = new LinkedHashMap<>();
            for (String pair : c.query.split("&")) {
                int eq = pair.indexOf('=');
                String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                if (!value.isEmpty()) q.computeIfAbsent(pair.substring(0, eq), k -> new ArrayList<>()).addAll(List.of(value.split(",")));
            }
            List<Object> rows = new ArrayList<>();
            synchronized (this) {
                for (Map<String, Object> p : consultantProfiles.values()) {
                    if (q.containsKey("realName") && !((String) p.get("realName")).contains(q.get("realName").get(0))) continue;
                    if (q.containsKey("enName") && !((String) p.get("enName")).toLowerCase().contains(q.get("enName").get(0).toLowerCase())) continue;
                    if (q.containsKey("certificates") && !q.get("certificates").contains(p.get("certificates"))) continue;
                    if (q.containsKey("areas") && !q.get("areas").contains(p.get("areaId"))) continue;
                    if (q.containsKey("therapies") && !q.get("therapies").contains(((Map<?, ?>) ((List<?>) p.get("therapies")).get(0)).get("id"))) continue;
                    rows.add(p);
                }
            }
            int size = Integer.parseInt(q.get("pageSize").get(0)), from = (Integer.parseInt(q.get("pageNum").get(0)) - 1) * size;
            return map("rows", rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())), "total", rows.size());
        });
        // the visitor's assistant (ConsultDetailModel), and an assistant's profile (ConsultModel)
        route("GET /assistant/client/assistant/virtual/{clientId}", (c, v) -> {
            visitorOrStaff(c, v.get("clientId"));
            synchronized (this) {
                for (Visitor a : visitorsByPhone.values())
                    if ("assistant".equals(a.role)) return assistantProfile(a);
            }
            throw new Refusal(404, "助理不存在");
        });
        route("GET /assistant/virtual/assistant/{id}", (c, v) -> {
            visitor(c);
            synchronized (this) {
                Visitor a = visitorById(v.get("id"));
                if (a == null || !"assistant".equals(a.role)) throw new Refusal(404, "助理不存在");
                return assistantProfile(a);
            }
        });
        route("PUT /assistant/welcome", (c, v) -> {
            Visitor user = staff(c);
            synchronized (this) {
                welcomes.put(user.id, c.params.get("welcome"));
            }
            return "ok";
        });
        // the assistant room's menu: the consultant chosen, the plan bought, the console's items
        route("GET /visitor/group/assistant/menu", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                Map<String, Object> consultant = consultantProfiles.get(chosen.get(visitor.id));
                List<Map<String, Object>> bought = plans.get(visitor.id);
                return map("existsQuestionnaireHistory", matchingAnswers.containsKey(visitor.id), "product", bought == null ? null : bought.get(bought.size() - 1),
                        "consultant", consultant == null ? null : detail(consultant), "extMenuItem", assistantMenuItems);
            }
        });
        route("GET /assistant/customMessage/list", (c, v) -> {
            Visitor user = staff(c);
            synchronized (this) {
                return new ArrayList<>(customMessages.getOrDefault(user.id, List.of()));
            }
        });
        route("POST /assistant/customMessage", (c, v) -> {
            Visitor user = staff(c);
            String content = c.params.get("content");
            if (content == null || content.isBlank()) throw new Refusal(400, "请输入消息内容");
            synchronized (this) {
                String id = "m" + nextId++;
                customMessages.computeIfAbsent(user.id, k -> new ArrayList<>()).add(map("id", id, "content", content, "tag", c.params.getOrDefault("tag", "")));
                return id;
            }
        });
        route("PUT /assistant/customMessage", (c, v) -> {
            Visitor user = staff(c);
            JSONObject body = JSON.parseObject(c.body);
            if (body.getString("content") == null || body.getString("content").isBlank()) throw new Refusal(400, "请输入消息内容");
            synchronized (this) {
                Map<String, Object> message = customMessage(user, body.getString("id"));
                message.put("content", body.getString("content"));
                message.put("tag", body.getString("tag"));
                return message.get("id");
            }
        });
        route("DELETE /assistant/customMessage/{id}", (c, v) -> {
            Visitor user = staff(c);
            synchronized (this) {
                customMessages.get(user.id).remove(customMessage(user, v.get("id")));
            }
            return v.get("id");
        });
        route("GET /{roleType}/risk/tag/unbind", (c, v) -> {
            staff(c);
            String visitorId = c.params.get("visitorId");
            List<Object> tags = new ArrayList<>();
            synchronized (this) {
                if (visitorById(visitorId) == null) throw new Refusal(404, "来访者不存在");
                for (String[] risk : REPORTABLE_RISKS) {
                    if (risk[0].equals(riskTags.get(visitorId))) continue;
                    tags.add(map("tagId", "t-" + risk[0], "tagCode", risk[0], "tagName", risk[1], "color", "#E5484D", "icon", "",
                            "markTime", 0L, "markUserType", "", "reportable", riskTags.get(visitorId) == null));
                }
            }
            return tags;
        });
        route("POST /{roleType}/risk/report", (c, v) -> {
            Visitor user = staff(c);
            if (!user.role.equals(v.get("roleType"))) throw new Refusal(403, "无权上报");
            JSONObject body = JSON.parseObject(c.body);
            synchronized (this) {
                Visitor visitor = visitorById(body.getString("visitorId"));
                if (visitor == null) throw new Refusal(404, "来访者不存在");
                if (riskTags.containsKey(visitor.id)) throw new Refusal(400, "来访者已有风险标签");
                if (java.util.Arrays.stream(REPORTABLE_RISKS).noneMatch(r -> r[0].equals(body.getString("tagCode")))) throw new Refusal(400, "请选择风险类型");
                if (body.getJSONArray("images") != null) for (Object image : body.getJSONArray("images")) if (!images.containsKey(image)) throw new Refusal(400, "图片未上传: " + image);
                body.put("reporterId", user.id);
                body.put("reporterRole", user.role);
                riskReports.add(body);
                setRiskTag(visitor, body.getString("tagCode"));
            }
            return "ok";
        });
    }

    /** The consultant or assistant whose token the request carries. */
    private Visitor staff(Call c) {
        Visitor user = visitor(c);
        if ("visitor".equals(user.role)) throw new Refusal(403, "仅限咨询师或助理");
        return user;
    }

    /** The account whose token the request carries: the visitor named, or a consultant or assistant (the visitor's own: the store keeps one of each). */
    private Visitor visitorOrStaff(Call c, String visitorId) {
        Visitor user = visitor(c);
        if (!user.id.equals(visitorId) && "visitor".equals(user.role)) throw new Refusal(403, "无权查看");
        return user;
    }

    /** An assistant account as ConsultDetailModel and ConsultModel read it. */
    private synchronized Map<String, Object> assistantProfile(Visitor a) {
        return map("id", a.id, "realName", a.nickname, "enName", "", "avatar", a.avatar, "role", a.role, "description", "", "certificates", "", "replyTimeliness", "",
                "workStartTime", "", "helpVisitors", "", "restDay", List.of(), "umsEducationalList", List.of(), "welcome", welcomes.get(a.id));
    }

    private Map<String, Object> customMessage(Visitor user, String id) {
        for (Map<String, Object> message : customMessages.getOrDefault(user.id, List.of())) if (message.get("id").equals(id)) return message;
        throw new Refusal(404, "消息不存在");
    }

    // Consultation (2): plans (the console's SKUs are home's `skus`), orders, coupons and payment. An order
    // stays unpaid until the payment channel reports it paid (markPaid: only a test calls it).
    /** Orders by id: visitor, skuId, couponId (null: none), paid. */
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    /** Per visitor id: coupons granted (id, name, amount, note, startTime, endTime; orderId once used to pay). */
    private final Map<String, List<Map<String, Object>>> coupons = new LinkedHashMap<>();
    /** Whether pure-text plans are on sale (the app asks before ordering one). */
    public volatile boolean textPlansOnSale = true;
    /** The refund rule published with orders; null: none (the app shows its own). */
    public volatile String refundNotice = "未使用的咨询次数可按实付金额申请退款；已预约的次数视为已使用。";

    /** Grants the visitor a coupon of this amount (yuan) valid until endTime (ms). */
    public synchronized Map<String, Object> giveCoupon(Visitor visitor, String name, String amount, long endTime) {
        Map<String, Object> coupon = map("id", String.valueOf(nextId++), "name", name, "amount", amount, "note", "满任意金额可用",
                "code", "", "startTime", System.currentTimeMillis() - DAY, "endTime", endTime, "useType", 0, "orderId", null);
        coupons.computeIfAbsent(visitor.id, k -> new ArrayList<>()).add(coupon);
        return coupon;
    }

    /** An unpaid order of the visitor for this SKU, as POST /order/v2/generateOrder places it. */
    public synchronized String placeOrder(Visitor visitor, String skuId) {
        String id = String.valueOf(nextId++);
        orders.put(id, map("visitor", visitor, "skuId", sku(skuId).get("skuId"), "couponId", null, "paid", false));
        return id;
    }

    /** The visitor's latest order id, or null. */
    public synchronized String lastOrderId(Visitor visitor) {
        String last = null;
        for (Map.Entry<String, Map<String, Object>> o : orders.entrySet()) if (o.getValue().get("visitor") == visitor) last = o.getKey();
        return last;
    }

    /** The payment channel reports the order paid: its coupon is used and its plan bought. */
    public synchronized void markPaid(String orderId) {
        Map<String, Object> order = orders.get(orderId);
        order.put("paid", true);
        for (Map<String, Object> coupon : coupons.getOrDefault(((Visitor) order.get("visitor")).id, List.of()))
            if (coupon.get("id").equals(order.get("couponId"))) coupon.put("orderId", orderId);
        Map<String, Object> sku = sku((String) order.get("skuId"));
        long now = System.currentTimeMillis();
        plans.computeIfAbsent(((Visitor) order.get("visitor")).id, k -> new ArrayList<>()).add(map("orderId", orderId, "orderItemId", orderId,
                "productName", sku.get("productName"), "productShortName", sku.get("productName"), "productId", sku.get("skuId"), "skuId", sku.get("skuId"),
                "skuCategory", sku.get("skuCategory"), "useStatus", 0, "status", "待使用", "statusColor", "#F47714", "paymentPrice", payAmount(order),
                "paymentTime", now, "useTime", now, "endTime", now + 28 * DAY));
    }

    private Map<String, Object> sku(String skuId) {
        for (Map<String, Object> s : skus) if (s.get("skuId").equals(skuId)) return s;
        throw new Refusal(404, "商品不存在");
    }

    private synchronized Map<String, Object> order(Call c, String orderId) {
        Map<String, Object> order = orders.get(orderId);
        if (order == null || order.get("visitor") != visitor(c)) throw new Refusal(404, "订单不存在");
        return order;
    }

    /** The visitor's coupons neither used nor expired. */
    private synchronized List<Map<String, Object>> usableCoupons(Visitor visitor) {
        List<Map<String, Object>> usable = new ArrayList<>();
        for (Map<String, Object> coupon : coupons.getOrDefault(visitor.id, List.of()))
            if (coupon.get("orderId") == null && (Long) coupon.get("endTime") > System.currentTimeMillis()) usable.add(coupon);
        return usable;
    }

    private synchronized Map<String, Object> couponOf(Visitor visitor, Object couponId) {
        for (Map<String, Object> coupon : coupons.getOrDefault(visitor.id, List.of())) if (coupon.get("id").equals(couponId)) return coupon;
        return null;
    }

    private String payAmount(Map<String, Object> order) {
        java.math.BigDecimal pay = new java.math.BigDecimal((String) sku((String) order.get("skuId")).get("price"));
        Map<String, Object> coupon = couponOf((Visitor) order.get("visitor"), order.get("couponId"));
        if (coupon != null) pay = pay.subtract(new java.math.BigDecimal((String) coupon.get("amount"))).max(java.math.BigDecimal.ZERO);
        return pay.toPlainString();
    }

    /** An order as the app parses it: CreateOrderV2Model (orderInfo, productInfo) and the older CreateOrderModel (order, orderItemList). */
    private synchronized Map<String, Object> orderModel(String id, Map<String, Object> order) {
        Map<String, Object> sku = sku((String) order.get("skuId"));
        Map<String, Object> coupon = couponOf((Visitor) order.get("visitor"), order.get("couponId"));
        String discount = new java.math.BigDecimal((String) sku.get("price")).subtract(new java.math.BigDecimal(payAmount(order))).toPlainString();
        return map("orderInfo", map("orderId", id, "orderSn", "SN" + id, "totalAmount", sku.get("price"), "payAmount", payAmount(order),
                        "perWeekAmount", sku.get("pricePerWeek"), "discountTotalAmount", coupon == null ? "" : discount, "promotionInfo", List.of(),
                        "couponInfo", coupon == null ? null : map("couponId", coupon.get("id"), "couponName", coupon.get("name"), "discountPrice", coupon.get("amount"))),
                "productInfo", map("skuId", sku.get("skuId"), "name", sku.get("productName"), "content", sku.get("description"),
                        "categoryCode", sku.get("skuCategory"), "labels", List.of()),
                "order", map("id", id, "orderSn", "SN" + id, "couponId", order.get("couponId") == null ? "" : order.get("couponId"),
                        "totalAmount", sku.get("price"), "payAmount", payAmount(order), "promotionAmount", "", "couponAmount", coupon == null ? "" : coupon.get("amount")),
                "orderItemList", List.of(map("id", id, "orderId", id, "productId", sku.get("skuId"), "productName", sku.get("productName"),
                        "productPrice", sku.get("price"), "realAmount", payAmount(order), "productAttr",
                        JSON.toJSONString(List.of(map("name", "内容", "value", sku.get("description")))))));
    }

    private void plansRoutes() {
        skus.get(0).putAll(map("price", "2396", "originalPrice", "2796", "pricePerWeek", "599", "skuCategory", "STANDARD_CONSULTING_PLAN", "planType", "STANDARD_PLAN"));
        skus.add(map("skuId", "sku2", "productName", "文字咨询计划", "description", "4周文字咨询，随时留言", "price", "996", "originalPrice", "996",
                "pricePerWeek", "249", "skuCategory", "TEXT_CONSULTING_PLAN", "planType", "TEXT_PLAN"));
        skus.add(map("skuId", "sku3", "productName", "单次视频咨询", "description", "一次 50 分钟视频咨询", "price", "499", "originalPrice", "499",
                "pricePerWeek", "", "skuCategory", "ADVISORY_CONSULTING_PLAN", "planType", "STANDARD_PLAN"));
        route("GET /product/v4/payable/plan", (c, v) -> {
            Visitor visitor = visitor(c);
            List<Object> list = new ArrayList<>();
            synchronized (this) {
                Map<String, Object> first = usableCoupons(visitor).isEmpty() ? null : usableCoupons(visitor).get(0);
                for (Map<String, Object> s : skus) {
                    Map<String, Object> item = map("skuId", s.get("skuId"), "name", s.get("productName"), "content", s.get("description"), "highlight", "",
                            "labels", List.of(), "price", s.get("price"), "originalPrice", s.get("originalPrice"), "pricePerWeek", s.get("pricePerWeek"),
                            "skuCategory", s.get("skuCategory"), "sort", String.valueOf(list.size() + 1), "promotionInfo", List.of(),
                            "totalDiscountAmount", new java.math.BigDecimal((String) s.get("originalPrice")).subtract(new java.math.BigDecimal((String) s.get("price"))).toPlainString(),
                            "couponInfo", first != null ? map("couponId", Integer.parseInt((String) first.get("id")), "couponName", first.get("name"), "discountPrice", first.get("amount")) : null,
                            "attributeValue", map("description", s.get("description"), "descImgUrl", "", "weekUnit", "周"));
                    if (s.get("skuId").equals(c.params.get("skuId"))) list.add(0, item);
                    else list.add(item);
                }
            }
            return map("skuList", list, "introUrl", address() + "/mobileV2/planIntroduce/list");
        });
        route("GET /product/v3/info/plan", (c, v) -> {
            visitor(c);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> s : skus) {
                if (!s.get("planType").equals(c.params.get("planType")) || "ADVISORY_CONSULTING_PLAN".equals(s.get("skuCategory"))) continue;
                boolean discounted = !s.get("price").equals(s.get("originalPrice"));
                list.add(map("id", s.get("skuId"), "name", s.get("productName"), "title", s.get("productName"), "subTitle", s.get("productName"),
                        "skuDesc", s.get("description"), "skuFullName", s.get("productName") + "（" + s.get("description") + "）", "price", s.get("price"),
                        "originalPrice", s.get("originalPrice"), "originalPriceStr", discounted ? "<s>¥" + s.get("originalPrice") + "</s>" : "", "discountPrice", "",
                        "detailMobileHtml", address() + "/mobile/plan/" + s.get("skuId"), "planType", s.get("planType"), "isFirstBuyRecommend", "0", "salePoint", ""));
            }
            return list;
        });
        // the older plan screen's plan detail (RecommendConsultPlanModel)
        route("GET /product/v3/info/plan/{planId}", (c, v) -> {
            visitor(c);
            Map<String, Object> s = sku(v.get("planId"));
            return map("id", s.get("skuId"), "name", s.get("productName"), "title", s.get("productName"), "subTitle", s.get("description"),
                    "price", s.get("originalPrice"), "promotionPrice", new java.math.BigDecimal((String) s.get("originalPrice")).subtract(new java.math.BigDecimal((String) s.get("price"))).toPlainString(),
                    "tryOut", false, "salePoint", "", "body", s.get("description"), "backgroundImg", "", "hasCoupon", !usableCoupons(visitor(c)).isEmpty());
        });
        route("GET /product/v4/plan/introduction/{skuId}", (c, v) -> {
            visitor(c);
            Map<String, Object> s = sku(v.get("skuId"));
            return JSON.toJSONString(map("title", s.get("productName"), "content", s.get("description"), "price", s.get("price")));
        });
        route("GET /marketing/privatePromotion/visitorInfo/{visitorId}", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                int paid = 0;
                for (Map<String, Object> o : orders.values()) if (o.get("visitor") == visitor && Boolean.TRUE.equals(o.get("paid"))) paid++;
                return map("paidOrderNumber", paid, "couponNumber", usableCoupons(visitor).size(), "skuId", skus.get(0).get("skuId"));
            }
        });
        // text plans on sale is a setting the app asks through the risk scene TEXT_CONSULTING_PLAN
        Handler risk = routes.get("GET /visitor/risk/check/scene/{scene}");
        route("GET /visitor/risk/check/scene/{scene}", (c, v) -> "TEXT_CONSULTING_PLAN".equals(v.get("scene"))
                ? map("isPass", textPlansOnSale, "scene", v.get("scene")) : risk.answer(c, v));
        route("POST /order/v2/generateOrder", (c, v) -> {
            Visitor visitor = visitor(c);
            JSONObject body = JSON.parseObject(c.body);
            Map<String, Object> sku = sku(body.containsKey("skuId") ? body.getString("skuId") : body.getString("productId"));
            if ("TEXT_CONSULTING_PLAN".equals(sku.get("skuCategory")) && !textPlansOnSale) throw new Refusal(400, "该方案暂不可购买");
            synchronized (this) {
                String id = String.valueOf(nextId++);
                String couponId = body.getString("couponId");
                orders.put(id, map("visitor", visitor, "skuId", sku.get("skuId"), "couponId", couponId == null || couponId.isEmpty() ? null : couponId, "paid", false));
                return orderModel(id, orders.get(id));
            }
        });
        route("PUT /order/v2/updateCoupon", (c, v) -> {
            Visitor visitor = visitor(c);
            JSONObject body = c.body.isEmpty() ? new JSONObject(new LinkedHashMap<>(c.params)) : JSON.parseObject(c.body);
            Map<String, Object> order = order(c, body.getString("orderId"));
            String couponId = body.getString("couponId");
            synchronized (this) {
                if (Boolean.TRUE.equals(order.get("paid"))) throw new Refusal(400, "订单已支付");
                if (couponId != null && !couponId.isEmpty() && !usableCoupons(visitor).contains(couponOf(visitor, couponId))) throw new Refusal(400, "优惠券不可用");
                order.put("couponId", couponId == null || couponId.isEmpty() ? null : couponId);
                return orderModel(body.getString("orderId"), order);
            }
        });
        route("GET /marketing/coupon", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                List<Object> expired = new ArrayList<>(), used = new ArrayList<>();
                for (Map<String, Object> coupon : coupons.getOrDefault(visitor.id, List.of())) {
                    if (coupon.get("orderId") != null) used.add(coupon);
                    else if (!usableCoupons(visitor).contains(coupon)) expired.add(coupon);
                }
                return map("coupon0", usableCoupons(visitor), "coupon1", expired, "coupon2", used);
            }
        });
        route("GET /marketing/coupon/available", (c, v) -> {
            Visitor visitor = visitor(c);
            sku(c.params.get("productId"));
            return usableCoupons(visitor);
        });
        route("GET /order/refund/notice", (c, v) -> map("content", refundNotice));
        route("POST /order/pay/appPay", (c, v) -> {
            String id = c.params.get("orderId");
            order(c, id);
            // The payment data here is the same fixed, unsigned text as for the AI orders. Only
            // markPaid sets paid, so queryOrder keeps refusing until markPaid is called.
            String data = "WX_APP".equals(c.params.get("payMethod"))
                    ? JSON.toJSONString(map("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay-" + id, "noncestr", id,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "unsigned"))
                    : "app_id=stand-in&out_trade_no=" + id;
            return map("payOrderId", "pay-" + id, "mchOrderNo", id, "payDataType", c.params.get("payMethod"), "orderState", "0", "data", data);
        });
        // the older plan screen's WeChat and Alipay payment data
        route("GET /order/pay/wxPay", (c, v) -> {
            String id = c.params.get("orderId");
            order(c, id);
            return map("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay-" + id, "noncestr", id,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "unsigned", "orderId", id);
        });
        route("GET /order/pay/aliPay", (c, v) -> {
            order(c, c.params.get("orderId"));
            return "app_id=stand-in&out_trade_no=" + c.params.get("orderId");
        });
        route("GET /order/pay/queryOrder", (c, v) -> {
            if (!Boolean.TRUE.equals(order(c, c.params.get("orderId")).get("paid"))) throw new Refusal(400, "订单未支付");
            return "PAID";
        });
        // the consultant chosen and not yet joined in a consultation (older screens)
        route("GET /visitor/consultant/unJoined", (c, v) -> {
            visitor(c);
            synchronized (this) {
                String id = chosen.get(c.params.get("visitorId"));
                return id == null || groups.containsKey(c.params.get("visitorId")) ? null : detail(consultant(id));
            }
        });
    }

    // ---- psychological tests and the background questionnaire: published papers, the visitor's saved answers and results ----
    /** Published papers by id: ExamModel fields, "examType" (TEST or BACKGROUND) and "questions" (id, stem, type, forceInput, options: id, content, score, allowCustomize). */
    public final Map<String, Map<String, Object>> examPapers = new LinkedHashMap<>();
    /** Per visitor id and paper id: the answers saved unfinished (question id -> option ids). */
    private final Map<String, Map<String, Object>> examDrafts = new LinkedHashMap<>();
    /** Per visitor id and paper id: the results written, latest last (a saved, unfinished one included). */
    private final Map<String, List<Map<String, Object>>> examResults = new LinkedHashMap<>();
    private int nextExamResult = 1;

    private void examRoutes() {
        examPapers.put("11", paper("11", "TEST", "焦虑自评", "SAS", "了解最近一周的焦虑程度", 5,
                question("q1", "最近一周，我感到紧张或着急", 1, true, option("a1", "很少", 1), option("a2", "有时", 2), option("a3", "经常", 3)),
                question("q2", "最近一周，我容易心烦意乱", 1, true, option("b1", "很少", 1), option("b2", "有时", 2), option("b3", "经常", 3))));
        examPapers.put("12", paper("12", "TEST", "睡眠质量", "PSQI", "了解最近一个月的睡眠", 3,
                question("s1", "最近一个月，入睡需要多久", 1, true, option("c1", "半小时内", 0), option("c2", "半小时以上", 2))));
        examPapers.put("31", paper("31", "BACKGROUND", "背景信息问卷", "", "帮助咨询师了解你的情况", 5,
                question("g1", "你的职业", 1, true, option("j1", "学生", 0), option("j2", "在职", 0)),
                question("g2", "希望咨询的议题", 2, true, option("t1", "情绪", 0), option("t2", "关系", 0), option("t3", "职场", 0)),
                question("g3", "补充说明", 1, false, option("n1", "暂无", 0))));

        route("GET /survey/exam/v2/all", (c, v) -> {
            visitor(c);
            List<Object> all = new ArrayList<>();
            synchronized (this) {
                for (Map<String, Object> p : examPapers.values()) if ("TEST".equals(p.get("examType"))) all.add(examModel(p, null));
            }
            return all;
        });
        route("GET /survey/exam/v2/generic/paper", (c, v) -> {
            visitor(c);
            synchronized (this) {
                for (Map<String, Object> p : examPapers.values()) if (p.get("examType").equals(c.params.get("examType"))) return bgPaper(p);
            }
            throw new Refusal(404, "问卷不存在");
        });
        route("GET /survey/exam/v2/finishInfo/{examPaperId}", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                Map<String, Object> p = paper(v.get("examPaperId"));
                Map<String, Object> draft = examDrafts.get(visitor.id + "/" + p.get("id"));
                return List.of(map("position", draft == null ? 0 : draft.size(), "qmsUserExamPaperDto", examModel(p, draft)));
            }
        });
        route("GET /survey/exam/v2/result/{examPaperId}", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                List<Map<String, Object>> results = examResults.get(visitor.id + "/" + paper(v.get("examPaperId")).get("id"));
                return results == null ? null : results.get(results.size() - 1);
            }
        });
        route("POST /survey/exam/write", (c, v) -> {
            Visitor visitor = visitor(c);
            JSONObject body = JSON.parseObject(c.body);
            synchronized (this) {
                Map<String, Object> p = paper(body.getString("id"));
                Map<String, Object> answers = new LinkedHashMap<>();
                int score = 0;
                for (Object o : body.getJSONArray("qmsQuestionAnswerVoList")) {
                    JSONObject answer = (JSONObject) o;
                    Map<?, ?> q = examQuestion(p, answer.getString("questionId"));
                    List<String> ids = answer.getJSONArray("answerId").toJavaList(String.class);
                    for (String id : ids) score += (Integer) examOption(q, id).get("score");
                    if (!ids.isEmpty()) answers.put((String) q.get("id"), ids);
                }
                boolean finish = body.getBooleanValue("finish");
                String key = visitor.id + "/" + p.get("id");
                Map<String, Object> result = map("id", "r" + nextExamResult++, "examPaperId", p.get("id"), "finish", finish,
                        "updateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()), "itemType", 1, "result", "");
                if (finish) {
                    for (Object q : (List<?>) p.get("questions")) {
                        Map<?, ?> question = (Map<?, ?>) q;
                        if (Boolean.TRUE.equals(question.get("forceInput")) && !answers.containsKey(question.get("id"))) throw new Refusal(400, "请完成所有必答题");
                    }
                    examDrafts.remove(key);
                    int max = 0;
                    for (Object q : (List<?>) p.get("questions")) for (Object o : (List<?>) ((Map<?, ?>) q).get("options")) max = Math.max(max, (Integer) ((Map<?, ?>) o).get("score"));
                    boolean high = score * 2 > max * ((List<?>) p.get("questions")).size();
                    result.put("result", JSON.toJSONString(map("结果简述", (high ? "偏高" : "正常") + "（" + score + "分）",
                            "结果说明", high ? "最近的" + p.get("name") + "结果偏高，建议关注并寻求支持" : "最近的" + p.get("name") + "结果在正常范围",
                            "小贴士", "保持规律作息")));
                } else {
                    examDrafts.put(key, answers);
                }
                examResults.computeIfAbsent(key, k -> new ArrayList<>()).add(result);
                return result;
            }
        });
        route("GET /survey/exam/v2/history", (c, v) -> {
            Visitor visitor = visitor(c);
            String only = c.params.getOrDefault("examPaperId", "");
            List<Object> records = new ArrayList<>();
            synchronized (this) {
                for (Map<String, Object> p : examPapers.values()) {
                    if (!only.isEmpty() && !only.equals(p.get("id"))) continue;
                    List<Object> finished = new ArrayList<>();
                    for (Map<String, Object> r : examResults.getOrDefault(visitor.id + "/" + p.get("id"), List.of())) if (Boolean.TRUE.equals(r.get("finish"))) finished.add(r);
                    if (!finished.isEmpty()) records.add(map("id", p.get("id"), "qmsExamPaper", examModel(p, null), "qmsUserExamPaperHistoryList", finished));
                }
            }
            return records;
        });
    }

    private static Map<String, Object> paper(String id, String examType, String name, String alias, String description, int minutes, Map<?, ?>... questions) {
        return map("id", id, "examType", examType, "name", name, "title", name, "alias", alias, "logo", "exam" + id + ".png", "remark", description,
                "introduction", description, "description", description, "worth", "了解自己", "source", "临床常用量表", "backgroundColor", "#E3F2FD",
                "suggestTime", minutes, "questions", List.of(questions));
    }

    private static Map<String, Object> question(String id, String stem, int type, boolean forceInput, Map<?, ?>... options) {
        return map("id", id, "stem", stem, "type", type, "forceInput", forceInput, "options", List.of(options));
    }

    private static Map<String, Object> option(String id, String content, int score) {
        return map("id", id, "content", content, "score", score, "allowCustomize", false);
    }

    private Map<String, Object> paper(String id) {
        Map<String, Object> p = examPapers.get(id);
        if (p == null) throw new Refusal(404, "测评不存在");
        return p;
    }

    private static Map<?, ?> examQuestion(Map<String, Object> paper, String id) {
        for (Object q : (List<?>) paper.get("questions")) if (((Map<?, ?>) q).get("id").equals(id)) return (Map<?, ?>) q;
        throw new Refusal(400, "题目不存在: " + id);
    }

    private static Map<?, ?> examOption(Map<?, ?> question, String id) {
        for (Object o : (List<?>) question.get("options")) if (((Map<?, ?>) o).get("id").equals(id)) return (Map<?, ?>) o;
        throw new Refusal(400, "选项不存在: " + id);
    }

    /** The paper as ExamModel; with saved answers, its questions and their options marked chosen ("choice"). */
    private static Map<String, Object> examModel(Map<String, Object> paper, Map<String, Object> draft) {
        Map<String, Object> exam = new LinkedHashMap<>(paper);
        exam.remove("questions");
        exam.put("itemType", 0);
        List<Object> dtos = new ArrayList<>();
        for (Object q : (List<?>) paper.get("questions")) {
            Map<?, ?> question = (Map<?, ?>) q;
            List<?> chosen = draft == null ? List.of() : (List<?>) draft.getOrDefault(question.get("id"), List.of());
            List<Object> options = new ArrayList<>();
            for (Object o : (List<?>) question.get("options")) {
                Map<?, ?> option = (Map<?, ?>) o;
                options.add(map("id", option.get("id"), "content", option.get("content"), "choice", chosen.contains(option.get("id"))));
            }
            dtos.add(map("id", question.get("id"), "stem", question.get("stem"), "qmsQuestionAnswers", map((String) question.get("id"), options)));
        }
        exam.put("qmsQuestionDtoList", dtos);
        return exam;
    }

    /** The paper as BgInfoQuestionaireModel (every field present: the app's model takes none as absent). */
    private static Map<String, Object> bgPaper(Map<String, Object> paper) {
        List<Object> items = new ArrayList<>();
        for (Object q : (List<?>) paper.get("questions")) {
            Map<?, ?> question = (Map<?, ?>) q;
            List<Object> options = new ArrayList<>();
            for (Object o : (List<?>) question.get("options")) {
                Map<?, ?> option = (Map<?, ?>) o;
                options.add(map("id", option.get("id"), "content", option.get("content"), "allowCustomize", option.get("allowCustomize"),
                        "customizeTitle", null, "customizeHint", null, "customizeLength", "0"));
            }
            items.add(map("id", question.get("id"), "type", question.get("type"), "forceInput", question.get("forceInput"), "showDetailIcon", false,
                    "stem", question.get("stem"), "remark", "", "groupId", 0, "qmsQuestionAnswers", options, "mutexAnswer", null, "tempAnswers", new LinkedHashMap<>()));
        }
        List<?> questions = (List<?>) paper.get("questions");
        return map("alias", paper.get("alias"), "description", paper.get("description"), "id", Integer.valueOf((String) paper.get("id")),
                "introduction", paper.get("introduction"), "level", 0, "name", paper.get("name"), "passScore", 0, "questionCount", questions.size(),
                "source", paper.get("source"), "suggestTime", paper.get("suggestTime"), "title", paper.get("title"), "totalScore", 0, "worth", paper.get("worth"),
                "backgroundColor", paper.get("backgroundColor"), "backgroundImage", "", "existHistory", false, "logo", paper.get("logo"),
                "remark", paper.get("remark"), "sort", 0, "qmsQuestionDtoList", items);
    }

    // Booking and consultation (2): sessions booked from the consultant's free slots, starting the consultation, the
    // to-dos (contact, informed consent, process advice), content authorization, the history setting, goals and notes
    // the consultant wrote, reviews of goals, evaluations of the consultant; per visitor id, from what the app sent.
    private final Map<String, Map<String, Object>> contacts = new LinkedHashMap<>();
    private final Map<String, Long> consents = new LinkedHashMap<>();
    private final Set<String> processRead = new HashSet<>();
    private final Map<String, Map<String, Object>> historySettings = new LinkedHashMap<>();
    private final Map<String, String> authorizationOptions = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> authorizationRecords = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> goals = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> goalReviews = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> memos = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> evaluations = new LinkedHashMap<>();
    public final List<Map<String, Object>> replacements = new ArrayList<>();

    /** The visitor chose this consultant (an id of consultantProfiles) and has not started the consultation yet. */
    public synchronized void choose(Visitor visitor, String consultantId) {
        chosen.put(visitor.id, consultantId);
    }

    /** The consultant set the visitor's goals; returns the goal's id. */
    public synchronized String setGoal(Visitor visitor, String shortTerm, String longTerm) {
        String id = String.valueOf(nextId++);
        goals.put(visitor.id, map("id", id, "shortTerm", shortTerm, "longTerm", longTerm, "reviewTime", System.currentTimeMillis()));
        return id;
    }

    /** The consultant wrote a note for the visitor. */
    public synchronized void addMemo(Visitor visitor, String content) {
        memos.computeIfAbsent(visitor.id, k -> new ArrayList<>()).add(0, map("id", String.valueOf(nextId++), "visitorId", visitor.id,
                "content", content, "isRead", false, "createTime", System.currentTimeMillis()));
    }

    public synchronized Map<String, Object> contact(Visitor visitor) {
        return contacts.get(visitor.id);
    }

    public synchronized List<Map<String, Object>> authorizationRecords(Visitor visitor) {
        return authorizationRecords.getOrDefault(visitor.id, List.of());
    }

    /** Whether the visitor may start the consultation with the chosen consultant, as the app's StartConsultationCheckModel reads it. */
    private synchronized Map<String, Object> startCheck(Visitor visitor) {
        Map<String, Object> consultant = consultantProfiles.get(chosen.get(visitor.id));
        boolean can = consultant != null && Boolean.TRUE.equals(consultant.get("selectable"));
        return map("startConsultation", can, "reason", can ? "" : "咨询师暂停接诊", "advice", can ? "" : "该咨询师暂不接受新的来访者，请重新选择咨询师");
    }

    /** Before a session asks to authorise its record: no long-term choice made, or asked each time, and not yet answered. */
    private synchronized boolean asksAuthorization(Visitor visitor, String sessionId) {
        String option = authorizationOptions.getOrDefault(visitor.id, "BEFORE_CONSULTING_AUTHORIZATION");
        if (!"BEFORE_CONSULTING_AUTHORIZATION".equals(option)) return false;
        for (Map<String, Object> r : authorizationRecords(visitor)) if (r.get("calendarEventId").equals(sessionId)) return false;
        return true;
    }

    private void bookingRoutes() {
        Handler othersEvent = routes.get("POST /calendar/event");
        route("POST /calendar/event", (c, v) -> {
            Visitor visitor = visitor(c);
            if (!"visitor".equals(visitor.role)) return othersEvent.answer(c, v);
            JSONObject body = JSON.parseObject(c.body);
            long start = body.getLongValue("startTime"), end = body.getLongValue("endTime");
            boolean video = body.getIntValue("eventType") == 2;
            synchronized (this) {
                if (!plans.containsKey(visitor.id) && (!video || videoChatPlans.getOrDefault(visitor.id, List.of()).isEmpty()))
                    throw new Refusal(video ? 2000001 : 2000004, video ? "没有可用于预约的实时视频通话" : "没有可用于预约的实时文字交流");
                if (!groups.containsKey(visitor.id)) {
                    if (!body.getBooleanValue("isStartConsulting") && !body.getBooleanValue("startConsulting")) throw new Refusal(2000005, "发起预约将开启咨询");
                    startConsultation(visitor, chosen.get(visitor.id), "g-" + visitor.id);
                }
                String consultant = body.getJSONArray("participants").getString(0);
                if (!free(null, consultant, start, end)) throw new Refusal(400, "该时段已被预约，请选择其他时间");
                Session session = new Session(String.valueOf(nextSessionId++), visitor, visitor.id, 0, start);
                session.endTime = end;
                session.consultant = consultant;
                session.eventType = body.getIntValue("eventType");
                session.title = body.getString("title");
                sessions.put(session.id, session);
                return map("id", session.id);
            }
        });
        route("POST /visitor/consultant/startConsultation", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                Map<String, Object> check = startCheck(visitor);
                if (!Boolean.TRUE.equals(check.get("startConsultation"))) throw new Refusal(400, (String) check.get("advice"));
                if (!plans.containsKey(visitor.id)) throw new Refusal(400, "请先购买咨询方案");
                startConsultation(visitor, chosen.get(visitor.id), "g-" + visitor.id);
                return groups.get(visitor.id);
            }
        });
        route("GET /visitor/todo", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                String option = authorizationOptions.get(visitor.id);
                return map("informedConsent", consents.containsKey(visitor.id), "contact", contacts.containsKey(visitor.id), "preference", matchingStatus.getOrDefault(visitor.id, 10) == 30,
                        "consultationProcess", processRead.contains(visitor.id), "appointFirstConsultation", false, "consultationAuthorization", option != null);
            }
        });
        route("POST /visitor/pendingItem/commit/CONSULTATION_PROCESS", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                processRead.add(visitor.id);
            }
            return "ok";
        });
        route("GET /visitor/contact/{userId}", (c, v) -> {
            visitorOrStaff(c, v.get("userId"));
            synchronized (this) {
                Map<String, Object> saved = contacts.get(v.get("userId"));
                return saved == null ? List.of() : List.of(saved);
            }
        });
        route("POST /visitor/contact", (c, v) -> {
            Visitor visitor = visitor(c);
            JSONObject body = JSON.parseObject(c.body);
            com.alibaba.fastjson.JSONArray people = body.getJSONArray("umsVisitorContacts");
            JSONObject person = people == null || people.isEmpty() ? new JSONObject() : people.getJSONObject(0);
            for (String field : new String[]{body.getString("realName"), body.getString("visitorPhone"), body.getString("address"),
                    person.getString("realName"), person.getString("relationship"), person.getString("phone")})
                if (field == null || field.isBlank()) throw new Refusal(400, "请填写完整的联系人信息");
            synchronized (this) {
                contacts.put(visitor.id, map("realName", body.getString("realName"), "visitorPhone", body.getString("visitorPhone"), "address", body.getString("address"),
                        "contactRealName", person.getString("realName"), "relationship", person.getString("relationship"), "contactPhone", person.getString("phone")));
            }
            return "ok";
        });
        route("GET /visitor/info/informedConsent", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                // the visitor's own, or (asked by their group's consultant or assistant) the visitor named
                String id = c.params.getOrDefault("visitorId", visitor.id);
                Long at = consents.get(id);
                return map("visitorId", id, "consultantId", c.params.get("consultantId"), "acceptInformedConsent", at != null, "acceptInformedConsentTime", at);
            }
        });
        route("POST /visitor/info/informedConsent", (c, v) -> {
            Visitor visitor = visitor(c);
            JSONObject body = JSON.parseObject(c.body);
            if (!Boolean.TRUE.equals(body.getBoolean("isPublic")) && !Boolean.TRUE.equals(body.getBoolean("public"))) throw new Refusal(400, "请同意知情同意书");
            synchronized (this) {
                consents.put(visitor.id, System.currentTimeMillis());
            }
            return "ok";
        });
        route("GET /visitor/setting", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                return historySettings.get(visitor.id);
            }
        });
        route("POST /visitor/setting", (c, v) -> {
            Visitor visitor = visitor(c);
            JSONObject body = JSON.parseObject(c.body);
            Boolean open = body.containsKey("isPublic") ? body.getBoolean("isPublic") : body.getBoolean("public");
            if (open == null) throw new Refusal(400, "请选择是否公开");
            synchronized (this) {
                historySettings.put(visitor.id, map("isPublic", open, "setPublicTimestamp", System.currentTimeMillis(), "visitorId", visitor.id, "consultantId", body.getString("consultantId")));
            }
            return open;
        });
        route("POST /visitor/consultationAuthorization/v2/advisory/apply", (c, v) -> {
            Visitor visitor = visitor(c);
            JSONObject body = JSON.parseObject(c.body);
            Session session = session(c, body.getString("calendarEventId"));
            synchronized (this) {
                authorizationRecords.computeIfAbsent(visitor.id, k -> new ArrayList<>()).add(0, map("id", (long) nextId++, "calendarEventId", session.id,
                        "name", "视频咨询", "startTime", session.startTime, "endTime", session.endTime, "authorizationStatus", body.getBooleanValue("authorizationStatus")));
            }
            return null;
        });
        route("POST /visitor/consultationAuthorization/v2/advisory/record/cancel/{recordId}", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                for (Map<String, Object> r : authorizationRecords(visitor))
                    if (r.get("id").toString().equals(v.get("recordId"))) {
                        r.put("authorizationStatus", false);
                        return null;
                    }
            }
            throw new Refusal(404, "授权记录不存在");
        });
        route("GET /visitor/consultationAuthorization/v2/option/detail/{visitorId}", (c, v) -> {
            Visitor visitor = visitor(c);
            if (!visitor.id.equals(v.get("visitorId"))) throw new Refusal(403, "无权查看");
            synchronized (this) {
                String option = authorizationOptions.getOrDefault(visitor.id, "BEFORE_CONSULTING_AUTHORIZATION");
                boolean authorized = "LONG_TERM_AUTHORIZATION".equals(option);
                for (Map<String, Object> r : authorizationRecords(visitor)) authorized |= Boolean.TRUE.equals(r.get("authorizationStatus"));
                return map("authorizationStatus", option, "currentConsultantIsAuthorization", chosen.containsKey(visitor.id) ? authorized : null,
                        "records", authorizationRecords(visitor));
            }
        });
        route("POST /visitor/consultationAuthorization/v2/option/update", (c, v) -> {
            Visitor visitor = visitor(c);
            String option = JSON.parseObject(c.body).getString("authorizationStatus");
            if (!List.of("LONG_TERM_AUTHORIZATION", "BEFORE_CONSULTING_AUTHORIZATION", "REFUSE_AUTHORIZATION").contains(option)) throw new Refusal(400, "未知的授权设置");
            synchronized (this) {
                authorizationOptions.put(visitor.id, option);
            }
            return null;
        });
        route("GET /visitor/goals/{id}", (c, v) -> goal(visitor(c), v.get("id")));
        route("GET /visitor/goals/review/{goalId}", (c, v) -> {
            goal(visitor(c), v.get("goalId"));
            synchronized (this) {
                return goalReviews.getOrDefault(v.get("goalId"), map("goalId", v.get("goalId"), "q1", null, "q2", null));
            }
        });
        route("POST /visitor/goals/review", (c, v) -> {
            JSONObject body = JSON.parseObject(c.body);
            goal(visitor(c), body.getString("goalId"));
            if (!List.of("1", "2", "3").contains(body.getString("q1"))) throw new Refusal(400, "请选择目标的完成情况");
            synchronized (this) {
                goalReviews.put(body.getString("goalId"), map("goalId", body.getString("goalId"), "q1", body.getString("q1"), "q2", body.getString("q2")));
            }
            return null;
        });
        route("GET /visitor/memos", (c, v) -> {
            Visitor visitor = visitor(c);
            String visitorId = c.params.get("visitorId");
            synchronized (this) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> memo : memos.getOrDefault(visitorId, List.of())) {
                    list.add(new LinkedHashMap<>(memo));
                    if (visitor.id.equals(visitorId)) memo.put("isRead", true);
                }
                return list;
            }
        });
        route("GET /visitor/evaluation/replace", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                return evaluations.get(visitor.id + "/" + c.params.get("consultantId"));
            }
        });
        route("POST /visitor/evaluation/replace", (c, v) -> {
            Visitor visitor = visitor(c);
            JSONObject body = JSON.parseObject(c.body);
            if (body.getJSONArray("reason") == null || body.getJSONArray("reason").isEmpty()) throw new Refusal(400, "请选择更换原因");
            synchronized (this) {
                evaluations.put(visitor.id + "/" + body.getString("consultantId"), body);
            }
            return null;
        });
        route("GET /visitor/consultant/joined", (c, v) -> {
            Visitor visitor = visitor(c);
            synchronized (this) {
                Map<String, Object> consultant = consultantProfiles.get(chosen.get(visitor.id));
                return consultant == null ? null : detail(consultant);
            }
        });
        route("POST /visitor/consultant/replace", (c, v) -> {
            Visitor visitor = visitor(c);
            JSONObject body = JSON.parseObject(c.body);
            synchronized (this) {
                String consultant = chosen.remove(visitor.id);
                if (consultant == null) throw new Refusal(400, "当前没有咨询师");
                body.put("consultantId", consultant);
                replacements.add(body);
                groups.remove(visitor.id);
            }
            return "ok";
        });
    }

    private synchronized Map<String, Object> goal(Visitor visitor, String id) {
        Map<String, Object> goal = goals.get(visitor.id);
        if (goal == null || !goal.get("id").equals(id)) throw new Refusal(404, "咨询目标不存在");
        return goal;
    }

    // ---- the consultant's side: the consultant account, calendar (busy times, video chats), visitors' memos and consult targets ----

    public static final String CONSULTANT_PHONE = "8613700137000";
    private void consultantRoutes() {
        Visitor consultant = new Visitor(CONSULTANT_ID, CONSULTANT_PHONE);
        consultant.nickname = "咨询师";
        consultant.registered = true;
        consultant.role = "consultant";
        visitorsByPhone.put(CONSULTANT_PHONE, consultant);
        route("GET /calendar/all", (c, v) -> {
            Visitor user = visitor(c);
            Map<String, Object> calendar = map("createTime", "", "creator", user.id, "description", "", "followers", List.of(), "id", "cal-" + user.id,
                    "isDelete", false, "isPublic", true, "manageable", true, "manageablePersonList", List.of(), "name", user.nickname, "publishable", true, "status", 1, "type", 0, "updateTime", "");
            return map("myCalendars", List.of(calendar), "manageCalendars", List.of(), "followCalendars", List.of());
        });
        route("GET /calendar/setting", (c, v) -> map("alarmType", 0, "allDayAlarmConfigs", List.of(), "calendarId", 1, "enableRestTime", false, "id", 1,
                "inviteAlarmType", 0, "isDelete", false, "normalAlarmConfigs", List.of(), "restDays", List.of(), "userId", c.params.get("consultantId")));
        route("GET /calendar/event/conflict", (c, v) -> {
            Visitor user = visitor(c);
            long from = dateTime(c.params.get("startTime"), c.params.get("timezone")), to = dateTime(c.params.get("endTime"), c.params.get("timezone"));
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(java.util.TimeZone.getTimeZone(c.params.get("timezone")));
            List<Map<String, Object>> conflicts = new ArrayList<>();
            synchronized (this) {
                for (Session e : calendar(user)) {
                    if (e.startTime < to && from < e.endTime)
                        conflicts.add(map("startTime", format.format(e.startTime), "endTime", format.format(e.endTime), "title", e.title));
                }
            }
            return conflicts;
        });
        route("POST /calendar/event", (c, v) -> {
            Visitor user = visitor(c);
            JSONObject body = JSON.parseObject(c.body);
            long start = dateTime(body.getString("startTime"), body.getString("timezone")), end = dateTime(body.getString("endTime"), body.getString("timezone"));
            int type = body.getIntValue("eventType");
            synchronized (this) {
                Visitor visitor = null;
                if (type != 1) {
                    for (Visitor known : visitorsByPhone.values()) if (known.id.equals(body.getJSONArray("participants").getString(0))) visitor = known;
                    if (visitor == null) throw new Refusal(400, "来访者不存在");
                    if (!free(null, user.id, start, end)) throw new Refusal(400, "此时段已有日程");
                }
                Session session = new Session(String.valueOf(nextSessionId++), visitor, user.id, type == 2 ? 0 : 1, start);
                session.endTime = end;
                session.consultant = user.id;
                session.eventType = type;
                session.title = body.getString("title");
                session.comment = body.getString("comment");
                sessions.put(session.id, session);
                return session.id;
            }
        });
        route("POST /visitor/memos", (c, v) -> {
            visitor(c);
            JSONObject body = JSON.parseObject(c.body);
            if (body.getString("content") == null || body.getString("content").isEmpty()) throw new Refusal(400, "备忘内容不能为空");
            synchronized (this) {
                Map<String, Object> memo = map("id", String.valueOf(nextId++), "content", body.getString("content"), "visitorId", body.getString("visitorId"),
                        "createTime", System.currentTimeMillis(), "isRead", false);
                memos.computeIfAbsent(body.getString("visitorId"), k -> new ArrayList<>()).add(0, memo);
                return memo;
            }
        });
        route("DELETE /visitor/memos/{id}", (c, v) -> {
            visitor(c);
            synchronized (this) {
                for (List<Map<String, Object>> list : memos.values())
                    if (list.removeIf(m -> m.get("id").equals(v.get("id")))) return v.get("id");
            }
            throw new Refusal(404, "备忘不存在");
        });
        route("GET /visitor/goals", (c, v) -> {
            visitor(c);
            synchronized (this) {
                return goals.get(c.params.get("visitorId"));
            }
        });
        route("POST /visitor/goals", (c, v) -> {
            visitor(c);
            JSONObject body = JSON.parseObject(c.body);
            if (body.getString("shortTerm") == null || body.getString("shortTerm").isEmpty()) throw new Refusal(400, "短期目标不能为空");
            synchronized (this) {
                Map<String, Object> goal = goals.get(body.getString("visitorId"));
                if (body.getString("id") != null && (goal == null || !goal.get("id").equals(body.getString("id")))) throw new Refusal(404, "目标不存在");
                goal = map("id", goal == null ? String.valueOf(nextId++) : goal.get("id"), "shortTerm", body.getString("shortTerm"), "longTerm", body.getString("longTerm"),
                        "reviewTime", body.getLong("reviewTime"));
                goals.put(body.getString("visitorId"), goal);
                return goal;
            }
        });
        route("DELETE /visitor/goals/{id}", (c, v) -> {
            visitor(c);
            synchronized (this) {
                Map<String, Object> goal = goals.get(c.params.get("visitorId"));
                if (goal == null || !goal.get("id").equals(v.get("id"))) throw new Refusal(404, "目标不存在");
                goals.remove(c.params.get("visitorId"));
                return v.get("id");
            }
        });
    }

    /** A time "yyyy-MM-dd HH:mm:ss" in the named time zone (or already in ms), in ms. */
    private static long dateTime(String text, String timeZone) {
        if (text.matches("\\d+")) return Long.parseLong(text);
        return java.time.LocalDateTime.parse(text.replace(' ', 'T')).atZone(java.time.ZoneId.of(timeZone)).toInstant().toEpochMilli();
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
        // expires_in states a lifetime of about twelve hours (43199 s), as OAuth 2.0 reads it, but
        // the stub never expires or removes a token from visitorsByToken. A token therefore stays
        // valid for as long as this Backend runs, and the refresh_token is never checked anywhere.
        return map("access_token", token, "refresh_token", UUID.randomUUID().toString(), "token_type", "bearer",
                "expires_in", 43199, "first", !visitor.registered, "defaultRole", visitor.role, "roles", visitor.role,
                "id", visitor.id, "trtcToken", visitor.trtcToken, "loggingOut", logoffs.containsKey(visitor.id));
    }

    private synchronized Object login(Call c) {
        String grant = c.params.get("grant_type");
        // Only the sms_code grant is served. The refresh_token grant, which OAuth 2.0 defines for
        // renewing an access token, is refused here with code 400.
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
        Visitor visitor = new Visitor("visitor-" + nextId++, phone);
        visitorsByPhone.put(phone, visitor);
        return visitor;
    }

    /** The visitor whose token the request carries ("Authorization: bearer <token>"). */
    private synchronized Visitor visitor(Call c) {
        List<String> values = c.headers.get("authorization");
        if (values != null) {
            for (String value : values) {
                // Only the lower-case scheme "bearer " matches, whereas HTTP treats the scheme
                // name case-insensitively. A header "Bearer <token>" is therefore refused here
                // with 401.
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
                "birth", visitor.birth, "sex", visitor.sex, "avatar", visitor.avatar);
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
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, List<String>> headers = new TreeMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v));
        Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getRawQuery(), headers, body);

        Map<String, Object> answer = map("code", 404, "message", "no handler for " + call.method + " " + call.path, "data", null);
        Object data = null;
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            Map<String, String> vars = match(route.getKey(), call);
            if (vars == null) continue;
            try {
                answer = map("code", 200, "message", "ok", "data", data = route.getValue().answer(call, vars));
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
        // a file (byte[]) goes out as it is, anything else in the app's answer shape
        byte[] bytes = data instanceof byte[] ? (byte[]) data : JSON.toJSONString(answer, com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue)
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", data instanceof byte[] ? "application/zip" : "application/json;charset=UTF-8");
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
