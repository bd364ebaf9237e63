/*
 * Shows a grid of emoticons and copies the text of a tapped one to the clipboard. onCreate starts
 * the ad SDKs and loads a banner and an interstitial. It then pairs each entry of iconData with a
 * numbered asset image in getAllFileFromAssets, hands that list to IConAdapter and wires the click
 * handler. Last it calls showOtherApp, which, when a connection is present, fetches a JSON message
 * through the AppController request queue and may show a dialog that opens a store page. The
 * options menu offers a dialog that opens this app's own store page.
 */
package welviza.studio.faceicon;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import welviza.studio.faceicon.object.ICon;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
    /**
     * Created in onCreate and shown from its own onAdLoaded callback as soon as a load finishes,
     * so it appears without any user action.
     */
    private InterstitialAd interstitial;
    private IConAdapter iconAdapter;
    private GridView gridImage;
    private ConnectionDetector detector;
    Button btIcon;

    /**
     * Clipboard text for each icon; index i belongs to the asset file numbered i+1, so the order
     * here must match the numbering of the image files.
     */
    private String iconData[] = {":)",":D",":(",":'(",":P","O:)","3:)","o.O",";)",":O","-_-",">:O",":*",
    "<3",
    "^_^",
    "8-)",
    "8|",
    "(^^^)",
    ":|]",
    ">:(",
    ":v",
    ":/",
    ":3",
    "☺",
    "(y)",
    ":poop:",
    ":putnam:",
    "<(\")",
    "✌",
    "☀",
    "☁",
    "☔",
    "⚡",
    "✨",
    "⭐",
    "✳",
    "⛄",
    "☕",
    "♨",
    "⛵",
    "⛽",
    "✈",
    "⛲",
    "⛺",
    "⛪",
    "☎",
    "✉",
    "✂",
    "🚽",
    "🛀",
    "👙",
    "💄",
    "👕",
    "👘",
    "👗",
    "👢",
    "👠",
    "👡",
    "💼",
    "👜",
    "👔",
    "🎩",
    "👒",
    "👑",
    "💍",
    "🚭",
    "⚽",
    "⚾",
    "⛳",
    "🏈",
    "🏀",
    "🎾",
    "🎱",
    "🎯",
    "🎿",
    "🎌",
    "🏁",
    "🏆",
    "⚠",
    "⛔",
    "❕",
    "❓",
    "❗",
    "❔",
    "❌",
    "❎",
    "✖",
    "♥",
    "♠",
    "♦",
    "♣",
    "👌",
    "👎",
    "✊",
    "☝",
    "✋",
    "🙌",
    "💪",
    "👊",
    "👏",
    "👆",
    "👉",
    "👈",
    "👇",
    "💔",
    "💙",
    "💚",
    "💛",
    "💜",
    "💗",
    "💘",
    "💓",
    "💝",
    "💖",
    "💞",
    "💟",
    "💌",
    "💑",
    "💋",
    "👄",
    "😍",
    "😘",
    "😚",
    "😊",
    "😏",
    "😌",
    "😃",
    "😄",
    "😞",
    "😢",
    "😷",
    "😓",
    "😰",
    "😥",
    "😪",
    "😨",
    "😱",
    "😵",
    "😭",
    "😠",
    "😳",
    "😲",
    "😤",
    "😜",
    "😝",
    "😉",
    "😔",
    "😒",
    "😂",
    "😡",
    "👿",
    "👽",
    "👾",
    "👻",
    "👼",
    "👯",
    "💂",
    "👳",
    "🎅",
    "👮",
    "👷",
    "👸",
    "👴",
    "👵",
    "👨",
    "👩",
    "👦",
    "👧",
    "👶",
    "👱",
    "👫",
    "🎎",
    "💃",
    "👂",
    "👃",
    "👀",
    "🌟",
    "🌙",
    "🎵",
    "🎶",
    "💤",
    "🔥",
    "🔔",
    "🎈",
    "🎉",
    "🍸",
    "🍺",
    "🍻",
    "🍶",
    "🍵",
    "🍴",
    "🍞",
    "🍳",
    "🍟",
    "🍲",
    "🍣",
    "🍝",
    "🍜",
    "🍰",
    "🍧",
    "🍦",
    "🍔",
    "🍎",
    "🍓",
    "🍊",
    "🍉",
    "🍅",
    "🍆",
    "🌱",
    "🌴",
    "🌵",
    "🍁",
    "🍂",
    "🍃",
    "🌸",
    "🌹",
    "🌷",
    "🌻",
    "🌺",
    "💐",
    "🎄",
    "🐶",
    "🐻",
    "🐵",
    "🐭",
    "🐹",
    "🐺",
    "🐯",
    "🐴",
    "🐷",
    "🐱",
    "🐰",
    "🐩",
    "🐑",
    "🐧",
    "🐨",
    "🐮",
    "🐗",
    "🐔",
    "🐥",
    "🐦",
    "🐘",
    "🐎",
    "🐒",
    "🐫",
    "🐬",
    "🐳",
    "🐠",
    "🐟",
    "🐡",
    "🐙",
    "🐚",
    "🐸",
    "🐍",
    "🐛",
    "💨",
    "🌊",
    "💦",
    "✴",
    "🌈",
    "📞",
    "📠",
    "🔈",
    "📻",
    "📷",
    "🎥",
    "📼",
    "📡",
    "📺",
    "💻",
    "💾",
    "📀",
    "📱",
    "🎁",
    "🎏",
    "💢",
    "💅",
    "🐾",
    "🍀",
    "🎓",
    "🎃",
    "💀",
    "🏧",
    "💰",
    "💵",
    "💴",
    "🚲",
    "🚗",
    "🚙",
    "🚚",
    "🚌",
    "🚒",
    "🚓",
    "🚑",
    "🚕",
    "🚄",
    "🚃",
    "🚅",
    "🚉",
    "🚤",
    "🚢",
    "🎢",
    "🚀",
    "🎫",
    "🚏",
    "🚥",
    "🚧",
    "💈",
    "📶",
    "🔞",
    "📳",
    "📴",
    "🌅",
    "🌄",
    "🌇",
    "🌆",
    "🌃",
    "🗻",
    "🏯",
    "🏣",
    "🏰",
    "🏦",
    "🗽",
    "🎡",
    "🗼",
    "🏨",
    "🏩",
    "🏢",
    "🏫",
    "🏭",
    "🏥",
    "🏬",
    "🏪",
    "💒",
    "🏡",
    "🏠",
    "📪",
    "📫",
    "📮",
    "📩",
    "📨",
    "📝",
    "🎒",
    "📖",
    "🎨",
    "🎤",
    "📣",
    "🎧",
    "🎷",
    "🎺",
    "🎸",
    "📢",
    "🔒",
    "🔐",
    "🔑",
    "🔓",
    "🔎",
    "💡",
    "💲",
    "🔫",
    "💣",
    "🚬",
    "💊",
    "💉",
    "🎭",
    "🎬",
    "🎦",
    "🚻",
    "🚹",
    "🚺",
    "🚼",
    "🆚",
    "🆙",
    "🆒",
    "♿",
    "➿",
    "🚾",
    "㊗",
    "㊙",
    "🈂",
    "🈳",
    "🈁",
    "🈯",
    "🈵",
    "🈹",
    "🈚",
    "🈷",
    "🈶",
    "🈸",
    "🈺",
    "🉐",
    "⬜",
    "⚪",
    "➡",
    "⬇",
    "⬅",
    "⬆",
    "↗",
    "↖",
    "↘",
    "↙",
    "⤴",
    "⤵",
    "🎀",
    "🌂",
    "💧",
    "🔨",
    "💺",
    "〽",
    "🔱",
    "🔰",
    "🀄",
    "💎",
    "💠",
    "🔷",
    "🔶"
    };
    /**
     * Filled once by getAllFileFromAssets and then shared by reference with IConAdapter and the
     * click listener, so a grid position is also an index into this list.
     */
    private ArrayList<ICon> data = new ArrayList<ICon>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.showSlider(this);
        setContentView(R.layout.activity_main);

        gridImage = (GridView)findViewById(R.id.gridImage);

        // Create the banner
        final AdView adView = (AdView)findViewById(R.id.adView);
        // One request object serves both the banner load here and the interstitial load below.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // keep the grid clear of the banner.
                gridImage.setPadding(0, 0, 0, adView.getHeight());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Padding is set from the callbacks rather than right after loadAd, once a load
                // attempt has finished; success and failure both apply the same bottom padding
                // from the banner's height.
                gridImage.setPadding(0, 0, 0, adView.getHeight());
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }
        });

        // Create an interstitial ad
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the interstitial as soon as loading completes; it is never shown from
                // anywhere else in this class.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });

        // The list must be filled before the adapter is attached, since the adapter reads its size
        // and items straight from it and nothing here calls notifyDataSetChanged.
        getAllFileFromAssets();
        iconAdapter = new IConAdapter(this, data);
        gridImage.setAdapter(iconAdapter);
        gridImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ICon item = data.get(position);
                // ClipData and the content ClipboardManager exist from API level 11; older devices
                // fall back to the text-only android.text.ClipboardManager.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
                    ClipboardManager clipboard = (ClipboardManager)
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    // The label is fixed and only the icon's data string is copied, e.g. tapping
                    // position 0 copies ":)".
                    ClipData clip = ClipData.newPlainText("label", item.getData());
                    clipboard.setPrimaryClip(clip);
                } else {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager)
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(item.getData());
                }

                Toast.makeText(getBaseContext(), "Copy icon to clipboard success", Toast.LENGTH_SHORT).show();

            }
        });

        // Called last, after the grid and its listener are in place; the request it starts is
        // asynchronous, so onCreate returns before any response arrives.
        showOtherApp();
    }

    private void showOtherApp() {
        // A new detector is built on each call; with no connection nothing is requested and no
        // dialog is shown.
        detector = new ConnectionDetector(this);
        if (detector.checkConnection()) {

            String url = "http://apps.example/AppMessage/ad_faceicon.json";

            // Not cancelable, so the user waits until the response or error listener dismisses it;
            // the retry policy below bounds that wait.
            final ProgressDialog pDialog = new ProgressDialog(this);
            pDialog.setMessage("Loading...");
            pDialog.setCancelable(false);
            pDialog.show();
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                    url, null,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                response.put("Content-Type","utf-8");
                                final String strPackage = response.getString("package");
                                // The value is discarded, but getString throws JSONException when
                                // "key" is missing, which skips the dialog and goes straight to
                                // the dismissal below.
                                response.getString("key");
                                try {
                                    // getBytes with ISO-8859-1 turns each char back into one byte
                                    // and those bytes are then read as UTF-8, so text whose UTF-8
                                    // bytes arrived as Latin-1 characters comes out as intended; a
                                    // missing message or title throws JSONException, caught by the
                                    // outer handler.
                                    String strMessage = new String(response.getString("message").getBytes("ISO-8859-1"),"UTF-8");
                                    String strTitle = new String(response.getString("title").getBytes("ISO-8859-1"),"UTF-8");
                                    // An empty message means there is nothing to show: requests
                                    // with the same tag are cancelled, the progress dialog is
                                    // dismissed and the method returns before the common
                                    // dismissal.
                                    if (strMessage.length() == 0) {
                                        AppController.getInstance().getRequestQueue().cancelAll("RequestShowUpdate");
                                        pDialog.dismiss();
                                        return;
                                    }
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
                                    dialog.setTitle(strTitle);
                                    dialog.setIcon(R.drawable.star);
                                    dialog.setMessage(strMessage);
                                    dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Opens the store page of the package named in the
                                            // response, not this app's own package.
                                            Uri uri = Uri.parse("market://details?id=" + strPackage);
                                            Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
                                            // queryIntentActivities guards startActivity: when no
                                            // app can handle a market URI, a toast is shown
                                            // instead of starting an activity that nothing
                                            // resolves.
                                            if (getPackageManager().queryIntentActivities(
                                                    rateAppIntent, 0).size() > 0) {
                                                startActivity(rateAppIntent);
                                            } else {
                                                Toast.makeText(getBaseContext(), "No app", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.create().show();
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                            // Reached after the dialog is shown and after a JSON or encoding
                            // failure, so the progress dialog closes on every response except the
                            // empty-message path, which closed it already.
                            pDialog.hide();
                            pDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // A timeout or network failure only closes the progress dialog; the user sees
                    // no message and no further attempt is made.
                    pDialog.hide();
                    pDialog.dismiss();
                }
            }
            );

            // Adding request to volley request queue
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(2000, 1, 1.0f));
            // This tag is the one cancelAll uses on the empty-message path.
            AppController.getInstance().addToRequestQueue(jsonObjReq,"RequestShowUpdate");
        }
    }

    private void getAllFileFromAssets(){
        getAssets();
        // Numbering starts at 1 to match the asset names: iCount 1 becomes "1.jpg" with
        // iconData[0], iCount 2 becomes "2.jpg" with iconData[1].
        int iCount = 1;
        // stops at the first index without icon data
        while(iCount <= 417){
            try {
                ICon item = new ICon();
                item.setFileName(String.valueOf(iCount) + ".jpg");
                item.setData(iconData[iCount-1]);
                data.add(item);
                iCount++;
            } catch (Exception e){
                e.printStackTrace();
                // When iconData is shorter than the loop bound, indexing past its end throws; the
                // catch ends the loop with the items added so far, and the item being built at
                // that moment is not added.
                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()){
            // Only the rating item is handled; every item, this one included, is still passed on
            // to the superclass afterwards.
            case R.id.action_rating:
                AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
                dialog.setTitle("Emoticons for Facebook");
                dialog.setIcon(R.drawable.star);
                dialog.setMessage("Thanks for you using this app. Do you want rate this app now ?");
                dialog.setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike showOtherApp, this opens the store page for the app's own
                        // package, and when no activity resolves the URI nothing happens at all.
                        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                        Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
                        if (getPackageManager().queryIntentActivities(
                                rateAppIntent, 0).size() > 0) {
                            startActivity(rateAppIntent);
                        }
                    }
                });
                dialog.setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.create().show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
