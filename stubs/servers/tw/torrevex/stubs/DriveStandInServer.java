// Stand-in for the Google Drive HTTP API v3 (not the real service): a small local server on a free
// loopback port that tests and the start run, serving the calls of an uploader and downloader that
// keep one latest backup file. It stores the files in memory for as long as it runs. Each request
// needs an "Authorization: Bearer <token>" header (any token; 401 without one).
//   GET    /drive/v3/files?q=name = 'x'                  {"files":[{"id","name","modifiedTime"}]}, newest first
//   POST   /upload/drive/v3/files?uploadType=multipart   create from JSON metadata + content; {"id","name"}
//   PATCH  /upload/drive/v3/files/{id}?uploadType=media  replace the content (or multipart: also the name)
//   GET    /drive/v3/files/{id}?alt=media                the content (without alt=media: the metadata)
//   DELETE /drive/v3/files/{id}                          204
// The base URL to give the code is baseUrl() from start(), in place of https://www.googleapis.com.
package tw.torrevex.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves Drive-like file calls from one in-memory map, and every routed request runs inside a lock
 * on the server, so lists, writes and deletes never interleave. handle checks the bearer token,
 * then routes by method and path: listing goes to list, uploads go to write, and id paths go to a
 * lookup that answers with metadata, content or a deletion. write serves both create and update: a
 * POST passes a fresh StoredFile that enters the map only after a successful write, while a PATCH
 * passes the stored one. A counter raised on each write orders listings, so the latest write sorts
 * first even when two timestamps match.
 */
public final class DriveStandInServer extends StandInHttp {
    private static final String FILES = "/drive/v3/files";
    private static final String UPLOAD = "/upload/drive/v3/files";
    /**
     * Formatting an Instant with a pattern needs a zone; without withZone the format call throws.
     * The pattern always prints three fraction digits and a literal Z.
     */
    private static final DateTimeFormatter RFC_3339 =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /**
     * Group 1 is the quoted value with its backslash escapes still in. For example, q "name =
     * 'a\'b'" yields a\'b, which list turns into a'b.
     */
    private static final Pattern NAME_CLAUSE = Pattern.compile("name\\s*=\\s*'((?:[^'\\\\]|\\\\.)*)'");

    private static final class StoredFile {
        /**
         * A random UUID without its hyphens, giving 32 hex characters. It is made when the object
         * is built, even for a POST that is later rejected and dropped.
         */
        final String id = UUID.randomUUID().toString().replace("-", "");
        String name;
        String mimeType;
        byte[] content;
        Instant modifiedTime;
        /**
         * Copied from writes at each successful write, so it is unique and rising. Listings sort
         * by it rather than by modifiedTime, which can tie.
         */
        long writeOrder;
    }

    /**
     * Not thread-safe by itself; all access goes through handle's synchronized block.
     */
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    /**
     * Counts successful writes only and is never reset.
     */
    private long writes;

    @Override
    void handle(HttpExchange exchange) throws IOException {
        // The token is checked before routing, so a request without the header gets 401 even on an
        // unknown path.
        if (StandInHttp.bearerToken(exchange) == null) {
            error(exchange, 401, "Request is missing required authentication credential.");
            return;
        }
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = StandInHttp.query(exchange);
        // JSON, multipart or index errors raised as RuntimeException become 400; an IOException
        // propagates to the caller.
        try {
            synchronized (this) {
                if (method.equals("GET") && path.equals(FILES)) {
                    list(exchange, query.get("q"));
                } else if (method.equals("POST") && path.equals(UPLOAD)) {
                    write(exchange, new StoredFile(), query.get("uploadType"));
                } else if (path.startsWith(FILES + "/") || path.startsWith(UPLOAD + "/")) {
                    // The id is whatever follows the last slash; a trailing slash leaves an empty
                    // id, which finds no file and gives 404.
                    String id = path.substring(path.lastIndexOf('/') + 1);
                    StoredFile file = files.get(id);
                    if (file == null) {
                        error(exchange, 404, "File not found: " + id + ".");
                    } else if (method.equals("PATCH") && path.startsWith(UPLOAD)) {
                        write(exchange, file, query.get("uploadType"));
                    } else if (method.equals("GET") && path.startsWith(FILES)) {
                        if ("media".equals(query.get("alt"))) {
                            StandInHttp.send(exchange, 200, file.mimeType, file.content);
                        } else {
                            StandInHttp.sendJson(exchange, 200, describe(file).toString());
                        }
                    } else if (method.equals("DELETE") && path.startsWith(FILES)) {
                        files.remove(id);
                        StandInHttp.send(exchange, 204, null, new byte[0]);
                    } else {
                        error(exchange, 405, "Method " + method + " is not served for " + path + ".");
                    }
                } else {
                    error(exchange, 404, "Not found: " + method + " " + path + ".");
                }
            }
        } catch (RuntimeException e) {
            error(exchange, 400, "Bad request: " + e.getMessage());
        }
    }

