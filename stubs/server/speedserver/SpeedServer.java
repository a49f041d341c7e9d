// Stand-in for the speed test server, which can't be had here: GET /download?bytes=N sends N bytes,
// POST /upload reads the whole body before it answers with its length.
// Run it with: java stubs/server/speedserver/SpeedServer.java PORT
package speedserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class SpeedServer {
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    // Listens on the loopback address; port 0 takes a free one.
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/download", exchange -> {
            long bytes = Long.parseLong(exchange.getRequestURI().getQuery().replace("bytes=", ""));
            exchange.sendResponseHeaders(200, bytes);
            try (OutputStream out = exchange.getResponseBody()) {
                byte[] chunk = new byte[65536];
                for (long left = bytes; left > 0; left -= chunk.length) {
                    out.write(chunk, 0, (int) Math.min(left, chunk.length));
                }
            }
        });
        server.createContext("/upload", exchange -> {
            byte[] answer = Long.toString(exchange.getRequestBody().transferTo(OutputStream.nullOutputStream())).getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return server;
    }
}
