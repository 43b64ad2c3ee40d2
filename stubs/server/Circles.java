// The project's stand-in for the app's backend: circles — groups, follows, topics, topic comments, likes and
// the circle messages they cause.
package server;

import com.google.gson.JsonObject;
import server.Server.Fail;
import server.Server.Req;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static server.Members.*;
import static server.Server.*;

/**
 * Answers the circle routes from the server's group, follow, topic, comment, like and circleMsg
 * tables. group() and topic() return a deep copy of a stored row with the caller's follow or like
 * status and counts computed on each call, and topics() pages such rows. owned() limits group
 * edits to the group's creator. notify() adds a circleMsg unless the recipient is missing or is
 * the actor. getMyGroupList takes isCreate "1" for created groups, "0" for followed but not
 * created, and anything else for both. getMyTopicCommentList marks every circle message addressed
 * to the caller as read, not only the page it returns, and getNotReadMsg counts the ones still
 * unread.
 */
final class Circles {
    static boolean follows(Server s, String groupId, String me) {
        return me != null && s.all("follow").anyMatch(f -> eq(f, "groupId", groupId) && eq(f, "memberId", me));
    }

    static JsonObject group(Server s, JsonObject g, String me) {
        JsonObject o = g.deepCopy();
        String id = str(g, "groupId");
        o.addProperty("followStatus", follows(s, id, me) ? 1 : 0);
        o.addProperty("followCount", s.where("follow", f -> eq(f, "groupId", id)).size());
        o.addProperty("topicCount", s.where("topic", t -> eq(t, "groupId", id)).size());
        return o;
    }

    static JsonObject topic(Server s, JsonObject t, String me) {
        JsonObject o = t.deepCopy();
        String id = str(t, "topicId");
        o.addProperty("likeStatus", Library.has(s, "like", "topic", id, me) ? 1 : 0);
        o.addProperty("likeCount", s.where("like", l -> eq(l, "kind", "topic") && eq(l, "targetId", id)).size());
        o.addProperty("commentCount", Library.commentCount(s, "topic", id));
        return o;
    }

    static JsonObject topics(Server s, Req r, List<JsonObject> rows) {
        return page(rows.stream().map(t -> topic(s, t, r.memberId())).collect(Collectors.toList()), r.page());
    }

    static JsonObject owned(Server s, Req r) {
        JsonObject g = s.need("group", "groupId", r.need("groupId"));
        if (!eq(g, "memberId", str(r.me(), "memberId"))) throw new Fail(2, "只有圈主可以修改");
        return g;
    }

    /** A circle message to the topic's or comment's author (type 1 comment, 2 reply, 3 like). */
    static void notify(Server s, JsonObject from, String to, int type, JsonObject topic, String content) {
        if (to == null || to.equals(str(from, "memberId"))) return;
        s.add("circleMsg", "id", obj("to", to, "memberId", str(from, "memberId"), "avatar", str(from, "avatar"), "nickName", str(from, "nickName"),
                "type", type, "typeStr", type == 1 ? "评论了你" : type == 2 ? "评论被回复了" : "赞了你", "content", content,
                "topicId", str(topic, "topicId"), "title", str(topic, "title"), "topicContent", str(topic, "content"), "images", topic.get("images"), "read", false));
    }

