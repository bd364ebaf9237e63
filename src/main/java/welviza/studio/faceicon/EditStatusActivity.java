/*
 * Lets the user edit a status text, insert icon strings from a grid into it, and then copy the
 * text to the clipboard or hand it to another app. onCreate builds the list of ICon entries from
 * the iconData table and binds it to the grid through IConAdapter. It then prefills the text field
 * and wires the buttons. A grid tap inserts that entry's text at the cursor, while copy and share
 * both read the field as it stands at the moment of the click. A banner ad is loaded last, and its
 * listener changes the grid's bottom padding depending on whether the ad loads or fails.
 */
package welviza.studio.faceicon;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import welviza.studio.faceicon.helper.AppConst;
import welviza.studio.faceicon.helper.IConAdapter;
import welviza.studio.faceicon.object.ICon;

import java.util.ArrayList;

public class EditStatusActivity extends AppCompatActivity {
    private EditText txtStatus;
    private ImageButton btCopy, btShare, btHome;
    private GridView gridImage;
    private IConAdapter iconAdapter;
    /**
     * Icon texts in display order: entry i is paired with the image file named i+1 plus ".jpg", so
     * inserting or removing an entry shifts the pairing of every later one. Characters outside the
     * basic plane are written as escaped UTF-16 surrogate pairs, which count as one entry each.
     */
    private String[] iconData = {":)", ":D", ":(", ":'(", ":P", "O:)", "3:)", "o.O", ";)", ":O", "-_-", ">:O", ":*", "<3", "^_^", "8-)", "8|", "(^^^)", ":|]", ">:(", ":v", ":/", ":3", "☺", "(y)", ":poop:", ":putnam:", "<(\")",
            "✌", "☀", "☁", "☔", "⚡", "✨", "⭐", "✳", "⛄", "☕", "♨", "⛵", "⛽", "✈","⛲", "⛺", "⛪", "☎", "✉", "✂", "\uD83D\uDEBD", "\uD83D\uDEC0", "\uD83D\uDC59", "\uD83D\uDC84", "\uD83D\uDC55", "\uD83D\uDC58", "\uD83D\uDC57", "\uD83D\uDC62", "\uD83D\uDC60", "\uD83D\uDC61",
            "\uD83D\uDCBC", "\uD83D\uDC5C", "\uD83D\uDC54", "\uD83C\uDFA9", "\uD83D\uDC52", "\uD83D\uDC51", "\uD83D\uDC8D", "\uD83D\uDEAD", "⚽", "⚾", "⛳", "\uD83C\uDFC8", "\uD83C\uDFC0", "\uD83C\uDFBE", "\uD83C\uDFB1", "\uD83C\uDFAF", "\uD83C\uDFBF", "\uD83C\uDF8C",
            "\uD83C\uDFC1", "\uD83C\uDFC6", "⚠", "⛔", "❕", "❓", "❗", "❔", "❌", "❎", "✖", "♥", "♠", "♦", "♣", "\uD83D\uDC4C", "\uD83D\uDC4E", "✊", "☝", "✋", "\uD83D\uDE4C", "\uD83D\uDCAA", "\uD83D\uDC4A", "\uD83D\uDC4F", "\uD83D\uDC46",
            "\uD83D\uDC49", "\uD83D\uDC48", "\uD83D\uDC47", "\uD83D\uDC94", "\uD83D\uDC99", "\uD83D\uDC9A", "\uD83D\uDC9B", "\uD83D\uDC9C", "\uD83D\uDC97", "\uD83D\uDC98", "\uD83D\uDC93", "\uD83D\uDC9D", "\uD83D\uDC96", "\uD83D\uDC9E", "\uD83D\uDC9F",
            "\uD83D\uDC8C", "\uD83D\uDC91", "\uD83D\uDC8B", "\uD83D\uDC44", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE1A", "\uD83D\uDE0A", "\uD83D\uDE0F", "\uD83D\uDE0C", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE1E", "\uD83D\uDE22", "\uD83D\uDE37",
            "\uD83D\uDE13", "\uD83D\uDE30", "\uD83D\uDE25", "\uD83D\uDE2A", "\uD83D\uDE28", "\uD83D\uDE31", "\uD83D\uDE35", "\uD83D\uDE2D", "\uD83D\uDE20", "\uD83D\uDE33", "\uD83D\uDE32", "\uD83D\uDE24", "\uD83D\uDE1C", "\uD83D\uDE1D", "\uD83D\uDE09",
            "\uD83D\uDE14", "\uD83D\uDE12", "\uD83D\uDE02", "\uD83D\uDE21", "\uD83D\uDC7F", "\uD83D\uDC7D", "\uD83D\uDC7E", "\uD83D\uDC7B", "\uD83D\uDC7C", "\uD83D\uDC6F", "\uD83D\uDC82", "\uD83D\uDC73", "\uD83C\uDF85", "\uD83D\uDC6E", "\uD83D\uDC77",
            "\uD83D\uDC78", "\uD83D\uDC74", "\uD83D\uDC75", "\uD83D\uDC68", "\uD83D\uDC69", "\uD83D\uDC66", "\uD83D\uDC67", "\uD83D\uDC76", "\uD83D\uDC71", "\uD83D\uDC6B", "\uD83C\uDF8E", "\uD83D\uDC83", "\uD83D\uDC42", "\uD83D\uDC43", "\uD83D\uDC40",
            "\uD83C\uDF1F", "\uD83C\uDF19", "\uD83C\uDFB5", "\uD83C\uDFB6", "\uD83D\uDCA4", "\uD83D\uDD25", "\uD83D\uDD14", "\uD83C\uDF88", "\uD83C\uDF89", "\uD83C\uDF78", "\uD83C\uDF7A", "\uD83C\uDF7B", "\uD83C\uDF76", "\uD83C\uDF75", "\uD83C\uDF74",
            "\uD83C\uDF5E", "\uD83C\uDF73", "\uD83C\uDF5F", "\uD83C\uDF72", "\uD83C\uDF63", "\uD83C\uDF5D", "\uD83C\uDF5C", "\uD83C\uDF70", "\uD83C\uDF67", "\uD83C\uDF66", "\uD83C\uDF54", "\uD83C\uDF4E", "\uD83C\uDF53", "\uD83C\uDF4A", "\uD83C\uDF49",
            "\uD83C\uDF45", "\uD83C\uDF46", "\uD83C\uDF31", "\uD83C\uDF34", "\uD83C\uDF35", "\uD83C\uDF41", "\uD83C\uDF42", "\uD83C\uDF43", "\uD83C\uDF38", "\uD83C\uDF39", "\uD83C\uDF37", "\uD83C\uDF3B", "\uD83C\uDF3A", "\uD83D\uDC90", "\uD83C\uDF84",
            "\uD83D\uDC36", "\uD83D\uDC3B", "\uD83D\uDC35", "\uD83D\uDC2D", "\uD83D\uDC39", "\uD83D\uDC3A", "\uD83D\uDC2F", "\uD83D\uDC34", "\uD83D\uDC37", "\uD83D\uDC31", "\uD83D\uDC30", "\uD83D\uDC29", "\uD83D\uDC11", "\uD83D\uDC27", "\uD83D\uDC28",
            "\uD83D\uDC2E", "\uD83D\uDC17", "\uD83D\uDC14", "\uD83D\uDC25", "\uD83D\uDC26", "\uD83D\uDC18", "\uD83D\uDC0E", "\uD83D\uDC12", "\uD83D\uDC2B", "\uD83D\uDC2C", "\uD83D\uDC33", "\uD83D\uDC20", "\uD83D\uDC1F", "\uD83D\uDC21", "\uD83D\uDC19",
            "\uD83D\uDC1A", "\uD83D\uDC38", "\uD83D\uDC0D", "\uD83D\uDC1B", "\uD83D\uDCA8", "\uD83C\uDF0A", "\uD83D\uDCA6", "✴", "\uD83C\uDF08", "\uD83D\uDCDE", "\uD83D\uDCE0", "\uD83D\uDD08", "\uD83D\uDCFB", "\uD83D\uDCF7", "\uD83C\uDFA5",
            "\uD83D\uDCFC", "\uD83D\uDCE1", "\uD83D\uDCFA", "\uD83D\uDCBB", "\uD83D\uDCBE", "\uD83D\uDCC0", "\uD83D\uDCF1", "\uD83C\uDF81", "\uD83C\uDF8F", "\uD83D\uDCA2", "\uD83D\uDC85", "\uD83D\uDC3E", "\uD83C\uDF40", "\uD83C\uDF93", "\uD83C\uDF83",
            "\uD83D\uDC80", "\uD83C\uDFE7", "\uD83D\uDCB0", "\uD83D\uDCB5", "\uD83D\uDCB4", "\uD83D\uDEB2", "\uD83D\uDE97", "\uD83D\uDE99", "\uD83D\uDE9A", "\uD83D\uDE8C", "\uD83D\uDE92", "\uD83D\uDE93", "\uD83D\uDE91", "\uD83D\uDE95", "\uD83D\uDE84",
            "\uD83D\uDE83", "\uD83D\uDE85", "\uD83D\uDE89", "\uD83D\uDEA4", "\uD83D\uDEA2", "\uD83C\uDFA2", "\uD83D\uDE80", "\uD83C\uDFAB", "\uD83D\uDE8F", "\uD83D\uDEA5", "\uD83D\uDEA7", "\uD83D\uDC88", "\uD83D\uDCF6", "\uD83D\uDD1E", "\uD83D\uDCF3",
            "\uD83D\uDCF4", "\uD83C\uDF05", "\uD83C\uDF04", "\uD83C\uDF07", "\uD83C\uDF06", "\uD83C\uDF03", "\uD83D\uDDFB", "\uD83C\uDFEF", "\uD83C\uDFE3", "\uD83C\uDFF0", "\uD83C\uDFE6", "\uD83D\uDDFD", "\uD83C\uDFA1", "\uD83D\uDDFC", "\uD83C\uDFE8",
            "\uD83C\uDFE9", "\uD83C\uDFE2", "\uD83C\uDFEB", "\uD83C\uDFED", "\uD83C\uDFE5", "\uD83C\uDFEC", "\uD83C\uDFEA", "\uD83D\uDC92", "\uD83C\uDFE1", "\uD83C\uDFE0", "\uD83D\uDCEA", "\uD83D\uDCEB", "\uD83D\uDCEE", "\uD83D\uDCE9", "\uD83D\uDCE8",
            "\uD83D\uDCDD", "\uD83C\uDF92", "\uD83D\uDCD6", "\uD83C\uDFA8", "\uD83C\uDFA4", "\uD83D\uDCE3", "\uD83C\uDFA7", "\uD83C\uDFB7", "\uD83C\uDFBA", "\uD83C\uDFB8", "\uD83D\uDCE2", "\uD83D\uDD12", "\uD83D\uDD10", "\uD83D\uDD11", "\uD83D\uDD13",
            "\uD83D\uDD0E", "\uD83D\uDCA1", "\uD83D\uDCB2", "\uD83D\uDD2B", "\uD83D\uDCA3", "\uD83D\uDEAC", "\uD83D\uDC8A", "\uD83D\uDC89", "\uD83C\uDFAD", "\uD83C\uDFAC", "\uD83C\uDFA6", "\uD83D\uDEBB", "\uD83D\uDEB9", "\uD83D\uDEBA", "\uD83D\uDEBC",
            "\uD83C\uDD9A", "\uD83C\uDD99", "\uD83C\uDD92", "♿", "➿", "\uD83D\uDEBE", "㊗", "㊙", "\uD83C\uDE02", "\uD83C\uDE33", "\uD83C\uDE01", "\uD83C\uDE2F", "\uD83C\uDE35", "\uD83C\uDE39", "\uD83C\uDE1A", "\uD83C\uDE37", "\uD83C\uDE36", "\uD83C\uDE38", "\uD83C\uDE3A",
            "\uD83C\uDE50", "⬜", "⚪", "➡", "⬇", "⬅", "⬆", "↗", "↖", "↘", "↙", "⤴", "⤵", "\uD83C\uDF80", "\uD83C\uDF02", "\uD83D\uDCA7", "\uD83D\uDD28", "\uD83D\uDCBA", "〽", "\uD83D\uDD31", "\uD83D\uDD30", "\uD83C\uDC04", "\uD83D\uDC8E", "\uD83D\uDCA0", "\uD83D\uDD37", "\uD83D\uDD36"
    };

