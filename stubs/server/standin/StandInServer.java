/*
 * Each route parses the request body as a JSON object, runs its handler while holding this
 * server's lock, and turns the result or a Refused message into the answer, which is always sent
 * with HTTP status 200. Routes under /device/ take no token: they act on a scope built around the
 * gateway whose ssid equals the hotspot field. The other account routes find the account through
 * the token that login stored in accountsByToken. Commands change device objects in place inside
 * the tree parsed from the data file, and the public device(String) reads from that same tree.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * A stand-in, not the real thing: plays the cloud service and the devices (gateways, thermostats,
 * receivers) that the app talks to, over HTTP + JSON on loopback. It holds accounts, tokens,
 * devices and their state in memory, loaded from the data file that the run gives; every command
 * changes that state. Each answer is {"code": 0, "data": ...} or {"code": 1, "message": ...}.
 * Run: java standin.StandInServer DATA_FILE PORT
 */
public class StandInServer {
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> accountsByToken = new HashMap<>();
    /** The password reset mails sent, newest last. */
    public final List<String> outbox = new ArrayList<>();
    /** The SSID of the device whose hotspot the phone is on: the one that answers /device/ calls. */
    public String hotspot;

    private StandInServer(String dataFile, int port) throws IOException {
        try (FileReader reader = new FileReader(dataFile)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("/register", this::register);
        route("/login", this::login);
        route("/findPassword", this::findPassword);
        route("/devices", request -> account(request).get("devices"));
        route("/removeDevice", this::removeDevice);
        route("/renameDevice", this::renameDevice);
        route("/command", request -> command(account(request), request));
        route("/deviceState", request -> device(account(request), request.get("deviceId").getAsString()));
        route("/pair", request -> pair(account(request), request));
        route("/device/info", request -> hotspotGateway());
        route("/device/command", request -> command(hotspotScope(), request));
        route("/device/deviceState", request -> device(hotspotScope(), request.get("deviceId").getAsString()));
        route("/device/pair", request -> pair(hotspotScope(), request));
        route("/device/wifi", this::joinWifi);
        hotspot = data.has("hotspot") ? data.get("hotspot").getAsString() : null;
        server.start();
    }

    public static StandInServer start(String dataFile, int port) throws IOException {
        return new StandInServer(dataFile, port);
    }

    public static void main(String[] args) throws IOException {
        start(args[0], Integer.parseInt(args[1]));
        System.out.println("stand-in server on port " + args[1]);
    }

    public void stop() {
        server.stop(0);
    }

    private static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private void route(String path, Function<JsonObject, JsonElement> handler) {
        server.createContext(path, exchange -> {
            JsonObject answer = new JsonObject();
            try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                JsonObject request = JsonParser.parseReader(in).getAsJsonObject();
                JsonElement result;
                synchronized (this) {
                    result = handler.apply(request);
                }
                answer.addProperty("code", 0);
                answer.add("data", result);
            } catch (Refused e) {
                answer.addProperty("code", 1);
                answer.addProperty("message", e.getMessage());
            }
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private JsonArray accounts() {
        return data.getAsJsonArray("accounts");
    }

    private JsonObject findAccount(String email) {
        for (JsonElement account : accounts()) {
            if (account.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject account(JsonObject request) {
        JsonObject account = accountsByToken.get(request.get("token").getAsString());
        if (account == null) {
            throw new Refused("Please log in again");
        }
        return account;
    }

    /**
     * The arrays that hold an account's devices: its thermostats and gateways, and each gateway's
     * receivers and thermostats.
     */
    private List<JsonArray> deviceArrays(JsonObject account) {
        List<JsonArray> arrays = new ArrayList<>();
        JsonObject devices = account.getAsJsonObject("devices");
        arrays.add(devices.getAsJsonArray("thermostats"));
        arrays.add(devices.getAsJsonArray("gateways"));
        for (JsonElement gateway : devices.getAsJsonArray("gateways")) {
            arrays.add(gateway.getAsJsonObject().getAsJsonArray("gatewayReciverInfos"));
            arrays.add(gateway.getAsJsonObject().getAsJsonArray("gatewayThermostatInfos"));
        }
        return arrays;
    }

    private static String idOf(JsonObject device) {
        return (device.has("thermostatId") ? device.get("thermostatId") : device.get("deviceId")).getAsString();
    }

    private JsonObject find(JsonObject account, String id) {
        for (JsonArray array : deviceArrays(account)) {
            for (JsonElement device : array) {
                if (idOf(device.getAsJsonObject()).equals(id)) {
                    return device.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * The device with this id in any account, or null.
     */
    public synchronized JsonObject device(String id) {
        for (JsonElement account : accounts()) {
            JsonObject device = find(account.getAsJsonObject(), id);
            if (device != null) {
                return device;
            }
        }
        return null;
    }

    private JsonObject device(JsonObject account, String id) {
        JsonObject device = find(account, id);
        if (device == null) {
            throw new Refused("No such device");
        }
        return device;
    }

    private JsonElement removeDevice(JsonObject request) {
        JsonObject device = device(account(request), request.get("deviceId").getAsString());
        for (JsonArray array : deviceArrays(account(request))) {
            array.remove(device);
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement renameDevice(JsonObject request) {
        JsonObject device = device(account(request), request.get("deviceId").getAsString());
        device.add(device.has("thermostatTitle") ? "thermostatTitle" : "deviceTitle", request.get("title"));
        return JsonNull.INSTANCE;
    }

    /**
     * Applies a command to the devices of this account: "away", "gatewayAway", "thermostatsAway",
     * "time", "copyProgram" (value: the thermostat ids joined by "-", masterId: whose program), "temperature", "power",
     * and the receiver switch "126".
     */
    private JsonElement command(JsonObject account, JsonObject request) {
        JsonObject device = device(account, request.get("deviceId").getAsString());
        JsonElement value = request.get("value");
        switch (request.get("command").getAsString()) {
            case "away":
            case "gatewayAway":
                device.add("away", value);
                break;
            case "thermostatsAway":
                for (JsonElement thermostat : device.getAsJsonArray("gatewayThermostatInfos")) {
                    thermostat.getAsJsonObject().add("away", value);
                }
                break;
            case "time":
                device.add("clock", value);
                break;
            case "copyProgram":
                JsonElement program = device(account, request.get("masterId").getAsString()).get("program");
                for (String id : value.getAsString().split("-")) {
                    if (!id.isEmpty()) {
                        device(account, id).add("program", program);
                    }
                }
                break;
            case "temperature":
                device.add("targetTemperature", value);
                break;
            case "power":
                device.add("power", value);
                break;
            case "126":
                device.add("reciverOnline", value);
                break;
            default:
                throw new Refused("Unknown command");
        }
        return JsonNull.INSTANCE;
    }

    private JsonObject hotspotGateway() {
        for (JsonElement account : accounts()) {
            for (JsonElement gateway : account.getAsJsonObject().getAsJsonObject("devices").getAsJsonArray("gateways")) {
                if (gateway.getAsJsonObject().get("ssid").getAsString().equals(hotspot)) {
                    return gateway.getAsJsonObject();
                }
            }
        }
        throw new Refused("No gateway answers on this network");
    }

    /**
     * The devices that a gateway reached over its hotspot speaks for: itself and its children.
     */
    private JsonObject hotspotScope() {
        JsonObject devices = new JsonObject();
        devices.add("thermostats", new JsonArray());
        JsonArray gateways = new JsonArray();
        gateways.add(hotspotGateway());
        devices.add("gateways", gateways);
        JsonObject scope = new JsonObject();
        scope.add("devices", devices);
        return scope;
    }

    /**
     * The gateway pairs the first device of the asked kind that waits by it, if any.
     */
    private JsonElement pair(JsonObject account, JsonObject request) {
        JsonObject gateway = device(account, request.get("deviceId").getAsString());
        boolean receiver = request.get("receiver").getAsBoolean();
        JsonArray waiting = gateway.getAsJsonArray("waiting");
        for (JsonElement device : waiting == null ? new JsonArray() : waiting) {
            if (device.getAsJsonObject().has("reciverOnline") == receiver) {
                waiting.remove(device);
                gateway.getAsJsonArray(receiver ? "gatewayReciverInfos" : "gatewayThermostatInfos").add(device);
                break;
            }
        }
        return JsonNull.INSTANCE;
    }

    /**
     * The device on the hotspot takes the router's name and password; it joins the account of the
     * token when the data file knows that network. It answers with its id either way.
     */
    private JsonElement joinWifi(JsonObject request) {
        for (JsonElement element : data.getAsJsonArray("unconfigured")) {
            JsonObject device = element.getAsJsonObject();
            if (device.get("ssid").getAsString().equals(hotspot)) {
                JsonObject network = new JsonObject();
                network.add("ssid", request.get("ssid"));
                network.add("password", request.get("password"));
                if (data.getAsJsonArray("networks").contains(network)) {
                    device.addProperty("online", true);
                    data.getAsJsonArray("unconfigured").remove(device);
                    account(request).getAsJsonObject("devices").getAsJsonArray("thermostats").add(device);
                }
                JsonObject answer = new JsonObject();
                answer.add("deviceId", device.get("deviceId"));
                return answer;
            }
        }
        throw new Refused("No device answers on this network");
    }

    private JsonElement register(JsonObject request) {
        String email = request.get("email").getAsString();
        if (findAccount(email) != null) {
            throw new Refused("This email is already registered");
        }
        JsonObject account = new JsonObject();
        account.addProperty("email", email);
        account.add("password", request.get("password"));
        JsonObject devices = new JsonObject();
        devices.add("thermostats", new JsonArray());
        devices.add("gateways", new JsonArray());
        account.add("devices", devices);
        accounts().add(account);
        return JsonNull.INSTANCE;
    }

    private JsonElement login(JsonObject request) {
        JsonObject account = findAccount(request.get("userName").getAsString());
        if (account == null) {
            throw new Refused("No account with this email");
        }
        if (!account.get("password").getAsString().equals(request.get("password").getAsString())) {
            throw new Refused("Wrong password");
        }
        String token = UUID.randomUUID().toString();
        accountsByToken.put(token, account);
        return new JsonPrimitive(token);
    }

    private JsonElement findPassword(JsonObject request) {
        String email = request.get("email").getAsString();
        if (findAccount(email) == null) {
            throw new Refused("No account with this email");
        }
        String mail = "To: " + email + "\nSubject: Reset your password\n\nFollow the link in this mail to set a new password.";
        outbox.add(mail);
        System.out.println(mail);
        return JsonNull.INSTANCE;
    }
}
