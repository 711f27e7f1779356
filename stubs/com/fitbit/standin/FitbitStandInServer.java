// Stand-in for the Fitbit web API: a local server for the calls the app's client makes, data kept in memory.
package com.fitbit.standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FitbitStandInServer {
  // System property the app's API client reads for its base URL; start() sets it.
  public static final String BASE_URL_PROPERTY = "fitbit.api.url";
  private static final long TOKEN_LIFETIME_SECONDS = 28800;
  private static final Pattern USER_PATH = Pattern.compile("/1/user/([^/]+)/(.+)");
  private static final Pattern WATER_LOG = Pattern.compile("foods/log/water/(\\d+)\\.json");
  private static final Pattern WATER_DAY = Pattern.compile("foods/log/water/date/([0-9-]+)\\.json");

  private static HttpServer server;

  private final Gson gson = new Gson();
  private final String userId = UUID.randomUUID().toString().substring(0, 6).toUpperCase();
  private final Map<String, String> codes = new HashMap<>();
  private final Map<String, Long> accessTokens = new HashMap<>();
  private final Map<String, String> refreshTokens = new HashMap<>();
  private final Map<Long, Map<String, Object>> waterLogs = new LinkedHashMap<>();
  private final List<Map<String, Object>> weights = new ArrayList<>();
  private long nextLogId = 1;

  private FitbitStandInServer() {}

  // Starts the server on the loopback address (port 0 picks a free one) and returns its base URL.
  public static synchronized String start(int port) throws IOException {
    stop();
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    FitbitStandInServer api = new FitbitStandInServer();
    server.createContext("/", api::handle);
    server.start();
    String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    System.setProperty(BASE_URL_PROPERTY, url);
    return url;
  }

  public static synchronized void stop() {
    if (server != null) server.stop(0);
    server = null;
  }

  private void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    Map<String, String> params = params(ex);
    String method = ex.getRequestMethod();
    try {
      if (path.equals("/oauth2/authorize") && method.equals("GET")) {
        authorize(ex, params);
      } else if (path.equals("/oauth2/token") && method.equals("POST")) {
        token(ex, params);
      } else {
        Matcher user = USER_PATH.matcher(path);
        if (!user.matches()) {
          error(ex, 404, "not_found", path);
        } else if (!authorized(ex, user.group(1))) {
          error(ex, 401, "invalid_token", "Access token invalid or expired");
        } else {
          userCall(ex, method, user.group(2), params);
        }
      }
    } catch (RuntimeException e) {
      error(ex, 400, "validation", String.valueOf(e.getMessage()));
    }
  }

  /**
   * Issues a code and redirects at once for any client_id and redirect_uri, with no sign-in or
   * consent page. The Fitbit API shows a consent screen and only redirects to a registered URI.
   */
  private void authorize(HttpExchange ex, Map<String, String> params) throws IOException {
    String code = UUID.randomUUID().toString();
    codes.put(code, params.get("client_id"));
    ex.getResponseHeaders().set("Location", params.get("redirect_uri") + "?code=" + URLEncoder.encode(code, "UTF-8"));
    ex.sendResponseHeaders(302, -1);
    ex.close();
  }

  private void token(HttpExchange ex, Map<String, String> params) throws IOException {
    String client = basicClient(ex);
    String grant = params.get("grant_type");
    boolean granted;
    if ("authorization_code".equals(grant)) {
      String codeClient = codes.remove(String.valueOf(params.get("code")));
      granted = client != null && client.equals(codeClient);
    } else if ("refresh_token".equals(grant)) {
      String tokenClient = refreshTokens.remove(String.valueOf(params.get("refresh_token")));
      granted = client != null && client.equals(tokenClient);
    } else {
      error(ex, 400, "unsupported_grant_type", String.valueOf(grant));
      return;
    }
    if (!granted) {
      error(ex, 400, "invalid_grant", "Authorization code or refresh token invalid");
      return;
    }
    String access = UUID.randomUUID().toString();
    String refresh = UUID.randomUUID().toString();
    accessTokens.put(access, System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000);
    refreshTokens.put(refresh, client);
    Map<String, Object> body = new LinkedHashMap<>();
    body.put("access_token", access);
    body.put("expires_in", TOKEN_LIFETIME_SECONDS);
    body.put("refresh_token", refresh);
    body.put("token_type", "Bearer");
    body.put("user_id", userId);
    send(ex, 200, body);
  }

  private void userCall(HttpExchange ex, String method, String call, Map<String, String> params) throws IOException {
    Matcher log = WATER_LOG.matcher(call);
    Matcher day = WATER_DAY.matcher(call);
    if (call.equals("foods/log/water.json") && method.equals("POST")) {
      Map<String, Object> entry = new LinkedHashMap<>();
      entry.put("logId", nextLogId);
      entry.put("amount", number(params.get("amount")));
      entry.put("date", LocalDate.parse(params.get("date")).toString());
      waterLogs.put(nextLogId++, entry);
      send(ex, 201, wrap("waterLog", entry));
    } else if (call.equals("foods/log/water/goal.json") && method.equals("POST")) {
      Map<String, Object> goal = new LinkedHashMap<>();
      goal.put("goal", number(params.get("target")));
      goal.put("startDate", LocalDate.now().toString());
      send(ex, 201, wrap("goal", goal));
    } else if (call.equals("body/log/weight.json") && method.equals("POST")) {
      Map<String, Object> entry = new LinkedHashMap<>();
      entry.put("logId", nextLogId++);
      entry.put("weight", number(params.get("weight")));
      entry.put("date", LocalDate.parse(params.get("date")).toString());
      entry.put("time", params.get("time"));
      weights.add(entry);
      List<Object> list = new ArrayList<>();
      list.add(entry);
      send(ex, 201, wrap("weight", list));
    } else if (day.matches() && method.equals("GET")) {
      List<Object> list = new ArrayList<>();
      for (Map<String, Object> entry : waterLogs.values()) {
        if (entry.get("date").equals(day.group(1))) list.add(entry);
      }
      // Only the water array is returned. Fitbit's daily water response also carries a summary
      // with the day's total.
      send(ex, 200, wrap("water", list));
    } else if (log.matches() && (method.equals("POST") || method.equals("DELETE"))) {
      Map<String, Object> entry = waterLogs.get(Long.parseLong(log.group(1)));
      if (entry == null) {
        error(ex, 404, "not_found", "Water log not found");
      } else if (method.equals("DELETE")) {
        waterLogs.remove(Long.parseLong(log.group(1)));
        ex.sendResponseHeaders(204, -1);
        ex.close();
      } else {
        entry.put("amount", number(params.get("amount")));
        send(ex, 200, wrap("waterLog", entry));
      }
    } else {
      error(ex, 404, "not_found", call);
    }
  }

  /**
   * Any unexpired token passes for every call here. Fitbit also checks the token's scopes and
   * answers 403 when a needed scope is missing.
   */
  private boolean authorized(HttpExchange ex, String user) {
    String header = ex.getRequestHeaders().getFirst("Authorization");
    if (header == null || !header.startsWith("Bearer ")) return false;
    Long expiry = accessTokens.get(header.substring(7));
    return expiry != null && expiry > System.currentTimeMillis() && (user.equals("-") || user.equals(userId));
  }

  private static String basicClient(HttpExchange ex) {
    String header = ex.getRequestHeaders().getFirst("Authorization");
    if (header == null || !header.startsWith("Basic ")) return null;
    String pair = new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8);
    return pair.contains(":") ? pair.substring(0, pair.indexOf(':')) : null;
  }

  // Whole numbers as longs, so clients that read integer fields can parse them.
  private static Object number(String value) {
    double d = Double.parseDouble(value);
    return d == Math.rint(d) ? (Object) (long) d : d;
  }

  private static Map<String, Object> wrap(String key, Object value) {
    Map<String, Object> map = new LinkedHashMap<>();
    map.put(key, value);
    return map;
  }

  private static Map<String, String> params(HttpExchange ex) throws IOException {
    Map<String, String> params = new HashMap<>();
    String query = ex.getRequestURI().getRawQuery();
    String body;
    try (InputStream in = ex.getRequestBody()) {
      body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
      int eq = part.indexOf('=');
      if (eq > 0) params.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
    }
    return params;
  }

  private void error(HttpExchange ex, int status, String type, String message) throws IOException {
    Map<String, Object> error = new LinkedHashMap<>();
    error.put("errorType", type);
    error.put("message", message);
    List<Object> errors = new ArrayList<>();
    errors.add(error);
    Map<String, Object> body = wrap("errors", errors);
    body.put("success", false);
    send(ex, status, body);
  }

  private void send(HttpExchange ex, int status, Object body) throws IOException {
    byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json");
    ex.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }
}
