// Stand-in for the app's backend readapi.bookapp.example (test code): the answers of each path.
package com.ixlara.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The answers of the backend stand-in, path by path (see ReadApiServer). Content types as
 * ContentNavigator reads them: 1 e-book, 4 web page, 5 category, 7 book list, 32 city activity,
 * 33 library, 37 paper book, 6 store page, 9 study list. Chapter ids are the book id followed by a
 * two-digit index from 01. The signed-in user's object (login, me, profile edit) is answered under
 * "content".
 */
final class ReadApi {

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Route {
        Object answer(ReadApiServer.Req r) throws Exception;
    }

    private final String origin;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JSONObject> books = new LinkedHashMap<>(), pubs = new LinkedHashMap<>();
    private final JSONObject store, places;
    private final List<JSONObject> users = new ArrayList<>(), studies = new ArrayList<>(), summaries = new ArrayList<>(),
            comments = new ArrayList<>(), notices = new ArrayList<>(), products = new ArrayList<>(), grades = new ArrayList<>();
    private final Map<String, List<JSONObject>> studyItems = new HashMap<>(), marks = new HashMap<>(),
            tags = new HashMap<>();
    private final Map<String, Map<String, JSONObject>> shelf = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** Pairs "user/id": books bought, reviews liked, sheets collected, notices deleted. */
    final Map<String, String> paid = new LinkedHashMap<>();
    private final Set<String> likes = new HashSet<>(), collected = new HashSet<>(), gone = new HashSet<>();
    /** Each user's shares in this run (added to the "shares" of the data) and the ad events the app logs. */
    private final Map<String, Integer> shares = new HashMap<>();
    private final List<String> adLog = new ArrayList<>();
    /** The pictures the app uploaded, by the path they are served at. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private int seq = 1000;

    ReadApi(String origin) throws Exception {
        this.origin = origin;
        JSONObject b = load("books.json"), people = load("people.json");
        store = load("store.json");
        places = load("places.json");
        for (JSONObject o : list(b.getJSONArray("books"))) {
            books.put(o.getString("book_id"), o);
        }
        for (JSONObject o : list(b.getJSONArray("pubbooks"))) {
            pubs.put(o.getString("id"), o);
        }
        users.addAll(list(people.getJSONArray("users")));
        summaries.addAll(list(people.getJSONArray("summaries")));
        comments.addAll(list(people.getJSONArray("comments")));
        notices.addAll(list(people.getJSONArray("notices")));
        products.addAll(list(people.getJSONArray("products")));
        grades.addAll(list(people.getJSONArray("grades")));
        for (JSONObject s : list(people.getJSONArray("studies"))) {
            studies.add(s);
            List<JSONObject> items = new ArrayList<>();
            for (int i = 0; i < s.getJSONArray("items").length(); i++) {
                items.add(o("id", s.getJSONArray("items").getString(i).substring(1), "ref", s.getJSONArray("items").getString(i)));
            }
            studyItems.put(s.getString("user_id"), items);
        }
        content();
        account();
        social();
        billing();
    }

    Object answer(ReadApiServer.Req r) throws Exception {
        String path = r.path;
        if (path.startsWith("chapter/")) {
            path = "chapter";
        } else if (path.startsWith("db/book/info/")) {
            r.params.put("isbn", path.substring(13));
            path = "db/book/info";
        }
        Route route = routes.get(path);
        if (route == null) {
            throw new Fail(404, "接口不存在: " + r.path);
        }
        return route.answer(r);
    }

    private void on(String path, Route route) {
        routes.put(path, route);
    }

    // ---- books, store and discovery pages, places ----

    private void content() {
        on("group/page", r -> {
            JSONObject g = need(store.getJSONObject("groups"), r.s("group_id"), "分组不存在");
            JSONArray pagelist = new JSONArray();
            for (String pgid : strings(g.getJSONArray("pagelist"))) {
                JSONObject p = store.getJSONObject("pages").getJSONObject(pgid);
                pagelist.put(o("pgid", Integer.parseInt(pgid), "name", p.getString("name"),
                        "blocks", p.getJSONArray("blocks").length()));
            }
            return o("search_switch", g.getInt("search_switch"), "search_page_id", g.getInt("search_page_id"),
                    "search_style", g.getInt("search_style"), "pagelist", pagelist);
        });
        on("page/content", r -> {
            JSONObject p = need(store.getJSONObject("pages"), r.s("page_id"), "页面不存在");
            List<JSONObject> blocks = new ArrayList<>();
            for (String id : strings(p.getJSONArray("blocks"))) {
                JSONObject b = store.getJSONObject("blocks").getJSONObject(id);
                blocks.add(o("id", Integer.parseInt(id), "name", b.getString("name"), "style", b.getInt("style"),
                        "location", b.getInt("location"), "category_id", b.getString("category_id"),
                        "count", b.getJSONArray("items").length(), "contentlist", items(b.getJSONArray("items"), r)));
            }
            return o("name", p.getString("name"), "blocklist", page(blocks, r.i("pages", 1), r.i("blocks", 10)));
        });
        on("block/content", r -> {
            JSONObject b = need(store.getJSONObject("blocks"), r.s("block_id"), "栏目不存在");
            return o("name", b.getString("name"), "content", page(list(items(b.getJSONArray("items"), r)), r));
        });
        on("category/content", r -> {
            JSONObject c = need(store.getJSONObject("categories"), r.s("category_id"), "分类不存在");
            return o("name", c.getString("name"), "line_tag", c.getInt("line_tag"),
                    "content", page(list(items(c.getJSONArray("items"), r)), r));
        });
        on("bookSheet/list", r -> {
            String id = r.s("sheet_id");
            JSONObject s = need(store.getJSONObject("sheets"), id, "书单不存在");
            JSONObject u = optUser(r);
            return o("sheet_id", id, "sheet_name", s.getString("sheet_name"), "sheet_brief", s.getString("sheet_brief"),
                    "image_url", img("sheet" + id), "share_url", origin + "/share/sheet/" + id,
                    "content_cnt", s.getJSONArray("items").length(), "collect_uv", collectUv(id),
                    "modify_time", s.getString("modify_time"), "type", s.getInt("type"),
                    "collection", u != null && collected.contains(uid(u) + "/" + id) ? 1 : 0,
                    "review_status", s.getInt("review_status"), "review_num", reviews(id, 7).size(),
                    "content", page(list(items(s.getJSONArray("items"), r)), r));
        });
        on("book/introduce", r -> {
            String id = r.s("bid");
            JSONObject b = need(books, id, "书籍不存在");
            JSONObject u = optUser(r);
            JSONObject at = u == null ? null : shelfOf(u).get(id);
            JSONArray readList = new JSONArray();
            for (String other : books.keySet()) {
                if (!other.equals(id)) {
                    readList.put(item("b" + other, u));
                }
            }
            return o("book_id", id, "book_name", b.getString("book_name"), "author", b.getString("author"),
                    "book_brief", b.getString("book_brief"), "big_coverlogo", img("book" + id),
                    "source_id", b.getString("source_id"), "source_bid", b.getString("source_bid"),
                    "chapter_count", b.getJSONArray("chapters").length(), "free_chaptercount", b.getInt("free_chaptercount"),
                    "charge_mode", b.getInt("charge_mode"), "price", b.getDouble("price"), "isLocal", 0, "review_status", 1,
                    "current_chapter_id", at == null ? id + "01" : at.optString("chapter_id", id + "01"),
                    "current_chapter_offest", at == null ? 0 : at.optInt("chapter_offset"),
                    "palyorder", at == null ? 1 : at.optInt("playorder", 1), "readList", readList);
        });
        on("book/chapterlist", r -> {
            String id = r.s("bid");
            JSONObject b = need(books, id, "书籍不存在");
            JSONObject u = optUser(r);
            List<JSONObject> all = new ArrayList<>();
            JSONArray ch = b.getJSONArray("chapters");
            for (int i = 1; i <= ch.length(); i++) {
                all.add(o("cid", id + String.format("%02d", i), "chapterIndex", i, "chapterName",
                        ch.getJSONArray(i - 1).getString(0), "feeType", free(b, i, u) ? 0 : 1));
            }
            if ("desc".equals(r.s("order_type"))) {
                Collections.reverse(all);
            }
            return o("chapter_count", all.size(), "content", page(all, r.i("page", 1), r.i("page_size", 20)));
        });
        on("chapter", r -> {
            String[] seg = r.path.split("/");
            JSONObject b = need(books, seg.length > 3 ? seg[2] : null, "书籍不存在");
            int index = seg[3].startsWith(seg[2]) ? parse(seg[3].substring(seg[2].length())) : 0;
            if (index < 1 || index > b.getJSONArray("chapters").length() || seg[3].length() != seg[2].length() + 2) {
                throw new Fail(404, "章节不存在");
            }
            JSONObject u = optUser(r);
            if (free(b, index, u)) {
                JSONArray ch = b.getJSONArray("chapters").getJSONArray(index - 1);
                return o("content", o("chapter_id", seg[3], "chapter_name", ch.getString(0), "content", ch.getString(1)));
            }
            if (u == null) {
                return o("login", o("loginSubmitUrl", origin + "/api/v5/auth/login/custom"));
            }
            return o("pay", o("cmccNewType", b.optInt("cmccNewType", 2), "orderMsg", "《" + b.getString("book_name") + "》为付费内容，需购买后阅读"));
        });
        on("book/search", r -> {
            String kw = r.s("kw") == null ? "" : r.s("kw").trim();
            return o("content", page(books(r, b -> !kw.isEmpty()
                    && (b.getString("book_name").contains(kw) || b.getString("author").contains(kw))), r));
        });
        on("book/list", r -> {
            String author = r.s("author_name");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : pubs.values()) {
                if (r.i("type", 1) == 37 && p.getString("author").equals(author)) {
                    out.add(item("p" + p.getString("id"), null));
                }
            }
            return o("content", page(r.i("type", 1) == 37 ? out : books(r, b -> b.getString("author").equals(author)), r));
        });
        on("db/book/info", r -> {
            String key = r.s("isbn");
            JSONObject p = pubs.get(key);
            for (JSONObject o : pubs.values()) {
                if (p == null && (key.equals(o.getString("isbn13")) || key.equals(o.getString("isbn10")))) {
                    p = o;
                }
            }
            if (p == null) {
                throw new Fail(404, "未找到该书");
            }
            JSONObject c = new JSONObject(p.toString());
            String id = p.getString("id");
            JSONObject u = optUser(r);
            c.put("cover_image", img("pub" + id)).put("review_num", reviews(id, 37).size())
                    .put("share_url", origin + "/share/pub/" + id)
                    .put("is_onshelf", u != null && findStudyItem(uid(u), id) != null ? 1 : 0);
            return o("content", c);
        });
        on("book/lib/info", r -> {
            String id = r.s("id");
            JSONObject l = new JSONObject(need(places.getJSONObject("libraries"), id, "图书馆不存在").toString());
            l.put("brief", l.getString("brief").replace("src=\"/", "src=\"" + origin + "/"));
            return o("content", l.put("id", id).put("type", 33).put("image_url", img("lib" + id))
                    .put("review_num", reviews(id, 33).size()));
        });
        on("read/activity/info", r -> {
            String id = r.s("id");
            JSONObject a = new JSONObject(need(places.getJSONObject("activities"), id, "活动不存在").toString());
            a.put("brief", a.getString("brief").replace("src=\"/", "src=\"" + origin + "/"));
            return o("content", a.put("id", id).put("type", 32).put("image_url", img("act" + id))
                    .put("review_num", reviews(id, 32).size()));
        });
        on("acitivity/prize", r -> {
            JSONObject p = new JSONObject(store.getJSONObject("prize").toString());
            return o("content", p.put("image_url", img("prize")));
        });
        on("intercut/log", r -> {
            adLog.add(r.params.toString());
            return new JSONObject();
        });
        on("upgrade/version", r -> o("version_code", 1, "version_name", "1.0", "is_update", 0, "url", "", "brief", ""));
    }

    interface Filter {
        boolean take(JSONObject book) throws Exception;
    }

    private List<JSONObject> books(ReadApiServer.Req r, Filter f) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : books.values()) {
            if (f.take(b)) {
                out.add(item("b" + b.getString("book_id"), optUser(r)));
            }
        }
        return out;
    }

    private boolean free(JSONObject b, int index, JSONObject u) throws Exception {
        return b.getInt("charge_mode") == 0 || index <= b.getInt("free_chaptercount")
                || u != null && paid.containsKey(uid(u) + "/" + b.getString("book_id"));
    }

    private JSONArray items(JSONArray refs, ReadApiServer.Req r) throws Exception {
        JSONArray a = new JSONArray();
        for (String ref : strings(refs)) {
            a.put(item(ref, optUser(r)));
        }
        return a;
    }

    /**
     * A ContentEntity for a data reference: b book, p paper book, s book list, l library, a activity,
     * g store page, y the study list, c category.
     */
    private JSONObject item(String ref, JSONObject u) throws Exception {
        String id = ref.substring(1);
        switch (ref.charAt(0)) {
            case 'b':
                JSONObject b = need(books, id, "书籍不存在");
                return o("content_id", id, "type", 1, "name", b.getString("book_name"), "author", b.getString("author"),
                        "brief", b.getString("book_brief"), "image_url", img("book" + id), "source_id", b.getString("source_id"),
                        "source_bid", b.getString("source_bid"), "charge_mode", b.getInt("charge_mode"),
                        "free_chaptercount", b.getInt("free_chaptercount"), "price", b.getString("price"),
                        "word_count", b.getString("word_count"), "tag", b.getString("tag"),
                        "count", b.getJSONArray("chapters").length(),
                        "isOnShelf", u != null && shelfOf(u).containsKey(id) ? 1 : 0);
            case 'p':
                JSONObject p = need(pubs, id, "未找到该书");
                return o("content_id", id, "type", 37, "name", p.getString("title"), "author", p.getString("author"),
                        "brief", p.getString("summary"), "image_url", img("pub" + id));
            case 's':
                JSONObject s = need(store.getJSONObject("sheets"), id, "书单不存在");
                return o("content_id", id, "type", 7, "name", s.getString("sheet_name"), "brief", s.getString("sheet_brief"),
                        "image_url", img("sheet" + id), "collect_uv", String.valueOf(collectUv(id)),
                        "count", s.getJSONArray("items").length());
            case 'l':
            case 'a':
                JSONObject l = places.getJSONObject(ref.charAt(0) == 'l' ? "libraries" : "activities").getJSONObject(id);
                return o("content_id", id, "type", ref.charAt(0) == 'l' ? 33 : 32, "name", l.getString("name"),
                        "brief", l.getString("address"), "image_url", img((ref.charAt(0) == 'l' ? "lib" : "act") + id));
            case 'g':
                return o("content_id", id, "type", 6, "name", store.getJSONObject("pages").getJSONObject(id).getString("name"),
                        "image_url", img("page" + id));
            case 'y':
                JSONObject y = store.getJSONObject("studylist");
                return o("content_id", "0", "type", 9, "name", y.getString("name"), "brief", y.getString("brief"),
                        "image_url", img("studylist"));
            default:
                JSONObject c = store.getJSONObject("categories").getJSONObject(id);
                return o("content_id", id, "type", 5, "name", c.getString("name"), "image_url", img("cat" + id));
        }
    }

