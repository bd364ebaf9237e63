/*
 * Shows a grid of text icons and copies the tapped one to the clipboard. When the view is created,
 * getAllFileFromAssets rebuilds the shared data list. It pairs each position i, counting from 1,
 * with the file name "i.jpg" and the string iconData[i-1]. IConAdapter then renders that same list
 * in the GridView. The click listener looks up data by grid position, so list order and grid order
 * must stay the same. It copies the item's string with the clipboard API for the device's SDK
 * level, then confirms with a toast.
 */
package welviza.studio.faceicon;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

import welviza.studio.faceicon.helper.IConAdapter;
import welviza.studio.faceicon.object.ICon;

import java.util.ArrayList;

public class IConFragment extends Fragment{

    Button btIcon;
    private GridView gridImage;
    private IConAdapter iconAdapter;
    private InterstitialAd interstitial;
    /**
     * These are the strings copied to the clipboard, matched to icons by index: entry k goes to
     * the item whose file name is (k+1).jpg, so the first entry pairs with 1.jpg. Reordering,
     * inserting or removing an entry shifts every later pairing. getAllFileFromAssets reads at
     * most 416 of them.
     */
    private String[] iconData = {":)", ":D", ":(", ":'(", ":P", "O:)", "3:)", "o.O", ";)", ":O", "-_-", ">:O", ":*",
            "<3", "^_^", "8-)", "8|", "(^^^)", ":|]", ">:(", ":v", ":/", ":3", "\u263a", "(y)", ":poop:", ":putnam:",
            "<(\")", "\u270c", "\u2600", "\u2601", "\u2614", "\u26a1", "\u2728", "\u2b50", "\u2733", "\u26c4", "\u2615",
            "\u2668", "\u26f5", "\u26fd", "\u2708", "\u26f2", "\u26fa", "\u26ea", "\u260e", "\u2709", "\u2702",
            "\ud83d\udebd", "\ud83d\udec0", "\ud83d\udc59", "\ud83d\udc84", "\ud83d\udc55", "\ud83d\udc58",
            "\ud83d\udc57", "\ud83d\udc62", "\ud83d\udc60", "\ud83d\udc61", "\ud83d\udcbc", "\ud83d\udc5c",
            "\ud83d\udc54", "\ud83c\udfa9", "\ud83d\udc52", "\ud83d\udc51", "\ud83d\udc8d", "\ud83d\udead", "\u26bd",
            "\u26be", "\u26f3", "\ud83c\udfc8", "\ud83c\udfc0", "\ud83c\udfbe", "\ud83c\udfb1", "\ud83c\udfaf",
            "\ud83c\udfbf", "\ud83c\udf8c", "\ud83c\udfc1", "\ud83c\udfc6", "\u26a0", "\u26d4", "\u2755", "\u2753",
            "\u2757", "\u2754", "\u274c", "\u274e", "\u2716", "\u2665", "\u2660", "\u2666", "\u2663", "\ud83d\udc4c",
            "\ud83d\udc4e", "\u270a", "\u261d", "\u270b", "\ud83d\ude4c", "\ud83d\udcaa", "\ud83d\udc4a",
            "\ud83d\udc4f", "\ud83d\udc46", "\ud83d\udc49", "\ud83d\udc48", "\ud83d\udc47", "\ud83d\udc94",
            "\ud83d\udc99", "\ud83d\udc9a", "\ud83d\udc9b", "\ud83d\udc9c", "\ud83d\udc97", "\ud83d\udc98",
            "\ud83d\udc93", "\ud83d\udc9d", "\ud83d\udc96", "\ud83d\udc9e", "\ud83d\udc9f", "\ud83d\udc8c",
            "\ud83d\udc91", "\ud83d\udc8b", "\ud83d\udc44", "\ud83d\ude0d", "\ud83d\ude18", "\ud83d\ude1a",
            "\ud83d\ude0a", "\ud83d\ude0f", "\ud83d\ude0c", "\ud83d\ude03", "\ud83d\ude04", "\ud83d\ude1e",
            "\ud83d\ude22", "\ud83d\ude37", "\ud83d\ude13", "\ud83d\ude30", "\ud83d\ude25", "\ud83d\ude2a",
            "\ud83d\ude28", "\ud83d\ude31", "\ud83d\ude35", "\ud83d\ude2d", "\ud83d\ude20", "\ud83d\ude33",
            "\ud83d\ude32", "\ud83d\ude24", "\ud83d\ude1c", "\ud83d\ude1d", "\ud83d\ude09", "\ud83d\ude14",
            "\ud83d\ude12", "\ud83d\ude02", "\ud83d\ude21", "\ud83d\udc7f", "\ud83d\udc7d", "\ud83d\udc7e",
            "\ud83d\udc7b", "\ud83d\udc7c", "\ud83d\udc6f", "\ud83d\udc82", "\ud83d\udc73", "\ud83c\udf85",
            "\ud83d\udc6e", "\ud83d\udc77", "\ud83d\udc78", "\ud83d\udc74", "\ud83d\udc75", "\ud83d\udc68",
            "\ud83d\udc69", "\ud83d\udc66", "\ud83d\udc67", "\ud83d\udc76", "\ud83d\udc71", "\ud83d\udc6b",
            "\ud83c\udf8e", "\ud83d\udc83", "\ud83d\udc42", "\ud83d\udc43", "\ud83d\udc40", "\ud83c\udf1f",
            "\ud83c\udf19", "\ud83c\udfb5", "\ud83c\udfb6", "\ud83d\udca4", "\ud83d\udd25", "\ud83d\udd14",
            "\ud83c\udf88", "\ud83c\udf89", "\ud83c\udf78", "\ud83c\udf7a", "\ud83c\udf7b", "\ud83c\udf76",
            "\ud83c\udf75", "\ud83c\udf74", "\ud83c\udf5e", "\ud83c\udf73", "\ud83c\udf5f", "\ud83c\udf72",
            "\ud83c\udf63", "\ud83c\udf5d", "\ud83c\udf5c", "\ud83c\udf70", "\ud83c\udf67", "\ud83c\udf66",
            "\ud83c\udf54", "\ud83c\udf4e", "\ud83c\udf53", "\ud83c\udf4a", "\ud83c\udf49", "\ud83c\udf45",
            "\ud83c\udf46", "\ud83c\udf31", "\ud83c\udf34", "\ud83c\udf35", "\ud83c\udf41", "\ud83c\udf42",
            "\ud83c\udf43", "\ud83c\udf38", "\ud83c\udf39", "\ud83c\udf37", "\ud83c\udf3b", "\ud83c\udf3a",
            "\ud83d\udc90", "\ud83c\udf84", "\ud83d\udc36", "\ud83d\udc3b", "\ud83d\udc35", "\ud83d\udc2d",
            "\ud83d\udc39", "\ud83d\udc3a", "\ud83d\udc2f", "\ud83d\udc34", "\ud83d\udc37", "\ud83d\udc31",
            "\ud83d\udc30", "\ud83d\udc29", "\ud83d\udc11", "\ud83d\udc27", "\ud83d\udc28", "\ud83d\udc2e",
            "\ud83d\udc17", "\ud83d\udc14", "\ud83d\udc25", "\ud83d\udc26", "\ud83d\udc18", "\ud83d\udc0e",
            "\ud83d\udc12", "\ud83d\udc2b", "\ud83d\udc2c", "\ud83d\udc33", "\ud83d\udc20", "\ud83d\udc1f",
            "\ud83d\udc21", "\ud83d\udc19", "\ud83d\udc1a", "\ud83d\udc38", "\ud83d\udc0d", "\ud83d\udc1b",
            "\ud83d\udca8", "\ud83c\udf0a", "\ud83d\udca6", "\u2734", "\ud83c\udf08", "\ud83d\udcde", "\ud83d\udce0",
            "\ud83d\udd08", "\ud83d\udcfb", "\ud83d\udcf7", "\ud83c\udfa5", "\ud83d\udcfc", "\ud83d\udce1",
            "\ud83d\udcfa", "\ud83d\udcbb", "\ud83d\udcbe", "\ud83d\udcc0", "\ud83d\udcf1", "\ud83c\udf81",
            "\ud83c\udf8f", "\ud83d\udca2", "\ud83d\udc85", "\ud83d\udc3e", "\ud83c\udf40", "\ud83c\udf93",
            "\ud83c\udf83", "\ud83d\udc80", "\ud83c\udfe7", "\ud83d\udcb0", "\ud83d\udcb5", "\ud83d\udcb4",
            "\ud83d\udeb2", "\ud83d\ude97", "\ud83d\ude99", "\ud83d\ude9a", "\ud83d\ude8c", "\ud83d\ude92",
            "\ud83d\ude93", "\ud83d\ude91", "\ud83d\ude95", "\ud83d\ude84", "\ud83d\ude83", "\ud83d\ude85",
            "\ud83d\ude89", "\ud83d\udea4", "\ud83d\udea2", "\ud83c\udfa2", "\ud83d\ude80", "\ud83c\udfab",
            "\ud83d\ude8f", "\ud83d\udea5", "\ud83d\udea7", "\ud83d\udc88", "\ud83d\udcf6", "\ud83d\udd1e",
            "\ud83d\udcf3", "\ud83d\udcf4", "\ud83c\udf05", "\ud83c\udf04", "\ud83c\udf07", "\ud83c\udf06",
            "\ud83c\udf03", "\ud83d\uddfb", "\ud83c\udfef", "\ud83c\udfe3", "\ud83c\udff0", "\ud83c\udfe6",
            "\ud83d\uddfd", "\ud83c\udfa1", "\ud83d\uddfc", "\ud83c\udfe8", "\ud83c\udfe9", "\ud83c\udfe2",
            "\ud83c\udfeb", "\ud83c\udfed", "\ud83c\udfe5", "\ud83c\udfec", "\ud83c\udfea", "\ud83d\udc92",
            "\ud83c\udfe1", "\ud83c\udfe0", "\ud83d\udcea", "\ud83d\udceb", "\ud83d\udcee", "\ud83d\udce9",
            "\ud83d\udce8", "\ud83d\udcdd", "\ud83c\udf92", "\ud83d\udcd6", "\ud83c\udfa8", "\ud83c\udfa4",
            "\ud83d\udce3", "\ud83c\udfa7", "\ud83c\udfb7", "\ud83c\udfba", "\ud83c\udfb8", "\ud83d\udce2",
            "\ud83d\udd12", "\ud83d\udd10", "\ud83d\udd11", "\ud83d\udd13", "\ud83d\udd0e", "\ud83d\udca1",
            "\ud83d\udcb2", "\ud83d\udd2b", "\ud83d\udca3", "\ud83d\udeac", "\ud83d\udc8a", "\ud83d\udc89",
            "\ud83c\udfad", "\ud83c\udfac", "\ud83c\udfa6", "\ud83d\udebb", "\ud83d\udeb9", "\ud83d\udeba",
            "\ud83d\udebc", "\ud83c\udd9a", "\ud83c\udd99", "\ud83c\udd92", "\u267f", "\u27bf", "\ud83d\udebe",
            "\u3297", "\u3299", "\ud83c\ude02", "\ud83c\ude33", "\ud83c\ude01", "\ud83c\ude2f", "\ud83c\ude35",
            "\ud83c\ude39", "\ud83c\ude1a", "\ud83c\ude37", "\ud83c\ude36", "\ud83c\ude38", "\ud83c\ude3a",
            "\ud83c\ude50", "\u2b1c", "\u26aa", "\u27a1", "\u2b07", "\u2b05", "\u2b06", "\u2197", "\u2196", "\u2198",
            "\u2199", "\u2934", "\u2935", "\ud83c\udf80", "\ud83c\udf02", "\ud83d\udca7", "\ud83d\udd28",
            "\ud83d\udcba", "\u303d", "\ud83d\udd31", "\ud83d\udd30", "\ud83c\udc04", "\ud83d\udc8e", "\ud83d\udca0",
            "\ud83d\udd37", "\ud83d\udd36"};

