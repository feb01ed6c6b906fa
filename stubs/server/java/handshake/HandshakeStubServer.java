/*
 * Stand-in for the encryption handshake server, for tests and local runs: a plain JDK HttpServer
 * on localhost. The port comes from the system property handshake.stub.port (0, the default,
 * takes a free port); baseUrl() is what CryptConfig.baseURL points at.
 *
 * POST /zwaf/encryption/handshake?algorithm=RSA&size=N&data={"clientPublicKey": ...} makes an RSA
 * key pair for that client and answers {"serverPublicKey": ...} (X.509, Base64).
 * Any other POST carrying the X-Session-Key header is an encrypted request: the header is the
 * request's AES key wrapped (RSA-OAEP, SHA-256) with one of the server's keys, the body is Base64
 * of IV + AES-GCM ciphertext. The server decrypts the body and answers it back, encrypted the same
 * way under a new AES key, wrapped with that client's public key in X-Response-Key.
 */
package handshake;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

public final class HandshakeStubServer {
    private static final Pattern CLIENT_KEY = Pattern.compile("\"clientPublicKey\"\\s*:\\s*\"([^\"]+)\"");

    private record Session(KeyPair serverKeys, PublicKey clientKey) {}

    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public HandshakeStubServer() throws IOException {
        this(Integer.getInteger("handshake.stub.port", 0));
    }

    public HandshakeStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String sessionHeader = exchange.getRequestHeaders().getFirst("X-Session-Key");
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "POST only", null);
            } else if (path.equals("/zwaf/encryption/handshake")) {
                handshake(exchange);
            } else if (sessionHeader != null) {
                answerEncrypted(exchange, sessionHeader);
            } else {
                send(exchange, 404, "Not found: " + path, null);
            }
        } catch (Exception e) {
            send(exchange, 400, e.toString(), null);
        }
    }

    private void handshake(HttpExchange exchange) throws Exception {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Matcher matcher = CLIENT_KEY.matcher(query.getOrDefault("data", ""));
        if (!"RSA".equals(query.get("algorithm")) || !matcher.find()) {
            send(exchange, 400, "RSA client public key expected", null);
            return;
        }
        // JSON may escape "/" as "\/".
        String encodedKey = matcher.group(1).replace("\\/", "/");
        PublicKey clientKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(encodedKey)));
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(Integer.parseInt(query.getOrDefault("size", "2048")));
        KeyPair serverKeys = generator.generateKeyPair();
        sessions.add(new Session(serverKeys, clientKey));
        String serverKey = Base64.getEncoder().encodeToString(serverKeys.getPublic().getEncoded());
        send(exchange, 200, "{\"serverPublicKey\":\"" + serverKey + "\"}", null);
    }

    private void answerEncrypted(HttpExchange exchange, String sessionHeader) throws Exception {
        byte[] wrappedKey = Base64.getDecoder().decode(sessionHeader);
        for (Session session : sessions) {
            byte[] key;
            try {
                key = rsa(Cipher.DECRYPT_MODE, session.serverKeys().getPrivate()).doFinal(wrappedKey);
            } catch (Exception notThisSession) {
                continue;
            }
            byte[] body = Base64.getDecoder().decode(exchange.getRequestBody().readAllBytes());
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, body, 0, 12));
            byte[] plain = aes.doFinal(body, 12, body.length - 12);

            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            SecretKey replyKey = generator.generateKey();
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            aes.init(Cipher.ENCRYPT_MODE, replyKey, new GCMParameterSpec(128, iv));
            byte[] sealed = aes.doFinal(plain);
            byte[] reply = new byte[12 + sealed.length];
            System.arraycopy(iv, 0, reply, 0, 12);
            System.arraycopy(sealed, 0, reply, 12, sealed.length);
            String header = Base64.getEncoder().encodeToString(
                    rsa(Cipher.ENCRYPT_MODE, session.clientKey()).doFinal(replyKey.getEncoded()));
            send(exchange, 200, Base64.getEncoder().encodeToString(reply), header);
            return;
        }
        send(exchange, 401, "Unknown session key", null);
    }

    private static Cipher rsa(int mode, Key key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
        cipher.init(mode, key, new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        return cipher;
    }

    private static void send(HttpExchange exchange, int status, String body, String responseKey) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (responseKey != null) {
            exchange.getResponseHeaders().add("X-Response-Key", responseKey);
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Handshake stand-in at " + new HandshakeStubServer().baseUrl());
    }
}