    /**
     * Filled once by getAllFileFromAssets during onCreate; grid click positions are used directly
     * as indexes into this list.
     */
    private ArrayList<ICon> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find no
        // views.
        setContentView(R.layout.activity_edit_status);
        //ActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //InitWidgets
        gridImage = (GridView) findViewById(R.id.gridImage);
        txtStatus = (EditText) findViewById(R.id.txtStatusContent);
        //Get data
        getAllFileFromAssets();
        // The list is filled before the adapter is created, so the grid shows its full contents on
        // its first layout.
        iconAdapter = new IConAdapter(this, data);
        gridImage.setAdapter(iconAdapter);
        // String.valueOf turns the shared AppConst value into text, and the field opens with
        // whatever that value holds when this screen is created.
        txtStatus.setText(String.valueOf(AppConst.CURRENT_STATUS_CONTENT));
        btCopy = (ImageButton) findViewById(R.id.btCopy);
        btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when the button is pressed, so every edit and inserted icon up
                // to that moment is copied.
                copyStatus(txtStatus.getText().toString());
            }
        });
        btShare = (ImageButton) findViewById(R.id.btShare);
        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareStatus();
            }
        });
        btHome = (ImageButton) findViewById(R.id.btHome);
        btHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes this screen and returns to the activity below it, with the edited
                // text discarded.
                finish();
            }
        });
        gridImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes data, the list the adapter was built from, so the tapped cell
                // and the entry read here line up only while that list is left unchanged after
                // setup.
                ICon item = data.get(position);
                int start = txtStatus.getSelectionStart();
                // Inserts the icon text plus a trailing space at the selection start; with the
                // text "Hi" and the cursor at 2, tapping the ":)" cell gives "Hi:) ". If text is
                // selected, the selection is kept and the icon goes in front of it.
                txtStatus.getText().insert(start, item.getData() + " ");
            }
        });
        // Look up the AdView as a resource and load a request.
        final AdView adView = (AdView) findViewById(R.id.adView);
        // Requests coming from the emulator, or from the device whose id is stored in the string
        // resource, are marked as test requests by the ads library.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(getString(R.string.test_ad_device_id))
                .build();
        adView.loadAd(adRequest);
        // The padding changes run only in response to these ad events; until one of them arrives,
        // the grid keeps the padding from its layout.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Removing the bottom padding gives the space back to the grid when no ad is
                // shown.
                gridImage.setPadding(0, 0, 0, 0);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Bottom padding equal to the banner's measured height leaves a strip that tall
                // below the grid's cells; for example, a 50 px banner gives 50 px of padding.
                gridImage.setPadding(0, 0, 0, adView.getHeight());
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void copyStatus(String item) {
        // Honeycomb (API 11) and later use the ClipData-based clipboard; older releases only offer
        // the text ClipboardManager used in the else branch, which is why the deprecation warning
        // is suppressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            android.content.ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", item);
            clipboard.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(item);
        }
        // The toast is shown after either branch, once the clipboard call has returned.
        Toast.makeText(getBaseContext(), "Copy status to clipboard success", Toast.LENGTH_SHORT).show();
    }

    private void shareStatus() {
        // ACTION_SEND with a text/plain type offers the status to any installed app that accepts
        // shared text; wrapping it in a chooser makes the user pick a target each time instead of
        // using a saved default.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Status for Facebook");
        share.putExtra(Intent.EXTRA_TEXT, txtStatus.getText().toString());
        startActivity(Intent.createChooser(share, "Status for Facebook"));
    }

    /**
     * Builds one ICon per index from 1 to 416. Each ICon pairs the file name index.jpg with the
     * text iconData[index - 1] and is appended to data in that order.
     */
    private void getAllFileFromAssets() {
        getAssets();
        // Starting at 1 matches the file names, which is why the array lookup below subtracts one.
        int index = 1;
        do {
            try {
                // Create new icon object
                ICon item = new ICon();
                // Image file name and the matching icon text
                item.setFileName(String.valueOf(index) + ".jpg");
                // If the index passes the end of iconData, this access throws, the catch prints
                // the trace and the loop stops. As a result, data holds at most 416 entries and
                // never more than iconData has.
                item.setData(iconData[index - 1]);
                data.add(item);
                index++;
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        } while (index <= 416);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_settings is consumed with no action taken. The Up arrow enabled in onCreate
        // arrives as android.R.id.home and closes the screen just like the home button, then still
        // falls through to the superclass handler.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        } else if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
