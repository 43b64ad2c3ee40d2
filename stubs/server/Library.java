// The project's stand-in for the app's backend: directories (engineers, hospitals, third parties and other
// organisations) with details, categories, brands, models, spare parts, whole-site search, news, data library,
// magazines and technical cases, subscriptions, collections, likes, banners, image upload, mall orders.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import server.Server.Fail;
import server.Server.Req;

import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static server.Members.*;
import static server.Server.*;

/**
 * Registers the catalogue, directory, search, information, subscription, upload and order routes.
 * Most of them read one table, keep the rows that pass opt() for each optional request parameter,
 * reshape them (org() renames organisation fields to list names, and info() adds the caller's like
 * and collect status and the counts) and hand the list to page(). Likes, collections and
 * subscriptions share one row shape (kind, targetId, memberId). mark() writes it and first deletes
 * the caller's matching row, so a repeat never doubles it, and has() reads it. commentCount counts
 * each comment plus its replies, so one comment with two replies counts 3. Each DIRS entry adds a
 * list route and a detail route: "hospital" gives hospital/getHospitalList and
 * hospital/getHospitalDetail. The type filter applies only to kind 1, and a type of 99 means no
 * filter. searchWholeSite shows at most three hits per site type and sets hasMore when there are
 * more.
 */
final class Library {
    /** Directory kinds by list path, numbered as the search screen numbers them. */
    static final Map<String, Integer> DIRS = Map.of("hospital", 1, "company", 2, "dealer", 3, "factory", 4, "university", 5,
            "researchOrg", 6, "govDep", 7, "association", 8, "lawConsultation", 9, "authOrg", 10);
    static final String[] SITES = {"", "科教资讯", "行业名录", "会员单位", "租售在线", "专业社区"};

    /** An organisation as a list row (the names the list entities read). */
    static JsonObject org(JsonObject o) {
        JsonObject r = o.deepCopy();
        r.add("imgUrl", o.get("unitImage"));
        r.add("title", o.get("name"));
        r.add("leftText", o.has("levelStr") ? o.get("levelStr") : o.get("address"));
        r.add("rightText", o.get("city"));
        r.add("text", o.get("intro"));
        return r;
    }

    static JsonObject info(Server s, JsonObject i, String me) {
        JsonObject r = i.deepCopy();
        String id = str(i, "infoId");
        r.addProperty("id", id);
        r.add("imgUrl", i.get("image"));
        r.addProperty("typeStr", str(i, "typeStr"));
        r.addProperty("likeStatus", has(s, "like", "info", id, me) ? 1 : 0);
        r.addProperty("collectStatus", has(s, "collect", "info", id, me) ? 1 : 0);
        r.addProperty("likeCount", s.where("like", l -> eq(l, "kind", "info") && eq(l, "targetId", id)).size());
        r.addProperty("commentCount", commentCount(s, "info", id));
        return r;
    }

    /** The comments on a target with their replies, each of which the app counts as one more comment. */
    static int commentCount(Server s, String kind, String id) {
        return s.all("comment").filter(c -> eq(c, "kind", kind) && eq(c, "targetId", id)).mapToInt(c -> 1 + c.getAsJsonArray("replyList").size()).sum();
    }

    static boolean has(Server s, String table, String kind, String id, String me) {
        return me != null && s.all(table).anyMatch(l -> eq(l, "kind", kind) && eq(l, "targetId", id) && eq(l, "memberId", me));
    }

    static JsonObject infos(Server s, Req r, Stream<JsonObject> rows) {
        return page(rows.map(i -> info(s, i, r.memberId())).collect(Collectors.toList()), r.page());
    }

    static JsonObject mark(Server s, Req r, String table, String kind, String id, boolean on) {
        String me = str(r.me(), "memberId");
        s.t(table).removeIf(l -> eq(l, "kind", kind) && eq(l, "targetId", id) && eq(l, "memberId", me));
        if (on) s.add(table, "markId", obj("kind", kind, "targetId", id, "memberId", me));
        return ok();
    }

