/*
 * Stand-in for the movie-database web API at AppConstants.BASE_URL, which cannot be reached here.
 * A small HTTP server on 127.0.0.1, on a port the OS picks, that answers every path the app asks
 * for under /3/. Each answer is computed from its own data file, api-data.json (a few movies, TV
 * shows and people): lists are paged, ordered and selected from the data's own fields, discover
 * filters by year and genre, search matches the query text, similar titles share a genre, and an
 * unknown id answers 404. The api_key parameter is ignored.
 */
package com.talravik.boxofficeinfo.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public class MovieApiStandIn {

    private static MovieApiStandIn running;

    private final HttpServer server;
    private final JsonObject data;
    private final int pageSize;
    private final String asOf;

    private MovieApiStandIn() throws IOException {
        data = new JsonParser().parse(new InputStreamReader(MovieApiStandIn.class.getResourceAsStream("/api-data.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        pageSize = data.get("page_size").getAsInt();
        asOf = data.get("as_of").getAsString();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/3/", this::handle);
        server.start();
    }

    /**
     * Starts the server once per process and returns its base URL, http://127.0.0.1:PORT/3/.
     */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new MovieApiStandIn();
        }
        return "http://127.0.0.1:" + running.server.getAddress().getPort() + "/3/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/3/".length()).split("/");
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        JsonElement answer;
        try {
            answer = answer(path, query);
        } catch (RuntimeException e) {
            answer = null;
        }
        int code = 200;
        if (answer == null) {
            code = 404;
            JsonObject error = new JsonObject();
            error.addProperty("status_code", 34);
            error.addProperty("status_message", "The resource you requested could not be found.");
            answer = error;
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The answer for a path such as ["movie", "101", "credits"], or null for an unknown one.
     */
    private JsonElement answer(String[] path, Map<String, String> query) {
        String kind = path[0];
        String second = path.length > 1 ? path[1] : "";
        String third = path.length > 2 ? path[2] : "";
        if (kind.equals("genre") && third.equals("list")) {
            JsonObject genres = new JsonObject();
            genres.add("genres", data.get(second.equals("tv") ? "tv_genres" : "movie_genres"));
            return genres;
        }
        if (kind.equals("discover")) {
            boolean tv = second.equals("tv");
            String year = query.get(tv ? "first_air_date_year" : "primary_release_year");
            String genres = query.get("with_genres");
            return page(sorted(select(tv ? "tv" : "movies", item -> (year == null
                    || string(item, tv ? "first_air_date" : "release_date").startsWith(year))
                    && (genres == null || hasGenres(item, genres))), "popularity"), query, tv);
        }
        if (kind.equals("search")) {
            String text = query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
            String table = second.equals("person") ? "people" : second.equals("tv") ? "tv" : "movies";
            String field = second.equals("movie") ? "title" : "name";
            List<JsonObject> found = sorted(select(table, item -> string(item, field).toLowerCase(Locale.ROOT).contains(text)), "popularity");
            return table.equals("people") ? peoplePage(found, query) : page(found, query, table.equals("tv"));
        }
        if (kind.equals("person")) {
            if (second.equals("popular")) {
                return peoplePage(sorted(select("people", item -> true), "popularity"), query);
            }
            return person(find("people", second), third);
        }
        if (kind.equals("movie") || kind.equals("tv")) {
            boolean tv = kind.equals("tv");
            String table = tv ? "tv" : "movies";
            List<JsonObject> list = list(table, second);
            if (list != null) {
                return page(list, query, tv);
            }
            if (second.equals("latest")) {
                List<JsonObject> byDate = sorted(select(table, item -> true), "release_date");
                // "latest" here is the item with the highest release_date. The real service's
                // latest endpoint gives the entry most recently added to its database, not the
                // newest release.
                return details(byDate.get(0), tv);
            }
            JsonObject item = find(table, second);
            return item == null ? null : part(item, third, tv);
        }
        return null;
    }

    /**
     * The named lists: popular and top rated order by popularity and by vote average; upcoming are
     * released after the data's as_of date, now playing in the 45 days up to it; TV airing today
     * airs next on that date, on the air within the week after it.
     */
    private List<JsonObject> list(String table, String name) {
        String date = table.equals("tv") ? "next_air_date" : "release_date";
        switch (name) {
            case "popular":
                return sorted(select(table, item -> true), "popularity");
            case "top_rated":
                return sorted(select(table, item -> true), "vote_average");
            // Unlike the real service, the upcoming and now_playing pages built here carry no
            // "dates" object giving the date range.
            case "upcoming":
                List<JsonObject> upcoming = select(table, item -> string(item, date).compareTo(asOf) > 0);
                upcoming.sort(Comparator.comparing(item -> string(item, date)));
                return upcoming;
            case "now_playing":
                return sorted(select(table, item -> string(item, date).compareTo(asOf) <= 0
                        && string(item, date).compareTo(shiftDays(-45)) >= 0), "popularity");
            case "airing_today":
                return sorted(select(table, item -> string(item, date).equals(asOf)), "popularity");
            case "on_the_air":
                return sorted(select(table, item -> string(item, date).compareTo(asOf) > 0
                        && string(item, date).compareTo(shiftDays(7)) <= 0), "popularity");
            default:
                return null;
        }
    }

    private String shiftDays(int days) {
        return java.time.LocalDate.parse(asOf).plusDays(days).toString();
    }

    /**
     * One movie or show, or one of its parts: images, credits, videos or similar titles.
     */
    private JsonElement part(JsonObject item, String part, boolean tv) {
        JsonObject answer = new JsonObject();
        switch (part) {
            case "":
                return details(item, tv);
            case "images":
                // Each image here has only file_path, and only posters are listed. The real
                // service also gives width, height, aspect_ratio and vote fields, and lists
                // backdrops too.
                JsonArray posters = new JsonArray();
                for (JsonElement path : item.getAsJsonArray("posters")) {
                    posters.add(filePath(path));
                }
                answer.add("posters", posters);
                return answer;
            case "videos":
                answer.add("results", item.get("videos"));
                return answer;
            case "credits":
                answer.add("cast", credits(item.getAsJsonArray("cast"), "character"));
                answer.add("crew", credits(item.getAsJsonArray("crew"), "job"));
                return answer;
            case "similar":
                List<JsonObject> similar = sorted(select(tv ? "tv" : "movies", other -> other != item
                        && hasAnyGenre(other, item.getAsJsonArray("genre_ids"))), "popularity");
                return page(similar, new HashMap<String, String>(), tv);
            default:
                return null;
        }
    }

    private JsonObject details(JsonObject item, boolean tv) {
        JsonObject details = listItem(item, tv);
        if (!tv) {
            for (String field : new String[]{"budget", "revenue", "runtime"}) {
                details.add(field, item.get(field));
            }
        }
        JsonArray genres = new JsonArray();
        for (JsonElement id : item.getAsJsonArray("genre_ids")) {
            for (JsonElement genre : data.getAsJsonArray(tv ? "tv_genres" : "movie_genres")) {
                if (genre.getAsJsonObject().get("id").equals(id)) {
                    genres.add(genre);
                }
            }
        }
        details.add("genres", genres);
        return details;
    }

    private JsonArray credits(JsonArray entries, String role) {
        JsonArray credits = new JsonArray();
        for (JsonElement entry : entries) {
            JsonObject person = find("people", entry.getAsJsonObject().get("person").getAsString());
            JsonObject credit = new JsonObject();
            credit.add("id", person.get("id"));
            credit.add("name", person.get("name"));
            credit.add("profile_path", person.get("profile_path"));
            credit.add(role, entry.getAsJsonObject().get(role));
            credits.add(credit);
        }
        return credits;
    }

    private JsonElement person(JsonObject person, String part) {
        if (person == null) {
            return null;
        }
        JsonObject answer = new JsonObject();
        switch (part) {
            case "":
                for (String field : new String[]{"id", "name", "biography", "birthday", "place_of_birth", "profile_path"}) {
                    answer.add(field, person.get(field));
                }
                return answer;
            case "images":
                JsonArray profiles = new JsonArray();
                for (JsonElement path : person.getAsJsonArray("images")) {
                    profiles.add(filePath(path));
                }
                answer.add("profiles", profiles);
                return answer;
            // Credits here hold cast entries only. The real service also returns a crew array for
            // a person's movie and TV credits.
            case "movie_credits":
            case "tv_credits":
                boolean tv = part.equals("tv_credits");
                JsonArray cast = new JsonArray();
                for (JsonObject item : select(tv ? "tv" : "movies", item -> true)) {
                    for (JsonElement entry : item.getAsJsonArray("cast")) {
                        if (entry.getAsJsonObject().get("person").equals(person.get("id"))) {
                            JsonObject credit = new JsonObject();
                            credit.add("id", item.get("id"));
                            credit.add(tv ? "original_name" : "original_title", item.get(tv ? "original_name" : "title"));
                            credit.add("backdrop_path", item.get("backdrop_path"));
                            credit.add("character", entry.getAsJsonObject().get("character"));
                            cast.add(credit);
                        }
                    }
                }
                answer.add("cast", cast);
                return answer;
            default:
                return null;
        }
    }

    /**
     * A page of people, each with the titles of up to three movies they play in as known_for.
     */
    private JsonObject peoplePage(List<JsonObject> people, Map<String, String> query) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject person : people) {
            JsonObject item = new JsonObject();
            item.add("id", person.get("id"));
            item.add("name", person.get("name"));
            item.add("profile_path", person.get("profile_path"));
            JsonArray knownFor = new JsonArray();
            // known_for here holds at most three movie entries, each with only original_title. The
            // real service's known_for can mix movies and TV shows, each with a media_type and
            // full list fields.
            for (JsonElement credit : ((JsonObject) person(person, "movie_credits")).getAsJsonArray("cast")) {
                JsonObject title = new JsonObject();
                title.add("original_title", credit.getAsJsonObject().get("original_title"));
                if (knownFor.size() < 3) {
                    knownFor.add(title);
                }
            }
            item.add("known_for", knownFor);
            items.add(item);
        }
        return pageOf(items, query);
    }

    private JsonObject page(List<JsonObject> found, Map<String, String> query, boolean tv) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : found) {
            items.add(listItem(item, tv));
        }
        return pageOf(items, query);
    }

    private JsonObject pageOf(List<JsonObject> items, Map<String, String> query) {
        // Page length comes from page_size in the data file. The real service pages its lists
        // twenty results at a time.
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(items.size(), page * pageSize); i++) {
            results.add(items.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("page", page);
        answer.add("results", results);
        answer.addProperty("total_pages", (items.size() + pageSize - 1) / pageSize);
        answer.addProperty("total_results", items.size());
        return answer;
    }

    private JsonObject listItem(JsonObject item, boolean tv) {
        JsonObject result = new JsonObject();
        String[] fields = tv
                ? new String[]{"id", "name", "original_name", "overview", "first_air_date", "backdrop_path", "genre_ids", "popularity", "vote_average", "vote_count"}
                : new String[]{"id", "title", "overview", "release_date", "backdrop_path", "genre_ids", "popularity", "vote_average", "vote_count"};
        for (String field : fields) {
            result.add(field, item.get(field));
        }
        return result;
    }

    private static JsonObject filePath(JsonElement path) {
        JsonObject image = new JsonObject();
        image.add("file_path", path);
        return image;
    }

    private List<JsonObject> select(String table, Predicate<JsonObject> keep) {
        List<JsonObject> selected = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray(table)) {
            if (keep.test(item.getAsJsonObject())) {
                selected.add(item.getAsJsonObject());
            }
        }
        return selected;
    }

    /**
     * Highest first; a missing field counts as lowest.
     */
    private static List<JsonObject> sorted(List<JsonObject> items, String field) {
        items.sort(Comparator.comparing((JsonObject item) -> string(item, field),
                Comparator.comparing((String value) -> value.matches("[0-9.]+") ? Double.valueOf(value) : 0d)
                        .thenComparing(Comparator.naturalOrder())).reversed());
        return items;
    }

    private JsonObject find(String table, String id) {
        for (JsonObject item : select(table, item -> item.get("id").getAsString().equals(id))) {
            return item;
        }
        return null;
    }

    private static String string(JsonObject item, String field) {
        JsonElement value = item.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * with_genres lists ids joined by commas, all of which the item must have.
     */
    private static boolean hasGenres(JsonObject item, String genres) {
        for (String id : genres.split(",")) {
            if (!item.getAsJsonArray("genre_ids").contains(new JsonParser().parse(id.trim()))) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasAnyGenre(JsonObject item, JsonArray genres) {
        for (JsonElement genre : genres) {
            if (item.getAsJsonArray("genre_ids").contains(genre)) {
                return true;
            }
        }
        return false;
    }
}
