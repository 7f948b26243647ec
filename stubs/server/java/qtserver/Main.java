// Backend stand-in: starts the app's REST server on 127.0.0.1 (--port N, default 8080), seeded from stubs/server/seed.json.
package qtserver;

import java.nio.file.Path;

public class Main {

    public static void main(String[] args) throws Exception {
        int port = 8080;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
        }
        QtServer server = new QtServer(new Store(Path.of("stubs/server/seed.json")));
        System.out.println("[qtserver] serving on http://127.0.0.1:" + server.start(port) + "/");
        Thread.currentThread().join();
    }
}
