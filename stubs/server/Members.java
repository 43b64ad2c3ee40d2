// The project's stand-in for the app's backend: members — SMS codes, registration, login, session, IM token,
// profile, passwords, phone, authentication, bank account, wallet, member cards, invitations, messages,
// careers, certificate images, labels.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import server.Server.Fail;
import server.Server.Req;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.*;
import java.util.stream.Collectors;

import static server.Server.*;

final class Members {
    static final String[] TYPES = {"个人", "工程师", "医院", "厂家", "维修商", "经销商"};
    static final String[] AUTH = {"未认证", "审核中", "已认证", "未通过"};
    static final String[] LEVELS = {"普通会员", "VIP会员", "钻石会员", "白金会员"};

    static JsonObject ok() { return new JsonObject(); }

    static String first(Req r, String... keys) {
        for (String k : keys) if (r.s(k) != null) return r.s(k);
        return null;
    }

    static JsonObject create(Server s, String phone, String password, String nickName, int type) {
        if (s.get("member", "phone", phone) != null) throw new Fail(2, "该手机号已注册");
        JsonObject m = obj("phone", phone, "nickName", nickName == null || nickName.isEmpty() ? "用户" + phone.substring(7) : nickName,
                "memberType", type, "memberTypeStr", TYPES[Math.max(0, Math.min(type, 5))], "authStatus", 0, "authStatusStr", AUTH[0],
                "businessAuthStatus", 0, "businessAuthStatusStr", AUTH[0], "memberLevel", 0, "memberLevelStr", LEVELS[0],
                "memberScore", 0, "completeOrder", 0, "accountStatus", 3, "accountStatusStr", "未绑定", "intro", "", "avatar", "");
        if (password != null) m.addProperty("password", password);
        s.add("member", "memberId", m);
        m.addProperty("inviteCode", Long.toString(Long.parseLong(str(m, "memberId")) * 7919, 36).toUpperCase());
        return m;
    }

    /** What other members may see of one. */
    static JsonObject pub(JsonObject m) {
        return copy(m, "memberId", "avatar", "nickName", "userName", "memberLevel", "memberLevelStr", "memberType", "memberTypeStr",
                "authStatus", "province", "city", "unitName", "intro", "completeOrder", "createDate", "phone");
    }

    static void message(Server s, String memberId, int type, String infoId, String title, String content) {
        s.add("message", "messageId", obj("memberId", memberId, "type", type, "infoId", infoId, "title", title, "content", content));
    }

    static long available(Server s, String memberId) {
        return s.all("moneyLog").filter(l -> eq(l, "memberId", memberId)).mapToLong(l -> lng(l, "money")).sum();
    }

