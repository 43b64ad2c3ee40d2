// The project's stand-in for the app's backend: posts (repair, buy parts, sell parts, dispatch), offers ("cases")
// and their status changes, refunds, comments and replies, evaluations, case feedback, recommended members,
// equipment with warranties and maintenance logs.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import server.Server.Fail;
import server.Server.Req;

import java.util.*;
import java.util.stream.Collectors;

import static server.Members.*;
import static server.Server.*;

final class Posts {
    static final String[] POST_TYPES = {"设备维修", "求购配件", "配件出售", "派单维修"};
    // post status: 0 open, 1 offer accepted, 4 in repair, 2 finished, 3 closed
    static final Map<Integer, String> POST_STATUS = Map.of(0, "发布中", 1, "已接单", 2, "已完成", 3, "已关闭", 4, "维修中");
    // case (offer) status: 0 submitted, 1 accepted, 2 rejected, 3 cancelled, 4 finished, 5 withdrawn, 6 in repair, 8 refunding
    static final Map<Integer, String> CASE_STATUS = Map.of(0, "待处理", 1, "已接受", 2, "已拒绝", 3, "已取消", 4, "已完成",
            5, "已撤回", 6, "维修中", 8, "退款中");
    static final Map<Integer, String> REFUND_STATUS = Map.of(0, "退款申请中", 2, "已拒绝", 3, "已撤销", 4, "已退款");
    static final String[] POST_FIELDS = {"content", "province", "city", "county", "deviceCategoryIdFirst", "deviceCategoryIdSecond",
            "deviceBrandId", "urgency", "type", "price", "maxPrice", "contacts", "tel", "hospital", "images", "appointedTime"};
    static final String[] CASE_FIELDS = {"content", "speed", "speedUnit", "cycle", "cycleUnit", "maintainTime", "maintainTimeUnit", "price", "images"};

    static void status(JsonObject o, int st, Map<Integer, String> names) {
        o.addProperty("status", st);
        o.addProperty("statusStr", names.get(st));
        o.addProperty("updateDate", now());
    }

    static void author(JsonObject row, JsonObject m) {
        for (String k : new String[]{"memberId", "nickName", "avatar", "memberLevel", "unitName", "completeOrder"}) if (m.has(k)) row.add(k, m.get(k));
        row.add("unitId", m.get("memberId"));
    }

    static String name(Server s, String table, String id) {
        JsonObject o = s.get(table, "id", id);
        return o == null ? "" : str(o, "name");
    }

    static JsonObject post(Server s, JsonObject m, JsonObject b, JsonObject p) {
        for (String k : POST_FIELDS) if (b.has(k)) p.add(k, b.get(k));
        int type = num(p, "type");
        if (type < 0 || type > 3) throw new Fail(2, "发布类型错误");
        if (str(p, "content") == null || str(p, "content").isEmpty()) throw new Fail(2, "请填写内容");
        p.addProperty("typeStr", POST_TYPES[type]);
        p.addProperty("deviceCategoryNameFirst", name(s, "category", str(p, "deviceCategoryIdFirst")));
        p.addProperty("deviceCategoryNameSecond", name(s, "category", str(p, "deviceCategoryIdSecond")));
        p.addProperty("deviceBrandName", name(s, "brand", str(p, "deviceBrandId")));
        p.addProperty("phone", str(m, "phone"));
        return p;
    }

    /** A post as listed: its own fields plus how many offers it has. */
    static JsonObject row(Server s, JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("caseCount", s.where("case", c -> eq(c, "maintainId", str(p, "maintainId"))).size());
        // franchisees may take an open post for 3 days from its creation: the seconds left, 0 once closed or taken
        o.addProperty("endtimestamp", num(p, "status") != 0 ? 0 : Math.max(0, seconds(str(p, "createDate")) + 3 * 86400 - System.currentTimeMillis() / 1000));
        return o;
    }