    private int collectUv(String sheetId) throws Exception {
        int n = store.getJSONObject("sheets").getJSONObject(sheetId).getInt("collect_uv");
        for (String c : collected) {
            n += c.endsWith("/" + sheetId) ? 1 : 0;
        }
        return n;
    }

    // ---- sign-in and the user's own lists ----

    private void account() {
        on("auth/login/custom", r -> {
            String name = r.s("user_name");
            for (JSONObject u : users) {
                if ((u.getString("phone").equals(name) || u.getString("user_name").equals(name))
                        && u.getString("password").equals(r.s("password"))) {
                    return signIn(u);
                }
            }
            throw new Fail(400, "用户名或密码错误");
        });
        on("auth/edit/info", r -> {
            JSONObject u = user(r);
            if (r.s("user_name") != null) {
                u.put("user_name", r.s("user_name"));
            }
            return userJson(u, r.token());
        });
        on("me", r -> userJson(user(r), r.token()));
        on("auth/share", r -> {
            JSONObject u = user(r);
            int n = shares.merge(uid(u), 1, Integer::sum) + u.optInt("shares");
            JSONArray achieve = new JSONArray();
            for (JSONObject g : grades) {
                if (g.getInt("shares") == n) {
                    u.put("grade_name", g.getString("grade_name"));
                    achieve.put(o("type", 1, "content", g.getString("title"))).put(o("type", 2, "content", g.getString("content"),
                            "grade_name", g.getString("grade_name"), "image_url", img("grade" + n)));
                }
            }
            return o("achieve", achieve);
        });
        on("shelf/add", r -> shelfPost(r, true));
        on("shelf/update", r -> shelfPost(r, true));
        on("shelf/delete", r -> shelfPost(r, false));
        on("upload/log", r -> signed(r, new JSONObject()));
        on("bookMark/add", r -> {
            JSONObject u = user(r);
            String bookId = r.s("book_id");
            need(books, bookId, "书籍不存在");
            removeMark(u, r);
            listOf(marks, u).add(o("book_id", bookId, "chapter_id", r.s("chapter_id"), "chapter_name", r.s("name"),
                    "playorder", r.i("chapter_index", 1), "chapter_offset", r.i("chapter_offset", 0), "brief", r.s("content")));
            return new JSONObject();
        });
        on("bookMark/deleteMark", r -> {
            if (!removeMark(user(r), r)) {
                throw new Fail(404, "书签不存在");
            }
            return new JSONObject();
        });
        on("bookSheet/collection/add", r -> collect(r, true));
        on("bookSheet/collection/delete", r -> collect(r, false));
        on("bookSheet/list/user", r -> {
            JSONObject u = user(r);
            List<JSONObject> out = new ArrayList<>();
            for (String id : strings(store.getJSONObject("sheets").names())) {
                if (collected.contains(uid(u) + "/" + id)) {
                    out.add(item("s" + id, u));
                }
            }
            return o("content", page(out, r));
        });
        on("me/label/list", r -> o("content", new JSONArray(listOf(tags, user(r)))));
        on("me/label/add", r -> {
            String name = r.s("name");
            if (name == null || name.trim().isEmpty()) {
                throw new Fail(400, "标签不能为空");
            }
            JSONObject tag = o("id", "t" + (++seq), "name", name.trim());
            listOf(tags, user(r)).add(tag);
            return o("content", tag);
        });
        on("me/label/delete", r -> {
            String id = r.s("id");
            if (!listOf(tags, user(r)).removeIf(t -> t.optString("id").equals(id))) {
                throw new Fail(404, "标签不存在");
            }
            return new JSONObject();
        });
    }

