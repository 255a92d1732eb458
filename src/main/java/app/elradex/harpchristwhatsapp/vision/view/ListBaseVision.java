/*
 * Shows one scrollable list whose contents depend on the "typehymn" intent extra: hymn rows read
 * from the database, choruses, favorites, application messages, radio stations parsed from a
 * string array, or search results. onCreate builds the item list and hands it to a HymnAdapter on
 * a one-column grid. When both ad preferences allow, it also asks ConsentManager for consent and
 * calls requestAds. The radio footer drives playback through onRadio, which toggles the static
 * radioPlaying flag and either starts a ListBaseHolder stream task or resumes the static
 * mediaPlayer. The static fields instance, toolbar, mediaPlayer and the radio flags outlive any
 * one screen and are visible to other classes.
 */
package app.elradex.harpchristwhatsapp.vision.view;

import streaming.ListBaseHolder;

import consent.ConsentManager;

import fenrovio.db.FenrovioDatabaseHelper;

import android.app.SearchManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elradex.harpchristwhatsapp.HarpaApplication;
import app.elradex.harpchristwhatsapp.R;

import model.HymnItem;

import app.fenrovio.ui.HymnAdapter;

import handlers.ConsentResultHandler;

import com.google.android.gms.ads.MobileAds;

import app.handlers.PlaybackCompletionListener;
import app.handlers.ListAdsInitTask;
import app.handlers.SearchQueryListener;

import radio.RadioStation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.ads.RequestConfiguration;

public class ListBaseVision extends AppCompatActivity {

    /**
     * Raw-typed because its source differs by typeHymn; for type 4 it is the application's
     * messages list itself, not a copy.
     */
    public ArrayList items;
    public HymnAdapter adapter;
    /**
     * Read from the "typehymn" extra, default 0: 0 and 2 load all hymns, 1 choruses, 3 favorites,
     * 4 messages, 7 radio stations and 15 a search.
     */
    public int typeHymn;
    public RecyclerView recyclerView;
    public String searchQuery;
    /**
     * Static so other classes can reach the toolbar of the current list screen; onDestroy clears
     * it only while this screen is still the current instance.
     */
    public static Toolbar toolbar;
    public LinearLayout footerLayout;

    /**
     * Shared by every list screen; onRadio never creates it, so outside streaming mode it must
     * already be set before play is tapped.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * While true, a play tap starts a new ListBaseHolder task on the stream address instead of
     * resuming mediaPlayer.
     */
    public static boolean streamingMode = true;
    /**
     * Static, so the play or pause state of the radio carries over from one list screen to the
     * next.
     */
    public static boolean radioPlaying;

    /**
     * Points at the most recently created list screen; it is set near the end of onCreate.
     */
    public static ListBaseVision instance;

    public FrameLayout adContainer;
    public ConsentManager consentManager;
    public final int bannerAdUnitId = R.string.banner_ad_unit_id;
    /**
     * Lets requestAds act only once per screen, even when it is reached both from onCreate and
     * again later.
     */
    public final AtomicBoolean adsRequested = new AtomicBoolean(false);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // On API 30 and above EdgeToEdge.enable is used; older devices are locked to portrait
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            EdgeToEdge.enable(this);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Set the layout for this Activity
        setContentView(R.layout.list_base_vision);

        typeHymn = getIntent().getIntExtra("typehymn", 0);
        // Only used when typeHymn is 15; for other types it may be null.
        searchQuery = getIntent().getStringExtra("search");
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        footerLayout = findViewById(R.id.favoriteLayout);
        TextView title = findViewById(R.id.title_bible);
        title.setText(getIntent().getStringExtra("nameTitle"));

        // These two checks together show the footer only for type 7 and hide the toolbar for types
        // 3, 4 and 7.
        if (typeHymn == 3 || typeHymn == 4) {
            footerLayout.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        }
        if (typeHymn == 7) {
            footerLayout.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
        } else {
            footerLayout.setVisibility(View.GONE);
        }

