// Stand-in for the game's server, which can't be had here: the JDK's own HTTP server with all state
// in memory, lost when it stops. It takes the app's form-encoded POSTs and answers in JSON as the
// Api interfaces read them. It sends no mail: a mailed password is printed on the console and the
// last one for each address is kept.
// Start it with: java stubs/gameserver/GameServer.java [port]  (8080 when no port is given)
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameServer {

    private static class Account {
        String username, password;
    }

    private final Map<String, Account> accountsByEmail = new HashMap<>();
    private final Map<String, Integer> levelsByUsername = new HashMap<>();
    private final Map<String, String> mailedPasswords = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    public GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Game server stand-in on " + server.url());
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The password last mailed to this address, or null. */
    public synchronized String mailedPassword(String email) {
        return mailedPasswords.get(email);
    }

    /** Each feedback kept, as "user: text". */
    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        String path = exchange.getRequestURI().getPath();
        String json = answer(path.substring(path.lastIndexOf('/') + 1), form);
        byte[] reply = (json == null ? "\"Not found\"" : json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(json == null ? 404 : 200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The JSON answer of one endpoint to its form fields, or null for an unknown endpoint. */
    public synchronized String answer(String endpoint, Map<String, String> form) {
        switch (endpoint) {
            case "registerspaceinvaders.php":
                return users(register(form.get("usernameField"), form.get("passwordField"),
                        form.get("emailField")));
            case "spacelogin1.php": {
                Account account = accountsByEmail.get(form.get("myemail"));
                if (account == null) {
                    return quote("No account with this email. Correct email or register.");
                }
                if (!account.password.equals(form.get("mypassword"))) {
                    return quote("Password is wrong. Please try again or click Forgot Password option.");
                }
                return quote(account.username);
            }
            case "spaceforgotuser.php": {
                String email = form.get("emailField");
                if (!accountsByEmail.containsKey(email)) {
                    return users("No account is registered with this email. Please check your e-mail address or Register.");
                }
                String password = Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
                mailedPasswords.put(email, password);
                System.out.println("Mail to " + email + ": your new password is " + password);
                return users("A new password has been sent to your e-mail. Please copy your password from there, and then change your password here. Be sure to check your Spam folder as well");
            }
            case "spaceforgotpass.php": {
                String email = form.get("emailField");
                String mailed = mailedPasswords.get(email);
                if (mailed == null || !mailed.equals(form.get("oldPasswordField"))) {
                    return users("Please check and copy the password sent to your e-mail to the Emailed Password Field.");
                }
                Account account = accountsByEmail.get(email);
                account.password = form.get("newPasswordField");
                mailedPasswords.remove(email);
                return users(account.username, "Your password has been changed.");
            }
            case "spacescore1.php":
                return String.valueOf(levelsByUsername.getOrDefault(form.get("username"), 0));
            case "spacescoreupdate.php":
                levelsByUsername.put(form.get("username"), Integer.parseInt(form.get("s1")));
                return users("Score updated");
            case "spacemailforfeedback.php":
                feedback.add(form.get("user") + ": " + form.get("feedbackMatter"));
                System.out.println("Feedback from " + form.get("user") + ": " + form.get("feedbackMatter"));
                return quote("Thank you for your feedback!");
            default:
                return null;
        }
    }

    private String register(String username, String password, String email) {
        for (Account account : accountsByEmail.values()) {
            if (account.username.equals(username)) {
                return "This username is already taken";
            }
        }
        if (accountsByEmail.containsKey(email)) {
            return "There is already another account with this e-mail. Use the forgot password option.";
        }
        Account account = new Account();
        account.username = username;
        account.password = password;
        accountsByEmail.put(email, account);
        return "Welcome aboard, " + username + "!";
    }

    /** A JSON array of {"fullname": …}, one for each text. */
    private static String users(String... names) {
        StringBuilder json = new StringBuilder("[");
        for (String name : names) {
            json.append(json.length() > 1 ? "," : "").append("{\"fullname\":").append(quote(name)).append('}');
        }
        return json.append(']').toString();
    }

    private static String quote(String text) {
        StringBuilder json = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                json.append('\\').append(c);
            } else if (c < 0x20) {
                json.append(String.format("\\u%04x", (int) c));
            } else {
                json.append(c);
            }
        }
        return json.append('"').toString();
    }
}