    private JSONObject signIn(JSONObject u) throws Exception {
        String token = Long.toHexString(new Random().nextLong()) + uid(u);
        tokens.put(token, uid(u));
        return userJson(u, token);
    }

    private JSONObject userJson(JSONObject u, String token) throws Exception {
        String id = uid(u);
        int unread = 0;
        for (JSONObject n : notices) {
            unread += gone.contains(id + "/" + n.getString("id")) ? 0 : 1;
        }
        return o("content", o("token", token, "user_id", id, "user_name", u.getString("user_name"), "phone", u.getString("phone"),
                "sex", u.getInt("sex"), "portraitUrl", face(u),
                "grade_name", u.getString("grade_name"), "grade_url", img("grade" + id), "message", unread > 0 ? 1 : 0));
    }

    private JSONObject shelfPost(ReadApiServer.Req r, boolean keep) throws Exception {
        JSONObject u = user(r);
        for (JSONObject e : array(r, "param")) {
            String id = e.optString("bookId");
            if (!books.containsKey(id)) {
                continue;
            }
            if (keep) {
                JSONObject at = shelfOf(u).get(id) == null ? new JSONObject() : shelfOf(u).get(id);
                for (String k : strings(e.names())) {
                    at.put(k, e.get(k));
                }
                shelfOf(u).put(id, at);
            } else {
                shelfOf(u).remove(id);
            }
        }
        return new JSONObject();
    }

