/*
 * Stand-in for the app's hprose backend (https://saasapi.example/, not served here): an hprose
 * server over HTTP on 127.0.0.1 (JDK HttpServer) that runs in the app's JVM, so it uses the app's
 * own model classes as wire types. It publishes the namespaces whose methods the app calls
 * (items, category, customer, warehouse, stocklog, member, refund, dic, stock, report, ads) over
 * in-memory data seeded from seed.json beside this class, and serves the update info JSON at
 * <base>/update.json.
 *
 * Call start() BEFORE com.renmemex.www.apiservice.Api is first touched: Api reads the system
 * property "saas.api" in its static initializer (HomeActivity reads "saas.update" when it checks
 * for updates). reset() reloads the seed, e.g. between tests.
 *
 * Every call except member_login and member_register needs "Authorization: Bearer <token>" with a
 * token handed out by member_login.
 */
package com.renmemex.www.apiservice.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import hprose.common.HproseContext;
import hprose.common.InvokeHandler;
import hprose.common.NextInvokeHandler;
import hprose.server.HproseClients;
import hprose.server.HproseService;
import hprose.server.ServiceContext;
import hprose.util.concurrent.Promise;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class StandInServer extends HproseService {
    private static StandInServer server;
    private static String baseUrl;
    static Store store;

    private HttpServer http;

    private StandInServer() {
        setErrorDelay(0);
        add(new Services.MemberService(), "member");
        add(new Services.ItemsService(), "items");
        add(new Services.CategoryService(), "category");
        add(new Services.CustomerService(), "customer");
        add(new Services.WareHouseService(), "warehouse");
        add(new Services.StockService(), "stock");
        add(new Services.StockLogService(), "stocklog");
        add(new Services.RefundService(), "refund");
        add(new Services.DicService(), "dic");
        add(new Services.ReportService(), "report");
        add(new Services.AdsService(), "ads");
        use(new InvokeHandler() {
            public Promise<Object> handle(String name, Object[] args, HproseContext context, NextInvokeHandler next) {
                if (!"member_login".equalsIgnoreCase(name) && !"member_register".equalsIgnoreCase(name)
                        && !"#".equals(name) && account(context) == null) {
                    return Promise.error(new SecurityException("401 Unauthorized: " + name + " needs a valid token"));
                }
                synchronized (StandInServer.class) {
                    return next.handle(name, args, context);
                }
            }
        });
    }

    /**
     * Starts the server once (later calls return the same base URL), loads the seed and sets the
     * system properties "saas.api" (hprose endpoint) and "saas.update" (update info JSON).
     */
    public static synchronized String start() {
        if (server == null) {
            store = Store.load();
            try {
                server = new StandInServer();
                server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
                server.http.createContext("/", server::serve);
                server.http.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stand-in-backend");
                    t.setDaemon(true);
                    return t;
                }));
                // started from a daemon thread, so that its dispatcher thread (which inherits
                // that) does not keep the JVM alive
                Thread starter = new Thread(server.http::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
            baseUrl = "http://127.0.0.1:" + server.http.getAddress().getPort() + "/";
            System.setProperty("saas.api", baseUrl);
            System.setProperty("saas.update", baseUrl + "update.json");
        }
        return baseUrl;
    }

    /** Reloads the seed: all changes and handed-out tokens are forgotten. */
    public static synchronized void reset() {
        store = Store.load();
    }

    /** The account the current call's bearer token belongs to, or null. */
    static Store.Account account() {
        return account(HproseService.getCurrentContext());
    }

    private static Store.Account account(HproseContext context) {
        String auth = context == null ? null : ((HttpContext) context).exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        return store.tokens.get(auth.substring("Bearer ".length()));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            if (ex.getRequestURI().getPath().endsWith("/update.json")) {
                send(ex, 200, "application/json", store.update.toJSONString().getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(ex.getRequestMethod())) {
                ByteBuffer response = handle(ByteBuffer.wrap(readAll(ex.getRequestBody())), new HttpContext(this, ex))
                        .toFuture().get(60, TimeUnit.SECONDS);
                byte[] out = new byte[response.remaining()];
                response.duplicate().get(out);
                send(ex, 200, "text/plain", out);
            } else {
                send(ex, 200, "text/plain", doFunctionList(new HttpContext(this, ex)).toArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int r;
        while ((r = in.read(buf)) > 0) {
            bos.write(buf, 0, r);
        }
        return bos.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(body);
            os.close();
        }
    }

    /** The hprose context of one HTTP request (the services read its Authorization header). */
    static class HttpContext extends ServiceContext {
        final HttpExchange exchange;

        HttpContext(HproseClients clients, HttpExchange exchange) {
            super(clients);
            this.exchange = exchange;
        }
    }
}
