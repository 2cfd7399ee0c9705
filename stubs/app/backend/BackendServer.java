// Stand-in for the app's backend, its HTTPS functions (app.util.ApiService), which can't be had here: a small HTTP
// server on this machine (a free port of the loopback address) that answers the twelve endpoints from its own
// store and the Firestore and Auth stand-ins. Summary counts are computed from the devices in Firestore, state
// updates are written back to the device's document, custom tokens name a uid the Auth stand-in signs in, password
// resets and the other requests are recorded, and enrolment is always refused: no licence is available.
// The app reaches it through the setting FirebaseApiClient builds its base URL from (see README); its requests carry
// hidden header names and separators as empty text, so the server finds the endpoint and the JSON body by content.
package app.backend;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer implements Closeable {
    /** Where the server finds devices in the Firestore stand-in: those of a group, and one device's document. */
    public interface Devices {
        Query ofGroup(String groupId);

        DocumentReference device(String tenantId, String deviceId);
    }

    static final String[] ENDPOINTS = {"getDeviceSummaryCount", "playSound", "updateDeviceState",
            "registerDeviceToKiosk", "updateZamsDeviceStatus", "getCustomToken", "enrollDevice", "enrollPeripheral",
            "enrollKiosk", "getClientFirebaseTokenFromSSO", "resetPassword", "reCommissionOrDecommissionDevice"};

    /** Each request the server answered: endpoint, a space, its JSON body. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    /** The e-mail addresses a password reset was asked for. */
    public final List<String> passwordResets = new CopyOnWriteArrayList<>();

    private final Devices devices;
    private final ServerSocket serverSocket;
    private final byte[] signingKey = new byte[32];

    public BackendServer(Devices devices) throws IOException {
        this.devices = devices;
        new SecureRandom().nextBytes(signingKey);
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptAll, "backend-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The base URL of the endpoints. */
    public String url() {
        return "http://" + serverSocket.getInetAddress().getHostAddress() + ":" + serverSocket.getLocalPort() + "/";
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }

    private void acceptAll() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                new Thread(() -> serve(socket), "backend-request").start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(10_000);
            InputStream in = s.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            String endpoint = null;
            Object body = null;
            while (body == null) {
                int n = in.read(buffer);
                if (n < 0) break;
                bytes.write(buffer, 0, n);
                String text = bytes.toString("UTF-8");
                endpoint = endpointOf(text);
                body = endpoint == null ? null : bodyAfter(text, text.indexOf(endpoint) + endpoint.length());
            }
            String answer;
            if (body == null) {
                answer = error(400, "BAD_REQUEST", "No endpoint or body in the request", 400);
            } else {
                received.add(endpoint + " " + body);
                answer = answer(endpoint, body);
            }
            s.getOutputStream().write(answer.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // the client gave up or went away: nothing to answer
        }
    }

    static String endpointOf(String request) {
        for (String name : ENDPOINTS) {
            if (request.contains("/" + name)) {
                return name;
            }
        }
        return null;
    }

    /** The JSON value (an object, or a string) that starts after {@code from}, or null while it is incomplete. */
    static Object bodyAfter(String request, int from) {
        for (int i = from; i < request.length(); i++) {
            char c = request.charAt(i);
            if (c == '{' || c == '"') {
                try {
                    return new JSONTokener(request.substring(i)).nextValue();
                } catch (JSONException incomplete) {
                    return null;
                }
            }
        }
        return null;
    }

    private String answer(String endpoint, Object body) throws Exception {
        JSONObject request = body instanceof JSONObject ? (JSONObject) body : new JSONObject();
        switch (endpoint) {
            case "getDeviceSummaryCount":
                return ok(summary(String.valueOf(body)));
            case "updateDeviceState":
            case "reCommissionOrDecommissionDevice": {
                DocumentReference device = devices.device(request.optString("tenantId"), request.optString("device_id"));
                if (!Tasks.await(device.get(), 10, TimeUnit.SECONDS).exists()) {
                    return error(404, "NOT_FOUND", "No such device", 404);
                }
                Map<String, Object> state = new HashMap<>();
                state.put("deviceState", request.getInt("deviceState"));
                if (request.has("stateChangeReason")) state.put("stateChangeReason", request.getString("stateChangeReason"));
                device.set(state, SetOptions.merge());
                return ok(new JSONObject().put("success", true).put("msg", "Device state updated"));
            }
            case "getCustomToken": {
                String uid = request.optString("uid");
                return uid.isEmpty() ? error(400, "BAD_REQUEST", "No device identity", 400)
                        : ok(new JSONObject().put("customToken", customToken(uid)));
            }
            case "getClientFirebaseTokenFromSSO": {
                String idToken = request.optString("ssoIDToken");
                return idToken.isEmpty() ? error(401, "UNAUTHENTICATED", "No SSO token", 401)
                        : ok(new JSONObject().put("customToken", customToken(idToken)));
            }
            case "enrollDevice":
            case "enrollPeripheral":
            case "enrollKiosk":
                return error(500, "NO_LICENSE", "No licence available", 0);
            case "resetPassword": {
                String email = request.optString("email");
                if (email.isEmpty()) return error(400, "BAD_REQUEST", "No e-mail address", 400);
                passwordResets.add(email);
                return ok(new JSONObject().put("success", true).put("msg", "Password reset e-mail sent"));
            }
            default: // playSound, registerDeviceToKiosk, updateZamsDeviceStatus: recorded
                return ok(new JSONObject().put("success", true).put("msg", "Received"));
        }
    }

    /** The group's device counts, from the devices' documents in the Firestore stand-in. */
    private JSONObject summary(String groupId) throws Exception {
        int total = 0, charging = 0, notConnected = 0, lowBattery = 0, checkedOut = 0, idle = 0;
        for (DocumentSnapshot device : Tasks.await(devices.ofGroup(groupId).get(), 10, TimeUnit.SECONDS).getDocuments()) {
            total++;
            if (Boolean.TRUE.equals(device.get("isCharging"))) charging++;
            if (Long.valueOf(2).equals(device.get("connectionState"))) notConnected++;
            if (Boolean.TRUE.equals(device.get("lowBattery"))) lowBattery++;
            if (Boolean.TRUE.equals(device.get("checkOutState"))) checkedOut++;
            if (Boolean.TRUE.equals(device.get("isIdle"))) idle++;
        }
        return new JSONObject().put("totalTracked", total).put("charging", charging)
                .put("notCharging", total - charging).put("notConnected", notConnected)
                .put("lowBattery", lowBattery).put("checkedOut", checkedOut).put("idle", idle);
    }

    /** A signed token whose "uid" claim names the account the Auth stand-in signs in. */
    private String customToken(String uid) throws Exception {
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String signed = base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + base64.encodeToString(new JSONObject().put("uid", uid).toString().getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
        return signed + "." + base64.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)));
    }

    private static String ok(JSONObject json) {
        return "HTTP/1.1 200 OK\r\n\r\n" + json;
    }

    private static String error(int status, String title, String message, int code) throws JSONException {
        return "HTTP/1.1 " + status + " " + title + "\r\n\r\n"
                + new JSONObject().put("title", title).put("message", message).put("code", code);
    }
}
