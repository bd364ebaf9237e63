/*
 * Robolectric tests of the message about another app that MainActivity fetches at start-up.
 * AppMessageServer serves a JSON file from a temporary folder, and the JVM HTTP proxy properties
 * route the app's request to it. Each test writes the file and starts the activity. It then checks
 * the alert and its buttons, or checks that no alert appears when the reply is incomplete or
 * missing, or when there is no network.
 */
package welviza.studio.faceicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static welviza.studio.faceicon.MainActivityTest.click;
import static welviza.studio.faceicon.MainActivityTest.registerStore;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appmessage.AppMessageServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** MainActivity's other-app message, served by the stand-in server through the HTTP proxy settings. */
@RunWith(RobolectricTestRunner.class)
public class OtherAppMessageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the proxy setting.
        server = AppMessageServer.start(folder.getRoot().toPath(), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        // Cleared so that later tests in the same JVM don't route HTTP through a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private void serve(String json) throws Exception {
        // The server resolves the request path under its root, so this relative path is the file
        // answered for AppMessage/ad_faceicon.json.
        Path file = folder.getRoot().toPath().resolve("AppMessage/ad_faceicon.json");
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    /** Starts MainActivity and idles the main looper until the progress dialog closes. */
    private MainActivity startAndAwaitReply() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        // The reply comes over a real socket, so the loop sleeps, then idles the main looper so
        // pending callbacks run. It makes up to 200 passes of 25 ms each, about five seconds in
        // all.
        for (int i = 0; i < 200 && progress.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (progress.isShowing()) {
            fail("the progress dialog stayed open");
        }
        return activity;
    }

    /**
     * The file is written as UTF-8 while the server labels .json bodies ISO-8859-1. The title
     * assertion therefore holds only if the app decodes these bytes as UTF-8.
     */
    private static final String MESSAGE = "{\"package\":\"com.other.app\",\"key\":\"k\","
            + "\"title\":\"Caf\u00e9 \u263a\",\"message\":\"Try our new app\"}";

    @Test
    public void messageDialogOkOpensTheNamedPackagesStorePage() throws Exception {
        serve(MESSAGE);
        MainActivity activity = startAndAwaitReply();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Caf\u00e9 \u263a", shadowOf(dialog).getTitle().toString());
        assertEquals("Try our new app", shadowOf(dialog).getMessage().toString());

        // The store is registered after the dialog appears; it only needs to resolve by the time
        // OK is clicked.
        registerStore(activity, "market://details?id=com.other.app");
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.other.app", started.getDataString());
    }

    @Test
    public void okWithoutAStoreToastsNoApp() throws Exception {
        serve(MESSAGE);
        MainActivity activity = startAndAwaitReply();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // With no store registered, the market intent resolves to nothing, so no activity starts
        // and a toast appears instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyMessageOrMissingKeyShowsNoDialog() throws Exception {
        serve("{\"package\":\"com.other.app\",\"key\":\"k\",\"title\":\"T\",\"message\":\"\"}");
        startAndAwaitReply();
        // Only the progress dialog was shown, because an empty message suppresses the alert.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Reset so that the second count doesn't include the first run's dialogs.
        ShadowDialog.reset();
        serve("{\"package\":\"com.other.app\",\"title\":\"T\",\"message\":\"M\"}");
        startAndAwaitReply();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void withoutAConnectionNothingIsAsked() throws Exception {
        serve(MESSAGE);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity must show no dialog at all, not even the progress
        // dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void missingFileClosesTheProgressDialog() throws Exception {
        startAndAwaitReply();
        // A missing file gets a 404. The progress dialog must still close and must remain the only
        // dialog shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