    static void routes(Server s) {
        s.on("group/addGroup", r -> {
            JsonObject m = r.me(), g = copy(r.obj(), "groupAvatar", "title", "intro");
            if (str(g, "title") == null || str(g, "title").isEmpty()) throw new Fail(2, "请填写圈子名称");
            g.addProperty("memberId", str(m, "memberId"));
            g.addProperty("status", 1);
            return s.add("group", "groupId", g);
        });
        s.on("group/getMyGroupList", r -> {
            String me = str(r.me(), "memberId"), type = r.s("isCreate");
            List<JsonObject> rows = s.all("group").filter(g -> "1".equals(type) ? eq(g, "memberId", me) : "0".equals(type)
                            ? follows(s, str(g, "groupId"), me) && !eq(g, "memberId", me) : eq(g, "memberId", me) || follows(s, str(g, "groupId"), me))
                    .map(g -> group(s, g, me)).collect(Collectors.toList());
            JsonObject p = page(rows, r.page());
            if (type == null) p.add("datas", arr(rows));  // every group one may post a topic in
            return p;
        });
        s.on("group/searchGroup", r -> page(s.all("group").filter(g -> contains(g, r.s("keyword") == null ? "" : r.s("keyword"), "title", "intro"))
                .map(g -> group(s, g, r.memberId())).collect(Collectors.toList()), r.page()));
        s.on("group/getGroupMemberList", r -> {  // the owner (permission 1), then the followers
            JsonObject g = s.need("group", "groupId", r.need("groupId"));
            List<JsonObject> rows = s.all("member").filter(m -> eq(m, "memberId", str(g, "memberId")) || follows(s, str(g, "groupId"), str(m, "memberId")))
                    .map(m -> obj("groupId", str(g, "groupId"), "memberId", str(m, "memberId"), "nickName", str(m, "nickName"), "avatar", str(m, "avatar"),
                            "permission", eq(m, "memberId", str(g, "memberId")) ? 1 : 0)).sorted((a, b) -> num(b, "permission") - num(a, "permission"))
                    .collect(Collectors.toList());
            return page(rows, r.page());
        });
        s.on("group/getGroupDetail", r -> group(s, s.need("group", "groupId", r.need("groupId")), r.memberId()));
        s.on("group/followGroup", r -> {
            String me = str(r.me(), "memberId"), id = s.need("group", "groupId", r.need("groupId")).get("groupId").getAsString();
            if (!follows(s, id, me)) s.add("follow", "followId", obj("groupId", id, "memberId", me));
            return ok();
        });
        s.on("group/cancelFollowGroup", r -> {
            String me = str(r.me(), "memberId");
            s.t("follow").removeIf(f -> eq(f, "groupId", r.s("groupId")) && eq(f, "memberId", me));
            return ok();
        });
        s.on("group/updateGroup", r -> {  // title, intro or avatar, whichever was sent
            JsonObject g = owned(s, r);
            for (String k : new String[]{"title", "intro", "groupAvatar"}) if (r.s(k) != null) g.addProperty(k, r.s(k));
            return ok();
        });

        s.on("group/addGroupTopic", r -> {
            JsonObject m = r.me(), b = r.obj(), g = s.need("group", "groupId", str(b, "groupId"));
            String me = str(m, "memberId");
            if (!eq(g, "memberId", me) && !follows(s, str(g, "groupId"), me)) throw new Fail(2, "请先关注该圈子");
            JsonObject t = copy(b, "title", "content", "images");
            Posts.author(t, m);
            t.add("groupId", g.get("groupId"));
            t.add("groupTitle", g.get("title"));
            return s.add("topic", "topicId", t);
        });
        s.on("group/getMyTopicList", r -> {
            String me = str(r.me(), "memberId");
            Set<String> mine = s.all("group").filter(g -> eq(g, "memberId", me) || follows(s, str(g, "groupId"), me))
                    .map(g -> str(g, "groupId")).collect(Collectors.toSet());
            return topics(s, r, s.where("topic", t -> mine.contains(str(t, "groupId")) || eq(t, "memberId", me)));
        });
        s.on("group/getGroupTopicList", r -> topics(s, r, s.where("topic", t -> eq(t, "groupId", r.s("groupId")))));
        s.on("group/getTopicDetail", r -> topic(s, s.need("topic", "topicId", r.need("topicId")), r.memberId()));
        s.on("group/getCommentList", r -> {  // one page of pageSize rows (the app asks for all at once)
            List<JsonObject> rows = s.where("comment", c -> eq(c, "kind", "topic") && eq(c, "targetId", r.s("topicId")));
            JsonObject p = page(rows, r.page());
            if (r.s("pageSize") != null) p.add("datas", arr(rows.subList(0, Math.min(rows.size(), r.i("pageSize", PAGE)))));
            return p;
        });
        s.on("group/addComment", r -> {
            JsonObject t = s.need("topic", "topicId", r.need("topicId")), c = Posts.comment(s, r, "topic", t, "topicId");
            notify(s, r.me(), str(t, "memberId"), 1, t, str(c, "content"));
            return ok();
        });
        s.on("group/topicLike", r -> {
            JsonObject t = s.need("topic", "topicId", r.need("topicId"));
            if (Library.has(s, "like", "topic", str(t, "topicId"), str(r.me(), "memberId"))) throw new Fail(2, "已经赞过了");
            Library.mark(s, r, "like", "topic", str(t, "topicId"), true);
            notify(s, r.me(), str(t, "memberId"), 3, t, "");
            return ok();
        });
        s.on("group/getNotReadMsg", r -> {
            String me = str(r.me(), "memberId");
            return obj("count", s.where("circleMsg", x -> eq(x, "to", me) && !x.get("read").getAsBoolean()).size());
        });
        s.on("group/getMyTopicCommentList", r -> {
            String me = str(r.me(), "memberId");
            List<JsonObject> rows = s.where("circleMsg", x -> eq(x, "to", me));
            JsonObject p = page(rows, r.page());
            rows.forEach(x -> x.addProperty("read", true));
            return p;
        });
    }
}
