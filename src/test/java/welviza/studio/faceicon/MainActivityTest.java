/*
 * Robolectric tests of MainActivity. They check that the 416 grid icons copy their own text to the
 * clipboard with a toast, and that the rating dialog's buttons either open the app's market page
 * or just close. The static helpers read the clipboard, make a market URI resolvable, and click
 * dialog buttons; the other test classes import them.
 */
package welviza.studio.faceicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the text of the first item of the current primary clip; it is only called after a
     * copy.
     */
    static String clipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Makes the view intent for a market URI resolvable, as an installed store app would. */
    static void registerStore(Context context, String uri) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.app";
        store.activityInfo.name = "StoreActivity";
        // The entry is tied to this one view intent, so each test registers the exact URI it
        // expects to be opened.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), store);
    }

    @Test
    public void tappedIconsCopyTheirOwnTextAndToast() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gridImage);
        // 416 is the full icon count, so positions 0 and 415 below are the first and last entries.
        assertEquals(416, grid.getAdapter().getCount());

        grid.performItemClick(null, 0, 0);
        assertEquals(":)", clipboardText(activity));
        grid.performItemClick(null, 415, 415);
        assertEquals("\uD83D\uDD36", clipboardText(activity));

        // Each tap shows one toast, and both toasts carry the same text.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Copy icon to clipboard success", ShadowToast.getTextOfLatestToast());
    }

    private AlertDialog openRatingDialog(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_rating);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Clicks a dialog button; the dialog hands the click on through the main looper. */
    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper lets the button's listener run before the caller asserts
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateNowOpensOwnStorePageOnlyWhenSomethingResolvesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(openRatingDialog(activity), AlertDialog.BUTTON_POSITIVE);
        // Nothing resolves the market intent yet, so the positive button must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        String uri = "market://details?id=welviza.studio.faceicon";
        registerStore(activity, uri);
        // The dialog is opened again for a second attempt, this time with the store registered.
        click(openRatingDialog(activity), AlertDialog.BUTTON_POSITIVE);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(uri, started.getDataString());
    }

    @Test
    public void laterClosesTheDialogAndStartsNothing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The store is resolvable here, so starting nothing really comes from choosing the
        // negative button.
        registerStore(activity, "market://details?id=welviza.studio.faceicon");
        AlertDialog dialog = openRatingDialog(activity);
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