        if (typeHymn == 0) {
            items = loadHymns();
        } else if (typeHymn == 1) {
            ArrayList<HymnItem> choruses = new ArrayList<>();
            // A failed open leaves an empty list.
            FenrovioDatabaseHelper dbHelper = new FenrovioDatabaseHelper(this);
            try {
                dbHelper.openDatabase();
                choruses = dbHelper.getAllChoruses();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // close runs even after a failed open, so the helper is released on both paths.
                dbHelper.close();
            }
            items = choruses;
        } else if (typeHymn == 2) {
            items = loadHymns();
        } else if (typeHymn == 3) {
            ArrayList<HymnItem> favorites = new ArrayList<>();
            FenrovioDatabaseHelper dbHelper = new FenrovioDatabaseHelper(this);
            try {
                dbHelper.openDatabase();
                favorites = dbHelper.getFavorites();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dbHelper.close();
            }
            // Only a null result gets the no_favorites placeholder row; an empty list from
            // getFavorites is shown as it is.
            if (favorites == null) {
                favorites = new ArrayList<>();
                favorites.add(new HymnItem(getString(R.string.no_favorites),"", " "));
            }
            items = favorites;
        } else if (typeHymn == 4) {
            items = HarpaApplication.messages;
        } else if (typeHymn == 7) {
            String[] stations = this.getResources().getStringArray(R.array.radio_stations);
            items = new ArrayList<>();
            for (int i = 0; i < stations.length; i++) {
                // Each entry has its double quotes removed and is then split on commas. Field 1
                // becomes the first HymnItem argument and field 0 the third. For example, an entry
                // "A","B" becomes A,B and yields HymnItem("B", "", "A"). An entry with no comma
                // throws ArrayIndexOutOfBoundsException.
                stations[i] = stations[i].replace("\"", "");
                items.add(new HymnItem(stations[i].split(",")[1],"", stations[i].split(",")[0]));
            }
        } else if (typeHymn == 15) {
            ArrayList<HymnItem> search = new ArrayList<>();
            FenrovioDatabaseHelper dbHelper = new FenrovioDatabaseHelper(this);
            try {
                dbHelper.openDatabase();
                // If the search throws, the list stays empty instead of failing the screen.
                search = dbHelper.searchHymns(searchQuery);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dbHelper.close();
            }
            items = search;
        }

        adapter = new HymnAdapter(items,this,typeHymn);

        recyclerView = findViewById(R.id.my_recycler_view);
        // Tells RecyclerView that changes to the items do not resize the list view itself, so it
        // can skip some layout passes.
        recyclerView.setHasFixedSize(true);

        // A grid with a span count of 1 behaves as a plain vertical list.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        // Set only after the adapter is attached, so code that reads instance finds a screen whose
        // list is already in place.
        instance = this;

        // Default radio station played by onRadio; the system property "harpa.radio.stream"
        // replaces its address.
        RadioStation.name = "R\u00e1dio Fonte Viva";
        RadioStation.streamUrl = System.getProperty("harpa.radio.stream", "http://streaming23.hstbr.net:8082/live");

        adContainer = findViewById(R.id.adContainer);

        SharedPreferences prefs = getSharedPreferences("Preferences", MODE_PRIVATE);
        // Ads run only when both keys are true. With nothing stored, ads_removed defaults to true
        // and banner_admob to false, so a fresh install shows no ads.
        boolean isBlockAds = prefs.getBoolean("ads_removed",true);
        boolean isAdmob = prefs.getBoolean("banner_admob",false);

        if(isBlockAds && isAdmob){

            Log.e("SplashBibleHarpaVision", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

            consentManager = ConsentManager.getInstance(getApplicationContext());

            // The canRequestAds check right after lets ads start at once when consent is already
            // available, without waiting for ConsentResultHandler (code 15).
            consentManager.gatherConsent(this, new ConsentResultHandler(this, 15));

            if (consentManager.consentInformation.canRequestAds()) {
                requestAds();
            }
        }
    }

