/*
 * Test helper that serves the apps list and icons from a local HTTP server and drives the launch
 * from the splash to home. startHome calls serve first, then starts the splash, polls until the
 * splash has started its next activity, and builds home from that intent. The server's address
 * lives in the static base, so one server is shared by every test in the run.
 */
package com.brineno.createlogo.logomaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

// Serves src/test/resources/apps.json, and the icons it names from src/main/res/drawable, on this machine.
class Apps {
    /**
     * Address of the running server, null until the first serve call; a non-null value means the
     * server is already up.
     */
    static String base;

    // Starts the server once and points AppConfig.encodedUrl at it.
    static String serve() throws IOException {
        if (base == null) {
            // Port 0 lets the system choose a free port, and the port actually bound is read back
            // into base.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            server.createContext("/", exchange -> {
                // The leading slash is dropped so a request for /apps.json maps to the file name
                // apps.json.
                String name = exchange.getRequestURI().getPath().substring(1);
                try {
                    // In JSON files each BASE/ is replaced with this server's base, so the icon
                    // links they hold point back here; any other name is served as raw bytes from
                    // the drawable folder.
                    byte[] body = name.endsWith(".json")
                            ? new String(Files.readAllBytes(Paths.get("src/test/resources", name))).replace("BASE/", base).getBytes()
                            : Files.readAllBytes(Paths.get("src/main/res/drawable", name));
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                } catch (IOException e) {
                    // A missing file throws IOException and gets a 404 with no body, which makes
                    // RemoteAppsLoader return null, as StartTest checks.
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            });
            server.start();
        }
        // This runs on every call, not only the first, so a test that changed the setting gets the
        // server back; the value is base in Base64.
        AppConfig.encodedUrl = Base64.getEncoder().encodeToString(base.getBytes());
        return base;
    }

    // Starts the splash as the launcher does, waits for the apps list and returns the Home that it opens.
    static BrineNo_HomeActivity startHome() throws Exception {
        serve();
        BrineNo_SplashActivity splash = Robolectric.setupActivity(BrineNo_SplashActivity.class);
        Intent next = null;
        // Polls up to 200 times at 25 ms, about 5 seconds, running queued main-looper work each
        // round until the splash has started another activity.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The splash is expected to finish itself when it hands over to home.
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(BrineNo_HomeActivity.class, next).setup().get();
    }
}
