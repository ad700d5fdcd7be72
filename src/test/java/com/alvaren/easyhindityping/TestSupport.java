/*
 * Gives tests two helpers. The first is a polling loop that drives Robolectric's main looper by
 * hand, so callbacks posted by real background threads run while the test waits. The second is a
 * child process serving stubs/server over HTTP on a free loopback port. Server is AutoCloseable
 * and is used with try-with-resources or paired @Before/@After methods, so the process ends with
 * the test.
 */
package com.alvaren.easyhindityping;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper while background work finishes, and starts the server replacement in
 * stubs/server on this machine.
 */
public class TestSupport {

    /**
     * Runs the main looper until the condition holds or the time is up; returns the condition.
     */
    public static boolean until(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Idling once before the first check lets a condition already met by posted work return
        // without any sleep.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each 20 ms sleep gives background threads time to post their results, and the
            // following idle runs those results on the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is evaluated again after the loop, so a false result means it still did
        // not hold after the last idle.
        return condition.getAsBoolean();
    }

    /**
     * The replacement server: Python's http.server over stubs/server, as the README starts it.
     */
    public static class Server implements AutoCloseable {
        public final Process process;
        public final String baseUrl;

        public Server() throws Exception {
            int port;
            // Binding to port 0 lets the system pick a free port; the socket is closed at once so
            // that python can bind the same port.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            // The child's output is discarded, so a full pipe can never block the server.
            process = new ProcessBuilder("python3", "-m", "http.server", String.valueOf(port),
                    "--bind", "127.0.0.1", "--directory", new File("stubs/server").getAbsolutePath())
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            baseUrl = "http://127.0.0.1:" + port + "/";
            // Connection attempts repeat every 50 ms until python is listening; after 10 s the
            // last connection failure is rethrown.
            long end = System.currentTimeMillis() + 10000;
            while (true) {
                try (Socket s = new Socket("127.0.0.1", port)) {
                    break;
                } catch (Exception e) {
                    if (System.currentTimeMillis() > end) throw e;
                    Thread.sleep(50);
                }
            }
        }

        @Override
        public void close() {
            // destroy ends the python process; the port it held is released with it.
            process.destroy();
        }
    }
}
