/*
 * Lists the statuses of the category chosen elsewhere and opens the editor for a tapped one, after
 * an interstitial ad when one is loaded. The category id and name come from static AppConst
 * fields. The tapped status's content is written to AppConst.CURRENT_STATUS_CONTENT before
 * EditStatusActivity starts, and no Intent extra carries it. The list's bottom padding follows the
 * banner ad: its height once it loads, zero if it fails.
 */
package welviza.studio.faceicon;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import welviza.studio.faceicon.helper.AppConst;
import welviza.studio.faceicon.helper.StatusAdapter;
import welviza.studio.faceicon.helper.TextReader;
import welviza.studio.faceicon.object.Status;

import java.util.ArrayList;

public class ListStatusActivity extends AppCompatActivity {

    private TextReader textReader = new TextReader(this);
    InterstitialAd mInterstitialAd;

    ArrayList<Status> dataStatus;
    ListView lstStatus;
    StatusAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_status);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lstStatus = (ListView) findViewById(R.id.lstStatus);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            this.setTitle(AppConst.CURRENT_CAT_NAME);
        }

        // The banner request marks both the emulator and the device id from resources as test
        // devices.
        final AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(getString(R.string.test_ad_device_id))
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // With no banner, the bottom padding is removed so the list uses its full height.
                lstStatus.setPadding(0,0,0,0);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The bottom padding is set to the banner's current height, so the list reserves
                // that space while the ad shows.
                lstStatus.setPadding(0,0,0,adView.getHeight());
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full_ad_unit_id));

        mInterstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdClosed() {
                // Closing the ad queues the next interstitial and then continues to the editor, so
                // a tap that showed an ad still ends in EditStatusActivity.
                requestNewInterstitial();
                showEditActivity();
            }
        });

        // The cast requires getAllStatusByCat to return an ArrayList. dataStatus is the list the
        // adapter shows, so click positions index it directly.
        this.dataStatus = (ArrayList<Status>) textReader.getAllStatusByCat(AppConst.CURRENT_CAT_ID);
        this.adapter = new StatusAdapter(this,dataStatus);
        this.lstStatus.setAdapter(adapter);


        lstStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Status mStatus = dataStatus.get(position);
                // Set before either branch, because the editor may start later from onAdClosed.
                // This static field is the only hand-off of the content here.
                AppConst.CURRENT_STATUS_CONTENT = mStatus.getContent();
                // If no interstitial has loaded yet (the first tap, or after a failed load), the
                // editor opens at once instead of waiting.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    showEditActivity();
                }
            }
        });

        // Starts loading the first interstitial. Later ones are requested from onAdClosed, one
        // after each shown ad.
        requestNewInterstitial();
    }

    private void showEditActivity() {
        Intent editItent = new Intent(getApplicationContext(), EditStatusActivity.class);
        startActivity(editItent);
    }

    /**
     * Unlike the banner request, this one marks only the resource device id as a test device, not
     * the emulator.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.test_ad_device_id))
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // action_settings is consumed without any action.
            return true;
        }
        // The up arrow enabled in onCreate closes this screen. The call still falls through to
        // super, whose result is returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
