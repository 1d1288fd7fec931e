// Stand-in for the sign-in service (the app's PremierAuthApi, base URL from the system property
// ffm2.auth.base). It runs the account flows the app's remote config describes (see
// data/remote_config_flows.xml for the flow values written for it): an authorize page carrying
// the flow token and state, a policy start that opens an interaction (cookie, interaction id and
// token), flow nodes posted to the customHTMLTemplate capability (sign in, register, verify a
// code, resend it, reset or change a password), a resume that redirects with an authorization
// code, and a token endpoint (authorization code with PKCE S256, or refresh token) handing out
// session tokens that the game stand-in accepts. It holds the accounts of data/accounts.json
// (the test account test@example.com / Passw0rd!) plus any registered while it runs. A wrong
// password is refused with HTTP 400 {"code":"INVALID_CREDENTIALS","message":"Invalid username or
// password"}, an unknown email with {"capabilityName":"userLookup",...}. Verification codes are
// not mailed: lastCode(email) returns them (the launcher prints them).
package server;

import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AuthServer extends StandInServer {
    /** How long a session token lasts. */
    public static long tokenLifetimeMillis = 8 * 3600 * 1000L;

    public static final class User {
        public String id, email, password, firstName, lastName, country;
        public boolean verified = true;
        public String code;
    }

    private static final class Authorization {
        String flowToken, clientId, state, codeChallenge, redirectUri;
        String sessionCookie, interactionId, interactionToken, connectionId;
        String purpose;
        User user;
        String resetEmail;
        String dvResponse;
        boolean done;
    }

    private static final class Grant {
        User user;
        String clientId, codeChallenge, redirectUri;
    }

    private static final class Token {
        User user;
        long expires;
    }

    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, Authorization> byFlowToken = new ConcurrentHashMap<>();
    private final Map<String, Authorization> byInteraction = new ConcurrentHashMap<>();
    private final Map<String, Authorization> byDvResponse = new ConcurrentHashMap<>();
    private final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final Map<String, User> refreshTokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    public final String companyId = "c0ffee00-0000-4000-8000-standin00001";
    public final String policyId = "standin-policy-signon";
    /** Told of each account whose name was changed (the game stand-in takes the new name). */
    public java.util.function.Consumer<User> renamed = user -> { };

    public AuthServer() {
        Map<String, Object> data = Json.map(Json.load("accounts.json"));
        for (Object o : Json.list(data.get("accounts"))) {
            Map<String, Object> a = Json.map(o);
            User user = new User();
            user.id = Json.str(a.get("user_id"));
            user.email = Json.str(a.get("email")).toLowerCase();
            user.password = Json.str(a.get("password"));
            user.firstName = Json.str(a.get("first_name"));
            user.lastName = Json.str(a.get("last_name"));
            user.country = Json.str(a.get("region"));
            users.put(user.email, user);
        }
    }

    public String base() {
        return root();
    }

    /** The user a session token belongs to ("Bearer " prefix allowed), or null if unknown or expired. */
    public User userForToken(String token) {
        Token t = tokens.get(bare(token));
        return t == null || t.expires < System.currentTimeMillis() ? null : t.user;
    }

    public boolean isExpired(String token) {
        Token t = tokens.get(bare(token));
        return t != null && t.expires < System.currentTimeMillis();
    }

    /** Ends every session of a user at once (as the service does when a token runs out). */
    public void expireTokens(String email) {
        for (Token t : tokens.values()) {
            if (t.user.email.equalsIgnoreCase(email)) {
                t.expires = 0;
            }
        }
    }

    /** The last verification code sent to an email address, or null. */
    public String lastCode(String email) {
        User user = users.get(email.toLowerCase());
        return user == null ? null : user.code;
    }

    public User user(String email) {
        return users.get(email.toLowerCase());
    }

    private static String bare(String token) {
        if (token == null) {
            return "";
        }
        token = token.trim();
        return token.regionMatches(true, 0, "Bearer ", 0, 7) ? token.substring(7).trim() : token;
    }

    private String newId(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    @Override
    protected void route(HttpExchange ex, String path) throws Exception {
        String method = ex.getRequestMethod();
        Matcher m;
        if (method.equals("GET") && path.equals("/as/authorize")) {
            authorize(ex);
        } else if (method.equals("POST") && (m = Pattern.compile("/davinci/policy/([^/]+)/start").matcher(path)).matches()) {
            start(ex, m.group(1));
        } else if (method.equals("POST") && (m = Pattern.compile("/davinci/connections/([^/]+)/capabilities/customHTMLTemplate").matcher(path)).matches()) {
            node(ex);
        } else if (method.equals("POST") && path.equals("/as/resume")) {
            resume(ex);
        } else if (method.equals("GET") && path.equals("/callback")) {
            send(ex, 200, "text/html; charset=utf-8", "<html><body>Signed in.</body></html>");
        } else if (method.equals("POST") && path.equals("/as/token")) {
            token(ex);
        } else if (method.equals("GET") && path.equals("/as/userinfo")) {
            User user = userForToken(header(ex, "Authorization"));
            if (user == null) {
                json(ex, 401, Json.obj("error", "invalid_token", "error_description", "The access token is not valid."));
            } else {
                json(ex, 200, userInfo(user));
            }
        } else if ((m = Pattern.compile("/v1/environments/([^/]+)/users/([^/]+)").matcher(path)).matches()) {
            updateUser(ex, m.group(2));
        } else if (method.equals("GET") && path.equals("/js/countries.js")) {
            send(ex, 200, "application/javascript; charset=utf-8", countriesScript());
        } else {
            json(ex, 404, Json.obj("code", "NOT_FOUND", "message", "The requested resource was not found."));
        }
    }

    private void authorize(HttpExchange ex) throws Exception {
        // Only client_id is required; response_type and scope are never read, so any request with
        // a client_id starts a flow, whereas OAuth 2.0 requires response_type on an authorization
        // request.
        Map<String, String> q = query(ex);
        String clientId = q.getOrDefault("client_id", "");
        if (clientId.isEmpty()) {
            send(ex, 400, "text/html; charset=utf-8", "<html><body>client_id is required</body></html>");
            return;
        }
        Authorization a = new Authorization();
        a.flowToken = newId(24);
        a.clientId = clientId;
        a.state = q.containsKey("state") ? q.get("state") : newId(16);
        a.codeChallenge = q.get("code_challenge");
        a.redirectUri = q.getOrDefault("redirect_uri", "");
        a.purpose = q.containsKey("u13token") ? "logout" : "signon";
        if (q.containsKey("u13token")) {
            // Signing out: the session of that token ends.
            Token t = tokens.remove(bare(q.get("u13token")));
            if (t != null) {
                t.expires = 0;
            }
        }
        byFlowToken.put(a.flowToken, a);
        String props = Json.write(Json.obj("accessToken", a.flowToken, "policyId", policyId, "companyId", companyId));
        String page = "<!DOCTYPE html><html><head><title>Sign in</title></head><body>\n"
                + "<form method=\"post\" action=\"as/resume\">\n"
                + "<input type=\"hidden\" name=\"state\" value=\"" + a.state + "\">\n"
                + "</form>\n<script>\nvar skProps = " + props + "\nvar skLoadingProps = {};\n</script>\n</body></html>\n";
        send(ex, 200, "text/html; charset=utf-8", page);
    }

    private void start(HttpExchange ex, String policy) throws Exception {
        Authorization a = byFlowToken.get(bare(header(ex, "Authorization")));
        if (a == null || !policy.equals(policyId)) {
            json(ex, 401, Json.obj("code", "INVALID_TOKEN", "message", "The flow token is missing or not valid."));
            return;
        }
        a.interactionId = newId(18);
        a.interactionToken = newId(32);
        a.connectionId = "standin-connection";
        a.sessionCookie = newId(18);
        byInteraction.put(a.interactionId, a);
        ex.getResponseHeaders().add("Set-Cookie", "ST=" + a.sessionCookie + "; Path=/; HttpOnly");
        ex.getResponseHeaders().add("Set-Cookie", "interactionId=" + a.interactionId + "; Path=/");
        json(ex, 200, Json.obj("id", "start", "interactionId", a.interactionId, "interactionToken", a.interactionToken,
                "connectionId", a.connectionId, "capabilityName", "customHTMLTemplate", "success", true));
    }

    private static String cookie(HttpExchange ex, String name) {
        for (String part : header(ex, "Cookie").split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) {
                return kv[1];
            }
        }
        return "";
    }

    private Map<String, Object> next(Authorization a, String id) {
        return Json.obj("id", id, "interactionId", a.interactionId, "interactionToken", a.interactionToken,
                "connectionId", a.connectionId, "success", true);
    }

    private void error(HttpExchange ex, String code, String message) throws Exception {
        json(ex, 400, Json.obj("code", code, "message", message, "httpResponseCode", 400));
    }

    /** One posted flow node; what it does follows from the parameters it carries. */
    private void node(HttpExchange ex) throws Exception {
        Authorization a = byInteraction.get(header(ex, "interactionId"));
        if (a == null || !a.interactionToken.equals(header(ex, "interactionToken"))
                || !a.sessionCookie.equals(cookie(ex, "ST"))) {
            json(ex, 401, Json.obj("code", "INVALID_INTERACTION", "message", "The interaction has expired or is not valid."));
            return;
        }
        // Each answer sets the session cookies again (the app keeps the cookies of the last answer).
        ex.getResponseHeaders().add("Set-Cookie", "ST=" + a.sessionCookie + "; Path=/; HttpOnly");
        ex.getResponseHeaders().add("Set-Cookie", "interactionId=" + a.interactionId + "; Path=/");
        Map<String, Object> body = Json.map(Json.parse(body(ex)));
        String id = Json.str(body.get("id"));
        Map<String, Object> p = Json.map(body.get("parameters"));
        synchronized (this) {
            if (p.containsKey("username") && p.containsKey("password")) {
                signOn(ex, a, Json.str(p.get("username")).trim().toLowerCase(), Json.str(p.get("password")));
            } else if (p.containsKey("currentPassword") && p.containsKey("newPassword")) {
                changePassword(ex, a, Json.str(p.get("currentPassword")), Json.str(p.get("newPassword")));
            } else if ("RESEND".equalsIgnoreCase(Json.str(p.get("buttonValue")))) {
                User user = a.user;
                if (user == null) {
                    error(ex, "NO_PENDING_CODE", "There is no code to resend.");
                    return;
                }
                user.code = newCode();
                System.out.println("[sign-in stand-in] verification code for " + user.email + ": " + user.code);
                json(ex, 200, next(a, id));
            } else if (p.containsKey("passcode")) {
                verify(ex, a, id, Json.str(p.get("passcode")).trim());
            } else if (p.containsKey("email") && p.containsKey("password") && p.containsKey("firstName")) {
                register(ex, a, id, p);
            } else if (p.containsKey("email")) {
                String email = Json.str(p.get("email")).trim().toLowerCase();
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    error(ex, "INVALID_EMAIL", "Enter a valid email address.");
                    return;
                }
                a.resetEmail = email;
                json(ex, 200, next(a, id));
            } else if (p.containsKey("password")) {
                User user = a.resetEmail == null ? null : users.get(a.resetEmail);
                String password = Json.str(p.get("password"));
                if (user == null) {
                    json(ex, 400, Json.obj("code", "USER_NOT_FOUND", "capabilityName", "userLookup",
                            "message", "No account was found for this email address."));
                } else if (!strong(password)) {
                    error(ex, "INVALID_PASSWORD", "The password does not meet the password policy.");
                } else {
                    user.password = password;
                    json(ex, 200, next(a, id));
                }
            } else {
                json(ex, 200, next(a, id));
            }
        }
    }

    private static boolean strong(String password) {
        return password.length() >= 8 && password.matches(".*[0-9].*") && password.matches(".*[A-Za-z].*");
    }

    private void signOn(HttpExchange ex, Authorization a, String email, String password) throws Exception {
        User user = users.get(email);
        if (user == null) {
            json(ex, 400, Json.obj("code", "USER_NOT_FOUND", "capabilityName", "userLookup",
                    "message", "No account was found for this email address.", "httpResponseCode", 400));
            return;
        }
        if (!user.password.equals(password)) {
            json(ex, 400, Json.obj("code", "INVALID_CREDENTIALS", "capabilityName", "passwordCheck",
                    "message", "Invalid username or password", "httpResponseCode", 400));
            return;
        }
        a.user = user;
        if (!user.verified) {
            user.code = newCode();
            System.out.println("[sign-in stand-in] verification code for " + user.email + ": " + user.code);
            Map<String, Object> answer = next(a, "verifySubmit");
            answer.put("screen", Json.obj("properties", Json.obj("title", Json.obj("value", "Enter the Verification Code we sent you"))));
            json(ex, 200, answer);
            return;
        }
        complete(ex, a, "signOnComplete");
    }

    private void complete(HttpExchange ex, Authorization a, String id) throws Exception {
        a.dvResponse = newId(32);
        byDvResponse.put(a.dvResponse, a);
        Map<String, Object> answer = next(a, id);
        answer.put("dvResponse", a.dvResponse);
        json(ex, 200, answer);
    }

    private void verify(HttpExchange ex, Authorization a, String id, String passcode) throws Exception {
        User user = a.user;
        if (user == null || user.code == null || !user.code.equals(passcode)) {
            error(ex, "INVALID_CODE", "The code is not valid. Check it and try again.");
            return;
        }
        user.code = null;
        user.verified = true;
        complete(ex, a, id.isEmpty() ? "verifyComplete" : id);
    }

    private void register(HttpExchange ex, Authorization a, String id, Map<String, Object> p) throws Exception {
        String email = Json.str(p.get("email")).trim().toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            error(ex, "INVALID_EMAIL", "Enter a valid email address.");
            return;
        }
        User existing = users.get(email);
        if (existing != null && existing.verified) {
            error(ex, "EMAIL_IN_USE", "An account with this email address already exists.");
            return;
        }
        String password = Json.str(p.get("password"));
        String first = Json.str(p.get("firstName")).trim();
        String last = Json.str(p.get("lastName")).trim();
        if (password.isEmpty() && first.isEmpty() && last.isEmpty()) {
            // Only the email so far: it is free, so the form may follow.
            json(ex, 200, next(a, id));
            return;
        }
        if (first.isEmpty() || last.isEmpty()) {
            error(ex, "INVALID_NAME", "Enter your first and last name.");
            return;
        }
        if (!strong(password)) {
            error(ex, "INVALID_PASSWORD", "The password must have at least 8 characters, with letters and numbers.");
            return;
        }
        User user = existing != null ? existing : new User();
        user.id = user.id != null ? user.id : java.util.UUID.randomUUID().toString();
        user.email = email;
        user.password = password;
        user.firstName = first;
        user.lastName = last;
        user.country = Json.str(p.get("country"));
        user.verified = false;
        user.code = newCode();
        users.put(email, user);
        a.user = user;
        System.out.println("[sign-in stand-in] verification code for " + user.email + ": " + user.code);
        json(ex, 200, next(a, "verifySubmit"));
    }

    private void changePassword(HttpExchange ex, Authorization a, String current, String next) throws Exception {
        User user = a.user;
        if (user == null) {
            error(ex, "NOT_SIGNED_IN", "Sign in first.");
        } else if (!user.password.equals(current)) {
            json(ex, 400, Json.obj("code", "INVALID_CREDENTIALS", "message", "Invalid password", "httpResponseCode", 400));
        } else if (!strong(next)) {
            error(ex, "INVALID_PASSWORD", "The new password must have at least 8 characters, with letters and numbers.");
        } else {
            user.password = next;
            complete(ex, a, "changePasswordComplete");
        }
    }

    private void resume(HttpExchange ex) throws Exception {
        Map<String, String> form = decodeForm(body(ex));
        Authorization a = byDvResponse.remove(form.getOrDefault("dvResponse", ""));
        String state = form.getOrDefault("state", "");
        String target = root() + "callback";
        if (a == null || a.done || !a.sessionCookie.equals(cookie(ex, "ST"))) {
            redirect(ex, target + "?error=access_denied&error_description=" + encode("The sign-in session is not valid."));
            return;
        }
        a.done = true;
        Grant grant = new Grant();
        grant.user = a.user;
        grant.clientId = a.clientId;
        grant.codeChallenge = a.codeChallenge;
        grant.redirectUri = a.redirectUri;
        String code = newId(24);
        codes.put(code, grant);
        redirect(ex, target + "?code=" + code + "&state=" + encode(state.isEmpty() ? a.state : state));
    }

    private static String encode(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static void redirect(HttpExchange ex, String location) throws Exception {
        ex.getResponseHeaders().set("Location", location);
        send(ex, 302, "text/html", "");
    }

    private void token(HttpExchange ex) throws Exception {
        Map<String, String> form = decodeForm(body(ex));
        String grantType = form.getOrDefault("grant_type", "");
        User user;
        if (grantType.equals("authorization_code")) {
            Grant grant = codes.remove(form.getOrDefault("code", ""));
            // The redirect_uri sent to the token endpoint is not compared with the one kept from
            // the authorization request, unlike OAuth 2.0, which requires the two to match when
            // one was given.
            if (grant == null || grant.user == null || !grant.clientId.equals(form.getOrDefault("client_id", ""))) {
                json(ex, 400, Json.obj("error", "invalid_grant", "error_description", "The authorization code is not valid."));
                return;
            }
            if (grant.codeChallenge != null) {
                String verifier = form.getOrDefault("code_verifier", "");
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
                String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
                if (!challenge.equals(grant.codeChallenge)) {
                    json(ex, 400, Json.obj("error", "invalid_grant", "error_description", "PKCE verification failed."));
                    return;
                }
            }
            user = grant.user;
        } else if (grantType.equals("refresh_token")) {
            user = refreshTokens.get(form.getOrDefault("refresh_token", ""));
            if (user == null) {
                json(ex, 400, Json.obj("error", "invalid_grant", "error_description", "The refresh token is not valid."));
                return;
            }
        } else {
            json(ex, 400, Json.obj("error", "unsupported_grant_type", "error_description", "Unsupported grant type."));
            return;
        }
        String access = newId(32);
        Token t = new Token();
        t.user = user;
        t.expires = System.currentTimeMillis() + tokenLifetimeMillis;
        tokens.put(access, t);
        String refresh = newId(32);
        refreshTokens.put(refresh, user);
        // The id_token is random bytes, not a signed JWT as OpenID Connect defines it, so no
        // claims can be read from it.
        json(ex, 200, Json.obj("access_token", access, "token_type", "Bearer", "expires_in", tokenLifetimeMillis / 1000,
                "refresh_token", refresh, "scope", "openid profile email offline_access",
                "id_token", newId(48)));
    }

    private Map<String, Object> userInfo(User user) {
        return Json.obj("sub", user.id, "id", user.id, "email", user.email, "email_verified", user.verified,
                "given_name", user.firstName, "family_name", user.lastName,
                "name", user.firstName + " " + user.lastName, "preferred_username", user.email,
                "env", companyId, "org", companyId);
    }

    private void updateUser(HttpExchange ex, String userId) throws Exception {
        User user = userForToken(header(ex, "Authorization"));
        if (user == null || !user.id.equals(userId)) {
            json(ex, 401, Json.obj("code", "INVALID_TOKEN", "message", "The access token is not valid."));
            return;
        }
        if (ex.getRequestMethod().equals("PATCH")) {
            Map<String, Object> body = Json.map(Json.parse(body(ex)));
            Map<String, Object> name = Json.map(body.get("name"));
            if (name.containsKey("given")) {
                user.firstName = Json.str(name.get("given"));
            }
            if (name.containsKey("family")) {
                user.lastName = Json.str(name.get("family"));
            }
            renamed.accept(user);
        }
        json(ex, 200, Json.obj("id", user.id, "email", user.email, "username", user.email,
                "name", Json.obj("given", user.firstName, "family", user.lastName)));
    }

    private static String countriesScript() {
        Map<String, Object> countries = new java.util.LinkedHashMap<>();
        String[][] list = {{"gb", "United Kingdom"}, {"ie", "Ireland"}, {"fr", "France"}, {"de", "Germany"},
                {"es", "Spain"}, {"it", "Italy"}, {"nl", "Netherlands"}, {"no", "Norway"}, {"us", "United States"},
                {"in", "India"}, {"ng", "Nigeria"}, {"au", "Australia"}};
        for (String[] c : list) {
            countries.put(c[0], Json.obj("name", Json.obj("en", c[1])));
        }
        Map<String, Object> states = Json.obj("us", List.of("California", "New York", "Texas"), "au", List.of("New South Wales", "Victoria"));
        return "export const COUNTRY_CODES = " + Json.write(countries) + ";\nexport const STATES = " + Json.write(states) + ";\n";
    }

    /** Adds an account (for tests): verified, ready to sign in. */
    public User addUser(String email, String password, String firstName, String lastName) {
        User user = new User();
        user.id = java.util.UUID.randomUUID().toString();
        user.email = email.toLowerCase();
        user.password = password;
        user.firstName = firstName;
        user.lastName = lastName;
        users.put(user.email, user);
        return user;
    }

    Map<String, User> users() {
        return new HashMap<>(users);
    }
}
