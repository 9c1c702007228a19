/*
 * Stand-in for the app's backend, for tests: the app server (the JSON API under app/...), its SMS
 * service (a code is "sent" by the log line "SMS to <phone>: <code>") and the OSS object storage
 * (PUT/GET of /<bucket>/<object>, or of /<object> with the bucket in the Host header "<bucket>.oss-...").
 * Data is seeded from the classpath resource /seed.json and kept in memory while it runs; images under
 * img/ are served as /placeholder.png.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {

    /** Bucket the app uploads schoolmate-circle images to (OSSBaseActivity). */
    private static final String BUCKET = "schoolmate-circle-comment";
    private static final String DEFAULT_HEAD = "img/head-default.png";

    /** Every log line, in order; each is also printed to stdout. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, Route> mRoutes = new HashMap<>();
    private final byte[] mPlaceholder;

    // seeded school data (read only)
    private final JsonObject mSeed;
    private final Map<Integer, JsonObject> mSchools = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> mMajors = new LinkedHashMap<>();

    // state kept while running
    private final Map<String, Member> mMembers = new LinkedHashMap<>();
    private final List<Post> mPosts = new ArrayList<>();
    private final Map<String, String> mSmsCodes = new HashMap<>();
    private final List<String> mFeedbacks = new ArrayList<>();
    private final Map<String, StoredObject> mObjects = new HashMap<>();
    private int mNextPostId = 1, mNextCommentId = 1, mNextShareId = 1;

    private interface Handler {
        Reply handle(JsonObject body);
    }

    private static class Route {
        final String method;
        final Handler handler;

        Route(String method, Handler handler) {
            this.method = method;
            this.handler = handler;
        }
    }

    /** The envelope {"code", "message", "data"}; data is left out when null. */
    private static class Reply {
        final int code;
        final String message;
        final JsonElement data;

        Reply(int code, String message, JsonElement data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    private static class Member {
        String memberId, phoneNumber, psw, memberNickname, memberHeadImgUrl, signature;
        final Set<String> focus = new LinkedHashSet<>();
    }

    private static class Post {
        String id, memberId, content, creatTime;
        final List<String> images = new ArrayList<>();
        final List<String> zan = new ArrayList<>();
        final List<Share> shares = new ArrayList<>();
        final List<Comment> comments = new ArrayList<>();

        int commentCount() {
            int count = comments.size();
            for (Comment comment : comments) count += comment.replies.size();
            return count;
        }
    }

    private static class Comment {
        String id, memberId, content, creatTime;
        final List<Comment> replies = new ArrayList<>();
    }

    private static class Share {
        int id;
        String memberId, content, creatTime;
    }

    private static class StoredObject {
        final byte[] bytes;
        final String contentType;

        StoredObject(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private Backend(int port) throws IOException {
        mSeed = JsonParser.parseReader(new InputStreamReader(resource("/seed.json"), StandardCharsets.UTF_8))
                .getAsJsonObject();
        mPlaceholder = readAll(resource("/placeholder.png"));
        loadSeed();
        addRoutes();
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mExecutor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        });
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", exchange -> {
            try {
                serve(exchange);
            } catch (RuntimeException e) {
                log("ERROR " + e);
                throw e;
            } finally {
                exchange.close();
            }
        });
        mServer.start();
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 = a free port). */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.url());
    }

    private void log(String line) {
        System.out.println(line);
        log.add(line);
    }

    // ------------------------------------------------------------------ seed

    private void loadSeed() {
        for (JsonElement e : mSeed.getAsJsonArray("schools")) {
            JsonObject school = e.getAsJsonObject();
            mSchools.put(school.get("schoolId").getAsInt(), school);
        }
        for (JsonElement e : mSeed.getAsJsonArray("majors")) {
            JsonObject major = e.getAsJsonObject();
            mMajors.put(major.get("majorId").getAsInt(), major);
        }
        for (JsonElement e : mSeed.getAsJsonArray("members")) {
            JsonObject o = e.getAsJsonObject();
            Member member = new Member();
            member.memberId = str(o, "memberId");
            member.phoneNumber = str(o, "phoneNumber");
            member.psw = str(o, "psw");
            member.memberNickname = str(o, "memberNickname");
            member.memberHeadImgUrl = str(o, "memberHeadImgUrl");
            member.signature = str(o, "signature");
            for (JsonElement id : o.getAsJsonArray("focus")) member.focus.add(id.getAsString());
            mMembers.put(member.memberId, member);
        }
        for (JsonElement e : mSeed.getAsJsonArray("posts")) {
            JsonObject o = e.getAsJsonObject();
            Post post = new Post();
            post.id = str(o, "schoolmateCircleId");
            post.memberId = str(o, "memberId");
            post.content = str(o, "content");
            post.creatTime = str(o, "creatTime");
            for (JsonElement name : o.getAsJsonArray("images")) {
                post.images.add(name.getAsString());
                // the seed's images are objects already in the bucket
                mObjects.put(BUCKET + "/circle/" + name.getAsString(), new StoredObject(mPlaceholder, "image/png"));
            }
            for (JsonElement id : o.getAsJsonArray("zan")) post.zan.add(id.getAsString());
            for (JsonElement s : o.getAsJsonArray("shares")) {
                JsonObject so = s.getAsJsonObject();
                Share share = new Share();
                share.id = mNextShareId++;
                share.memberId = str(so, "memberId");
                share.content = str(so, "content");
                share.creatTime = str(so, "creatTime");
                post.shares.add(share);
            }
            for (JsonElement c : o.getAsJsonArray("comments")) {
                Comment comment = comment(c.getAsJsonObject());
                for (JsonElement r : c.getAsJsonObject().getAsJsonArray("replies")) {
                    comment.replies.add(comment(r.getAsJsonObject()));
                }
                post.comments.add(comment);
            }
            mPosts.add(post);
            mNextPostId = Math.max(mNextPostId, Integer.parseInt(post.id) + 1);
        }
    }

    private Comment comment(JsonObject o) {
        Comment comment = new Comment();
        comment.id = str(o, "id");
        comment.memberId = str(o, "memberId");
        comment.content = str(o, "content");
        comment.creatTime = str(o, "creatTime");
        mNextCommentId = Math.max(mNextCommentId, Integer.parseInt(comment.id) + 1);
        return comment;
    }

    // ------------------------------------------------------------------ routes

    private void addRoutes() {
        // MainParameter, OssParameter
        post("app/home/config", this::homeConfig);
        post("app/oss/getToken", this::ossToken);
        // SchoolParameter
        post("app/school/list", this::schoolList);
        post("app/school/detail", this::schoolDetail);
        post("app/school/schoolmate", this::schoolmateList);
        post("app/school/majorList", this::schoolMajorList);
        post("app/school/search", this::schoolSearch);
        mRoutes.put("app/school/famous", new Route("GET", this::famousSchools));
        post("app/school/filter", this::schoolFilter);
        post("app/school/newsList", this::schoolNews);
        post("app/school/enroll", this::schoolEnroll);
        post("app/school/enrollRule", this::schoolEnrollRule);
        post("app/school/scholarship", this::scholarship);
        post("app/major/subjectType", this::subjectType);
        post("app/major/subjectContent", this::subjectContent);
        // AccountParameter
        post("app/account/feedback", this::feedback);
        post("app/account/sendMsg", this::sendMsg);
        post("app/account/verificationCode", this::verificationCode);
        post("app/account/setPsw", this::setPsw);
        post("app/account/login", this::login);
        post("app/account/getInfo", this::getInfo);
        post("app/account/addFocus", this::addFocus);
        // SchoolmateParameter
        post("app/schoolmateCircle/list", this::circleList);
        post("app/schoolmateCircle/headList", this::circleHeadList);
        post("app/schoolmateCircle/send", this::circleSend);
        post("app/schoolmateCircle/detail", this::circleDetail);
        post("app/schoolmateCircle/addShareCount", this::addShareCount);
        post("app/schoolmateCircle/addZan", this::addZan);
        post("app/schoolmateCircle/commentList", this::commentList);
        post("app/schoolmateCircle/submitComment", this::submitComment);
    }

    private void post(String path, Handler handler) {
        mRoutes.put(path, new Route("POST", handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        // "/app/x" and "app/x" (which the client may send as "//app/x", whose "app" URI would
        // take for a host) are the same path
        String target = exchange.getRequestURI().toString().split("[?#]", 2)[0].replaceFirst("^/+", "");
        String path = URI.create("/" + target).getPath().substring(1);
        // the OSS SDK given an IP endpoint names the bucket only in the Host header "<bucket>.oss-..."
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host != null && host.matches("[a-z0-9-]+\\.oss-.+")) path = host.substring(0, host.indexOf('.')) + "/" + path;
        String method = exchange.getRequestMethod().toUpperCase();
        byte[] in = readAll(exchange.getRequestBody());
        Route route = mRoutes.get(path);
        if (route != null) {
            String text = new String(in, StandardCharsets.UTF_8);
            log(method + " /" + path + " " + text);
            Reply reply;
            int status = 200;
            if (!route.method.equals(method)) {
                status = 405;
                reply = new Reply(405, "请求方式错误，应为 " + route.method, null);
            } else {
                JsonElement body = null;
                try {
                    body = text.trim().isEmpty() ? null : JsonParser.parseString(text);
                } catch (JsonParseException e) {
                    status = 400;
                }
                if (status == 400) {
                    reply = new Reply(400, "请求格式错误", null);
                } else {
                    JsonObject request = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                    synchronized (this) {
                        reply = route.handler.handle(request);
                    }
                }
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", reply.code);
            envelope.addProperty("message", reply.message);
            if (reply.data != null) envelope.add("data", reply.data);
            String json = mGson.toJson(envelope);
            log("  -> " + reply.code + " " + reply.message);
            send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("img/") && path.endsWith(".png") && method.equals("GET")) {
            send(exchange, 200, "image/png", mPlaceholder);
        } else if (method.equals("PUT") && path.indexOf('/') > 0 && !path.endsWith("/")) {
            // OSS PutObject, path style: /<bucket>/<object>; the Authorization header is not checked
            String etag = md5(in);
            synchronized (this) {
                // Any bucket name is accepted and the object is stored under it, whereas OSS
                // answers a PUT to a bucket that does not exist with NoSuchBucket.
                mObjects.put(path, new StoredObject(in, exchange.getRequestHeaders().getFirst("Content-Type")));
            }
            log("PUT /" + path + " (" + in.length + " bytes)");
            exchange.getResponseHeaders().set("ETag", "\"" + etag + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", hex(12));
            exchange.sendResponseHeaders(200, -1);
        } else if (method.equals("GET") || method.equals("HEAD")) {
            StoredObject object;
            synchronized (this) {
                object = mObjects.get(path);
            }
            if (object == null) {
                log(method + " /" + path + " -> 404");
                // A missing key gets a plain-text "NoSuchKey" body in this stub, whereas OSS sends
                // an XML error document carrying that code.
                send(exchange, 404, "text/plain; charset=utf-8", "NoSuchKey".getBytes(StandardCharsets.UTF_8));
            } else {
                exchange.getResponseHeaders().set("ETag", "\"" + md5(object.bytes) + "\"");
                // Range headers are not read: this stub always returns the whole object with 200,
                // whereas OSS can answer a ranged GET with 206 and only that part.
                send(exchange, 200, object.contentType == null ? "application/octet-stream" : object.contentType,
                        method.equals("HEAD") ? null : object.bytes);
            }
        } else {
            log(method + " /" + path + " -> 404");
            send(exchange, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    // ------------------------------------------------------------------ home, oss

    private Reply homeConfig(JsonObject body) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> section : mSeed.getAsJsonObject("homeConfig").entrySet()) {
            JsonArray items = new JsonArray();
            for (JsonElement e : section.getValue().getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("typeImg", img(str(item, "typeImg")));
                items.add(item);
            }
            data.add(section.getKey(), items);
        }
        return ok("获取成功", data);
    }

    private Reply ossToken(JsonObject body) {
        JsonObject data = new JsonObject();
        data.addProperty("accessKeyId", "STS." + hex(8));
        data.addProperty("accessKeySecret", hex(16));
        data.addProperty("securityToken", hex(32));
        return ok("获取成功", data);
    }

    // ------------------------------------------------------------------ schools

    private Reply schoolList(JsonObject body) {
        JsonObject pages = obj(body, "pages");
        int pageSize = num(pages, "pageSize", 20);
        if (pageSize <= 0) pageSize = 20;
        int currentPage = num(pages, "currentPage", 0);
        // one choice per filterType; the last entry sent wins
        Map<Integer, String> chosen = new LinkedHashMap<>();
        JsonArray filters = arr(body, "filters");
        if (filters != null) {
            for (JsonElement e : filters) {
                JsonObject filter = e.getAsJsonObject();
                chosen.put(num(filter, "filterType", -1), str(filter, "filterValues"));
            }
        }
        Map<String, String> conditions = new LinkedHashMap<>();
        for (Map.Entry<Integer, String> entry : chosen.entrySet()) {
            String field = null;
            for (JsonElement e : mSeed.getAsJsonArray("schoolListFilters")) {
                JsonObject category = e.getAsJsonObject();
                if (category.getAsJsonArray("filters").size() > 0 && num(category.getAsJsonArray("filters")
                        .get(0).getAsJsonObject(), "filterType", -1) == entry.getKey()) {
                    field = str(category, "field");
                }
            }
            if (field == null) return error(1, "未知的筛选类型：" + entry.getKey());
            // an empty value ("不限") narrows nothing
            if (entry.getValue() != null && !entry.getValue().isEmpty()) conditions.put(field, entry.getValue());
        }
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject school : mSchools.values()) {
            boolean match = true;
            for (Map.Entry<String, String> condition : conditions.entrySet()) {
                if (!condition.getValue().equals(str(school, condition.getKey()))) match = false;
            }
            if (match) matched.add(school);
        }
        JsonArray list = new JsonArray();
        for (JsonObject school : page(matched, currentPage, pageSize)) {
            JsonObject item = profile(school);
            item.addProperty("type", 2);
            list.add(item);
        }
        // the client asks again while currentPage <= allPage, so allPage is the last page's index
        int pageCount = (matched.size() + pageSize - 1) / pageSize;
        JsonObject data = new JsonObject();
        data.add("pages", pages(pageSize, currentPage, Math.max(pageCount - 1, 0)));
        data.add("schoolProfileDTOs", list);
        return ok("获取成功", data);
    }

    private Reply schoolSearch(JsonObject body) {
        String keyword = str(body, "keyword");
        JsonArray list = new JsonArray();
        if (keyword != null && !keyword.isEmpty()) {
            for (JsonObject school : mSchools.values()) {
                if (str(school, "schoolName").contains(keyword)) list.add(profile(school));
            }
        }
        JsonObject data = new JsonObject();
        data.add("schoolProfileDTOs", list);
        return ok("搜索成功", data);
    }

    private Reply famousSchools(JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonElement id : mSeed.getAsJsonArray("famousSchoolIds")) list.add(profile(mSchools.get(id.getAsInt())));
        JsonObject data = new JsonObject();
        data.add("pages", pages(list.size(), 0, 0));
        data.add("schoolProfileDTOs", list);
        return ok("获取成功", data);
    }

    private Reply schoolFilter(JsonObject body) {
        JsonArray categories = new JsonArray();
        for (JsonElement e : mSeed.getAsJsonArray("schoolListFilters")) {
            JsonObject category = e.getAsJsonObject().deepCopy();
            category.remove("field");
            categories.add(category);
        }
        JsonObject data = new JsonObject();
        data.add("schoolListFilters", categories);
        return ok("获取成功", data);
    }

    private Reply schoolDetail(JsonObject body) {
        JsonObject school = school(str(body, "schoolId"));
        if (school == null) return noSchool();
        JsonObject data = new JsonObject();
        data.addProperty("schoolId", String.valueOf(school.get("schoolId").getAsInt()));
        data.addProperty("schoolName", str(school, "schoolName"));
        data.addProperty("schoolDesc", str(school, "schoolDesc"));
        data.addProperty("schoolEnv", str(school, "schoolEnv"));
        data.addProperty("schoolDetails", str(school, "schoolDetails"));
        data.add("schoolProfile", profile(school));
        return ok("获取成功", data);
    }

    private Reply schoolmateList(JsonObject body) {
        JsonObject school = school(str(body, "schoolId"));
        if (school == null) return noSchool();
        JsonArray list = new JsonArray();
        for (JsonElement e : school.getAsJsonArray("schoolmates")) list.add(schoolmate(school, e.getAsJsonObject()));
        JsonObject data = new JsonObject();
        data.add("schoolmateList", list);
        return ok("获取成功", data);
    }

    private Reply schoolMajorList(JsonObject body) {
        JsonObject school = school(str(body, "schoolId"));
        if (school == null) return noSchool();
        JsonArray list = new JsonArray();
        for (JsonElement id : school.getAsJsonArray("majorIds")) list.add(major(id.getAsInt()));
        JsonObject data = new JsonObject();
        data.add("schoolMajorList", list);
        return ok("获取成功", data);
    }

    private Reply schoolNews(JsonObject body) {
        JsonObject school = mSchools.get(num(body, "schoolId", -1));
        if (school == null) return noSchool();
        JsonObject pages = obj(body, "pages");
        int pageSize = num(pages, "pageSize", 20);
        if (pageSize <= 0) pageSize = 20;
        List<JsonObject> news = new ArrayList<>();
        for (JsonElement e : school.getAsJsonArray("news")) news.add(e.getAsJsonObject());
        // newest first
        Collections.sort(news, (a, b) -> str(b, "time").compareTo(str(a, "time")));
        JsonArray list = new JsonArray();
        for (JsonObject item : page(news, num(pages, "currentPage", 0), pageSize)) {
            JsonObject o = new JsonObject();
            o.addProperty("newsTitle", str(item, "newsTitle"));
            o.addProperty("newsContent", str(item, "newsContent"));
            o.addProperty("newsUrl", str(item, "newsUrl"));
            o.add("schoolId", school.get("schoolId"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("schoolNewList", list);
        return ok("获取成功", data);
    }

    private Reply schoolEnroll(JsonObject body) {
        JsonObject school = school(str(body, "schoolId"));
        if (school == null) return noSchool();
        List<String> types = new ArrayList<>(), cities = new ArrayList<>(), subjects = new ArrayList<>();
        List<JsonObject> enrolls = new ArrayList<>();
        for (JsonElement e : school.getAsJsonArray("enrolls")) {
            JsonObject enroll = e.getAsJsonObject();
            enrolls.add(enroll);
            addNew(types, str(enroll, "enrollName"));
            addNew(cities, str(enroll, "enrollCity"));
            // arts first: the chart plots enrollSubjectArtsFraction
            addNew(subjects, str(enroll, "enrollSubjectArtsName"));
            addNew(subjects, str(enroll, "enrollSubjectScienceName"));
            addNew(subjects, str(enroll, "enrollSubjectOthersName"));
        }
        if (enrolls.isEmpty()) return error(1, "暂无该校录取分数线");
        JsonObject filter = obj(body, "filter");
        int typePosition = Math.max(types.indexOf(str(filter, "enrollType")), 0);
        int cityPosition = Math.max(cities.indexOf(str(filter, "city")), 0);
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject enroll : enrolls) {
            if (types.get(typePosition).equals(str(enroll, "enrollName"))
                    && cities.get(cityPosition).equals(str(enroll, "enrollCity"))) {
                selected.add(enroll);
            }
        }
        // oldest year first, along the X axis
        Collections.sort(selected, Comparator.comparing(o -> str(o, "enrollTime")));
        JsonObject data = new JsonObject();
        data.addProperty("enrollTypeSelectPosition", typePosition);
        data.addProperty("enrollCitySelectPosition", cityPosition);
        data.addProperty("enrollSubjectSelectPosition", 0);
        data.add("schoolEnrollType", mGson.toJsonTree(types));
        data.add("schoolEnrollSubject", mGson.toJsonTree(subjects));
        data.add("schoolEnrollCity", mGson.toJsonTree(cities));
        JsonArray list = new JsonArray();
        for (JsonObject enroll : selected) list.add(enroll);
        data.add("schoolEnrolls", list);
        return ok("获取成功", data);
    }

    private Reply schoolEnrollRule(JsonObject body) {
        JsonObject school = school(str(body, "schoolId"));
        if (school == null) return noSchool();
        JsonArray list = new JsonArray();
        for (JsonElement e : school.getAsJsonArray("rules")) {
            JsonObject rule = e.getAsJsonObject().deepCopy();
            rule.add("schoolId", school.get("schoolId"));
            list.add(rule);
        }
        JsonObject data = new JsonObject();
        data.add("schoolRules", list);
        return ok("获取成功", data);
    }

    private Reply scholarship(JsonObject body) {
        JsonObject school = school(str(body, "schoolId"));
        if (school == null) return noSchool();
        JsonArray list = new JsonArray();
        for (JsonElement e : school.getAsJsonArray("scholarships")) {
            JsonObject scholarship = e.getAsJsonObject().deepCopy();
            scholarship.add("belongSchoolId", school.get("schoolId"));
            list.add(scholarship);
        }
        JsonObject data = new JsonObject();
        data.add("scholarships", list);
        return ok("获取成功", data);
    }

    private Reply subjectType(JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonElement e : mSeed.getAsJsonArray("subjectTypes")) {
            JsonObject o = new JsonObject();
            o.addProperty("subjectName", str(e.getAsJsonObject(), "subjectName"));
            o.add("subjectId", e.getAsJsonObject().get("subjectId"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("subjectTypes", list);
        return ok("获取成功", data);
    }

    private Reply subjectContent(JsonObject body) {
        String name = str(body, "subjectMajorName");
        for (JsonElement e : mSeed.getAsJsonArray("subjectTypes")) {
            if (!str(e.getAsJsonObject(), "subjectName").equals(name)) continue;
            JsonArray contents = new JsonArray();
            for (JsonElement g : e.getAsJsonObject().getAsJsonArray("groups")) {
                JsonObject group = g.getAsJsonObject();
                JsonObject content = new JsonObject();
                content.addProperty("title", str(group, "title"));
                content.add("type", group.get("type"));
                JsonArray majors = new JsonArray();
                for (JsonElement id : group.getAsJsonArray("majorIds")) majors.add(major(id.getAsInt()));
                content.add("schoolMajorList", majors);
                contents.add(content);
            }
            JsonObject data = new JsonObject();
            data.add("schoolMajorContents", contents);
            return ok("获取成功", data);
        }
        return error(1, "未找到该学科门类");
    }

    private JsonObject school(String schoolId) {
        try {
            return schoolId == null ? null : mSchools.get(Integer.parseInt(schoolId.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Reply noSchool() {
        return error(1, "未找到该院校");
    }

    private JsonObject profile(JsonObject school) {
        JsonObject o = new JsonObject();
        o.add("schoolId", school.get("schoolId"));
        for (String key : new String[]{"schoolName", "schoolCity", "schoolLogo", "schoolBelong", "schoolType",
                "schoolWebsite", "schoolTel", "schoolAddress", "schoolSpecialEnrolment"}) {
            o.addProperty(key, key.equals("schoolLogo") ? img(str(school, key)) : str(school, key));
        }
        return o;
    }

    private JsonObject schoolmate(JsonObject school, JsonObject mate) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(mate, "id"));
        o.addProperty("headImg", img(str(mate, "headImg")));
        o.addProperty("name", str(mate, "name"));
        o.addProperty("belongSchool", str(school, "schoolName"));
        o.addProperty("belongMajor", str(mate, "belongMajor"));
        o.addProperty("desc", str(mate, "desc"));
        return o;
    }

    private JsonObject major(int majorId) {
        JsonObject major = mMajors.get(majorId);
        JsonObject o = new JsonObject();
        o.addProperty("majorName", str(major, "majorName"));
        o.addProperty("majorDesc", str(major, "majorDesc"));
        o.addProperty("majorId", majorId);
        return o;
    }

    // ------------------------------------------------------------------ accounts

    private Reply sendMsg(JsonObject body) {
        String phone = str(body, "phoneNumber");
        if (phone == null || !phone.matches("\\d{11}")) return error(1, "请输入正确的手机号");
        String code = String.format("%04d", mRandom.nextInt(10000));
        mSmsCodes.put(phone, code);
        log("SMS to " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    private Reply verificationCode(JsonObject body) {
        String phone = str(body, "phoneNumber");
        if (!mSmsCodes.containsKey(phone)) return error(1, "请先获取验证码");
        if (!mSmsCodes.get(phone).equals(str(body, "verificationCode"))) return error(2, "验证码错误");
        // the code stays valid: setPsw sends it again
        JsonObject data = new JsonObject();
        data.addProperty("vertificationToken", hex(16));
        return ok("验证成功", data);
    }

    private Reply setPsw(JsonObject body) {
        String phone = str(body, "phoneNumber");
        String psw = str(body, "psw");
        if (!mSmsCodes.containsKey(phone)) return error(1, "请先获取验证码");
        if (!mSmsCodes.get(phone).equals(str(body, "verificationCode"))) return error(2, "验证码错误");
        if (psw == null || psw.isEmpty()) return error(3, "密码不能为空");
        mSmsCodes.remove(phone);
        Member member = memberByPhone(phone);
        if (member != null) {
            member.psw = psw;
            return ok("密码修改成功", null);
        }
        member = new Member();
        int id = 0;
        for (String memberId : mMembers.keySet()) id = Math.max(id, Integer.parseInt(memberId));
        member.memberId = String.valueOf(id + 1);
        member.phoneNumber = phone;
        member.psw = psw;
        member.memberNickname = "用户" + phone.substring(phone.length() - 4);
        member.memberHeadImgUrl = DEFAULT_HEAD;
        member.signature = "这个人很懒，什么都没留下";
        mMembers.put(member.memberId, member);
        return ok("注册成功", null);
    }

    private Reply login(JsonObject body) {
        Member member = memberByPhone(str(body, "phoneNumber"));
        if (member == null) return error(1, "该手机号未注册");
        if (!member.psw.equals(str(body, "psw"))) return error(2, "密码错误");
        JsonObject user = user(member);
        user.addProperty("imToken", member.memberId + ":" + hex(16));
        JsonObject data = new JsonObject();
        data.add("userObject", user);
        return ok("登录成功", data);
    }

    private Reply getInfo(JsonObject body) {
        Member member = mMembers.get(str(body, "memberId"));
        JsonObject data = new JsonObject();
        if (member == null) return new Reply(1, "用户不存在", data);
        data.add("userObject", user(member));
        return ok("获取成功", data);
    }

    private Reply addFocus(JsonObject body) {
        Member member = mMembers.get(str(body, "memberId"));
        Member focus = mMembers.get(str(body, "focusId"));
        if (member == null) return error(1, "请先登录");
        if (focus == null) return error(2, "用户不存在");
        if (member == focus) return error(3, "不能关注自己");
        if (!member.focus.add(focus.memberId)) return ok("已关注", null);
        return ok("关注成功", null);
    }

    /** Whether memberId follows focusId: for tests. */
    public synchronized boolean follows(String memberId, String focusId) {
        Member member = mMembers.get(memberId);
        return member != null && member.focus.contains(focusId);
    }

    private Reply feedback(JsonObject body) {
        String content = str(body, "feedbackContent");
        if (content == null || content.trim().isEmpty()) return error(1, "反馈内容不能为空");
        mFeedbacks.add(content);
        log("Feedback from '" + str(body, "token") + "': " + content);
        JsonObject data = new JsonObject();
        data.addProperty("feedbackResponseContent", "感谢您的反馈，我们会尽快处理！");
        return ok("提交成功", data);
    }

    private Member memberByPhone(String phone) {
        for (Member member : mMembers.values()) {
            if (member.phoneNumber.equals(phone)) return member;
        }
        return null;
    }

    private JsonObject user(Member member) {
        JsonObject o = new JsonObject();
        o.addProperty("memberId", member.memberId);
        o.addProperty("memberNickname", member.memberNickname);
        o.addProperty("memberHeadImgUrl", img(member.memberHeadImgUrl));
        o.addProperty("signature", member.signature);
        return o;
    }

    // ------------------------------------------------------------------ schoolmate circle

    private Reply circleList(JsonObject body) {
        String type = str(body, "type");
        JsonObject pages = obj(body, "pages");
        int pageSize = num(pages, "pageSize", 10);
        if (pageSize <= 0) pageSize = 10;
        int currentPage = num(pages, "currentPage", 0);
        List<Post> posts = new ArrayList<>();
        Comparator<Post> newest = (a, b) -> b.creatTime.compareTo(a.creatTime);
        if ("0".equals(type)) {
            // posts of the members the user follows, newest first
            Member member = mMembers.get(str(body, "userId"));
            for (Post post : mPosts) {
                if (member != null && member.focus.contains(post.memberId)) posts.add(post);
            }
            Collections.sort(posts, newest);
        } else if ("1".equals(type)) {
            // all posts, most liked first
            posts.addAll(mPosts);
            Collections.sort(posts, ((Comparator<Post>) (a, b) -> b.zan.size() - a.zan.size()).thenComparing(newest));
        } else {
            return error(1, "未知的列表类型");
        }
        JsonArray list = new JsonArray();
        for (Post post : page(posts, currentPage, pageSize)) list.add(post(post));
        // the client asks again while currentPage < allPage: allPage is the number of pages
        int allPage = Math.max((posts.size() + pageSize - 1) / pageSize, 1);
        JsonObject data = new JsonObject();
        data.add("page", pages(pageSize, currentPage, allPage));
        data.add("schoolmateCircles", list);
        return ok("获取成功", data);
    }

    private Reply circleHeadList(JsonObject body) {
        String type = str(body, "type");
        JsonArray list = new JsonArray();
        if ("0".equals(type)) {
            Member member = mMembers.get(str(body, "userId"));
            if (member != null) {
                for (String id : member.focus) list.add(user(mMembers.get(id)));
            }
        } else if ("1".equals(type)) {
            // members whose posts got the most likes
            final Map<String, Integer> likes = new LinkedHashMap<>();
            for (Post post : mPosts) {
                Integer count = likes.get(post.memberId);
                likes.put(post.memberId, (count == null ? 0 : count) + post.zan.size());
            }
            List<String> ids = new ArrayList<>(likes.keySet());
            Collections.sort(ids, (a, b) -> likes.get(b) - likes.get(a));
            for (String id : ids.subList(0, Math.min(ids.size(), 10))) list.add(user(mMembers.get(id)));
        } else {
            return error(1, "未知的列表类型");
        }
        JsonObject data = new JsonObject();
        data.add("mUserList", list);
        return ok("获取成功", data);
    }

    private Reply circleSend(JsonObject body) {
        Member member = mMembers.get(str(body, "memberId"));
        String content = str(body, "content");
        // the client reads data.sendResponseContent whatever the code
        JsonObject data = new JsonObject();
        if (member == null) {
            data.addProperty("sendResponseContent", "请先登录");
            return new Reply(1, "请先登录", data);
        }
        if (content == null || content.trim().isEmpty()) {
            data.addProperty("sendResponseContent", "内容不能为空");
            return new Reply(2, "内容不能为空", data);
        }
        Post post = new Post();
        post.id = String.valueOf(mNextPostId++);
        post.memberId = member.memberId;
        post.content = content;
        post.creatTime = now();
        JsonArray images = arr(body, "imgUrl");
        if (images != null) {
            for (JsonElement name : images) {
                if (!post.images.contains(name.getAsString())) post.images.add(name.getAsString());
            }
        }
        mPosts.add(post);
        data.addProperty("sendResponseContent", "发布成功");
        return ok("发布成功", data);
    }

    private Reply circleDetail(JsonObject body) {
        Post post = post(str(body, "schoolmateCircleId"));
        if (post == null) return error(1, "动态不存在");
        JsonObject data = new JsonObject();
        data.add("schoolmateCircle", post(post));
        return ok("获取成功", data);
    }

    private Reply addZan(JsonObject body) {
        Post post = post(str(body, "schoolmateCircleId"));
        Member member = mMembers.get(str(body, "memberId"));
        if (post == null) return error(1, "动态不存在");
        if (member == null) return error(2, "请先登录");
        if (post.zan.contains(member.memberId)) return error(3, "您已经赞过了");
        post.zan.add(member.memberId);
        return ok("点赞成功", null);
    }

    private Reply addShareCount(JsonObject body) {
        Post post = post(str(body, "schoolmateCircleId"));
        Member member = mMembers.get(str(body, "memberId"));
        if (post == null) return error(1, "动态不存在");
        if (member == null) return error(2, "请先登录");
        Share share = new Share();
        share.id = mNextShareId++;
        share.memberId = member.memberId;
        String content = str(body, "shareContent");
        share.content = content == null || content.isEmpty() ? "转发动态" : content;
        share.creatTime = now();
        post.shares.add(share);
        return ok("分享成功", null);
    }

    private Reply commentList(JsonObject body) {
        Post post = post(str(body, "schoolmateCircleId"));
        if (post == null) return error(1, "动态不存在");
        // all of them, oldest first: the client scrolls to the newest at the bottom
        JsonArray list = new JsonArray();
        for (Comment comment : post.comments) list.add(comment(comment));
        JsonObject data = new JsonObject();
        data.add("schoolmateComments", list);
        return ok("获取成功", data);
    }

    private Reply submitComment(JsonObject body) {
        String content = str(body, "commentContent");
        Member member = mMembers.get(str(body, "memberId"));
        String circleId = str(body, "commentBelongCircleId");
        String commentId = str(body, "commentBelongCommentId");
        if (content == null || content.trim().isEmpty()) return error(1, "评论内容不能为空");
        if (member == null) return error(2, "请先登录");
        Comment comment = new Comment();
        comment.id = String.valueOf(mNextCommentId++);
        comment.memberId = member.memberId;
        comment.content = content;
        comment.creatTime = now();
        if (circleId != null && !circleId.isEmpty()) {
            Post post = post(circleId);
            if (post == null) return error(3, "动态不存在");
            post.comments.add(comment);
            return ok("评论成功", null);
        }
        if (commentId != null && !commentId.isEmpty()) {
            // a reply goes under the top-level comment it names, or the one holding the reply it names
            for (Post post : mPosts) {
                for (Comment parent : post.comments) {
                    boolean found = parent.id.equals(commentId);
                    for (Comment reply : parent.replies) found |= reply.id.equals(commentId);
                    if (found) {
                        parent.replies.add(comment);
                        return ok("回复成功", null);
                    }
                }
            }
            return error(3, "评论不存在");
        }
        return error(3, "请指定评论的动态");
    }

    private Post post(String id) {
        for (Post post : mPosts) {
            if (post.id.equals(id)) return post;
        }
        return null;
    }

    private JsonObject post(Post post) {
        JsonObject o = new JsonObject();
        o.addProperty("schoolmateCircleId", post.id);
        o.add("user", user(mMembers.get(post.memberId)));
        o.addProperty("schoolmateCircleContent", post.content);
        if (!post.images.isEmpty()) {
            // no images: left out (null), which hides the image grid
            JsonArray images = new JsonArray();
            for (String name : post.images) images.add(url() + BUCKET + "/circle/" + name);
            o.add("schoolmateCircleImg", images);
        }
        JsonArray zan = new JsonArray();
        for (String id : post.zan) zan.add(user(mMembers.get(id)));
        o.add("schoolmateCircleZanMemberList", zan);
        o.addProperty("schoolmateCircleShare", post.shares.size());
        o.addProperty("schoolmateCircleCommentCount", String.valueOf(post.commentCount()));
        JsonArray shares = new JsonArray();
        for (Share share : post.shares) {
            JsonObject s = new JsonObject();
            s.addProperty("id", share.id);
            s.addProperty("belongCircleId", Integer.parseInt(post.id));
            s.addProperty("memberId", share.memberId);
            s.addProperty("schoolmateCircleShareContent", share.content);
            s.addProperty("creatTime", share.creatTime);
            s.add("userDTO", user(mMembers.get(share.memberId)));
            shares.add(s);
        }
        o.add("schoolmateShares", shares);
        return o;
    }

    private JsonObject comment(Comment comment) {
        JsonObject o = new JsonObject();
        o.addProperty("schoolmateCircleCommentId", comment.id);
        o.addProperty("schoolmateCircleCommentContent", comment.content);
        o.addProperty("creatTime", comment.creatTime);
        o.add("user", user(mMembers.get(comment.memberId)));
        JsonArray replies = new JsonArray();
        for (Comment reply : comment.replies) replies.add(comment(reply));
        o.add("subComment", replies);
        return o;
    }

    // ------------------------------------------------------------------ helpers

    private static Reply ok(String message, JsonElement data) {
        return new Reply(0, message, data);
    }

    private static Reply error(int code, String message) {
        return new Reply(code, message, null);
    }

    /** A seed image path ("img/x.png") as a full URL on this server; null stays null. */
    private String img(String path) {
        return path == null || path.startsWith("http") ? path : url() + path;
    }

    private static JsonObject pages(int pageSize, int currentPage, int allPage) {
        JsonObject o = new JsonObject();
        o.addProperty("pageSize", pageSize);
        o.addProperty("currentPage", currentPage);
        o.addProperty("allPage", allPage);
        return o;
    }

    /** 0-based page of pageSize items. */
    private static <T> List<T> page(List<T> all, int currentPage, int pageSize) {
        int from = Math.max(currentPage, 0) * pageSize;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(from + pageSize, all.size()));
    }

    private static void addNew(List<String> list, String value) {
        if (value != null && !list.contains(value)) list.add(value);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String key, int fallback) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return fallback;
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        mRandom.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = Backend.class.getResourceAsStream(name);
        if (in == null) throw new IOException("missing classpath resource " + name);
        return in;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }
}
