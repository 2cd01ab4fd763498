/*
 * Replacement for the school's server, which can't be had here: a small HTTP server on 127.0.0.1
 * (the app's base_url setting points at it) over the data file stubs/backend/data.json. Every
 * answer is computed from the request and the data: a send-OTP makes a random OTP and prints it,
 * as the SMS stand-in; a verified OTP gets a random token, and the token names the user on later
 * calls. The fee payment (a billing service), the dashboard's login page and the vehicle GPS page
 * are plain stand-in pages; no payment is taken. Run alone with its main method.
 */
package com.dravolin.ibuzz.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubBackend {

    /** The port of base_url in src/main/res/values/strings.xml. */
    public static final int PORT = 8765;

    private final JsonObject data;
    private final Map<String, String[]> otps = new ConcurrentHashMap<>(); // user name -> account id, OTP
    private final Map<String, String> tokens = new ConcurrentHashMap<>(); // token -> account id
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public StubBackend(String dataFile) throws IOException {
        try (Reader reader = new FileReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws IOException {
        new StubBackend("stubs/backend/data.json").start();
        System.out.println("Stub backend on http://127.0.0.1:" + PORT + "/");
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                json(exchange, 500, error("Server error"));
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().replaceFirst("^/", "").split("/");
        String route = String.join("/", java.util.Arrays.copyOf(path, Math.min(path.length, 3)));
        Map<String, String> form = "POST".equals(exchange.getRequestMethod()) ? form(exchange) : query(exchange);
        String bearer = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject caller = bearer == null ? null : user(tokens.get(bearer.replaceFirst("^Bearer ", "")));

        if (route.equals("api/mobile/otp")) {
            json(exchange, 200, path[3].equals("send") ? sendOtp(form) : verifyOtp(form));
        } else if (path[0].equals("payments")) {
            paymentPage(exchange, path);
        } else if (route.equals("dashboard/login")) {
            html(exchange, 200, "Dashboard", "<p>Please log in to the school dashboard.</p>");
        } else if (path[0].equals("gps") && path.length == 2 && vehicle(path[1]) != null) {
            html(exchange, 200, "Vehicle " + path[1], "<p>Last position: " + str(vehicle(path[1]), "position") + "</p>");
        } else if (caller == null) {
            json(exchange, 401, error("Unknown token"));
        } else if (route.equals("api/mobile/organization")) {
            json(exchange, 200, organization(caller));
        } else if (route.equals("api/mobile/sync")) {
            JsonObject reply = new JsonObject();
            reply.add("users", array(appUser(caller)));
            json(exchange, 200, reply);
        } else if (route.equals("api/mobile/library")) {
            JsonObject student = path.length == 7 ? user(path[5]) : null;
            if (student == null || !path[6].equals(str(student, "schoolId"))) {
                json(exchange, 404, error("Unknown student"));
                return;
            }
            JsonArray books = new JsonArray();
            for (JsonElement book : data.getAsJsonArray("books")) {
                JsonObject row = book.getAsJsonObject();
                if (str(row, "userId").equals(path[5]) && str(row, "list").equals(path[4])) books.add(row);
            }
            json(exchange, 200, success("data", books));
        } else if (route.equals("api/mobile/studentinfo")) {
            studentProfile(exchange, user(path[4]));
        } else if (route.equals("api/mobile/transportation")) {
            transport(exchange, path, form);
        } else if (route.equals("api/mobile/visitor")) {
            visitor(exchange, caller, path, form);
        } else {
            json(exchange, 404, error("No such endpoint"));
        }
    }

    private JsonObject sendOtp(Map<String, String> form) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (form.getOrDefault("user_name", "").equals(str(user, "userName"))
                    && form.getOrDefault("school_id", "").equals(str(user, "schoolId"))) {
                String otp = String.format("%06d", random.nextInt(1000000));
                otps.put(str(user, "userName"), new String[]{str(user, "id"), otp});
                System.out.println("[stub backend] SMS to " + str(user, "userName") + " of school "
                        + str(user, "schoolId") + ": your OTP is " + otp);
                return success("data", new JsonPrimitive("OTP sent"));
            }
        }
        JsonObject response = new JsonObject(); // the app shows a failure's "data"
        response.addProperty("type", "failed");
        response.addProperty("data", "No such user in this school");
        return wrap(response);
    }

    private JsonObject verifyOtp(Map<String, String> form) {
        String[] sent = otps.get(form.getOrDefault("user_name", ""));
        if (sent == null || !sent[1].equals(form.get("otp"))) {
            return error("Invalid OTP");
        }
        otps.remove(form.get("user_name"));
        JsonObject reply = success("message", new JsonPrimitive("Logged in"));
        reply.addProperty("userId", sent[0]);
        reply.addProperty("token", newToken(sent[0]));
        return reply;
    }

    /** The caller's accounts in every school, each with a token of its own; none when only one. */
    private JsonObject organization(JsonObject caller) {
        JsonArray schools = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject account = e.getAsJsonObject();
            if (str(caller, "userName").equals(str(account, "userName"))) {
                JsonObject school = new JsonObject();
                school.addProperty("school_id", str(account, "schoolId"));
                school.addProperty("school_name", str(school(str(account, "schoolId")), "name"));
                school.addProperty("user_id", str(account, "id"));
                school.addProperty("token", newToken(str(account, "id")));
                schools.add(school);
            }
        }
        JsonObject organization = new JsonObject();
        organization.add("school_parents", schools.size() > 1 ? schools : new JsonArray());
        JsonObject reply = new JsonObject();
        reply.add("data", organization);
        return reply;
    }

    private void studentProfile(HttpExchange exchange, JsonObject student) throws IOException {
        JsonObject details = student == null ? null : data.getAsJsonObject("profiles").getAsJsonObject(str(student, "id"));
        if (details == null) {
            json(exchange, 404, error("Unknown student"));
            return;
        }
        JsonObject profile = details.deepCopy();
        profile.addProperty("studentPhoto", "");
        profile.addProperty("studentName", str(student, "name"));
        profile.addProperty("admissionNumber", str(student, "admissionNumber"));
        profile.addProperty("class", str(student, "grade"));
        profile.addProperty("section", str(student, "section"));
        json(exchange, 200, success("data", profile));
    }

    private void transport(HttpExchange exchange, String[] path, Map<String, String> form) throws IOException {
        String endpoint = path[3];
        if (endpoint.equals("get-vehicle-state")) {
            JsonObject body = JsonParser.parseString(form.get("body")).getAsJsonObject();
            JsonObject vehicle = vehicle(str(body, "vehicleNumber"));
            if (vehicle == null) {
                json(exchange, 404, error("Unknown vehicle"));
                return;
            }
            JsonObject state = new JsonObject();
            state.add("state", vehicle.get("started"));
            json(exchange, 200, success("data", state));
            return;
        }
        JsonObject student = user(endpoint.equals("get-student-transport") ? path[4] : form.get("user_id"));
        if (student == null) {
            json(exchange, 404, error("Unknown student"));
            return;
        }
        String vehicleNumber = str(student, "vehicle");
        JsonObject reply;
        if (vehicleNumber.isEmpty()) {
            reply = error("No transport is assigned to " + str(student, "name"));
        } else if (endpoint.equals("get-student-transport")) {
            JsonObject pickup = new JsonObject();
            pickup.addProperty("vehicleNumber", vehicleNumber);
            JsonObject route = new JsonObject();
            route.add("pickup", pickup);
            reply = success("data", route);
        } else {
            String gpsUrl = str(vehicle(vehicleNumber), "gpsUrl");
            JsonObject gps = new JsonObject();
            gps.addProperty("vehicle_gps_url", gpsUrl.startsWith("gps/") ? "http://127.0.0.1:" + PORT + "/" + gpsUrl : gpsUrl);
            reply = success("data", gps);
            reply.getAsJsonObject("response").addProperty("code", "200");
            reply.getAsJsonObject("response").addProperty("message", gpsUrl.startsWith("gps/")
                    ? "Vehicle " + vehicleNumber : "Live tracking is not available for vehicle " + vehicleNumber);
            reply.addProperty("status", "200");
        }
        json(exchange, 200, reply);
    }

    private void visitor(HttpExchange exchange, JsonObject caller, String[] path, Map<String, String> form) throws IOException {
        String endpoint = path[3];
        JsonObject reply = new JsonObject();
        JsonObject content = new JsonObject();
        if (endpoint.equals("get-visit-purpose-list")) {
            content.add("visit_purpose", data.getAsJsonArray("purposes"));
            reply.add("data", content);
        } else if (endpoint.equals("get-school-students")) {
            JsonObject user = user(path[4]);
            JsonArray students = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("users")) {
                JsonObject student = e.getAsJsonObject();
                if (user != null && str(student, "role").equals("student") && str(student, "schoolId").equals(str(user, "schoolId"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("student_name", str(student, "name"));
                    row.addProperty("admission_number", str(student, "admissionNumber"));
                    row.addProperty("grade", str(student, "grade"));
                    row.addProperty("section", str(student, "section"));
                    students.add(row);
                }
            }
            content.add("studentData", students);
            reply.add("response", content);
        } else if (endpoint.equals("search")) {
            String key = form.getOrDefault("key", "");
            String value = form.getOrDefault("value", "").toLowerCase();
            JsonArray visitors = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("visitors")) {
                JsonObject visitor = e.getAsJsonObject();
                if (str(visitor, "schoolId").equals(str(caller, "schoolId")) && !value.isEmpty()
                        && !key.equals("schoolId") && str(visitor, key).toLowerCase().contains(value)) {
                    visitors.add(visitor);
                }
            }
            content.add("users_list", visitors);
            reply.add("data", content);
        } else {
            json(exchange, 404, error("No such endpoint"));
            return;
        }
        json(exchange, 200, reply);
    }

    /** payments/{userId}/{token}: the fee page of that user, or the dashboard's login page. */
    private void paymentPage(HttpExchange exchange, String[] path) throws IOException {
        if (path.length == 3 && path[1].equals("downloadReceipt") && user(path[2]) != null) {
            exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=receipt-" + path[2]);
            send(exchange, 200, "text/plain", "Fee receipt for " + str(user(path[2]), "name")
                    + "\nThis is a stand-in: no payment was taken.\n");
            return;
        }
        if (path.length != 3 || !path[1].equals(tokens.get(path[2]))) {
            exchange.getResponseHeaders().add("Location", "/dashboard/login");
            send(exchange, 302, "text/plain", "");
            return;
        }
        html(exchange, 200, "Fee payment", "<p>Fees of " + str(user(path[1]), "name") + "</p>"
                + "<p>This page stands in for the payment service: no payment is taken.</p>"
                + "<a href=\"/payments/downloadReceipt/" + path[1] + "\">Download receipt</a>");
    }

    /** A user as the app's User model holds it, children included. */
    private JsonObject appUser(JsonObject user) {
        JsonObject copy = new JsonObject();
        for (String field : new String[]{"id", "name", "email", "role", "schoolId", "libraryFeatureKey", "changePassword"}) {
            if (user.has(field)) copy.add(field, user.get(field));
        }
        if (user.has("grade")) copy.addProperty("className", str(user, "grade") + "-" + str(user, "section"));
        JsonArray children = new JsonArray();
        if (user.has("children")) {
            for (JsonElement id : user.getAsJsonArray("children")) children.add(appUser(user(id.getAsString())));
        }
        copy.add("children", children);
        return copy;
    }

    private String newToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    private JsonObject user(String id) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject school(String id) {
        for (JsonElement e : data.getAsJsonArray("schools")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private JsonObject vehicle(String number) {
        return number == null ? null : data.getAsJsonObject("vehicles").getAsJsonObject(number);
    }

    private static String str(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    private static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static JsonObject wrap(JsonObject response) {
        JsonObject reply = new JsonObject();
        reply.add("response", response);
        return reply;
    }

    private static JsonObject success(String field, JsonElement value) {
        JsonObject response = new JsonObject();
        response.addProperty("type", "success");
        response.add(field, value);
        return wrap(response);
    }

    private static JsonObject error(String message) {
        JsonObject response = new JsonObject();
        response.addProperty("type", "failed");
        response.addProperty("message", message);
        return wrap(response);
    }

    /** A POST's form fields, or its JSON body under "body". */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            Map<String, String> json = new HashMap<>();
            json.put("body", body);
            return json;
        }
        return decode(body);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        return decode(exchange.getRequestURI().getRawQuery());
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    private static void json(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json", new Gson().toJson(body));
    }

    private static void html(HttpExchange exchange, int status, String title, String body) throws IOException {
        send(exchange, status, "text/html", "<html><head><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>");
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
