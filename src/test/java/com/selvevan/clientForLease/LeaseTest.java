/*
 * Base class for the Robolectric screen tests. Before each test it clears sticky EventBus events,
 * re-arms ButterKnife's click debouncer and starts a LeaseServer. After each test it cancels
 * OkGo's HTTP calls, tears down every activity it launched and stops the server. Subclasses open
 * screens with launch or follow, which record each ActivityController in a shared list for that
 * teardown. Answers arrive on OkHttp threads and are posted to the paused main looper, so the
 * helpers alternate between running the looper and polling: waitFor loops until a condition holds,
 * settle waits for the dispatcher to drain, and request combines both to read what the server
 * received.
 */
package com.selvevan.clientForLease;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.selvevan.clientForLease.utils.PreferenceUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.LeaseServer;

/**
 * Shared test host: starts the backend stand-in, launches screens through the real App and BaseAty, and waits for
 * the asynchronous answers to land on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LeaseTest {

    protected LeaseServer server;
    /**
     * Every controller that launch builds is kept here so stopServer can pause, stop and destroy
     * screens a test left open. It is never cleared, but JUnit makes a new instance of the class
     * for each test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        // EventBus.getDefault() is process-wide, so a sticky event posted in one test would
        // otherwise reach subscribers registered in the next.
        EventBus.getDefault().removeAllStickyEvents();
        // ButterKnife's click debouncer is static: a test that stopped mid-click must not disarm the next one.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Started before any screen exists, because a screen sends its first requests during
        // setup; subclasses call server.answer before launching when they need a different answer.
        server = LeaseServer.start();
    }

    @After
    public void stopServer() {
        // Calls still in flight would answer into the next test: drop them first.
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // cancelAll only marks calls as canceled, and a call already running keeps its thread
        // until it returns. The loop yields for up to 5 seconds until runningCallsCount reaches 0,
        // then carries on without failing.
        client.dispatcher().cancelAll();
        long end = System.currentTimeMillis() + 5000;
        while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        // Each screen is driven pause, stop, destroy. A screen the app already finished makes the
        // controller throw; that is ignored so the remaining screens are still torn down.
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        // The server stops last, once no call can still reach it.
        server.stop();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A stored login, as LoginAty leaves it. */
    protected void login() {
        // All four keys go to the same "hf_sql" file that pref(key) reads back. The userId 1024 is
        // what the bill tests later find as customerId in request bodies.
        PreferenceUtils.write(app(), "hf_sql", "tokenID", "test-token");
        PreferenceUtils.write(app(), "hf_sql", "mobile", "13800138000");
        PreferenceUtils.write(app(), "hf_sql", "userId", "1024");
        PreferenceUtils.write(app(), "hf_sql", "isVerifyStatus", "1");
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent());
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // The given intent is changed in place to point at cls. setup() then runs create, start,
        // post-create, resume and visible, and idle() lets work the screen posted during setup,
        // such as its first requests, run before the activity is returned.
        intent.setClass(app(), cls);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        controllers.add(c);
        c.setup();
        idle();
        return c.get();
    }

    /** Opens the screen the app last started, as Android would. */
    protected Activity follow() {
        // getNextStartedActivity removes the intent from the application's queue, so each started
        // screen can be followed only once. The class is loaded by its component name and launched
        // with the same intent, so its extras reach the new screen.
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null) {
            fail("no screen was started");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> cls = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            return launch(cls, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected Intent nextStarted() {
        // Consumes the intent just like follow does, so a later follow or nextStarted sees the one
        // after it.
        return shadowOf(app()).getNextStartedActivity();
    }

    protected void idle() {
        // Robolectric's paused main looper runs only when told to; idle() runs every task that is
        // due, including the callbacks that OkHttp threads posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads first). */
    protected void waitFor(String what, BooleanSupplier condition) {
        // Each round runs the looper before checking, so a condition that is already true returns
        // without sleeping. Otherwise it polls every 10 ms and fails after 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The last request the stand-in got for a path, once it has arrived and its answer has been handled. */
    protected LeaseServer.Req request(String path) {
        // Waiting for server.last alone would return as soon as the request arrived; settle also
        // lets its answer reach the screen. server.last is read again because a newer request to
        // the same path may have come in meanwhile.
        waitFor("a request to " + path, () -> server.last(path) != null);
        settle();
        return server.last(path);
    }

    /** Waits until no call is in flight and the main looper has handled every answer. */
    protected void settle() {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // runningCallsCount drops to 0 when OkHttp's threads finish, but their callbacks may still
        // sit on the main looper; the final idle() handles those.
        waitFor("the answers", () -> client.dispatcher().runningCallsCount() == 0);
        idle();
    }

    /** How many requests the stand-in got for a path. */
    protected int count(String path) {
        // Only exact path matches count; query and body are not looked at.
        int n = 0;
        for (LeaseServer.Req r : server.requests()) {
            n += r.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    /** Runs the main looper until the screen shows the text. */
    protected void waitText(Activity aty, String text) {
        // Matches against the joined text of the whole window, so the expected text may span
        // several views separated by " | ".
        waitFor("\"" + text + "\" on " + aty.getClass().getSimpleName(), () -> texts(aty.getWindow().getDecorView()).contains(text));
    }

    /** A value of the login preferences (hf_sql). */
    protected String pref(String key) {
        return PreferenceUtils.readString(app(), "hf_sql", key);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every text shown on the screen, in layout order. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // Depth-first. A view that is not VISIBLE is skipped together with its children, even
        // visible ones. Empty TextViews add nothing, and every other TextView adds its text plus "
        // | ". For example, a row showing 租金 then 2500.00元 yields "租金 | 2500.00元 | ".
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
