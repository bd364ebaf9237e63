/*
 * Robolectric tests of the status part. They cover HomeActivity's icon fragment and category list,
 * and ListStatusActivity's statuses and its interstitial-gated navigation. They also cover
 * EditStatusActivity's icon insertion, copy, share and close actions, and TextReader's parsing of
 * status files. Tests move between activities by tapping a row and building the next activity from
 * the intent the shadow recorded; the chosen category and status travel through static AppConst
 * fields.
 */
package welviza.studio.faceicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static welviza.studio.faceicon.MainActivityTest.clipboardText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import welviza.studio.faceicon.helper.AppConst;
import welviza.studio.faceicon.helper.CategoryAdapter;
import welviza.studio.faceicon.helper.TextReader;
import welviza.studio.faceicon.object.Category;
import welviza.studio.faceicon.object.Status;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatusPartTest {

    /**
     * Builds a fresh row through the adapter instead of reading an on-screen child, so any
     * position works wherever the list is scrolled.
     */
    private static String rowText(ListView list, int position, int textId) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    /** Taps a row and returns the activity it started, built from the started intent. */
    private static <T extends Activity> T tapAndFollow(Activity from, ListView list, int position, Class<T> to) {
        list.performItemClick(null, position, position);
        // The started intent is only recorded, not launched, so the next activity is built from it
        // here and receives its extras.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(to, started).setup().get();
    }

    private static ListStatusActivity openLoveCategory() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first category is taken to be "love", whose three statuses the tests below check.
        return tapAndFollow(home, (ListView) home.findViewById(R.id.lstCategory), 0, ListStatusActivity.class);
    }

    @Test
    public void homeIconGridCopiesTappedIcon() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fragment's root view is the grid itself, so it is cast directly.
        GridView grid = (GridView) home.getSupportFragmentManager().findFragmentById(R.id.fragmentIcon).getView();
        assertEquals(416, grid.getAdapter().getCount());
        // Detaching and attaching again re-creates a fragment's view while keeping the fragment.
        Fragment icons = new IConFragment();
        // A second IConFragment is added so the grid can be checked to still hold all 416 icons
        // after its view is re-created.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, icons).commitNow();
        home.getSupportFragmentManager().beginTransaction().detach(icons).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(icons).commitNow();
        assertEquals(416, ((GridView) icons.getView()).getAdapter().getCount());
        // The tap goes to the original home grid; position 2 is expected to copy ":(".
        grid.performItemClick(null, 2, 2);
        assertEquals(":(", clipboardText(home));
        assertEquals("Copy icon to clipboard success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeListsCategoriesAndOpensTappedOne() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = (ListView) home.findViewById(R.id.lstCategory);
        // There are 24 categories; row 1 shows its name and a total of 120.
        assertEquals(24, list.getAdapter().getCount());
        assertEquals("Broken Heart Status", rowText(list, 1, R.id.tvTitleCat));
        assertEquals("Total status : 120", rowText(list, 1, R.id.tvTotalChapter));

        ListStatusActivity statuses = tapAndFollow(home, list, 1, ListStatusActivity.class);
        // The tap stored the category id in AppConst, and the list activity takes its title from
        // the stored name.
        assertEquals("broken_heart", AppConst.CURRENT_CAT_ID);
        assertEquals("Broken Heart Status", statuses.getTitle().toString());
    }

    @Test
    public void categoryListsItsStatusesAndOpensTheEditorAfterTheAd() {
        ListStatusActivity statuses = openLoveCategory();
        ListView list = (ListView) statuses.findViewById(R.id.lstStatus);
        // The love category has three statuses, and each row's text keeps its trailing newline.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Home is wherever I am with you.\n", rowText(list, 2, R.id.tvStatusContent));

        // The interstitial loaded in onCreate is shown and closed, then the editor opens.
        EditStatusActivity editor = tapAndFollow(statuses, list, 0, EditStatusActivity.class);
        assertEquals("You are my today and all of my tomorrows.\n",
                ((EditText) editor.findViewById(R.id.txtStatusContent)).getText().toString());
        // The next interstitial has not loaded yet: the editor opens at once.
        tapAndFollow(statuses, list, 2, EditStatusActivity.class);
        // The second tap still stores the chosen status content in AppConst.
        assertEquals("Home is wherever I am with you.\n", AppConst.CURRENT_STATUS_CONTENT);

        // The action bar's up item finishes the list activity.
        shadowOf(statuses).clickMenuItem(android.R.id.home);
        assertTrue(statuses.isFinishing());
    }

    @Test
    public void editorInsertsIconsAtCursorCopiesAndShares() {
        ListStatusActivity statuses = openLoveCategory();
        EditStatusActivity editor = tapAndFollow(statuses, (ListView) statuses.findViewById(R.id.lstStatus),
                2, EditStatusActivity.class);
        EditText field = (EditText) editor.findViewById(R.id.txtStatusContent);
        // Position 4 is just after "Home". Tapping icon 13 inserts its text there, giving "Home<3
        // is ...", with the original space still after the insertion.
        field.setSelection(4);
        ((GridView) editor.findViewById(R.id.gridImage)).performItemClick(null, 13, 13);
        assertEquals("Home<3  is wherever I am with you.\n", field.getText().toString());

        editor.findViewById(R.id.btCopy).performClick();
        // Copy uses the edited text, not the original status.
        assertEquals(field.getText().toString(), clipboardText(editor));
        assertEquals("Copy status to clipboard success", ShadowToast.getTextOfLatestToast());

        editor.findViewById(R.id.btShare).performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent as its EXTRA_INTENT.
        Intent send = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Status for Facebook", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(field.getText().toString(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void editorHomeAndUpClose() {
        // Set first because this editor is built without an intent, and the status content reaches
        // it through this field.
        AppConst.CURRENT_STATUS_CONTENT = "Hello world!\n";
        EditStatusActivity editor = Robolectric.buildActivity(EditStatusActivity.class).setup().get();
        // The home button and the up item must each finish the editor.
        editor.findViewById(R.id.btHome).performClick();
        assertTrue(editor.isFinishing());

        editor = Robolectric.buildActivity(EditStatusActivity.class).setup().get();
        shadowOf(editor).clickMenuItem(android.R.id.home);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void statusFileRules() {
        TextReader reader = new TextReader(RuntimeEnvironment.getApplication());
        List<Status> love = reader.getAllStatusByCat("love");
        // Three separators; the blank line after the last one makes no status.
        assertEquals(3, love.size());
        assertEquals("I love you more than words can say,\nand more with every passing day.\n",
                love.get(1).getContent());
        assertEquals("Home is wherever I am with you.\n", love.get(2).getContent());

        // An unknown category yields an empty list rather than an exception.
        assertTrue(reader.getAllStatusByCat("no_such_category").isEmpty());
    }

    @Test
    public void categoryWithoutStatusesShowsComingSoon() {
        // setTotal is never called, so total stays 0, the case the row shows as "Coming soon...".
        Category category = new Category();
        category.setName("New Status");
        ArrayList<Category> data = new ArrayList<>();
        data.add(category);
        CategoryAdapter adapter = new CategoryAdapter(Robolectric.buildActivity(Activity.class).get(), data);
        // A null parent is enough for this adapter to build the row.
        View row = adapter.getView(0, null, null);
        assertEquals("Coming soon...", ((TextView) row.findViewById(R.id.tvTotalChapter)).getText().toString());
    }
}
