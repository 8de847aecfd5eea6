/*
 * Stand-in for the content back end (the story, category, menu, search and poll APIs that the
 * app's Retrofit services call), which no registry serves. A small HTTP server on 127.0.0.1 that
 * answers from the data file the app ships (src/main/assets/contentserver/content.json): feeds,
 * stories and search results are computed from that data, with paging and next-page links.
 *
 * Paths (relative to the base URL, the app's content_base_url, e.g. http://127.0.0.1:8765/):
 *   GET  tenants                         -> {"content": [tenants]}
 *   GET  category/{tenantId}             -> {"sitemap": [categories, each with its feed URL]}
 *   GET  category/{categoryId}/feed?page=N  (also feed/newest?page=N)
 *                                        -> ArticleListResponse
 *   GET  story/{articleId}               -> UnityArticle (404 for an unknown id), with the
 *                                           article's settings (sharing, comments) from the data
 *                                           and its own story "elements" (ads, video, polls...)
 *                                           after the text; its main category's path (as in
 *                                           the sitemap) names its ad units
 * A category in the data may hold "teasers": [{"position": N, "teaser": {...}}], feed items other
 * than articles (e.g. ad slots) that its first page carries at those positions.
 * A category in the data may name its "categoryId" for the app (else its id), its own "feed" path
 * (the front page: feed/newest) and its "children" (category ids), which the sitemap nests in it.
 *   GET  search/{tenantId}/{term}?page=N -> {"totalHits", "content": [teasers], "nextpage"}
 *   GET  search/{tenantId}?q={term}&page=N (the same, the term as the query parameter q)
 *   GET  menus, menu                     -> MenusResponse
 *   GET  poll/{pollId}, POST poll/{pollId} {"answer": "..."}, POST poll {"pollId", "answerId"}
 *                                        -> the poll with its counts and their "totalCount"
 *   GET  newsletter/{id}                 -> the newsletter of the data's "newsletters" (404 unknown)
 *   POST newsletter/subscribe/{id} {"email"} -> 200; 404 for an unknown newsletter, 422 for an
 *                                           address already signed up to it
 *   GET  rating?id={tenant}/{articleId}  -> {"collection": the article's "ratings"}
 *   POST rating {"assetId", "questionId", "rating": true|false} -> {"ratingId"}, the vote counted
 *   PATCH rating/{ratingId} {"rating"}   -> the vote of that rating changed
 *   GET  weather/meta?lat&lon[&zip][&region] -> flat string map computed from the location sent: its
 *                                           0.1-degree grid cell (as the geo stand-in's), the zip
 *                                           and region when sent; 400 without coordinates
 *   GET  ads/sizes                       -> the data's "adSizes": the banner sizes of each ad position
 * On the web site (https://<site>/, the site stand-in stubs/ch/valneza/siteserver):
 *   GET  {path}/{articleId}/comments     -> the article's comments page (html): its title and the
 *                                           "comments" of its data (404 for an unknown id)
 * The port is a setting: the constructor's port (0 picks a free one), or for main() the system
 * property content.server.port (default 8765, the port of content_base_url).
 */