    static JsonObject rssList(Server s, Req r, String table, String kind, String idKey) {
        String me = r.memberId();
        return page(s.all(table).map(x -> {
            JsonObject o = x.deepCopy();
            o.addProperty("rssStatus", has(s, "rss", kind, str(x, idKey), me) ? 1 : 0);
            return o;
        }).collect(Collectors.toList()), r.page());
    }

    static List<JsonObject> menu(Stream<JsonObject> rows) {
        return rows.map(o -> obj("id", str(o, "id"), "name", str(o, "name"), "key", str(o, "id"))).collect(Collectors.toCollection(ArrayList::new));
    }

    static void routes(Server s) {
        s.on("adCarousel/getList", r -> s.t("banner"));

        // categories, brands, models
        s.on("deviceCategory/getDeviceFirstCategoryList", r -> menu(s.all("category").filter(c -> !c.has("parentId"))));
        s.on("deviceCategory/getDeviceSecondCategoryList", r -> menu(s.all("category").filter(c -> eq(c, "parentId", r.s("parentId")))));
        s.on("deviceBrand/getDeviceBrandList", r -> {
            String cat = r.s("categoryId");
            JsonObject c = s.get("category", "id", cat);
            String parent = c == null ? null : str(c, "parentId");
            return menu(s.all("brand").filter(b -> cat == null || cat.isEmpty()
                    || b.getAsJsonArray("categoryIds").toString().contains("\"" + cat + "\"")
                    || parent != null && b.getAsJsonArray("categoryIds").toString().contains("\"" + parent + "\"")));
        });
        s.on("sparePart/getSparePartNoList", r -> menu(s.all("model").filter(m -> opt(m, "firstCategoryId", r.s("firstCategoryId"))
                && opt(m, "secondCategoryId", r.s("secondCategoryId")))));

        // spare parts
        s.on("sparePart/getSparePartList", r -> page(s.where("part", p -> opt(p, "brandId", r.s("brandId"))
                && opt(p, "categoryFirstId", r.s("firstCategoryId")) && opt(p, "categorySecondId", r.s("secondCategoryId"))
                && opt(p, "modelId", r.s("modelId"))), r.page()));
        s.on("sparePart/getSparePartListByPartsNo", r -> {
            String no = r.s("partsNo") == null ? "" : r.s("partsNo").trim().toUpperCase();
            return page(s.where("part", p -> str(p, "partsNo").toUpperCase().contains(no)), r.page());
        });

        // directories
        s.on("engine/getEngineList", r -> {
            String cat = r.s("categoryId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : s.where("member", m -> num(m, "memberType") == 1 && opt(m, "province", r.s("province")) && opt(m, "city", r.s("city")))) {
                JsonObject a = s.get("auth", "memberId", str(m, "memberId"));
                JsonArray cats = a != null && a.has("categoryList") ? a.getAsJsonArray("categoryList") : new JsonArray();
                if (cat != null && !cat.isEmpty() && !cats.toString().contains("\"" + cat + "\"")) continue;
                JsonObject e = copy(m, "memberId", "avatar", "userName", "nickName", "city", "province", "memberLevel");
                if (!e.has("userName")) e.add("userName", m.get("nickName"));
                e.add("categroyBeans", cats);
                e.add("id", m.get("memberId"));
                e.add("imgUrl", m.get("avatar"));
                e.add("title", e.get("userName"));
                e.add("leftText", m.get("city"));
                rows.add(e);
            }
            return page(rows, r.page());
        });
        DIRS.forEach((dir, kind) -> {
            String cap = Character.toUpperCase(dir.charAt(0)) + dir.substring(1);
            s.on(dir + "/get" + cap + "List", r -> page(s.all("org").filter(o -> num(o, "dirType") == kind
                    && opt(o, "province", r.s("province")) && opt(o, "city", r.s("city")) && opt(o, "county", r.s("county"))
                    && (kind != 1 || r.i("type", 99) == 99 || num(o, "hospitalType") == r.i("type", 99))).map(Library::org).collect(Collectors.toList()), r.page()));
            s.on(dir + "/get" + cap + "Detail", r -> org(s.need("org", "id", first(r, "id", "unitId"))));
        });

        // whole-site search
        s.on("search/searchWholeSite", r -> {
            JsonArray a = new JsonArray();
            for (int site = 1; site <= 5; site++) {
                List<JsonObject> hits = search(s, r.need("keyword"), site);
                if (hits.isEmpty()) continue;
                a.add(obj("siteType", site, "siteTypeStr", SITES[site], "hasMore", hits.size() > 3 ? 1 : 0, "list", arr(hits.subList(0, Math.min(3, hits.size())))));
            }
            return a;
        });
        s.on("search/searchList", r -> page(search(s, r.need("keyword"), r.i("siteType", 1)), r.page()));

        // news, data library, magazines and technical cases
        s.on("information/getNewsInfoList", r -> infos(s, r, s.all("info").filter(i -> eq(i, "section", "news"))));
        s.on("information/getInfoList", r -> infos(s, r, s.all("info").filter(i -> eq(i, "section", "news") && opt(i, "type", r.s("type")))));
        s.on("information/getCollectInfoList", r -> {
            String me = str(r.me(), "memberId");
            return infos(s, r, s.all("collect").filter(c -> eq(c, "memberId", me)).map(c -> s.get("info", "infoId", str(c, "targetId"))).filter(Objects::nonNull));
        });
        s.on("information/getInfoDetail", r -> infoDetail(s, r));
        s.on("information/getNewsDetail", r -> infoDetail(s, r));
        s.on("information/getCommentList", r -> Posts.comments(s, "info", first(r, "infoId", "id"), r.page()));
        s.on("information/addComment", r -> Posts.comment(s, r, "info", s.need("info", "infoId", r.need("infoId")), "infoId"));
        s.on("information/addCollect", r -> mark(s, r, "collect", "info", s.need("info", "infoId", r.need("infoId")).get("infoId").getAsString(), true));
        s.on("information/cancelCollect", r -> mark(s, r, "collect", "info", r.need("infoId"), false));
        s.on("information/addLike", r -> mark(s, r, "like", "info", s.need("info", "infoId", r.need("infoId")).get("infoId").getAsString(), true));
        s.on("technology/getCaseImage", r -> s.all("caseImage").findFirst().orElse(obj("pic", "")));
        s.on("information/getDataInfoList", r -> infos(s, r, s.all("info").filter(i -> eq(i, "section", "lib")
                && (r.i("type", 0) == 0 || num(i, "type") == r.i("type", 0))  // 0 the technical cases, else one list type
                && opt(i, "firstCategoryId", r.s("categoryIdFirst")) && opt(i, "secondCategoryId", r.s("categoryIdSecond"))
                && opt(i, "brandId", r.s("brandId")))));
        s.on("technology/getTechnologyList", r -> rssList(s, r, "techCase", "tech", "caseId"));
        s.on("technology/getTechnologyInfoList", r -> infos(s, r, s.all("info").filter(i -> eq(i, "techCaseId", r.s("caseId")))));
        s.on("rss/addRss", r -> r.i("type", 0) == 0  // 0 a technical case, 1 a magazine
                ? mark(s, r, "rss", "tech", s.need("techCase", "caseId", r.need("id")).get("caseId").getAsString(), true)
                : mark(s, r, "rss", "magazine", s.need("magazine", "magazineId", r.need("id")).get("magazineId").getAsString(), true));
        s.on("magazine/getMagazineList", r -> rssList(s, r, "magazine", "magazine", "magazineId"));
        s.on("magazine/getMagazineInfoList", r -> infos(s, r, s.all("info").filter(i -> eq(i, "magazineId", r.s("magazineId")))));
        s.on("rss/cancelRss", r -> {
            String me = str(r.me(), "memberId"), id = r.need("id");
            s.t("rss").removeIf(x -> eq(x, "targetId", id) && eq(x, "memberId", me));
            return ok();
        });
        s.on("rss/getRssList", r -> {
            String me = str(r.me(), "memberId");
            String kind = r.i("type", 0) == 0 ? "tech" : "magazine";  // the tab: 0 technical cases, 1 magazines
            return page(s.all("rss").filter(x -> eq(x, "memberId", me) && eq(x, "kind", kind)).map(x -> {
                JsonObject t = eq(x, "kind", "tech") ? s.get("techCase", "caseId", str(x, "targetId")) : s.get("magazine", "magazineId", str(x, "targetId"));
                JsonObject o = t == null ? new JsonObject() : t.deepCopy();
                o.add("rssId", x.get("markId"));
                o.add("kind", x.get("kind"));
                return o;
            }).collect(Collectors.toList()), r.page());
        });

        // images: stored in memory, served back by GET /upload/<name>
        s.on("upload/uploadImg", r -> {
            if (r.file == null || r.file.length == 0) throw new Fail(2, "没有收到图片");
            String ext = r.fileName != null && r.fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
            String name = (++s.seq) + ext;
            s.files.put(name, r.file);
            String url = "http://" + r.host + "/upload/" + name;
            return obj("imgUrl", url, "data", obj("imgUrl", url));
        });

        s.on("order/getOrderDetail", r -> {
            JsonObject o = s.all("order").filter(x -> eq(x.getAsJsonObject("orderMain"), "orderCode", r.need("orderCode"))).findFirst()
                    .orElseThrow(() -> new Fail(2, "订单不存在"));
            if (!eq(o.getAsJsonObject("orderMain"), "memberId", str(r.me(), "memberId"))) throw new Fail(2, "无权查看");
            return o;
        });
    }

