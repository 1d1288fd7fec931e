// Launcher of the stand-in servers that the start command and the tests run on this machine
// instead of the app's remote services: the fantasy game's API (GameServer), the sign-in service
// (AuthServer), the football data API (FootballServer) and the news feeds (NewsServer). start()
// opens each on 127.0.0.1 at a free port and points the app at them through the system
// properties its base URLs are read from (each ending in '/'): ffm2.api.base, ffm2.auth.base,
// ffm2.football.base and ffm2.news.base. stop() closes them and clears those properties.
package server;

import java.io.IOException;

public final class StandIns {
    public static final String API_BASE = "ffm2.api.base";
    public static final String AUTH_BASE = "ffm2.auth.base";
    public static final String FOOTBALL_BASE = "ffm2.football.base";
    public static final String NEWS_BASE = "ffm2.news.base";

    /** The test account the sign-in stand-in holds, with an entry in the game. */
    public static final String TEST_EMAIL = "test@example.com";
    public static final String TEST_PASSWORD = "Passw0rd!";
    public static final int TEST_ENTRY = 1001;

    public final GameData data;
    public final AuthServer auth;
    public final GameServer game;
    public final FootballServer football;
    public final NewsServer news;

    private StandIns() {
        data = new GameData();
        auth = new AuthServer();
        game = new GameServer(data, auth);
        football = new FootballServer(data);
        news = new NewsServer();
    }

    public static StandIns start() {
        // On Android, Retrofit hands its callbacks to the main thread; it tells Android by the VM's
        // name, which a JVM under Robolectric does not give, so it is shown Android's while its
        // Platform is first loaded.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, StandIns.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        StandIns s = new StandIns();
        try {
            s.auth.start();
            s.game.start();
            s.football.start();
            s.news.start();
        } catch (IOException e) {
            s.stop();
            throw new IllegalStateException("the stand-in servers could not start", e);
        }
        System.setProperty(API_BASE, s.game.base());
        System.setProperty(AUTH_BASE, s.auth.base());
        System.setProperty(FOOTBALL_BASE, s.football.base());
        System.setProperty(NEWS_BASE, s.news.base());
        return s;
    }

    /** Waits (up to 10 s) until no load the app runs in the background is left running. */
    public static void awaitAppLoads() {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        for (long end = System.currentTimeMillis() + 10000; pool.getActiveCount() > 0 && System.currentTimeMillis() < end; ) {
            android.os.SystemClock.sleep(20);
        }
    }

    public void stop() {
        // loads the app still runs against them get their answers before the servers close
        awaitAppLoads();
        game.stop();
        auth.stop();
        football.stop();
        news.stop();
        System.clearProperty(API_BASE);
        System.clearProperty(AUTH_BASE);
        System.clearProperty(FOOTBALL_BASE);
        System.clearProperty(NEWS_BASE);
    }

    /** Runs the stand-ins on their own until the process is stopped, printing their addresses. */
    public static void main(String[] args) throws Exception {
        StandIns s = start();
        System.out.println(API_BASE + "=" + System.getProperty(API_BASE));
        System.out.println(AUTH_BASE + "=" + System.getProperty(AUTH_BASE));
        System.out.println(FOOTBALL_BASE + "=" + System.getProperty(FOOTBALL_BASE));
        System.out.println(NEWS_BASE + "=" + System.getProperty(NEWS_BASE));
        System.out.println("test account: " + TEST_EMAIL + " / " + TEST_PASSWORD + " (entry " + TEST_ENTRY + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