    /**
     * Lets go of the statics that point at this screen; a newer list keeps its own.
     */
    @Override
    public final void onDestroy() {
        if (instance == this) {
            instance = null;
            toolbar = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);

        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Get the SearchView and set the searchable configuration
        SearchView searchView = (SearchView) menu.findItem(R.id.search_nav).getActionView();
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchQueryListener(this));
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setQueryHint(getResources().getString(R.string.search_hint));
        }

        return true;
    }


    /**
     * Toggles the radio on each tap, but only while the active network is available and connected;
     * offline, a tap changes nothing, not even the button icon. Starting shows the pause icon,
     * then either runs a ListBaseHolder task on RadioStation.streamUrl or resumes mediaPlayer if
     * it is not already playing. Stopping shows the play icon and pauses mediaPlayer if it is
     * playing.
     */
    public void onRadio(View v) {
        TextView radioName = findViewById(R.id.radio_name);
        // The station name is written on every tap, whatever the network state.
        radioName.setText(RadioStation.name);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no network, so that is checked before
        // its flags are read.
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
            if(!radioPlaying) {
                ((ImageButton) findViewById(R.id.play_MP3)).setImageResource(R.drawable.ic_pause_circle);
                if (streamingMode) {
                    (new ListBaseHolder(this,1)).execute(RadioStation.streamUrl);
                }else {
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 2));
                    }
                }
                // Set at once, before the stream task produces any sound, so a quick second tap
                // goes to the stop branch.
                radioPlaying = true;
            } else {
                ((ImageButton) findViewById(R.id.play_MP3)).setImageResource(R.drawable.ic_play_circle);
                // In streaming mode the player is still null until the task creates it.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                radioPlaying = false;
            }
        }
    }

    /**
     * Returns at once after the first call on this screen. Otherwise it sets the request
     * configuration with the test device list and starts ListAdsInitTask on a new thread, keeping
     * the ads setup off the main thread.
     */
    public final void requestAds() {
        if (adsRequested.getAndSet(true))
            return;
        // Test device ids for ad requests
        List<String> testDevices = new ArrayList<>();
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");

        testDevices.addAll(testDeviceIds);

        // MobileAds.setRequestConfiguration is global to the Mobile Ads SDK, so this setting
        // applies to ad requests from every screen.
        MobileAds.setRequestConfiguration(new RequestConfiguration(testDevices));
        new Thread(new ListAdsInitTask(this, 0)).start();
    }

    /**
     * Returns null, not an empty list, when the table has no rows. Exceptions here reach onCreate
     * uncaught.
     */
    public final ArrayList<HymnItem> loadHymns() {
        FenrovioDatabaseHelper dbHelper = new FenrovioDatabaseHelper(this);
        dbHelper.openDatabase();

        SQLiteDatabase db = dbHelper.database;
        // Reads every row of table hc, with no filter or ordering beyond the table's own, using
        // the hymnColumns projection.
        Cursor cursor = db.query(
                "hc", FenrovioDatabaseHelper.hymnColumns, null, null, null, null,null);

        // On both paths the cursor is closed before the helper.
        if (cursor.getCount() > 0) {
            ArrayList<HymnItem> hymnsList = new ArrayList<>();
            while (cursor.moveToNext()) {
                HymnItem hymn = new HymnItem();

                // Column 0 of hymnColumns fills number and column 1 fills title; any other columns
                // are ignored here.
                hymn.number = cursor.getString(cursor.getColumnIndex(FenrovioDatabaseHelper.hymnColumns[0]));
                hymn.title = cursor.getString(cursor.getColumnIndex(FenrovioDatabaseHelper.hymnColumns[1]));

                hymnsList.add(hymn);
            }
            cursor.close();
            dbHelper.close();
            return hymnsList;
        }
        cursor.close();
        dbHelper.close();
        return null;
    }
}
