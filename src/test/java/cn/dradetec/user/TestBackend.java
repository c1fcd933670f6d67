package cn.dradetec.user;

import java.io.IOException;

import backend.BackendServer;
import cn.dradetec.user.util.SPUtils;

/** Test helper: one backend stand-in per test JVM, and the app's base_host pointed at it. */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Starts the server if needed and points base_host at it (before the app's first request). */
    public static BackendServer pointAppAtIt() {
        BackendServer s = get();
        SPUtils.getInstance().put("base_host", s.baseUrl());
        SPUtils.getInstance().put("upload_host", "http://127.0.0.1:" + s.port() + "/saveOss");
        return s;
    }
}