    static JsonObject infoDetail(Server s, Req r) {
        JsonObject i = s.need("info", "infoId", first(r, "infoId", "id"));
        i.addProperty("viewCount", num(i, "viewCount") + 1);
        return info(s, i, r.memberId());
    }

    /** Hits of one site type: 1 news and library, 2 directories, 3 member units, 4 posts, 5 topics. */
    static List<JsonObject> search(Server s, String word, int site) {
        Stream<JsonObject> hits = switch (site) {
            case 1 -> s.all("info").filter(i -> contains(i, word, "title", "intro", "content"))
                    .map(i -> obj("id", str(i, "infoId"), "title", str(i, "title"), "image", str(i, "image"), "type", num(i, "type"), "createDate", str(i, "createDate")));
            case 2 -> s.all("org").filter(o -> contains(o, word, "name", "intro", "address"))
                    .map(o -> obj("id", str(o, "id"), "title", str(o, "name"), "image", str(o, "unitImage"), "type", num(o, "dirType"), "createDate", str(o, "createDate")));
            case 3 -> s.all("member").filter(m -> num(m, "memberType") != 0 && contains(m, word, "nickName", "unitName", "intro"))
                    .map(m -> obj("id", str(m, "memberId"), "title", str(m, "unitName") == null ? str(m, "nickName") : str(m, "unitName"), "image", str(m, "avatar"),
                            "type", num(m, "memberType"), "createDate", str(m, "createDate")));
            case 4 -> s.all("maintain").filter(p -> num(p, "status") != 3 && contains(p, word, "content", "deviceBrandName", "deviceCategoryNameFirst", "deviceCategoryNameSecond"))
                    .map(p -> obj("id", str(p, "maintainId"), "title", str(p, "content"), "image", p.getAsJsonArray("images") != null && p.getAsJsonArray("images").size() > 0
                            ? p.getAsJsonArray("images").get(0).getAsString() : "", "type", num(p, "type"), "createDate", str(p, "createDate")));
            case 5 -> s.all("topic").filter(t -> contains(t, word, "title", "content"))
                    .map(t -> obj("id", str(t, "topicId"), "title", str(t, "title"), "image", "", "type", 0, "createDate", str(t, "createDate")));
            default -> Stream.empty();
        };
        return hits.peek(h -> h.addProperty("siteType", site)).collect(Collectors.toList());
    }
}