package ch.valneza.contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import ch.valneza.siteserver.SiteServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ContentServer {
    public static final String DATA_ASSET = "contentserver/content.json";
    public static final int DEFAULT_PORT = 8765;

    private final JsonObject data;
    private final int pageSize;
    private final HttpServer server;
    private final HttpHandler site = this::sitePage;
    private final Gson gson = new Gson();
    /** Addresses signed up, by newsletter id; votes, by rating id ([articleId, questionId, up]). */
    private final Map<String, List<String>> signUps = new LinkedHashMap<>();
    private final Map<String, String[]> votes = new LinkedHashMap<>();

    public ContentServer(InputStream dataFile, int port, int pageSize) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(dataFile, StandardCharsets.UTF_8)) {
            this.data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        this.pageSize = pageSize;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        this.server.createContext("/", this::handle);
        // The push, geo and ad-targeting back ends answer on the same port, where the default settings point.
        new ch.valneza.pushserver.PushServer().mount(server);
        new ch.valneza.geoserver.GeoServer().mount(server);
        new ch.valneza.apgserver.ApgServer().mount(server);
    }

    public ContentServer start() throws IOException {
        server.start();
        SiteServer.serve("", site);
        return this;
    }

    public void stop() {
        server.stop(0);
        SiteServer.leave("", site);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's services resolve their paths against, ending with a slash. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        String file = args.length > 0 ? args[0] : "src/main/assets/" + DATA_ASSET;
        int port = Integer.getInteger("content.server.port", DEFAULT_PORT);
        ContentServer contentServer = new ContentServer(new FileInputStream(file), port, 20).start();
        System.out.println("content stand-in on " + contentServer.getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            String[] parts = path.replaceAll("^/+|/+$", "").split("/");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            JsonElement answer = route(method, parts, query, readBody(exchange));
            if (answer == null) {
                send(exchange, 404, "{\"error\":\"not found\"}");
            } else {
                send(exchange, 200, gson.toJson(answer));
            }
        } catch (Refusal e) {
            send(exchange, e.code, "{\"error\":\"" + e.getMessage() + "\"}");
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"error\":\"bad request\"}");
        }
    }

    private void sitePage(HttpExchange exchange) throws IOException {
        try {
            String[] p = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/");
            JsonObject article = p.length >= 2 && p[p.length - 1].equals("comments")
                    ? findById(data.getAsJsonArray("articles"), p[p.length - 2]) : null;
            if (article == null) {
                send(exchange, 404, "{\"error\":\"not found\"}");
                return;
            }
            StringBuilder page = new StringBuilder("<!DOCTYPE html><html><body><h1>")
                    .append(article.get("title").getAsString()).append("</h1><ul>");
            JsonArray comments = article.has("comments") ? article.getAsJsonArray("comments") : new JsonArray();
            for (JsonElement comment : comments) {
                page.append("<li><b>").append(comment.getAsJsonObject().get("author").getAsString()).append("</b> ")
                        .append(comment.getAsJsonObject().get("text").getAsString()).append("</li>");
            }
            byte[] bytes = page.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private JsonElement route(String method, String[] p, Map<String, String> query, String body) {
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        switch (p[0]) {
            case "tenants":
                return wrap("content", data.getAsJsonArray("tenants"));
            case "category":
                if (p.length == 2) return sitemap(p[1]);
                if (p.length == 3 && p[2].equals("feed")) return feed(p[1], page);
                return null;
            case "feed":
                return p.length == 2 && p[1].equals("newest") ? feed(null, page) : null;
            case "story":
                return p.length == 2 ? story(p[1]) : null;
            case "search":
                if (p.length == 2 && query.containsKey("q")) return search(p[1], query.get("q"), page, true);
                return p.length == 3 ? search(p[1], decode(p[2]), page, false) : null;
            case "menus":
            case "menu":
                return menus();
            case "poll":
                if (p.length == 1 && "POST".equals(method)) return vote(parse(body).get("pollId").getAsString(), body);
                if (p.length != 2) return null;
                return "POST".equals(method) ? vote(p[1], body) : poll(p[1]);
            case "newsletter":
                if (p.length == 3 && p[1].equals("subscribe") && "POST".equals(method)) return signUp(p[2], body);
                return p.length == 2 ? findById(data.getAsJsonArray("newsletters"), p[1]) : null;
            case "rating":
                if (p.length == 2 && "PATCH".equals(method)) return changeRating(p[1], body);
                return p.length == 1 ? ("POST".equals(method) ? rate(body) : ratings(query.get("id"))) : null;
            case "weather":
                return weather(query);
            case "ads":
                return p.length == 2 && p[1].equals("sizes") ? data.getAsJsonObject("adSizes") : null;
            default:
                return null;
        }
    }

    private JsonObject sitemap(String tenantId) {
        Set<String> children = new HashSet<>();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (category.has("children")) category.getAsJsonArray("children").forEach(child -> children.add(child.getAsString()));
        }
        JsonArray sitemap = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (!children.contains(category.get("id").getAsString())) sitemap.add(sitemapEntry(category));
        }
        return wrap("sitemap", sitemap);
    }

    /** The category as the sitemap lists it, its "children" (ids in the data) nested in it. */
    private JsonObject sitemapEntry(JsonObject data) {
        JsonObject category = data.deepCopy();
        category.remove("teasers");
        category.addProperty("categoryId", categoryId(data));
        category.addProperty("feed", feedUrl(data));
        category.addProperty("fullUrlPath", category.get("name").getAsString().toLowerCase(Locale.ROOT));
        if (data.has("children")) {
            JsonArray nested = new JsonArray();
            for (JsonElement child : data.getAsJsonArray("children")) {
                JsonObject found = findById(this.data.getAsJsonArray("categories"), child.getAsString());
                if (found != null) nested.add(sitemapEntry(found));
            }
            category.add("children", nested);
        }
        return category;
    }

    /** The category's id for the app: its own "categoryId" in the data (the front page's "home"), else its id. */
    private static String categoryId(JsonObject category) {
        return (category.has("categoryId") ? category.get("categoryId") : category.get("id")).getAsString();
    }

    /** The category's feed: its own "feed" path in the data (the front page's feed/newest), else its articles. */
    private String feedUrl(JsonObject category) {
        return getBaseUrl() + (category.has("feed") ? category.get("feed").getAsString() : "category/" + category.get("id").getAsString() + "/feed");
    }

    /** One page of the category's articles (all articles, newest first, when categoryId is null). */
    private JsonObject feed(String categoryId, int page) {
        List<JsonObject> selected = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            if (categoryId == null || categoryId.equals(article.get("category").getAsString())) {
                selected.add(article);
            }
        }
        if (categoryId == null) {
            selected.sort((a, b) -> b.get("updated").getAsString().compareTo(a.get("updated").getAsString()));
        }
        JsonArray elements = new JsonArray();
        for (JsonObject article : page(selected, page)) {
            elements.add(teaser(article));
        }
        JsonObject category = categoryId == null ? null : findById(data.getAsJsonArray("categories"), categoryId);
        if (page == 1 && category != null && category.has("teasers")) {
            for (JsonElement extra : category.getAsJsonArray("teasers")) {
                JsonObject entry = extra.getAsJsonObject();
                JsonArray merged = new JsonArray();
                int position = Math.min(entry.get("position").getAsInt(), elements.size());
                for (int i = 0; i < elements.size(); i++) {
                    if (i == position) merged.add(entry.get("teaser").deepCopy());
                    merged.add(elements.get(i));
                }
                if (position == elements.size()) merged.add(entry.get("teaser").deepCopy());
                elements = merged;
            }
        }
        String self = categoryId == null ? "feed/newest" : "category/" + categoryId + "/feed";
        JsonObject content = new JsonObject();
        content.add("elements", elements);
        content.addProperty("nextpage", hasMore(selected.size(), page) ? getBaseUrl() + self + "?page=" + (page + 1) : null);
        content.addProperty("categoryType", "news");
        if (categoryId != null) content.addProperty("category", Integer.parseInt(categoryId));
        content.addProperty("tenant", data.getAsJsonArray("tenants").get(0).getAsJsonObject().get("id").getAsString());
        content.add("paywall", new JsonObject());
        JsonObject response = new JsonObject();
        response.addProperty("type", "articles");
        response.add("content", content);
        response.add("trackingData", new JsonObject());
        return response;
    }

    private JsonObject search(String tenantId, String term, int page, boolean termAsQuery) {
        String needle = term.toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            String text = (article.get("title").getAsString() + " " + article.get("lead").getAsString()).toLowerCase(Locale.ROOT);
            if (text.contains(needle)) hits.add(article);
        }
        JsonArray content = new JsonArray();
        for (JsonObject article : page(hits, page)) {
            content.add(teaser(article));
        }
        JsonObject response = new JsonObject();
        response.addProperty("totalHits", hits.size());
        response.add("content", content);
        String next = termAsQuery
                ? "search/" + tenantId + "?q=" + URLEncoder.encode(term, StandardCharsets.UTF_8) + "&page="
                : "search/" + tenantId + "/" + term + "?page=";
        response.addProperty("nextpage", hasMore(hits.size(), page) ? getBaseUrl() + next + (page + 1) : null);
        return response;
    }

    private JsonObject story(String articleId) {
        JsonObject article = findById(data.getAsJsonArray("articles"), articleId);
        if (article == null) return null;
        JsonObject meta = new JsonObject();
        meta.addProperty("updated", article.get("updated").getAsString());
        if (article.has("settings")) meta.add("settings", article.get("settings").deepCopy());
        JsonObject category = findById(data.getAsJsonArray("categories"), article.get("category").getAsString());
        if (category != null) meta.addProperty("mainCategoryFullUrlPath", category.get("name").getAsString().toLowerCase(Locale.ROOT));
        // The story's path on the site, relative to the share and web view roots: its category's
        // path, then its id (a site path holds no "story/", which the app takes for a story link).
        meta.addProperty("url", (category != null ? category.get("name").getAsString().toLowerCase(Locale.ROOT) + "/" : "") + articleId);
        JsonObject body = new JsonObject();
        body.addProperty("title", article.get("title").getAsString());
        body.addProperty("lead", article.get("lead").getAsString());
        body.addProperty("html", article.get("body").getAsString());
        // The story model reads the title and text from "elements": a title, then one text block
        // holding one html item.
        JsonObject titleElement = new JsonObject();
        titleElement.addProperty("type", "title");
        titleElement.addProperty("htmlText", article.get("title").getAsString());
        JsonObject htmlItem = new JsonObject();
        htmlItem.addProperty("type", "htmlTextItem");
        htmlItem.addProperty("htmlText", article.get("body").getAsString());
        JsonArray items = new JsonArray();
        items.add(htmlItem);
        JsonObject textBlock = new JsonObject();
        textBlock.addProperty("type", "textBlockArray");
        textBlock.add("items", items);
        JsonArray elements = new JsonArray();
        elements.add(titleElement);
        elements.add(textBlock);
        if (article.has("elements")) elements.addAll(article.getAsJsonArray("elements").deepCopy());
        body.add("elements", elements);
        JsonObject content = new JsonObject();
        content.addProperty("id", articleId);
        content.add("article", body);
        content.add("meta", meta);
        JsonObject story = new JsonObject();
        story.addProperty("id", articleId);
        story.addProperty("type", "article");
        story.addProperty("date", article.get("updated").getAsString());
        story.add("content", content);
        story.addProperty("tenantID", data.getAsJsonArray("tenants").get(0).getAsJsonObject().get("id").getAsString());
        story.addProperty("imageKey", "");
        return story;
    }

    private JsonObject teaser(JsonObject article) {
        String id = article.get("id").getAsString();
        JsonObject content = new JsonObject();
        content.addProperty("title", article.get("title").getAsString());
        content.addProperty("lead", article.get("lead").getAsString());
        content.addProperty("updated", article.get("updated").getAsString());
        content.addProperty("url", getBaseUrl() + "story/" + id);
        JsonObject teaser = new JsonObject();
        teaser.addProperty("id", id);
        teaser.addProperty("category", article.get("category").getAsString());
        teaser.addProperty("type", "articles");
        teaser.addProperty("title", article.get("title").getAsString());
        teaser.addProperty("feed", getBaseUrl() + "story/" + id);
        teaser.add("content", content);
        return teaser;
    }

    private JsonObject menus() {
        JsonArray menus = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("menus")) {
            JsonObject menu = element.getAsJsonObject().deepCopy();
            JsonArray items = new JsonArray();
            for (JsonElement categoryId : menu.remove("categories").getAsJsonArray()) {
                JsonObject category = findById(data.getAsJsonArray("categories"), categoryId.getAsString());
                if (category == null) continue;
                JsonObject item = new JsonObject();
                item.addProperty("type", category.get("type").getAsString());
                item.addProperty("name", category.get("name").getAsString());
                item.addProperty("categoryId", categoryId(category));
                item.addProperty("fullUrlPath", category.get("name").getAsString().toLowerCase(Locale.ROOT));
                item.addProperty("feed", feedUrl(category));
                items.add(item);
            }
            menu.add("nodes", items);
            menus.add(menu);
        }
        JsonObject content = new JsonObject();
        content.add("menus", menus);
        JsonObject response = new JsonObject();
        response.addProperty("type", "menus");
        response.addProperty("version", 1);
        response.add("content", content);
        return response;
    }

    private synchronized JsonObject poll(String pollId) {
        JsonObject poll = findById(data.getAsJsonArray("polls"), pollId);
        if (poll == null) return null;
        int total = 0;
        for (Map.Entry<String, JsonElement> answer : poll.getAsJsonObject("answers").entrySet()) {
            total += answer.getValue().getAsInt();
        }
        poll.addProperty("totalCount", total);
        return poll;
    }

    /** Counts the vote on the answer named in the body; an unknown answer is refused. */
    private synchronized JsonObject vote(String pollId, String body) {
        JsonObject poll = poll(pollId);
        if (poll == null) return null;
        JsonObject vote = parse(body);
        String answer = (vote.has("answerId") ? vote.get("answerId") : vote.get("answer")).getAsString();
        JsonObject answers = poll.getAsJsonObject("answers");
        if (!answers.has(answer)) throw new IllegalArgumentException("unknown answer " + answer);
        answers.addProperty(answer, answers.get(answer).getAsInt() + 1);
        return poll(pollId);
    }

    private synchronized JsonObject signUp(String newsletterId, String body) {
        if (findById(data.getAsJsonArray("newsletters"), newsletterId) == null) return null;
        String email = parse(body).get("email").getAsString();
        List<String> addresses = signUps.computeIfAbsent(newsletterId, id -> new ArrayList<>());
        if (addresses.contains(email)) throw new Refusal(422, "already signed up");
        addresses.add(email);
        return new JsonObject();
    }

    /** The ratings of the article named by the asset id "{tenant}/{articleId}". */
    private JsonArray articleRatings(String assetId) {
        JsonObject article = findById(data.getAsJsonArray("articles"), assetId.substring(assetId.lastIndexOf('/') + 1));
        return article == null || !article.has("ratings") ? new JsonArray() : article.getAsJsonArray("ratings");
    }

    private synchronized JsonObject ratings(String assetId) {
        return wrap("collection", articleRatings(assetId));
    }

    private synchronized JsonObject rate(String body) {
        JsonObject request = parse(body);
        String assetId = request.get("assetId").getAsString();
        String questionId = request.get("questionId").getAsString();
        boolean up = request.get("rating").getAsBoolean();
        count(assetId, questionId, up, 1);
        String ratingId = "r" + (votes.size() + 1);
        votes.put(ratingId, new String[]{assetId, questionId, String.valueOf(up)});
        JsonObject answer = new JsonObject();
        answer.addProperty("ratingId", ratingId);
        return answer;
    }

    private synchronized JsonObject changeRating(String ratingId, String body) {
        String[] vote = votes.get(ratingId);
        if (vote == null) return null;
        boolean up = parse(body).get("rating").getAsBoolean();
        if (up != Boolean.parseBoolean(vote[2])) {
            count(vote[0], vote[1], !up, -1);
            count(vote[0], vote[1], up, 1);
            vote[2] = String.valueOf(up);
        }
        return new JsonObject();
    }

    private void count(String assetId, String questionId, boolean up, int change) {
        for (JsonElement element : articleRatings(assetId)) {
            JsonObject rating = element.getAsJsonObject();
            if (!rating.get("questionId").getAsString().equals(questionId)) continue;
            JsonObject counts = rating.getAsJsonObject("ratings");
            String key = up ? "up" : "down";
            counts.addProperty(key, counts.get(key).getAsInt() + change);
            return;
        }
        throw new IllegalArgumentException("unknown question " + questionId);
    }

    private static JsonObject weather(Map<String, String> query) {
        double latitude = Double.parseDouble(query.get("lat"));
        double longitude = Double.parseDouble(query.get("lon"));
        JsonObject weather = new JsonObject();
        weather.addProperty("weather_cell", (int) Math.floor(latitude * 10) + "_" + (int) Math.floor(longitude * 10));
        if (query.containsKey("zip")) weather.addProperty("weather_zip", query.get("zip"));
        if (query.containsKey("region")) weather.addProperty("weather_region", query.get("region"));
        return weather;
    }

    private <T> List<T> page(List<T> all, int page) {
        int from = Math.min((page - 1) * pageSize, all.size());
        return all.subList(from, Math.min(from + pageSize, all.size()));
    }

    private boolean hasMore(int total, int page) {
        return page * pageSize < total;
    }

    private static JsonObject findById(JsonArray array, String id) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject parse(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /** A request the back end refuses with its own status code. */
    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static JsonObject wrap(String name, JsonElement element) {
        JsonObject object = new JsonObject();
        object.add(name, element);
        return object;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return query;
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(out);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
