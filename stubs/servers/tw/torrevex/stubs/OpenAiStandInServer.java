// Stand-in for the OpenAI HTTP API (not the real service): a small local server on a free loopback
// port that tests and the start run, and that the openai-java client reaches when its base URL
// (openai.baseUrl / OPENAI_BASE_URL) is the baseUrl() this returns. It can't recognise speech or write
// like a model; it answers plainly from what it received:
//   GET  /models                list of the model ids it was given
//   POST /audio/transcriptions  text = the model, language and prompt it got and the audio's length
//   POST /chat/completions      assistant message = the last user message, unchanged
// Each request needs an "Authorization: Bearer <key>" header (any key), as the real API does.
package tw.torrevex.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class OpenAiStandInServer extends StandInHttp {
    private static final long FIRST_CREATED = 1_700_000_000L;

    private final List<String> modelIds;
    private final AtomicLong completionCount = new AtomicLong();

    /** Without ids it lists a few chat models and the transcription ones; the first counts as newest. */
    public OpenAiStandInServer(String... modelIds) {
        this.modelIds = modelIds.length > 0 ? List.of(modelIds)
                : List.of("gpt-4.1-mini", "gpt-4o-mini", "o3-mini", "whisper-1", "gpt-4o-mini-transcribe");
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        try {
            if (StandInHttp.bearerToken(exchange) == null) {
                error(exchange, 401, "invalid_api_key", "You didn't provide an API key in an Authorization: Bearer header.");
                return;
            }
            String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            switch (route) {
                case "GET /models" -> models(exchange);
                case "POST /audio/transcriptions" -> transcription(exchange);
                case "POST /chat/completions" -> chatCompletion(exchange);
                default -> error(exchange, 404, "unknown_url", "Unknown request URL: " + route);
            }
        } catch (RuntimeException e) {
            error(exchange, 400, "invalid_request", "Could not read the request: " + e.getMessage());
        }
    }

    private void models(HttpExchange exchange) throws IOException {
        JsonArray data = new JsonArray();
        for (int i = 0; i < modelIds.size(); i++) {
            JsonObject model = new JsonObject();
            model.addProperty("id", modelIds.get(i));
            model.addProperty("object", "model");
            model.addProperty("created", FIRST_CREATED + (modelIds.size() - i) * 86_400L);
            model.addProperty("owned_by", "stand-in");
            data.add(model);
        }
        JsonObject list = new JsonObject();
        list.addProperty("object", "list");
        list.add("data", data);
        StandInHttp.sendJson(exchange, 200, list.toString());
    }

    private void transcription(HttpExchange exchange) throws IOException {
        Map<String, StandInHttp.Part> fields = new HashMap<>();
        byte[] body = exchange.getRequestBody().readAllBytes();
        for (StandInHttp.Part part : StandInHttp.multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body)) {
            fields.put(part.name, part);
        }
        if (!fields.containsKey("file") || !fields.containsKey("model")) {
            error(exchange, 400, "missing_required_parameter", "A transcription needs the fields 'file' and 'model'.");
            return;
        }
        String text = "model=" + field(fields, "model") + ", language=" + field(fields, "language")
                + ", prompt=" + field(fields, "prompt") + ", audio=" + fields.get("file").data.length + " bytes";
        JsonObject transcription = new JsonObject();
        transcription.addProperty("text", text);
        StandInHttp.sendJson(exchange, 200, transcription.toString());
    }

    private static String field(Map<String, StandInHttp.Part> fields, String name) {
        StandInHttp.Part part = fields.get(name);
        return part == null ? "" : new String(part.data, StandardCharsets.UTF_8);
    }

    private void chatCompletion(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String userText = null;
        for (JsonElement element : request.getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            if ("user".equals(message.get("role").getAsString())) {
                userText = text(message.get("content"));
            }
        }
        if (userText == null) {
            error(exchange, 400, "missing_user_message", "The messages hold no user message.");
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", userText);
        message.add("refusal", JsonNull.INSTANCE);
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.add("message", message);
        choice.addProperty("finish_reason", "stop");
        choice.add("logprobs", JsonNull.INSTANCE);
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject completion = new JsonObject();
        completion.addProperty("id", "chatcmpl-standin-" + completionCount.incrementAndGet());
        completion.addProperty("object", "chat.completion");
        completion.addProperty("created", System.currentTimeMillis() / 1000);
        completion.addProperty("model", request.get("model").getAsString());
        completion.add("choices", choices);
        StandInHttp.sendJson(exchange, 200, completion.toString());
    }

    /** A message's content: a string, or the text parts of a content array joined. */
    private static String text(JsonElement content) {
        if (content.isJsonPrimitive()) {
            return content.getAsString();
        }
        StringBuilder text = new StringBuilder();
        for (JsonElement part : content.getAsJsonArray()) {
            JsonObject object = part.getAsJsonObject();
            if (object.has("text")) {
                text.append(object.get("text").getAsString());
            }
        }
        return text.toString();
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("type", "invalid_request_error");
        error.add("param", JsonNull.INSTANCE);
        error.addProperty("code", code);
        JsonObject body = new JsonObject();
        body.add("error", error);
        StandInHttp.sendJson(exchange, status, body.toString());
    }
}