    static void routes(Server s) {
        // SMS codes, printed to the log
        s.on("member/getRegisterMsg", r -> {
            if (s.get("member", "phone", r.need("phone")) != null) throw new Fail(2, "该手机号已注册");
            s.sendCode(r.s("phone"), "注册");
            return ok();
        });
        s.on("member/getLoginCode", r -> { s.sendCode(r.need("phone"), "登录"); return ok(); });
        s.on("member/getMemberInfoChangeMsg", r -> {
            s.need("member", "phone", r.need("phone"));
            s.sendCode(r.s("phone"), "找回密码");
            return ok();
        });
        s.on("member/getMemberAuthMsg", r -> { s.sendCode(str(r.me(), "phone"), "身份验证"); return ok(); });

        // registration, login, session
        s.on("member/add", r -> {
            s.checkCode(r.need("phone"), r.s("checkNumber"));
            JsonObject m = create(s, r.s("phone"), r.need("password"), r.s("nickName"), 0);
            if (r.s("wechatOpenId") != null) m.addProperty("wechatOpenId", r.s("wechatOpenId"));
            return pub(m);
        });
        s.on("member/addwithNoPass", r -> {
            s.checkCode(r.need("phone"), r.s("checkNumber"));
            JsonObject m = create(s, r.s("phone"), null, r.s("nickName"), r.i("memberType", 0));
            JsonObject inviter = s.get("member", "inviteCode", r.s("inviteCode"));
            if (inviter != null) m.addProperty("inviterId", str(inviter, "memberId"));
            return pub(m);
        });
        s.on("member/putPassword", r -> {
            JsonObject m = s.need("member", "phone", r.need("phone"));
            s.checkCode(r.s("phone"), r.s("checkNumber"));
            m.addProperty("password", r.need("newPass"));
            return ok();
        });
        s.on("login", r -> {
            String user = r.need("username"), secret = r.need("password");
            JsonObject m = s.get("member", "phone", user);
            if (m != null && secret.equals(str(m, "password"))) ;
            else if (user.matches("1\\d{10}") && secret.equals(s.smsCodes.get(user))) {
                s.checkCode(user, secret);
                if (m == null) m = create(s, user, null, null, 0);
            } else if ((m = s.get("member", "wechatUnionId", user)) == null || !secret.equalsIgnoreCase(md5(user)))
                throw new Fail(2, "用户名或密码错误");
            if (num(m, "frozen") != 0) throw new Fail(2, "账号已冻结");
            r.login(m);
            return m;
        });
        s.on("member/getToken", r -> {
            JsonObject m = r.me();
            return obj("code", 200, "userId", str(m, "memberId"), "token", md5("im" + str(m, "memberId") + r.sid));
        });
        s.on("member/checkHasPassword", r -> obj("status", r.me().has("password"), "code", "0", "msg", ""));

        // WeChat: the auth code stands for the WeChat account, which can't be reached from here
        s.on("wechat/getAccessToken", r -> {
            String code = r.need("code"), union = "wx" + md5("union" + code).substring(0, 16);
            return obj("access_token", md5("token" + code + s.random.nextInt()), "openid", "wo" + md5("open" + code).substring(0, 16),
                    "unionid", union, "nickName", "微信用户" + union.substring(2, 6), "headImage", "",
                    "registerStatus", s.get("member", "wechatUnionId", union) != null ? 1 : 0);
        });
        s.on("member/bindingWechat", r -> {
            JsonObject m = r.me();
            String union = r.need("unionid");
            JsonObject other = s.get("member", "wechatUnionId", union);
            if (other != null && other != m) throw new Fail(2, "该微信已绑定其他账号");
            m.addProperty("wechatUnionId", union);
            m.addProperty("wechatOpenId", r.s("openid"));
            if (str(m, "avatar").isEmpty() && r.s("headImage") != null) m.addProperty("avatar", r.s("headImage"));
            return ok();
        });

        // profile
        s.on("member/getUserIndex", Req::me);
        s.on("member/getUserDetail", r -> pub(s.need("member", "memberId", first(r, "memberId", "id"))));
        s.on("member/getMemberDetails", r -> pub(s.need("member", "memberId", first(r, "memberId", "id"))));
        s.on("member/editAvatar", r -> edit(r, "avatar", first(r, "avatar", "imgUrl")));
        s.on("member/editName", r -> edit(r, "nickName", r.need("nickName")));
        s.on("member/editIntro", r -> edit(r, "intro", r.s("intro")));
        s.on("member/editPassword", r -> {
            JsonObject m = r.me();
            if (!r.need("oldPass").equals(str(m, "password"))) throw new Fail(2, "原密码错误");
            m.addProperty("password", r.need("newPass"));
            return ok();
        });
        s.on("member/updatePhone", r -> {
            JsonObject m = r.me();
            String phone = r.need("phone"), pass = r.need("password");
            if (!pass.equals(str(m, "password")) && !md5(pass).equals(str(m, "password"))) throw new Fail(2, "密码错误");
            if (s.get("member", "phone", phone) != null) throw new Fail(2, "该手机号已注册");
            s.checkCode(phone, r.s("checkNumber"));
            m.addProperty("phone", phone);
            return ok();
        });
        s.on("member/checkUserInfo", r -> {
            JsonObject m = r.me();
            if (!r.need("password").equals(str(m, "password"))) throw new Fail(2, "密码错误");
            s.checkCode(str(m, "phone"), r.s("checkNumber"));  // used up only once the password has passed
            return ok();
        });
        s.on("feedback/addFeedback", r -> s.add("feedback", "feedbackId", obj("memberId", r.memberId(), "content", r.need("content"))));
        s.on("subscribe/getSubscribe", r -> s.all("subscribe").findFirst().orElse(obj("imgUrl", "")));

        // certificate images, careers, labels
        s.on("member/getMemberImages", r -> obj("images", arr(s.where("memberImage", i -> eq(i, "memberId", first(r, "memberId", "id"))))));
        s.on("member/updateOrAddMemberImages", r -> {
            String me = str(r.me(), "memberId");
            s.t("memberImage").removeIf(i -> eq(i, "memberId", me));
            List<JsonElement> sent = new ArrayList<>();
            if (r.body != null && r.body.isJsonArray()) r.body.getAsJsonArray().forEach(sent::add);
            Collections.reverse(sent);  // newest first in the store, so the first sent is listed first
            for (JsonElement e : sent) {
                JsonObject i = copy(e.getAsJsonObject(), "imagesUrl", "remark");
                i.addProperty("memberId", me);
                s.add("memberImage", "imageId", i);
            }
            return ok();
        });
        s.on("memberCareer/getCareerList", r -> page(s.where("career", c -> eq(c, "memberId", first(r, "memberId", "id"))), 1));
        s.on("memberCareer/addCareer", r -> {
            JsonObject c = copy(r.obj(), "entryTime", "outTime", "companyName", "job");
            c.addProperty("memberId", str(r.me(), "memberId"));
            return s.add("career", "careerId", c);
        });
        s.on("memberCareer/editCareer", r -> {
            JsonObject c = mine(s, r, "career", "careerId");
            for (String k : new String[]{"entryTime", "outTime", "companyName", "job"}) if (r.obj().has(k)) c.add(k, r.obj().get(k));
            return c;
        });
        s.on("memberCareer/removeCareer", r -> { s.t("career").remove(mine(s, r, "career", "careerId")); return ok(); });
        s.on("memberLabel/getMemberLabels", r -> labels(s, first(r, "memberId", "id")));
        s.on("memberLabel/getSysMemberLabels", r -> s.where("label", l -> eq(l, "type", r.s("type") == null ? "1" : r.s("type"))));

        // authentication: personal (form) and organisation
        s.on("memberAuth/getAuth", r -> auth(s, r.me(), "auth"));
        s.on("memberAuth/addAuth", r -> submitAuth(s, r, "auth", true));
        s.on("memberAuth/editAuth", r -> submitAuth(s, r, "auth", false));
        s.on("memberAuth/getAuthByPublic", r -> auth(s, r.me(), "authPublic"));
        s.on("memberAuth/addAuthByPublic", r -> submitAuth(s, r, "authPublic", true));
        s.on("memberAuth/editAuthByPublic", r -> submitAuth(s, r, "authPublic", false));

        // bank account, wallet, withdrawals
        s.on("bank/getBankList", r -> s.t("bank"));
        s.on("account/getAccount", r -> {
            JsonObject a = s.get("account", "memberId", str(r.me(), "memberId"));
            if (a == null) throw new Fail(2, "未绑定银行卡");
            return a;
        });
        s.on("account/addAccount", r -> account(s, r, true));
        s.on("account/editAccount", r -> account(s, r, false));
        s.on("wallet/getSumMoney", r -> {
            String me = str(r.me(), "memberId");
            long freeze = s.all("moneyLog").filter(l -> eq(l, "memberId", me) && num(l, "status") == 0).mapToLong(l -> lng(l, "freezeMoney")).sum();
            return obj("availableSumMoney", available(s, me), "freezeSumMoney", freeze);
        });
        s.on("wallet/getMoneyLogList", r -> {
            String me = str(r.me(), "memberId");
            return page(s.where("moneyLog", l -> eq(l, "memberId", me)), r.page());
        });
        s.on("wallet/getFreezeMoneyLogList", r -> {
            String me = str(r.me(), "memberId");
            return page(s.where("moneyLog", l -> eq(l, "memberId", me) && lng(l, "freezeMoney") > 0), r.page());
        });
        s.on("deal/addDeal", r -> {
            String me = str(r.me(), "memberId");
            JsonObject a = s.get("account", "memberId", me);
            long money = lng(r.obj(), "applyMoney");
            if (a == null || !eq(a, "accountId", r.s("applyAccountId"))) throw new Fail(2, "提现账户无效");
            if (money <= 0 || money > available(s, me)) throw new Fail(2, "可提现余额不足");
            return s.add("moneyLog", "logId", obj("memberId", me, "type", 1, "typeStr", "提现", "status", 0, "statusStr", "审核中",
                    "money", -money, "freezeMoney", money, "relationCode", "TX" + s.seq, "remark", "提现到" + str(a, "bankName") + " " + str(a, "bankAccount")));
        });

        // member cards and their collection
        s.on("card/getMemberCard", r -> {
            String id = first(r, "memberId", "id");
            JsonObject c = s.get("card", "memberId", id);
            if (c == null) return obj("errCode", 1001, "errMsg", "暂无名片");
            c.addProperty("viewCount", num(c, "viewCount") + 1);
            JsonObject d = c.deepCopy();
            String me = r.memberId();
            d.addProperty("collectCount", s.where("cardCollect", x -> eq(x, "memberId", id)).size());
            d.addProperty("collectStatus", id.equals(me) ? 2 : s.all("cardCollect").anyMatch(x -> eq(x, "memberId", id) && eq(x, "collector", me)) ? 1 : 0);
            return obj("errCode", 1000, "errMsg", "", "data", d);
        });
        s.on("card/addCard", r -> card(s, r, true));
        s.on("card/updateCard", r -> card(s, r, false));
        s.on("card/addCollectCard", r -> {
            String me = str(r.me(), "memberId"), id = first(r, "memberId", "id");
            s.need("card", "memberId", id);
            if (id.equals(me)) throw new Fail(2, "不能收藏自己的名片");
            if (s.all("cardCollect").noneMatch(x -> eq(x, "memberId", id) && eq(x, "collector", me)))
                s.add("cardCollect", "collectId", obj("memberId", id, "collector", me));
            return ok();
        });
        s.on("card/cancelCollectCard", r -> {
            String me = str(r.me(), "memberId"), id = first(r, "memberId", "id");
            s.t("cardCollect").removeIf(x -> eq(x, "memberId", id) && eq(x, "collector", me));
            return ok();
        });
        s.on("card/getCollectCardList", r -> {
            String me = str(r.me(), "memberId");
            List<JsonObject> cards = s.all("cardCollect").filter(x -> eq(x, "collector", me))
                    .map(x -> s.get("card", "memberId", str(x, "memberId"))).filter(Objects::nonNull).collect(Collectors.toList());
            JsonObject p = page(cards, r.page());
            return obj("list", p.get("datas"), "page", r.page());
        });

        // invitations
        s.on("invite/getInvite", r -> {
            JsonObject m = r.me();
            return obj("memberId", str(m, "memberId"), "inviteCode", str(m, "inviteCode"), "imgUrl", "http://" + r.host + "/u/" + str(m, "inviteCode"));
        });
        s.on("invite/getInviteBg", r -> s.all("inviteBg").findFirst().orElse(ok()));
        s.on("invite/getInviteList", r -> {
            String me = str(r.me(), "memberId");
            return page(s.all("member").filter(m -> eq(m, "inviterId", me)).map(m -> copy(m, "memberId", "nickName", "avatar", "userName", "createDate")).collect(Collectors.toList()), r.page());
        });

        // messages
        s.on("message/getMessageList", r -> {
            String me = str(r.me(), "memberId");
            return page(s.where("message", m -> eq(m, "memberId", me)), r.page());
        });
        s.on("message/getMessageListByType", r -> {  // message centre tabs: 1 system, 2 interaction (circle messages), 3 orders (types 2-15)
            String me = str(r.me(), "memberId");
            int tab = r.i("type", 1);
            if (tab == 2) return page(s.where("circleMsg", x -> eq(x, "to", me)), r.page());
            return page(s.where("message", m -> eq(m, "memberId", me) && (num(m, "type") >= 2 && num(m, "type") <= 15) == (tab == 3)), r.page());
        });

        // the framework template's user list (no wrapper)
        s.on("users", r -> {
            int since = r.i("since", 0), per = r.i("per_page", 10);
            return s.all("member").filter(m -> num(m, "memberId") > since).sorted(Comparator.comparing(m -> num(m, "memberId"))).limit(per)
                    .map(m -> obj("id", num(m, "memberId"), "login", str(m, "nickName"), "avatar_url", str(m, "avatar"))).collect(Collectors.toList());
        });
    }