    private boolean removeMark(JSONObject u, ReadApiServer.Req r) {
        return listOf(marks, u).removeIf(m -> m.optString("book_id").equals(r.s("book_id"))
                && m.optString("chapter_id").equals(r.s("chapter_id")) && m.optInt("chapter_offset") == r.i("chapter_offset", 0));
    }

    private JSONObject collect(ReadApiServer.Req r, boolean add) throws Exception {
        JSONObject u = user(r);
        String id = r.s("sheet_id");
        need(store.getJSONObject("sheets"), id, "书单不存在");
        if (add) {
            collected.add(uid(u) + "/" + id);
        } else {
            collected.remove(uid(u) + "/" + id);
        }
        return new JSONObject();
    }

    // ---- studies, summaries, comments, notices ----

    private void social() {
        on("study/list", r -> {
            List<JSONObject> blocks = new ArrayList<>();
            for (JSONObject s : studies) {
                List<JSONObject> items = studyItems.get(s.getString("user_id"));
                JSONArray contentlist = new JSONArray();
                for (JSONObject e : items) {
                    contentlist.put(item(e.getString("ref"), optUser(r)));
                }
                if (items.isEmpty()) {
                    contentlist.put(o("content_id", "0", "type", 1, "name", "", "image_url", ""));
                }
                blocks.add(o("id", s.getInt("id"), "name", s.getString("name"), "count", items.size(),
                        "user_id", s.getString("user_id"), "contentlist", contentlist));
            }
            return o("blocklist", page(blocks, r));
        });
        on("study/info", r -> {
            String who = r.s("user_id");
            JSONObject s = who == null ? myStudy(user(r)) : null;
            for (JSONObject o : studies) {
                if (s == null && o.getString("user_id").equals(who)) {
                    s = o;
                }
            }
            if (s == null) {
                throw new Fail(404, "书房不存在");
            }
            JSONObject owner = userById(s.getString("user_id"));
            List<JSONObject> content = new ArrayList<>();
            for (JSONObject e : studyItems.get(s.getString("user_id"))) {
                content.add(item(e.getString("ref"), optUser(r)).put("id", e.getString("id")));
            }
            return o("sheet_id", s.getString("id"), "sheet_name", s.getString("name"), "content_cnt", content.size(),
                    "share_url", origin + "/share/study/" + s.getString("id"), "user_id", uid(owner),
                    "user_name", owner.getString("user_name"), "user_image_url", face(owner),
                    "grade_name", owner.getString("grade_name"), "grade_url", img("grade" + uid(owner)),
                    "content", page(content, r));
        });
        on("study/modify/name", r -> {
            JSONObject s = myStudy(user(r));
            String name = r.s("name");
            if (!s.getString("id").equals(r.s("content_id"))) {
                throw new Fail(403, "只能修改自己的书房");
            }
            if (name == null || name.trim().isEmpty() || name.length() > 15) {
                throw new Fail(400, "名称需为1-15个字");
            }
            s.put("name", name);
            return new JSONObject();
        });
        on("study/add/book", r -> {
            JSONObject u = user(r);
            String id = r.s("book_id");
            need(pubs, id, "未找到该书");
            if (findStudyItem(uid(u), id) != null) {
                throw new Fail(400, "该书已在书房中");
            }
            myStudy(u);
            studyItems.get(uid(u)).add(o("id", id, "ref", "p" + id));
            return o("content", "已加入书房");
        });
        on("study/delete/book", r -> {
            JSONObject u = user(r);
            myStudy(u);
            for (JSONObject d : array(r, "param")) {
                String id = d.optString("content_id");
                studyItems.get(uid(u)).removeIf(e -> e.optString("id").equals(id));
            }
            return new JSONObject();
        });
        on("digest/list", r -> {
            String db = r.s("db_id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject s : summaries) {
                if (db == null || db.equals(s.getString("db_id"))) {
                    out.add(0, summary(s, optUser(r)));
                }
            }
            return o("content", page(out, r));
        });
        on("review/add/multi", r -> {
            JSONObject u = user(r);
            String id = r.s("content_id");
            need(pubs, id, "未找到该书");
            String text = r.s("content") == null ? "" : URLDecoder.decode(r.s("content"), "UTF-8");
            String sid = String.valueOf(++seq);
            if (r.file != null) {
                uploads.put("/upload/summary" + sid + ".jpg", r.file);
            }
            summaries.add(o("id", sid, "user_id", uid(u), "db_id", id, "content", text, "create_time", now(),
                    "content_url", r.file != null ? origin + "/upload/summary" + sid + ".jpg" : ""));
            return new JSONObject();
        });
        on("review/list", r -> {
            JSONObject u = optUser(r);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : reviews(r.s("content_id"), r.i("type", 0))) {
                JSONObject w = userById(c.getString("user_id"));
                out.add(0, o("id", c.getString("id"), "content_id", c.getString("content_id"), "type", c.getInt("type"),
                        "content", c.getString("content"), "create_time", c.getString("create_time"),
                        "user_id", uid(w), "user_name", w.getString("user_name"), "image_url", face(w),
                        "floor", comments.indexOf(c) + 1, "reply_id", c.optString("reply_id"),
                        "great_num", likers(c.getString("id")).length(), "is_great", liked(u, c.getString("id"))));
            }
            return o("review_num", out.size(), "content", page(out, r));
        });
        on("review/add", r -> {
            JSONObject u = user(r);
            String text = r.s("content");
            if (text == null || text.trim().isEmpty()) {
                throw new Fail(400, "评论内容不能为空");
            }
            comments.add(o("id", String.valueOf(++seq), "content_id", r.s("content_id"), "type", r.i("type", 0),
                    "user_id", uid(u), "content", text, "create_time", now()));
            return new JSONObject();
        });
        on("review/like/add", r -> like(r, true));
        on("review/like/delete", r -> like(r, false));
        on("review/delete", r -> {
            JSONObject u = user(r);
            JSONObject x = review(r.s("review_id"));
            if (!x.getString("user_id").equals(uid(u))) {
                throw new Fail(403, "只能删除自己发布的内容");
            }
            summaries.remove(x);
            comments.remove(x);
            return new JSONObject();
        });
        on("news/notice/list", r -> {
            String id = uid(user(r));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject n : notices) {
                if (!gone.contains(id + "/" + n.getString("id"))) {
                    out.add(0, n);
                }
            }
            return o("content", page(out, r));
        });
        on("news/notice/delete", r -> notice(r, gone));
    }

    private JSONObject summary(JSONObject s, JSONObject u) throws Exception {
        JSONObject p = pubs.get(s.getString("db_id"));
        JSONObject w = userById(s.getString("user_id"));
        return o("id", s.getString("id"), "user_id", uid(w), "user_name", w.getString("user_name"),
                "image_url", face(w), "create_time", s.getString("create_time"),
                "content", s.getString("content"), "content_url", s.optString("content_url"),
                "content_id", p.getString("id"), "content_name", p.getString("title"), "resource_name", p.getString("title"),
                "share_url", origin + "/share/digest/" + s.getString("id"), "type", 37, "status", 1,
                "great_num", likers(s.getString("id")).length(), "is_great", liked(u, s.getString("id")),
                "list", likers(s.getString("id")), "resource_info", o("content_id", p.getString("id"), "type", 37,
                        "content_name", p.getString("title"), "publisher", p.getString("publisher"), "author", p.getString("author")));
    }

    private JSONObject like(ReadApiServer.Req r, boolean add) throws Exception {
        JSONObject u = user(r);
        String id = review(r.s("comment_id")).getString("id");
        if (add) {
            likes.add(uid(u) + "/" + id);
        } else {
            likes.remove(uid(u) + "/" + id);
        }
        return o("great_num", likers(id).length());
    }

    private JSONObject review(String id) throws Exception {
        for (JSONObject x : summaries) {
            if (x.getString("id").equals(id)) {
                return x;
            }
        }
        for (JSONObject x : comments) {
            if (x.getString("id").equals(id)) {
                return x;
            }
        }
        throw new Fail(404, "内容不存在");
    }

    private List<JSONObject> reviews(String contentId, int type) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : comments) {
            if (c.getString("content_id").equals(contentId) && (type == 0 || c.getInt("type") == type)) {
                out.add(c);
            }
        }
        return out;
    }

    private JSONArray likers(String reviewId) throws Exception {
        JSONArray a = new JSONArray();
        for (String like : likes) {
            if (like.endsWith("/" + reviewId)) {
                JSONObject w = userById(like.substring(0, like.indexOf('/')));
                a.put(o("user_id", uid(w), "user_name", w.getString("user_name"),
                        "image_url", face(w)));
            }
        }
        return a;
    }

    private int liked(JSONObject u, String reviewId) throws Exception {
        return u != null && likes.contains(uid(u) + "/" + reviewId) ? 1 : 0;
    }

    private JSONObject notice(ReadApiServer.Req r, Set<String> into) throws Exception {
        String me = uid(user(r));
        String id = r.s("id");
        for (JSONObject n : notices) {
            if (id.equals(n.getString("id"))) {
                into.add(me + "/" + n.getString("id"));
            }
        }
        return new JSONObject();
    }

    private JSONObject myStudy(JSONObject u) throws Exception {
        for (JSONObject s : studies) {
            if (s.getString("user_id").equals(uid(u))) {
                return s;
            }
        }
        JSONObject s = o("id", String.valueOf(++seq), "user_id", uid(u), "name", u.getString("user_name") + "的书房");
        studies.add(s);
        studyItems.put(uid(u), new ArrayList<>());
        return s;
    }

    private JSONObject findStudyItem(String userId, String pubId) throws Exception {
        for (JSONObject e : studyItems.getOrDefault(userId, Collections.emptyList())) {
            if (e.getString("ref").equals("p" + pubId)) {
                return e;
            }
        }
        return null;
    }

    // ---- billing stand-in: orders are made, none is paid unless a test's setPaid says so ----

    private void billing() {
        on("auth/balance/list", r -> {
            return o("success", o("expire", user(r).getInt("balance"), "content", new JSONArray(products)));
        });
        on("pay", r -> {
            user(r);
            int type = r.i("pay_type", 2);
            if (type == 3) {
                throw new Fail(402, "支付未完成");
            }
            String no = "T" + (++seq);
            return o("content", o(type == 1 ? "orderno" : "out_trade_no", no));
        });
        on("cert/pay", r -> {
            user(r);
            return "<xml><return_code><![CDATA[FAIL]]></return_code><return_msg><![CDATA[支付未完成]]></return_msg></xml>";
        });
        on("migu/orderPost", r -> o("pay_status", paid.containsKey(uid(user(r)) + "/" + r.s("book_id")) ? 1 : 0));
        on("pay/impay/verify", r -> {
            user(r);
            throw new Fail(402, "支付未完成");
        });
        Route sent = r -> signed(r, o("content", "验证码已发送"));
        on("pay/impay/yzm", sent);
        on("migu/code", sent);
        on("migu/login/sms", r -> {
            throw new Fail(400, "验证码错误");
        });
        on("me/particulars", r -> {
            JSONObject u = user(r);
            List<JSONObject> out = new ArrayList<>();
            for (Map.Entry<String, String> e : paid.entrySet()) {
                String id = e.getKey().substring(e.getKey().indexOf('/') + 1);
                if (e.getKey().startsWith(uid(u) + "/")) {
                    out.add(0, o("name", "购买《" + books.get(id).getString("book_name") + "》",
                            "price", books.get(id).getString("price"), "create_time", e.getValue()));
                }
            }
            return o("content", page(out, r));
        });
        on("purchased/list", r -> {
            JSONObject u = user(r);
            List<JSONObject> out = new ArrayList<>();
            for (String id : books.keySet()) {
                if (paid.containsKey(uid(u) + "/" + id)) {
                    out.add(item("b" + id, u));
                }
            }
            return o("content", page(out, r));
        });
    }

    // ---- helpers ----

    private JSONObject user(ReadApiServer.Req r) throws Exception {
        String token = r.token();
        if (token == null || token.isEmpty()) {
            throw new Fail(401, "请先登录");
        }
        if (!tokens.containsKey(token)) {
            throw new Fail(403, "登录已失效，请重新登录");
        }
        return userById(tokens.get(token));
    }

    /** The reply, for a signed-in user only. */
    private JSONObject signed(ReadApiServer.Req r, JSONObject reply) throws Exception {
        user(r);
        return reply;
    }

    private JSONObject optUser(ReadApiServer.Req r) throws Exception {
        return tokens.containsKey(r.token()) ? userById(tokens.get(r.token())) : null;
    }

    private JSONObject userById(String id) throws Exception {
        for (JSONObject u : users) {
            if (uid(u).equals(id)) {
                return u;
            }
        }
        throw new Fail(404, "用户不存在");
    }

    private String face(JSONObject u) {
        return u.optString("portraitUrl", img("user" + uid(u)));
    }

    private static String uid(JSONObject u) {
        return u.optString("user_id");
    }

    private Map<String, JSONObject> shelfOf(JSONObject u) {
        return shelf.computeIfAbsent(uid(u), k -> new LinkedHashMap<>());
    }

    private static List<JSONObject> listOf(Map<String, List<JSONObject>> m, JSONObject u) {
        return m.computeIfAbsent(uid(u), k -> new ArrayList<>());
    }

    private static JSONObject need(Map<String, JSONObject> m, String id, String msg) {
        if (id == null || !m.containsKey(id)) {
            throw new Fail(404, msg);
        }
        return m.get(id);
    }

    private static JSONObject need(JSONObject m, String id, String msg) throws Exception {
        if (id == null || !m.has(id)) {
            throw new Fail(404, msg);
        }
        return m.getJSONObject(id);
    }

    private String img(String name) {
        return origin + "/img/" + name + ".png";
    }

    private static JSONArray page(List<JSONObject> all, ReadApiServer.Req r) {
        return page(all, r.i("pages", 1), r.i("contents", 20));
    }

    private static JSONArray page(List<JSONObject> all, int page, int size) {
        JSONArray a = new JSONArray();
        size = size > 0 ? size : 20;
        for (int i = (Math.max(page, 1) - 1) * size; i < all.size() && i < Math.max(page, 1) * size; i++) {
            a.put(all.get(i));
        }
        return a;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JSONObject o(Object... kv) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static List<JSONObject> array(ReadApiServer.Req r, String name) throws Exception {
        return list(new JSONArray(r.s(name) == null ? "[]" : r.s(name)));
    }

    private static List<JSONObject> list(JSONArray a) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) {
            out.add(a.getJSONObject(i));
        }
        return out;
    }

    private static List<String> strings(JSONArray a) throws Exception {
        List<String> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) {
            out.add(a.getString(i));
        }
        return out;
    }

    private static JSONObject load(String name) throws Exception {
        File dir = new File(System.getProperty("readapi.data", "stubs/server/data")).getAbsoluteFile();
        for (File up = new File("").getAbsoluteFile(); !dir.isDirectory() && up != null; up = up.getParentFile()) {
            dir = new File(up, "stubs/server/data");
        }
        return new JSONObject(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
    }
}