    /** A post with its offers (all of them, or only the given member's). */
    static JsonObject detail(Server s, JsonObject p, String onlyMember) {
        JsonObject o = row(s, p);
        o.add("caselist", arr(s.all("case").filter(c -> eq(c, "maintainId", str(p, "maintainId")) && (onlyMember == null || eq(c, "memberId", onlyMember)))
                .map(c -> copy(c, "caseId", "maintainId", "memberId", "avatar", "nickName", "memberLevel", "status", "statusStr", "price", "createDate"))
                .collect(Collectors.toList())));
        return o;
    }

    /** An offer as shown: with the post's publisher, evaluations, refund and who has evaluated. */
    static JsonObject view(Server s, JsonObject c, String viewer) {
        JsonObject o = c.deepCopy(), p = s.need("maintain", "maintainId", str(c, "maintainId"));
        o.add("maintainMember", obj("memberId", str(p, "memberId"), "avatar", str(p, "avatar"), "nickName", str(p, "nickName"),
                "memberLevel", num(p, "memberLevel"), "maintainCreateDate", str(p, "createDate")));
        List<JsonObject> comments = s.where("caseComment", x -> eq(x, "caseId", str(c, "caseId")));
        o.add("caseComments", arr(comments));
        o.addProperty("pushCommentStatus", comments.stream().anyMatch(x -> eq(x, "fromMemberId", str(p, "memberId"))) ? 1 : 0);
        o.addProperty("selfCommentStatus", comments.stream().anyMatch(x -> eq(x, "fromMemberId", viewer)) ? 1 : 0);
        JsonObject refund = s.get("refund", "caseId", str(c, "caseId"));
        if (refund != null) o.add("maintainCaseRefund", refund);
        o.addProperty("type", num(p, "type"));
        // a finished offer is paid out 7 days after it was finished (its updateDate, stamped by the status change)
        o.addProperty("endTimestamp", num(c, "status") == 4 ? seconds(str(c, "updateDate")) + 7 * 86400 : 0);
        return o;
    }

    static JsonObject myCase(Server s, Req r) {
        JsonObject c = s.need("case", "caseId", r.need("caseId"));
        String me = str(r.me(), "memberId");
        if (!eq(c, "memberId", me) && !eq(s.need("maintain", "maintainId", str(c, "maintainId")), "memberId", me)) throw new Fail(2, "无权操作");
        return c;
    }

    static int listType(String t) {
        Map<String, Integer> tabs = Map.of("1004", 99, "1002", 0, "100", 1, "1001", 2, "1003", 3);
        return t == null || t.isEmpty() ? 99 : tabs.getOrDefault(t, Integer.parseInt(t));
    }