    /** The QR code of a member's invite: a PNG of the invite link the app's invite page shares (InviteActivity). */
    static byte[] inviteQr(Server s, String code) throws Exception {
        if (s.get("member", "inviteCode", code) == null) return null;
        BitMatrix qr = new QRCodeWriter().encode("https://wechat.invite.example//u/" + code, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(qr.getWidth(), qr.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int x = 0; x < qr.getWidth(); x++)
            for (int y = 0; y < qr.getHeight(); y++) image.setRGB(x, y, qr.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    static JsonObject edit(Req r, String key, String value) {
        if (value == null) throw new Fail(2, "缺少参数" + key);
        r.me().addProperty(key, value);
        return ok();
    }

    /** A row of the table owned by the current member, found by its id parameter. */
    static JsonObject mine(Server s, Req r, String table, String idKey) {
        JsonObject o = s.need(table, idKey, r.need(idKey));
        if (!eq(o, "memberId", str(r.me(), "memberId"))) throw new Fail(2, "无权操作");
        return o;
    }

    static JsonArray labels(Server s, String memberId) {
        Map<String, Integer> count = new LinkedHashMap<>();
        s.all("caseComment").filter(c -> eq(c, "memberId", memberId) && c.has("labels"))
                .forEach(c -> c.getAsJsonArray("labels").forEach(l -> count.merge(l.getAsString(), 1, Integer::sum)));
        JsonArray a = new JsonArray();
        count.forEach((id, n) -> {
            JsonObject l = s.get("label", "labelId", id);
            if (l != null) a.add(obj("labelId", id, "memberId", memberId, "content", str(l, "content"), "count", n));
        });
        return a;
    }

    static JsonObject auth(Server s, JsonObject m, String table) {
        JsonObject a = s.get(table, "memberId", str(m, "memberId"));
        if (a == null) throw new Fail(2, "未提交认证");
        return a;
    }

    static JsonObject submitAuth(Server s, Req r, String table, boolean isNew) {
        JsonObject m = r.me(), b = r.obj().deepCopy();
        String me = str(m, "memberId");
        JsonObject old = s.get(table, "memberId", me);
        if (isNew == (old != null)) throw new Fail(2, isNew ? "已提交过认证" : "未提交认证");
        if (old != null) s.t(table).remove(old);
        JsonElement ids = b.get("categoryIds");
        List<String> cats = ids == null ? List.of() : ids.isJsonArray()
                ? Server.G.fromJson(ids, List.class) : Arrays.asList(ids.getAsString().split(","));
        JsonArray list = new JsonArray();
        for (Object id : cats) {
            JsonObject c = s.get("category", "id", String.valueOf(id));
            if (c != null) list.add(obj("categoryId", str(c, "id"), "categoryName", str(c, "name")));
        }
        b.add("categoryList", list);
        if (b.has("proves")) b.add("proveImagesList", b.get("proves"));
        int type = num(b, "memberType");
        b.addProperty("memberId", me);
        b.addProperty("memberTypeStr", TYPES[Math.max(0, Math.min(type, 5))]);
        b.addProperty("authStatus", 1);
        b.addProperty("authStatusStr", AUTH[1]);
        if (b.has("hospitalLevel")) b.addProperty("hospitalLevelStr", new String[]{"未定级", "一级", "二级", "三级"}[Math.max(0, Math.min(num(b, "hospitalLevel"), 3))]);
        if (b.has("hospitalType")) b.addProperty("hospitaalTypeStr", num(b, "hospitalType") == 1 ? "民营" : "公立");
        s.add(table, "authId", b);
        m.addProperty(table.equals("auth") ? "authStatus" : "businessAuthStatus", 1);
        m.addProperty(table.equals("auth") ? "authStatusStr" : "businessAuthStatusStr", AUTH[1]);
        m.addProperty("memberType", type);
        m.addProperty("memberTypeStr", TYPES[Math.max(0, Math.min(type, 5))]);
        for (String k : new String[]{"province", "city", "userName"}) if (b.has(k)) m.add(k, b.get(k));
        if (b.has("companyName")) m.add("unitName", b.get("companyName"));
        return ok();
    }

    static JsonObject account(Server s, Req r, boolean isNew) {
        JsonObject m = r.me(), b = copy(r.obj(), "bankUser", "bankUserCard", "bankId", "bankcardProvince", "bankcardCity", "bankcardArea",
                "bankcardAddress", "bankAccount", "bankcardFrontImg");
        String me = str(m, "memberId");
        JsonObject old = s.get("account", "memberId", me);
        if (isNew == (old != null)) throw new Fail(2, isNew ? "已绑定银行卡" : "未绑定银行卡");
        JsonObject bank = s.need("bank", "bankId", str(b, "bankId"));
        if (old != null) s.t("account").remove(old);
        b.addProperty("memberId", me);
        b.addProperty("phone", str(m, "phone"));
        b.addProperty("accountType", 0);
        b.add("bankName", bank.get("bankName"));
        b.add("bankLogo", bank.get("bankLogo"));
        b.addProperty("accountStatus", 0);
        b.addProperty("checkResult", "");
        b.addProperty("remark", "审核中");
        m.addProperty("accountStatus", 0);  // the member's accountStatus is its bank card's: 0 review, 1 bound, 2 refused, 3 none
        m.addProperty("accountStatusStr", "审核中");
        return s.add("account", "accountId", b);
    }

    /** The platform's review of a member's authentication ("auth", "authPublic") or bank card ("account"). */
    static void review(Server s, String phone, String table, boolean pass, String remark) {
        JsonObject m = s.need("member", "phone", phone), row = s.need(table, "memberId", str(m, "memberId"));
        if (table.equals("account")) {
            row.addProperty("accountStatus", pass ? 1 : 2);
            row.addProperty("remark", remark);
            m.addProperty("accountStatus", pass ? 1 : 2);
            m.addProperty("accountStatusStr", pass ? "已绑定" : "未通过");
            return;
        }
        String key = table.equals("auth") ? "authStatus" : "businessAuthStatus";
        row.addProperty("authStatus", pass ? 2 : 3);
        row.addProperty("authStatusStr", AUTH[pass ? 2 : 3]);
        row.addProperty("checkRemark", remark);
        m.addProperty(key, pass ? 2 : 3);
        m.addProperty(key + "Str", AUTH[pass ? 2 : 3]);
    }

    static JsonObject card(Server s, Req r, boolean isNew) {
        String me = str(r.me(), "memberId");
        JsonObject c = s.get("card", "memberId", me);
        if (isNew == (c != null)) throw new Fail(2, isNew ? "名片已存在" : "名片不存在");
        if (c == null) c = s.add("card", "cardId", obj("memberId", me, "viewCount", 0));
        JsonObject b = r.obj();
        for (String k : new String[]{"avatar", "bgImage", "userName", "companyName", "job", "phone", "wechat", "eMail", "address", "intro"})
            if (b.has(k)) c.add(k, b.get(k));
        c.addProperty("updateDate", now());
        return ok();
    }
}