    /**
     * Filled again on each onCreateView call; it is cleared first, so a re-created view shows each
     * icon once.
     */
    private ArrayList<ICon> data = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing the container still lets the layout's root parameters apply.
        View view = inflater.inflate(R.layout.fragment_icon,container,false);

        gridImage = (GridView) view.findViewById(R.id.gridImage);

        // The list must be filled before the adapter is built, because the adapter gets the same
        // data list that the click handler indexes.
        getAllFileFromAssets();
        iconAdapter = new IConAdapter(getActivity(),data);

        gridImage.setAdapter(iconAdapter);

        gridImage.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes data directly. This holds because the adapter was built over
                // this list in the same order and the list is not changed afterwards.
                ICon item = data.get(position);
//                copy to clipboard
                int sdk = Build.VERSION.SDK_INT;
                // android.content.ClipboardManager and ClipData exist from Honeycomb (API 11) on.
                // Older devices only have the text-only android.text.ClipboardManager, so both
                // branches copy the same plain string.
                if(sdk >= Build.VERSION_CODES.HONEYCOMB) {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                            getActivity().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                    // The label only describes the clip; the pasted content is item.getData().
                    android.content.ClipData clip = android.content.ClipData.
                            newPlainText("label",item.getData());
                    clipboard.setPrimaryClip(clip);
                } else {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager)
                            getActivity().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                    clipboard.setText(item.getData());
                }
                // Runs after either branch, once the clipboard call has returned.
                Toast.makeText(getContext(),"Copy icon to clipboard success",Toast.LENGTH_SHORT).show();
            }
        });


        return view;
    }

    /**
     * Fills data from iconData, not from assets. It clears the list, then appends one ICon per
     * index until 416 items are added or an exception stops it. For example, i = 3 gives the file
     * name "3.jpg" and the string iconData[2].
     */
    private void getAllFileFromAssets(){
        getActivity().getAssets();
        data.clear();
        int i = 1;
        boolean ex = true;
        // ex becomes false only in the catch, so the loop stops at the first failing index. For
        // example, if iconData had 400 entries, i = 401 would throw ArrayIndexOutOfBoundsException
        // at iconData[i-1]. That half-built item is never added, and data keeps 400 items.
        while (ex && i <= 416){
            try {
                ICon item = new ICon();
                item.setFileName(String.valueOf(i)+".jpg");
                item.setData(iconData[i-1]);
                data.add(item);

                // i advances only after a successful add. On failure the loop ends through ex, not
                // through the bound.
                i++;
            } catch (Exception e){
                e.printStackTrace();
                ex = false;
            }
        }

    }

}
