/*
 * Stand-in for the app's HTTP API, for tests and the start: answers the calls of
 * org.telnorex.bussantiago.data.api.ApiService from the request, its data file and the clock;
 * unknown lines, stops or paths get 404.
 */
package apistub;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

/** A local HTTP server answering the app's API calls. */
public final class ApiServer {
    private final HttpServer server;
    private final List<JsonObject> stops;
    private final List<JsonObject> lines;

    private ApiServer(Path dataFile, int port) throws IOException {
        var data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        stops = list(data.get("stops"));
        lines = list(data.get("lines"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1 at {@code port} (0 = a free port). */
    public static ApiServer start(Path dataFile, int port) throws IOException {
        return new ApiServer(dataFile, port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Args: [port]; prints the base URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        System.out.println(start(Paths.get("stubs/api-data.json"), port).baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonElement answer;
        try {
            // The method and the path after /api/, e.g. "GET stops/42/times".
            String call = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring(5);
            answer = answer(call, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            answer = null;
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private JsonElement answer(String call, String body) {
        var out = new JsonArray();
        String[] part = call.split("/");
        var now = LocalDateTime.now().withSecond(0).withNano(0);
        if (call.equals("GET lines")) {
            for (JsonObject line : lines) {
                var item = pick(line, "id", "codigo", "sinoptico", "nombre", "empresa", "estilo");
                item.addProperty("incidencias", line.getAsJsonArray("incidencias").size());
                out.add(item);
            }
            return out;
        } else if (call.matches("GET lines/\\d+")) {
            var line = find(lines, "id", Integer.parseInt(part[1]));
            var details = pick(line, "id", "codigo", "sinoptico", "nombre", "informacion", "estilo", "incidencias");
            for (JsonObject route : list(line.get("rutas"))) {
                var item = pick(route, "nombre", "sentido");
                var routeStops = new JsonArray();
                for (JsonElement p : route.getAsJsonArray("paradas")) {
                    routeStops.add(find(stops, "id", p.getAsJsonArray().get(0).getAsInt()));
                }
                item.add("paradas", routeStops);
                out.add(item);
            }
            details.add("rutas", out);
            return details;
        } else if (call.matches("GET stops/\\d+/times")) {
            var stop = find(stops, "codigo", Integer.parseInt(part[1]));
            lines.stream().flatMap(line -> arrivals(line, stop, now).stream())
                .sorted(Comparator.comparingInt(item -> item.get("minutosProximoPaso").getAsInt())).forEach(out::add);
            var result = pick(stop, "id", "codigo", "nombre", "zona", "coordenadas");
            result.add("lineas", out);
            return result;
        } else if (call.equals("POST stops/search")) {
            String text = JsonParser.parseString(body).getAsJsonObject().get("texto").getAsString().toLowerCase();
            for (JsonObject stop : stops) {
                if ((stop.get("codigo") + " " + stop.get("nombre")).toLowerCase().contains(text)) {
                    var item = pick(stop, "id", "codigo", "nombre", "zona", "coordenadas");
                    var stopLines = new JsonArray();
                    lines.stream().filter(line -> !arrivals(line, stop, now).isEmpty())
                        .forEach(line -> stopLines.add(pick(line, "sinoptico", "estilo")));
                    item.add("lineas", stopLines);
                    out.add(item);
                }
            }
            return out;
        }
        return null;
    }

    /** Next bus at the stop per route: from the first departure, every "frecuencia" minutes. */
    private static List<JsonObject> arrivals(JsonObject line, JsonObject stop, LocalDateTime now) {
        List<JsonObject> next = new ArrayList<>();
        for (JsonObject route : list(line.get("rutas"))) {
            for (JsonElement element : route.getAsJsonArray("paradas")) {
                var call = element.getAsJsonArray(); // [stop id, minutes from the route's start]
                if (call.get(0).equals(stop.get("id"))) {
                    var time = now.toLocalDate().atTime(LocalTime.parse(line.get("primeraSalida").getAsString()))
                        .plusMinutes(call.get(1).getAsInt());
                    while (time.isBefore(now)) {
                        time = time.plusMinutes(line.get("frecuencia").getAsInt());
                    }
                    var item = pick(line, "id", "sinoptico", "estilo");
                    item.add("nombre", route.get("sentido"));
                    item.addProperty("proximoPaso", time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                    item.addProperty("minutosProximoPaso", Duration.between(now, time).toMinutes());
                    next.add(item);
                }
            }
        }
        return next;
    }

    private static List<JsonObject> list(JsonElement array) {
        return array.getAsJsonArray().asList().stream().map(JsonElement::getAsJsonObject).toList();
    }

    /** Finds by number ("0042" is 42). */
    private static JsonObject find(List<JsonObject> objects, String key, int value) {
        return objects.stream().filter(o -> o.get(key).getAsInt() == value).findFirst().orElseThrow();
    }

    private static JsonObject pick(JsonObject source, String... keys) {
        var copy = new JsonObject();
        for (String key : keys) {
            copy.add(key, source.get(key));
        }
        return copy;
    }
}
