/*
 * Stand-in for the app's API server (UserApiService), which can't be had: the JDK's HTTP server on
 * 127.0.0.1:8088, keeping users, verification codes, tokens, devices and the uploaded avatar in
 * memory. Every answer is {"code", "message", "data"} with code 200 (Constants.STATUS_SUCCESS) or an
 * error code. Verification codes are printed to its log. wechat/sign accepts whatever it is given.
 */
package com.lanratec.fiitii.host;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ApiServer {

    public static final int PORT = 8088;
    public static final String BASE = "http://127.0.0.1:" + PORT + "/";

    /**
     * What device-firmware/get offers to an earphone on an older version: the version and
     * firmwareFile (firmware/update.zip unless set; null: none offered), whose one entry
     * firmwareEntry (null: no file, 404) holds firmwareImage or, when that is null, an image the
     * earphone stand-in takes: "FIITII-UFW", the four version numbers, the image's length
     * (4 bytes), then 1000 bytes.
     */
    public static String firmwareVersion;
    public static String firmwareFile;
    public static String firmwareEntry;
    public static byte[] firmwareImage;

    static final int OK = 200, USER_EXISTS = 1001, WRONG_CODE = 1002, NO_USER = 1003,
            WRONG_PASSWORD = 1004, BAD_TOKEN = 1005, NO_UPDATE = 1006;

    public static class User {
        public String userId, account, password, nickname, avatar = "";
        /** {name, type, lastConnDate (milliseconds)} as device/add stored them. */
        public final List<Map<String, Object>> devices = new ArrayList<>();
    }

    /** Users by account; codes by "signup:" or "forgot:" + account; tokens give the account. */
    public static final Map<String, User> users = new HashMap<>();
    public static final Map<String, String> codes = new HashMap<>();
    static final Map<String, String> tokens = new HashMap<>();
    public static byte[] avatar;
    private static HttpServer server;
    private static final Gson gson = new Gson();

    static {
        reset();
    }

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            server.createContext("/", ApiServer::handle);
            server.start();
            log("listening on " + BASE);
        }
    }

    /** Forgets every user, code, token, device and the avatar; offers firmware 1.0.1 again. */
    public static synchronized void reset() {
        users.clear();
        codes.clear();
        tokens.clear();
        avatar = null;
        firmwareVersion = "1.0.1";
        firmwareFile = BASE + "firmware/update.zip";
        firmwareEntry = "update.ufw";
        firmwareImage = null;
    }

    public static synchronized User addUser(String account, String password) {
        User user = new User();
        user.userId = String.valueOf(10000 + users.size() + 1);
        user.account = account;
        user.nickname = account;
        user.password = password;
        users.put(account, user);
        return user;
    }

    private static void log(String line) {
        System.out.println("[ApiServer] " + line);
    }

    private static void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        log(ex.getRequestMethod() + " " + path + " " + q);
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (path.equals("firmware/update.zip")) {
            if (firmwareEntry == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            out = firmwareZip();
            type = "application/zip";
        } else {
            Object[] answer;
            synchronized (ApiServer.class) {
                answer = answer(path, q, ex.getRequestHeaders().getFirst("Content-Type"), body);
            }
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("code", answer[0]);
            json.put("message", answer[1]);
            json.put("data", answer[2]);
            out = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Object[] ok(Object data) {
        return new Object[]{OK, "success", data};
    }

    private static Object[] error(int code, String message) {
        return new Object[]{code, message, null};
    }

    private static User byId(String userId) {
        for (User u : users.values()) {
            if (u.userId.equals(userId)) {
                return u;
            }
        }
        return null;
    }

    private static Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("nickname", u.nickname);
        m.put("account", u.account);
        m.put("avatar", u.avatar);
        return m;
    }

    private static Object[] sendCode(String kind, String username) {
        String code = String.format("%06d", new Random().nextInt(1000000));
        codes.put(kind + username, code);
        log("verification code for " + username + ": " + code);
        return ok(null);
    }

    private static Object[] answer(String path, Map<String, String> q, String contentType, byte[] body) {
        String username = q.get("username");
        User user = username == null ? byId(String.valueOf(q.get("userId"))) : users.get(username);
        switch (path) {
            case "signup/send-code":
                return user != null ? error(USER_EXISTS, "This account is already registered") : sendCode("signup:", username);
            case "signup":
                if (user != null) {
                    return error(USER_EXISTS, "This account is already registered");
                }
                if (q.get("verifyCode") == null || !q.get("verifyCode").equals(codes.get("signup:" + username))) {
                    return error(WRONG_CODE, "Wrong verification code");
                }
                codes.remove("signup:" + username);
                return ok(addUser(username, q.get("password")).userId);
            case "signin":
                if (user == null) {
                    return error(NO_USER, "This account is not registered");
                }
                return user.password.equals(q.get("password")) ? ok(userJson(user)) : error(WRONG_PASSWORD, "Wrong password");
            case "forgot/send-code":
                return user == null ? error(NO_USER, "This account is not registered") : sendCode("forgot:", username);
            case "forgot/code-submit":
                if (user == null || q.get("verifyCode") == null || !q.get("verifyCode").equals(codes.get("forgot:" + username))) {
                    return error(WRONG_CODE, "Wrong verification code");
                }
                codes.remove("forgot:" + username);
                String token = UUID.randomUUID().toString();
                tokens.put(token, username);
                return ok(token);
            case "forgot/password-submit":
                String account = tokens.remove(String.valueOf(q.get("token")));
                if (account == null) {
                    return error(BAD_TOKEN, "The reset link has expired");
                }
                users.get(account).password = q.get("password");
                return ok("");
            case "wechat/sign":
                username = "wechat:" + q.get("openid");
                user = users.get(username);
                if (user == null) {
                    user = addUser(username, "");
                }
                user.nickname = q.get("nickname");
                user.avatar = q.get("headimgurl");
                return ok(userJson(user));
            case "app-version/get":
                Map<String, Object> version = new LinkedHashMap<>();
                version.put("androidVersion", "1.0");
                version.put("updateContentCn", "");
                version.put("updateContentEn", "");
                version.put("apkUrl", BASE + "app.apk");
                return ok(version);
            case "device-firmware/get":
                if (compare(firmwareVersion, q.get("version")) <= 0) {
                    return error(NO_UPDATE, "No newer firmware");
                }
                Map<String, Object> firmware = new LinkedHashMap<>();
                firmware.put("firmwareVersion", firmwareVersion);
                firmware.put("firmwareFile", firmwareFile);
                firmware.put("descriptionCn", "固件 " + firmwareVersion);
                firmware.put("descriptionEn", "Firmware " + firmwareVersion);
                return ok(firmware);
            case "user/avatar-update":
                avatar = filePart(contentType, body);
                return avatar == null ? error(400, "No image") : ok(null);
            default:
                break;
        }
        // The rest act on a signed-up user given by userId.
        if (user == null) {
            return error(NO_USER, "No such user");
        }
        switch (path) {
            case "user/modify-password":
                if (!user.password.equals(q.get("oldPassword"))) {
                    return error(WRONG_PASSWORD, "The current password is wrong");
                }
                user.password = q.get("newPassword");
                return ok(null);
            case "user/nickname-update":
                user.nickname = q.get("nickname");
                return ok(null);
            case "device/add":
                Map<String, Object> device = null;
                for (Map<String, Object> d : user.devices) {
                    if (d.get("name").equals(q.get("name"))) {
                        device = d;
                    }
                }
                if (device == null) {
                    device = new LinkedHashMap<>();
                    device.put("name", q.get("name"));
                    user.devices.add(device);
                }
                device.put("type", q.get("type"));
                device.put("lastConnDate", System.currentTimeMillis());
                return ok(null);
            case "device/get":
                return ok(user.devices);
            default:
                return error(404, "Unknown path " + path);
        }
    }

    /** The bytes of the first part of a multipart body, or null. */
    private static byte[] filePart(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary));
        int end = text.indexOf("\r\n" + boundary, start);
        return start < 0 || end < 0 ? null : text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Parts of dotted versions compared as numbers, missing parts as 0. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        return i < parts.length && parts[i].matches("\\d+") ? Integer.parseInt(parts[i]) : 0;
    }

    private static synchronized byte[] firmwareZip() throws IOException {
        byte[] image = firmwareImage;
        if (image == null) {
            ByteBuffer built = ByteBuffer.allocate(1018).put("FIITII-UFW".getBytes(StandardCharsets.US_ASCII));
            String[] parts = firmwareVersion.split("\\.");
            for (int i = 0; i < 4; i++) {
                built.put((byte) part(parts, i));
            }
            image = built.putInt(1018).array();
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(firmwareEntry));
            zip.write(image);
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