    static void routes(Server s) {
        s.on("maintain/getList", r -> {
            int type = r.i("type", 99);
            String cat = r.s("categoryId");
            List<JsonObject> rows = s.all("maintain").filter(p -> num(p, "status") != 3 && (type == 99 || num(p, "type") == type)
                            && opt(p, "province", r.s("province")) && opt(p, "city", r.s("city")) && opt(p, "county", r.s("county"))
                            && opt(p, "deviceBrandId", r.s("brandId"))
                            && (cat == null || cat.isEmpty() || eq(p, "deviceCategoryIdFirst", cat) || eq(p, "deviceCategoryIdSecond", cat)))
                    .map(p -> row(s, p)).collect(Collectors.toList());
            return page(rows, r.page());
        });
        s.on("maintain/pushMaintain", r -> {
            JsonObject m = r.me(), p = post(s, m, r.obj(), new JsonObject());
            author(p, m);
            status(p, 0, POST_STATUS);
            p.addProperty("govStatus", 1);
            p.addProperty("govStatusStr", "审核通过");
            return s.add("maintain", "maintainId", p);
        });
        s.on("maintain/getMyPublishList", r -> {
            String me = str(r.me(), "memberId");
            int type = listType(r.s("type"));
            return page(s.all("maintain").filter(p -> eq(p, "memberId", me) && (type == 99 || num(p, "type") == type))
                    .map(p -> row(s, p)).collect(Collectors.toList()), r.page());
        });
        s.on("maintain/getMyCaseList", r -> {
            String me = str(r.me(), "memberId");
            int type = listType(r.s("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : s.where("case", c -> eq(c, "memberId", me))) {
                JsonObject p = s.get("maintain", "maintainId", str(c, "maintainId"));
                if (p == null || type != 99 && num(p, "type") != type) continue;
                JsonObject o = row(s, p);
                for (String k : new String[]{"caseId", "status", "statusStr", "createDate"}) o.add(k, c.get(k));   // the row keeps the post's budget
                rows.add(o);
            }
            return page(rows, r.page());
        });
        s.on("maintain/getFactoryPublishList", r -> {
            String me = str(r.me(), "memberId");
            Map<String, Integer> tabs = Map.of("2222222", 99, "2222223", 0, "2222224", 1, "2222227", 4, "2222225", 2, "2222226", 3);
            int st = r.s("status") == null ? 99 : tabs.getOrDefault(r.s("status"), r.i("status", 99));
            return page(s.all("maintain").filter(p -> eq(p, "memberId", me) && (st == 99 || num(p, "status") == st))
                    .map(p -> row(s, p)).collect(Collectors.toList()), r.page());
        });
        s.on("maintain/getJoinList", r -> {
            JsonObject m = r.me();
            return page(s.all("maintain").filter(p -> num(p, "status") != 3 && opt(p, "province", str(m, "province")))
                    .map(p -> row(s, p)).collect(Collectors.toList()), r.page());
        });
        s.on("maintain/getMaintainDetail", r -> detail(s, s.need("maintain", "maintainId", r.need("maintainId")), null));
        s.on("maintain/getMyPublishDetail", r -> {
            JsonObject p = s.need("maintain", "maintainId", r.need("maintainId"));
            if (!eq(p, "memberId", str(r.me(), "memberId"))) throw new Fail(2, "无权查看");
            return detail(s, p, null);
        });
        s.on("maintain/getMySubmitMaintainDetail", r -> {
            String me = str(r.me(), "memberId"), id = r.need("maintainId");
            JsonObject c = s.get("case", "caseId", id);  // a message may carry the offer's id instead
            return detail(s, s.need("maintain", "maintainId", c != null ? str(c, "maintainId") : id), me);
        });
        s.on("maintain/getCaseDetail", r -> view(s, s.need("case", "caseId", r.need("caseId")), r.memberId()));
        s.on("maintain/getMySubmitCaseDetail", r -> {
            String me = str(r.me(), "memberId"), id = r.need("caseId");
            JsonObject c = s.get("case", "caseId", id);
            if (c == null) c = s.all("case").filter(x -> eq(x, "maintainId", id) && eq(x, "memberId", me)).findFirst().orElseThrow(() -> new Fail(2, "数据不存在"));
            return view(s, c, me);
        });
        s.on("maintain/hasCase", r -> {
            String me = r.memberId(), id = r.need("maintainId");
            boolean has = s.all("case").anyMatch(c -> eq(c, "maintainId", id) && eq(c, "memberId", me) && num(c, "status") != 5);
            return obj("status", has, "msg", has ? "您已提交过方案" : "");
        });
        s.on("maintain/addMaintainCase", r -> {
            JsonObject m = r.me(), b = r.obj(), p = s.need("maintain", "maintainId", str(b, "maintainId"));
            if (eq(p, "memberId", str(m, "memberId"))) throw new Fail(2, "不能给自己的需求提交方案");
            if (num(p, "status") != 0) throw new Fail(2, "该需求已不接受方案");
            if (s.all("case").anyMatch(c -> eq(c, "maintainId", str(p, "maintainId")) && eq(c, "memberId", str(m, "memberId")) && num(c, "status") != 5))
                throw new Fail(2, "您已提交过方案");
            JsonObject c = copy(b, CASE_FIELDS);
            author(c, m);
            c.add("maintainId", p.get("maintainId"));
            for (String k : new String[]{"province", "city"}) c.add(k, m.has(k) ? m.get(k) : p.get(k));
            status(c, 0, CASE_STATUS);
            c.addProperty("isPay", 0);
            c.addProperty("payMoney", 0);
            c.addProperty("endTimestamp", 0);
            s.add("case", "caseId", c);
            c.addProperty("caseCode", "FA" + str(c, "caseId"));
            message(s, str(p, "memberId"), 2, str(p, "maintainId"), "收到新方案", str(m, "nickName") + "给您的需求提交了方案");
            return view(s, c, str(m, "memberId"));
        });
        s.on("maintain/editMaintainCase", r -> {
            JsonObject c = mine(s, r, "case", "caseId"), b = r.obj();
            if (num(c, "status") != 0) throw new Fail(2, "方案已处理，不能修改");
            for (String k : CASE_FIELDS) if (b.has(k)) c.add(k, b.get(k));
            c.addProperty("updateDate", now());
            return ok();
        });
        s.on("maintain/cancelCase", r -> operate(s, r, mine(s, r, "case", "caseId"), 5, null));
        s.on("maintain/operationCase", r -> operate(s, r, myCase(s, r), r.i("type", 0), null));
        s.on("maintain/cancelOrder", r -> operate(s, r, myCase(s, r), 3, r.s("reason")));
        s.on("maintain/cancelMaintain", r -> {
            JsonObject p = mine(s, r, "maintain", "maintainId");
            if (num(p, "status") != 0) throw new Fail(2, "该需求已有接单，不能取消");
            status(p, 3, POST_STATUS);
            p.addProperty("publisherCancelReason", r.s("reason"));
            for (JsonObject c : s.where("case", c -> eq(c, "maintainId", str(p, "maintainId")) && num(c, "status") == 0)) {
                status(c, 2, CASE_STATUS);
                message(s, str(c, "memberId"), 13, str(c, "caseId"), "需求已取消", "您提交方案的需求已被发布者取消");
            }
            return ok();
        });
        s.on("maintain/editExpress", r -> {
            JsonObject p = mine(s, r, "maintain", "maintainId"), b = r.obj();
            Map<String, String> keys = Map.of("address", "hospital", "contacts", "contacts", "phone", "tel", "appointedTime", "appointedTime",
                    "expressName", "expressName", "expressCode", "expressCode");
            keys.forEach((from, to) -> { if (b.has(from)) p.add(to, b.get(from)); });
            return ok();
        });

        // the payment service's notice that an offer was paid (out_trade_no is its caseCode): the offer is accepted
        s.on("pay/notify", r -> {
            // Alipay's asynchronous notice also carries a signature (sign, sign_type) and a
            // trade_status; this stub reads only out_trade_no and total_amount, which Alipay gives
            // in yuan with two decimals, so a notice of 12.50 is stored as payMoney 1250.
            JsonObject c = s.need("case", "caseCode", r.need("out_trade_no")), p = s.need("maintain", "maintainId", str(c, "maintainId"));
            if (num(c, "status") != 0 || num(p, "status") != 0) throw new Fail(2, "当前状态不能支付");
            c.addProperty("isPay", 1);
            c.addProperty("payMoney", Math.round(Double.parseDouble(r.need("total_amount")) * 100));
            c.addProperty("payDate", now());
            c.addProperty("payType", 1);
            c.addProperty("payTypeStr", "支付宝");
            status(c, 1, CASE_STATUS);
            status(p, 1, POST_STATUS);
            p.addProperty("caseId", str(c, "caseId"));
            return ok();
        });

        // WeChat Pay's prepay of an unpaid order (an offer by its caseCode, or a mall order), in the fields PayUtils hands
        // to WeChat (PayReq), signed as WeChat's app payment asks with this stand-in's merchant account
        s.on("pay/wxPrepay", r -> {
            String code = r.need("orderCode");
            JsonObject c = s.get("case", "caseCode", code), mall = s.all("order").map(o -> o.getAsJsonObject("orderMain"))
                    .filter(o -> eq(o, "orderCode", code)).findFirst().orElse(null);
            if (c == null && mall == null) throw new Fail(2, "订单不存在");
            if (c != null ? num(c, "status") != 0 || num(s.need("maintain", "maintainId", str(c, "maintainId")), "status") != 0 : num(mall, "isPay") == 1)
                throw new Fail(2, "当前状态不能支付");
            // Unlike a real WeChat Pay merchant setup, the merchant number and signing key are
            // fixed values here and no request goes out to WeChat.
            String appId = "WX_APP_ID_PLACEHOLDER", merchant = "1900000001", key = "stand-in-merchant-key";   // the app's WeChat app id (PayUtils)
            // In WeChat Pay the prepayid is returned by WeChat's unified-order call; this stub
            // builds it locally from the server's counter and the order code, so the result names
            // an order that WeChat itself does not hold.
            Map<String, String> q = new TreeMap<>(Map.of("appid", appId, "partnerid", merchant, "prepayid", "wx" + (++s.seq) + code,
                    "noncestr", md5(code + s.random.nextLong()).substring(0, 16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay"));
            String sign = md5(q.entrySet().stream().map(Object::toString).collect(Collectors.joining("&")) + "&key=" + key).toUpperCase();
            return obj("appId", q.get("appid"), "partnerId", q.get("partnerid"), "prepayId", q.get("prepayid"), "nonceStr", q.get("noncestr"),
                    "timeStamp", q.get("timestamp"), "packageValue", q.get("package"), "sign", sign);
        });

        // refunds: the publisher asks, the provider agrees or rejects
        s.on("maintain/applyRefund", r -> refund(s, r, true));
        s.on("maintain/editRefund", r -> refund(s, r, false));
        s.on("maintain/cancelRefund", r -> settleRefund(s, r, 3, false));
        s.on("maintain/agreeRefund", r -> settleRefund(s, r, 4, true));
        s.on("maintain/rejectRefund", r -> settleRefund(s, r, 2, true));

        // comments on posts and replies (also for news and topics)
        s.on("maintain/getCommentList", r -> comments(s, "maintain", r.need("maintainId"), r.page()));
        s.on("maintain/addComment", r -> comment(s, r, "maintain", s.need("maintain", "maintainId", r.need("maintainId")), "maintainId"));
        s.on("maintain/addReplyComment", r -> reply(s, r));
        s.on("information/addReplyComment", r -> reply(s, r));
        s.on("group/addReplyComment", r -> reply(s, r));

        // evaluations and feedback on finished offers
        s.on("maintain/addCaseComment", r -> {
            JsonObject m = r.me(), b = r.obj(), c = myCase(s, r);
            String me = str(m, "memberId");
            JsonObject p = s.need("maintain", "maintainId", str(c, "maintainId"));
            if (num(c, "status") != 4) throw new Fail(2, "订单未完成，不能评价");
            if (s.all("caseComment").anyMatch(x -> eq(x, "caseId", str(c, "caseId")) && eq(x, "fromMemberId", me))) throw new Fail(2, "您已评价过");
            boolean publisher = eq(p, "memberId", me);
            JsonObject e = copy(b, "content", "score", "images", "labels");
            e.add("caseId", c.get("caseId"));
            e.add("maintainId", c.get("maintainId"));
            // as the app reads it: type 1 the publisher's evaluation, 0 the provider's; memberId the member rated
            e.addProperty("fromMemberId", me);
            e.addProperty("memberId", publisher ? str(c, "memberId") : str(p, "memberId"));
            e.addProperty("type", publisher ? 1 : 0);
            JsonArray lables = new JsonArray();
            if (e.has("labels")) e.getAsJsonArray("labels").forEach(l -> {
                JsonObject label = s.get("label", "labelId", l.getAsString());
                if (label != null) lables.add(obj("memberId", str(e, "memberId"), "labelId", l.getAsString(), "count", 1, "content", str(label, "content")));
            });
            e.add("commentLables", lables);
            s.add("caseComment", "commentId", e);
            return ok();
        });
        s.on("maintain/addCaseFeedback", r -> {
            JsonObject c = myCase(s, r), f = copy(r.obj(), "content", "images");
            f.add("caseId", c.get("caseId"));
            f.add("maintainId", c.get("maintainId"));
            f.addProperty("memberId", r.memberId());
            return s.add("caseFeedback", "feedbackId", f);
        });
        s.on("maintain/getCaseFeedbackList", r -> page(s.where("caseFeedback", f -> eq(f, "caseId", r.s("caseId"))), r.page()));

        s.on("maintain/getRecommendMemberList", r -> {
            JsonObject p = s.need("maintain", "maintainId", r.need("maintainId"));
            Set<String> cats = new HashSet<>(Arrays.asList(str(p, "deviceCategoryIdFirst"), str(p, "deviceCategoryIdSecond")));
            List<JsonObject> rows = s.all("member").filter(m -> !eq(m, "memberId", str(p, "memberId")) && num(m, "memberType") != 0)
                    .sorted(Comparator.comparing((JsonObject m) -> -skill(s, m, cats)).thenComparing(m -> -num(m, "completeOrder")))
                    .map(m -> copy(m, "memberId", "phone", "avatar", "nickName", "memberLevel", "province", "city")).collect(Collectors.toList());
            return page(rows, r.page());
        });

        // equipment
        s.on("device/getMyDeviceList", r -> {
            String me = str(r.me(), "memberId");
            return page(s.where("device", d -> eq(d, "memberId", me)), r.page());
        });
        s.on("device/addDevice", r -> device(s, r, r.me(), s.add("device", "deviceId", obj("memberId", str(r.me(), "memberId")))));
        s.on("device/updateDevice", r -> device(s, r, r.me(), mine(s, r, "device", "deviceId")));
        s.on("device/getDeviceDetail", r -> {
            JsonObject d = mine(s, r, "device", "deviceId");
            JsonObject w = s.get("warranty", "deviceId", str(d, "deviceId"));
            return obj("deviceInfo", d, "logList", s.where("deviceLog", l -> eq(l, "deviceId", str(d, "deviceId"))), "warranty", w == null ? new JsonObject() : w);
        });
        s.on("device/deleteDevice", r -> {
            JsonObject d = mine(s, r, "device", "deviceId");
            s.t("device").remove(d);
            s.t("deviceLog").removeIf(l -> eq(l, "deviceId", str(d, "deviceId")));
            s.t("warranty").removeIf(l -> eq(l, "deviceId", str(d, "deviceId")));
            return ok();
        });
        s.on("device/addDeviceMaintainLog", r -> log(s, r, null));
        s.on("device/updateDeviceMaintainLog", r -> log(s, r, mine(s, r, "deviceLog", "logId")));
        s.on("device/deleteDeviceMaintainLog", r -> { s.t("deviceLog").remove(mine(s, r, "deviceLog", "logId")); return ok(); });
        s.on("device/addDeviceWarranty", r -> warranty(s, r));
        s.on("device/updateDeviceWarranty", r -> warranty(s, r));
    }

    static long skill(Server s, JsonObject m, Set<String> cats) {
        JsonObject a = s.get("auth", "memberId", str(m, "memberId"));
        if (a == null) a = s.get("authPublic", "memberId", str(m, "memberId"));
        if (a == null || !a.has("categoryList")) return 0;
        long n = 0;
        for (var c : a.getAsJsonArray("categoryList")) if (cats.contains(str(c.getAsJsonObject(), "categoryId"))) n++;
        return n;
    }

    /** Status changes of an offer: 1 accept, 2 reject, 3 cancel, 4 finish, 5 withdraw, 6 start repair. */
    static JsonObject operate(Server s, Req r, JsonObject c, int op, String reason) {
        String me = str(r.me(), "memberId");
        JsonObject p = s.need("maintain", "maintainId", str(c, "maintainId"));
        boolean publisher = eq(p, "memberId", me), provider = eq(c, "memberId", me);
        int st = num(c, "status");
        String caseId = str(c, "caseId"), to = publisher ? str(c, "memberId") : str(p, "memberId");
        switch (op) {
            case 1, 2 -> {
                if (!publisher || st != 0) throw new Fail(2, "当前状态不能操作");
                if (op == 1 && num(p, "status") != 0) throw new Fail(2, "该需求已接受其他方案");
                // repair and dispatch orders are paid first: the payment notice accepts them (pay/notify)
                if (op == 1 && (num(p, "type") == 0 || num(p, "type") == 3) && num(c, "isPay") != 1) throw new Fail(2, "请先支付");
                status(c, op, CASE_STATUS);
                if (op == 1) {
                    status(p, 1, POST_STATUS);
                    p.addProperty("caseId", caseId);
                }
                message(s, to, op == 1 ? 12 : 13, caseId, op == 1 ? "方案已被接受" : "方案未被采纳", str(p, "content"));
            }
            case 3 -> {
                if (!publisher && !provider || st != 1 && st != 6) throw new Fail(2, "当前状态不能取消");
                status(c, 3, CASE_STATUS);
                status(p, 0, POST_STATUS);
                p.addProperty(publisher ? "publisherCancelReason" : "serviceCancelReason", reason == null ? "" : reason);
                message(s, to, publisher ? 14 : 4, caseId, "订单已取消", reason == null ? "" : reason);
            }
            case 4 -> {
                if (!publisher && !provider || st != 1 && st != 6) throw new Fail(2, "当前状态不能完成");
                status(c, 4, CASE_STATUS);
                status(p, 2, POST_STATUS);
                JsonObject worker = s.get("member", "memberId", str(c, "memberId"));
                if (worker != null) worker.addProperty("completeOrder", num(worker, "completeOrder") + 1);
                if (num(c, "isPay") == 1)
                    s.add("moneyLog", "logId", obj("memberId", str(c, "memberId"), "type", 2, "typeStr", "交易收入", "status", 1, "statusStr", "已到账",
                            "money", lng(c, "payMoney"), "freezeMoney", 0, "relationCode", str(c, "caseCode"), "remark", "订单完成"));
                message(s, to, publisher ? 14 : 4, caseId, "订单已完成", str(p, "content"));
            }
            case 5 -> {
                if (!provider || st != 0) throw new Fail(2, "当前状态不能撤回");
                status(c, 5, CASE_STATUS);
            }
            case 6 -> {
                if (!provider || st != 1) throw new Fail(2, "当前状态不能开始维修");
                status(c, 6, CASE_STATUS);
                status(p, 4, POST_STATUS);
                message(s, to, 4, caseId, "开始维修", str(p, "content"));
            }
            default -> throw new Fail(2, "未知操作");
        }
        return ok();
    }

    static JsonObject refund(Server s, Req r, boolean isNew) {
        JsonObject b = r.obj(), c = myCase(s, r);
        JsonObject p = s.need("maintain", "maintainId", str(c, "maintainId"));
        if (!eq(p, "memberId", str(r.me(), "memberId"))) throw new Fail(2, "只有发布者可以申请退款");
        long money = lng(b, "refundMoney");
        if (money < 0 || money > lng(c, "price")) throw new Fail(2, "退款金额不能大于订单金额");
        JsonObject f = s.get("refund", "caseId", str(c, "caseId"));
        if (isNew) {
            if (f != null && num(f, "refundStatus") == 0) throw new Fail(2, "已申请退款");
            if (num(c, "status") != 1 && num(c, "status") != 6 && num(c, "status") != 4) throw new Fail(2, "当前状态不能退款");
            if (f != null) s.t("refund").remove(f);
            f = s.add("refund", "refundId", obj("caseId", str(c, "caseId"), "maintainId", str(c, "maintainId"), "memberId", str(p, "memberId"),
                    "caseMemberId", str(c, "memberId"), "refundCode", "TK" + s.seq, "caseDetailStr", str(c, "content"), "maintainDetailStr", str(p, "content")));
            c.addProperty("statusBeforeRefund", num(c, "status"));
            status(c, 8, CASE_STATUS);
        } else if (f == null || num(f, "refundStatus") != 0) throw new Fail(2, "没有进行中的退款");
        f.addProperty("applyRefundMoney", money);
        f.add("refundReason", b.get("refundReason"));
        f.add("imageList", b.get("images"));
        f.addProperty("refundStatus", 0);
        f.addProperty("refundStatusStr", REFUND_STATUS.get(0));
        message(s, str(c, "memberId"), 14, str(c, "caseId"), "收到退款申请", str(b, "refundReason"));
        return ok();
    }

    /** 3 withdrawn by the publisher; 4 agreed or 2 rejected by the provider. */
    static JsonObject settleRefund(Server s, Req r, int to, boolean byProvider) {
        JsonObject c = myCase(s, r), f = s.get("refund", "caseId", str(c, "caseId"));
        if (f == null || num(f, "refundStatus") != 0) throw new Fail(2, "没有进行中的退款");
        if (byProvider != eq(c, "memberId", str(r.me(), "memberId"))) throw new Fail(2, "无权操作");
        f.addProperty("refundStatus", to);
        f.addProperty("refundStatusStr", REFUND_STATUS.get(to));
        if (to == 2) f.addProperty("refundRemark", first(r, "reason", "refundRemark", "content"));
        if (to == 4) {
            f.add("refundMoney", f.get("applyRefundMoney"));
            status(c, 3, CASE_STATUS);
            status(s.need("maintain", "maintainId", str(c, "maintainId")), 3, POST_STATUS);
        } else status(c, num(c, "statusBeforeRefund"), CASE_STATUS);
        message(s, byProvider ? str(f, "memberId") : str(c, "memberId"), byProvider ? 4 : 14, str(c, "caseId"), "退款" + REFUND_STATUS.get(to), "");
        return ok();
    }

    static JsonObject comments(Server s, String kind, String target, int page) {
        return page(s.where("comment", c -> eq(c, "kind", kind) && eq(c, "targetId", target)), page);
    }

    static JsonObject comment(Server s, Req r, String kind, JsonObject target, String idKey) {
        JsonObject m = r.me(), c = obj("kind", kind, "targetId", str(target, idKey), "content", r.need("content"), "replyList", new JsonArray());
        author(c, m);
        target.addProperty("commentCount", num(target, "commentCount") + 1);
        return s.add("comment", "commentId", c);
    }

    static JsonObject reply(Server s, Req r) {
        JsonObject m = r.me(), c = s.need("comment", "commentId", r.need("commentId"));
        JsonObject re = obj("memberId", str(m, "memberId"), "nickName", str(m, "nickName"), "avatar", str(m, "avatar"),
                "content", r.need("content"), "createDate", now());
        c.getAsJsonArray("replyList").add(re);
        c.addProperty("replyCount", c.getAsJsonArray("replyList").size());
        if (eq(c, "kind", "topic")) Circles.notify(s, m, str(c, "memberId"), 2, s.need("topic", "topicId", str(c, "targetId")), str(re, "content"));
        return ok();
    }

    static JsonObject device(Server s, Req r, JsonObject m, JsonObject d) {
        JsonObject b = r.obj();
        for (String k : new String[]{"deviceName", "deviceModel", "deviceConfig", "softVersion", "partsNo", "factoryDate", "money",
                "department", "phone", "contacts", "unitName", "images"}) if (b.has(k)) d.add(k, b.get(k));
        JsonArray images = d.has("images") && d.get("images").isJsonArray() ? d.getAsJsonArray("images") : new JsonArray();
        d.addProperty("deviceImage", images.size() > 0 ? images.get(0).getAsString() : "");
        d.addProperty("updateDate", now());
        return d;
    }

    static JsonObject log(Server s, Req r, JsonObject l) {
        JsonObject b = r.obj();
        if (l == null) {
            JsonObject d = s.need("device", "deviceId", str(b, "deviceId"));
            if (!eq(d, "memberId", str(r.me(), "memberId"))) throw new Fail(2, "无权操作");
            l = s.add("deviceLog", "logId", obj("deviceId", str(d, "deviceId"), "memberId", str(d, "memberId")));
        }
        for (String k : new String[]{"applyDate", "maintainDate", "maintainMoney", "content", "contacts", "phone", "servicerUnit"})
            if (b.has(k)) l.add(k, b.get(k));
        l.addProperty("updateDate", now());
        return ok();
    }

    static JsonObject warranty(Server s, Req r) {
        JsonObject b = r.obj(), d = s.need("device", "deviceId", str(b, "deviceId"));
        if (!eq(d, "memberId", str(r.me(), "memberId"))) throw new Fail(2, "无权操作");
        JsonObject w = s.get("warranty", "deviceId", str(d, "deviceId"));
        if (w == null) w = s.add("warranty", "warrantyId", obj("deviceId", str(d, "deviceId"), "memberId", str(d, "memberId")));
        for (String k : new String[]{"warrantyDate", "money", "servicerUnit", "contacts", "phone"}) if (b.has(k)) w.add(k, b.get(k));
        w.addProperty("updateDate", now());
        return ok();
    }
}
