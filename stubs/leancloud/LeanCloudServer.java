// Stand-in for the LeanCloud storage server: GET /1.1/classes/<class>/<objectId> answers <data>/<class>/<objectId>.json.
package leancloud;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class LeanCloudServer {

    public static HttpServer start(int port, Path data) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Accepts any method and ignores headers, whereas the LeanCloud server rejects requests
        // without app id and key headers.
        server.createContext("/1.1/classes/", exchange -> {
            Path object = data.resolve(exchange.getRequestURI().getPath().substring(13) + ".json");
            boolean found = Files.isRegularFile(object);
            byte[] body = found ? Files.readAllBytes(object) : "{\"code\":101,\"error\":\"Object not found.\"}".getBytes();
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8297, Path.of(args.length > 1 ? args[1] : "stubs/leancloud/data"));
    }
}