    private void list(HttpExchange exchange, String q) throws IOException {
        String name = null;
        // A null q matches nothing, so name stays null and every file is listed.
        Matcher clause = NAME_CLAUSE.matcher(q == null ? "" : q);
        if (clause.find()) {
            name = clause.group(1).replaceAll("\\\\(.)", "$1");
        }
        List<StoredFile> found = new ArrayList<>();
        for (StoredFile file : files.values()) {
            // The comparison is exact and case-sensitive, and several files may share a name; all
            // of them are returned.
            if (name == null || name.equals(file.name)) {
                found.add(file);
            }
        }
        // Newest write first: files written 1, 2 and 3 list as 3, 2, 1.
        found.sort(Comparator.comparingLong((StoredFile file) -> file.writeOrder).reversed());
        JsonArray array = new JsonArray();
        for (StoredFile file : found) {
            array.add(describe(file));
        }
        JsonObject result = new JsonObject();
        result.add("files", array);
        StandInHttp.sendJson(exchange, 200, result.toString());
    }

    /** Creates (a new file) or updates: multipart carries JSON metadata then the content, media the content. */
    private void write(HttpExchange exchange, StoredFile file, String uploadType) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        // A POST's fresh file is not in the map yet, but a PATCH's file is, so a media upload is
        // refused on create.
        boolean creating = !files.containsKey(file.id);
        if ("multipart".equals(uploadType)) {
            List<StandInHttp.Part> parts = StandInHttp.multipart(contentType, body);
            // Part 0 must be the JSON metadata and part 1 the content; this returns before any
            // field changes.
            if (parts.size() != 2) {
                error(exchange, 400, "A multipart upload needs a metadata part and a media part.");
                return;
            }
            JsonObject metadata = JsonParser.parseString(new String(parts.get(0).data, StandardCharsets.UTF_8)).getAsJsonObject();
            // Without a name in the metadata the old name is kept, so a multipart PATCH can
            // replace only the content.
            if (metadata.has("name")) {
                file.name = metadata.get("name").getAsString();
            }
            file.content = parts.get(1).data;
            file.mimeType = parts.get(1).headers.getOrDefault("content-type", "application/octet-stream");
        } else if ("media".equals(uploadType) && !creating) {
            file.content = body;
            file.mimeType = contentType == null ? "application/octet-stream" : contentType;
        } else {
            // Returns before anything is stored, so a rejected POST leaves no file and a rejected
            // PATCH keeps the old content.
            error(exchange, 400, "uploadType " + uploadType + " is not served here.");
            return;
        }
        if (file.name == null) {
            file.name = "Untitled";
        }
        file.modifiedTime = Instant.now();
        // The pre-increment makes the first write's order 1.
        file.writeOrder = ++writes;
        files.put(file.id, file);
        JsonObject result = new JsonObject();
        result.addProperty("id", file.id);
        result.addProperty("name", file.name);
        StandInHttp.sendJson(exchange, 200, result.toString());
    }

    private static JsonObject describe(StoredFile file) {
        JsonObject json = new JsonObject();
        json.addProperty("id", file.id);
        json.addProperty("name", file.name);
        // write sets modifiedTime before a file enters the map, so stored files always have one
        // here.
        json.addProperty("modifiedTime", RFC_3339.format(file.modifiedTime));
        return json;
    }

    /**
     * The status is echoed inside the body as error.code next to error.message.
     */
    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        StandInHttp.sendJson(exchange, status, body.toString());
    }
}
