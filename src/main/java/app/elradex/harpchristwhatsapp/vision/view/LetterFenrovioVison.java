/*
 * Displays one hymn's text from the local database, with text sizing, a day/night colour toggle,
 * favourites, sharing, audio playback with a progress bar, and ads that depend on consent.
 * onCreate reads the hymn number, title and type from the launching intent. The type decides which
 * database lookup loadHymnText uses and which buttons are hidden. onButton acts on each tap by
 * view id. Playback state is shared by onButton, initSeekBar, HymnAudioLoader and the
 * ProgressUpdater posted on progressHandler. onDestroy removes that updater before it releases the
 * player.
 */
package app.elradex.harpchristwhatsapp.vision.view;

import playback.ProgressUpdater;

import consent.ConsentManager;

import fenrovio.db.FenrovioDatabaseHelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.elradex.harpchristwhatsapp.R;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.handlers.AdsInitTask;
import app.handlers.AdsConsentCallback;
import app.handlers.PlaybackCompletionListener;
import app.handlers.HymnAudioLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import common.ActivityHolder;

import app.handlers.VisionMenuClickListener;

public class LetterFenrovioVison extends AppCompatActivity   {

    /**
     * While this is true, a play tap goes to HymnAudioLoader. Only when it is false does the tap
     * reuse the existing mediaPlayer.
     */
    public boolean downloadFirst = true;
    public String hymnTitle;
    public int hymnNumber;
    public int hymnType;
    /**
     * Mirrors the favourite state stored in the database. updateFavoriteIcon keeps it in step, and
     * the favourite button flips and writes it.
     */
    public int favoriteFlag = 0;
    /**
     * Both permissions are requested together under request code 1, which
     * onRequestPermissionsResult checks.
     */
    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE ,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, };
    public ConsentManager consentManager;
    /**
     * Guards initAds so the ads SDK setup runs once per activity, however many callers reach it.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    public int nightMode = 0;
    /**
     * Holds the incoming fav extra. Only onBackPressed reads it; the favourite button changes
     * favoriteFlag, not this.
     */
    public int favorite;
    /**
     * Tracks the play button's state rather than the player. It becomes true as soon as a load
     * starts.
     */
    public boolean isPlaying;
    public MediaPlayer mediaPlayer;
    /**
     * Positions in milliseconds, as returned by MediaPlayer, stored as doubles.
     */
    public double currentPosition = 0;
    public double duration = 0;
    public String hymnNumberText;
    public TextView timeText;
    public FrameLayout adContainer;

    public SeekBar seekBar;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so the updater runs where it may touch views.
     */
    public final Handler progressHandler = new Handler();
    public final Runnable progressUpdater = new ProgressUpdater(this, 25);

    public LetterFenrovioVison() {
    }

    @Override
    public void onBackPressed() {
        // Stopping here ends playback at once; release happens later in onDestroy.
        if (mediaPlayer != null)
            mediaPlayer.stop();
        // A result is returned only when the caller passed fav as 1; otherwise the caller gets the
        // default cancelled result.
        if (favorite == 1) {
            final Intent intent = new Intent();
            intent.putExtra("resposta", favorite);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @SuppressLint("NonConstantResourceId")
    public void onButton(View v) {
        float textSize;
        if (v.getId() == R.id.btnDecrease) {
            textSize = ((TextView) findViewById(R.id.txtHymn)).getTextSize() * 0.95f;
            // Taken together the condition just means "above 25 px". For example, 30 px becomes
            // 28.5 and is applied, while 26 px would become 24.7 and is ignored.
            if (textSize < 60 && textSize > 25 || textSize >= 60 )
                ((TextView) findViewById(R.id.txtHymn)).setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);

        } else if (v.getId() == R.id.btnAdd) {
            textSize = ((TextView) findViewById(R.id.txtHymn)).getTextSize() * 1.1f;
            // This condition reduces to "below 60 px". For example, 50 px grows to 55 and is
            // applied, while 56 px would become 61.6 and is ignored.
            if (textSize < 60 && textSize > 25 || textSize <= 25)
                ((TextView) findViewById(R.id.txtHymn)).setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);

        } else if (v.getId() == R.id.btnPlay) {
            final ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            // Pausing sits inside this network check too, so with no connection a tap only shows
            // the toast and playback state is unchanged.
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {

                if (!isPlaying) {

                    ((ImageButton) findViewById(R.id.btnPlay)).setImageResource(R.drawable.ic_pause);

                    // HymnAudioLoader receives the hymn number as text and this activity, so it
                    // can reach the player fields.
                    if (downloadFirst) {
                        HymnAudioLoader task = new HymnAudioLoader(this);
                        task.execute(hymnNumberText);

                    } else {
                        // This branch needs mediaPlayer to be set, since it runs only after
                        // downloadFirst is false.
                        if (!mediaPlayer.isPlaying()) {
                            // The seek bar is set up before start so its maximum and the progress
                            // ticks match the current track.
                            initSeekBar();
                            mediaPlayer.start();

                            findViewById(R.id.player_lay).setVisibility(View.VISIBLE);
                            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 0));
                        }
                    }

                    isPlaying = true;
                } else {

                    findViewById(R.id.player_lay).setVisibility(View.GONE);
                    ((ImageButton) findViewById(R.id.btnPlay)).setImageResource(R.drawable.ic_play);
                    // The player is still null while the first load runs.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();

                    }
                    isPlaying = false;

                }
            } else {
                Toast.makeText(this, getString(R.string.connection_no_string), Toast.LENGTH_LONG).show();
            }

        } else if (v.getId() == R.id.btnDayNight) {

            if (nightMode == 1) {
                ((ImageButton) findViewById(R.id.btnDayNight)).setImageResource(R.drawable.ic_dark_mode);
                nightMode = 0;
                ((TextView) findViewById(R.id.txtHymn)).setTextColor(getResources().getColor(R.color.day_text));
                ((LinearLayout) findViewById(R.id.relativeLayout2)).setBackgroundResource(R.color.my_style);

            } else {

                ((ImageButton) findViewById(R.id.btnDayNight)).setImageResource(R.drawable.ic_day_mode);
                nightMode = 1;
                ((TextView) findViewById(R.id.txtHymn)).setTextColor(getResources().getColor(R.color.night_text));
                ((LinearLayout) findViewById(R.id.relativeLayout2)).setBackgroundResource(R.color.my_secondstyle);

            }

        } else if (v.getId() == R.id.btnFav) {
            // The flag is flipped in memory first, then written to the database.
            favoriteFlag = favoriteFlag == 1 ? 0 : 1;
            FenrovioDatabaseHelper db = new FenrovioDatabaseHelper(this);
            db.openDatabase();
            try {
                db.setFavorite(hymnNumber, favoriteFlag);
            } catch (Exception e) {
            } finally {
                db.close();
            }
            // Reading the database again sets the icon and favoriteFlag from what was actually
            // stored. If setFavorite failed, this undoes the in-memory flip.
            updateFavoriteIcon();
        }else if (v.getId() == R.id.btnShare) {
            String hymnHeader = ((TextView) findViewById(R.id.txtHymnNumber)).getText().toString();
            String lyrics = ((TextView) findViewById(R.id.txtHymn)).getText().toString();
            String shareText = hymnHeader + "\n\n" + lyrics + "\n\n";
            // The static holder is pointed at this activity, and every share step below goes
            // through it.
            ActivityHolder.activity = this;
            // The message gets a store link built from getOpPackageName, which is this app's
            // package.
            shareText = shareText + "\n\n" + ActivityHolder.activity.getString(R.string.my_harpaccpah_) + " Baixe gratis" +
                    "\n Google Play https://play.google.com/store/apps/details?id=" +
                    ActivityHolder.activity.getOpPackageName();
            boolean foundIt = false;
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            PackageManager packageManager = ActivityHolder.activity.getApplicationContext().getPackageManager();
            List<ResolveInfo> list = packageManager.queryIntentActivities(whatsappIntent,
                    0);
            ResolveInfo ri;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ri = (ResolveInfo) iterator.next();
                // Only the first handler whose package starts with the com.whatsapp prefix is
                // used; it is then called explicitly and the loop stops.
                if (ri.activityInfo.packageName.startsWith("com.whatsapp")) {
                    foundIt = true;
                    ComponentName component = new ComponentName
                            (ri.activityInfo.applicationInfo.packageName,
                                    ri.activityInfo.name);
                    whatsappIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // setFlags replaces any earlier flags. NEW_TASK opens the target in its own
                    // task, and NO_HISTORY keeps it off that task's history once the user leaves.
                    whatsappIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_NO_HISTORY);
                    whatsappIntent.setComponent(component);
                    ActivityHolder.activity.startActivity(whatsappIntent);
                    break;
                }
            }
            // When no matching handler is installed, a toast is shown and the same text goes to
            // the system chooser.
            if (!foundIt) {
                Toast.makeText(ActivityHolder.activity, ActivityHolder.activity.getResources().getString(R.string.not_found), Toast.LENGTH_SHORT).show();
                Intent txtIntent = new Intent();
                txtIntent.setAction(Intent.ACTION_SEND);
                txtIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                txtIntent.setType("text/plain");
                ActivityHolder.activity.startActivity(Intent.createChooser(txtIntent, ActivityHolder.activity.getResources().getString(R.string.share_via)));
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            EdgeToEdge.enable(this);
        }else{
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.letter_reader_vision);

        FirebaseAnalytics.getInstance(this);

        Intent intent = getIntent();
        hymnTitle = intent.getStringExtra("hymn");
        // Missing extras default to hymn 1, type 0 and not favourite, while the title may be null.
        hymnNumber = intent.getIntExtra("numnerhymn", 1);
        hymnType = intent.getIntExtra("typehymn", 0);
        favorite = intent.getIntExtra("fav", 0);

        hymnNumberText = String.valueOf(hymnNumber);

        // Type 1 hides both play and favourite and prefixes the title with its number. Type 5
        // shows the number with the part of the title after the first ": ". Every other type shows
        // the title unchanged.
        if (hymnType == 1) {
            findViewById(R.id.btnPlay).setVisibility(View.GONE);
            findViewById(R.id.btnFav).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.txtHymnNumber)).setText(hymnNumber + "\t\t" + hymnTitle);
        } else if (hymnType == 5) {
            // Type 5 titles must contain ": " or reading chunk[1] throws. For example, "12:
            // Gloria" shows "12\t\tGloria".
            String[] chunk = hymnTitle.split(": ");
            ((TextView) findViewById(R.id.txtHymnNumber)).setText(hymnNumber + "\t\t" + chunk[1]);
        } else {
            ((TextView) findViewById(R.id.txtHymnNumber)).setText(hymnTitle);
        }

        // Only type 2 text is rendered as HTML; every other type is shown as plain text.
        if (hymnType == 2) {
            findViewById(R.id.btnFav).setVisibility(View.GONE);
            String source = loadHymnText();
            ((TextView) findViewById(R.id.txtHymn)).setText(Html.fromHtml(source));
        } else {
            ((TextView) findViewById(R.id.txtHymn)).setText(loadHymnText());
        }

        updateFavoriteIcon();

        // The request is made only when write access is missing, but it asks for both permissions
        // at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Where WRITE_EXTERNAL_STORAGE is not granted
           int permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
           int permissionRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissionWrite != PackageManager.PERMISSION_GRANTED || permissionRead != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(storagePermissions, 1);

            }
        }
         adContainer = findViewById(R.id.ad_view_container);

        SharedPreferences preferences = getSharedPreferences("Preferences", Context.MODE_PRIVATE);

        // The ad path runs only when both flags are true. With the defaults of true and false it
        // returns early, so no ad code runs until banner_admob has been stored as true.
        boolean ads_removed = preferences.getBoolean("ads_removed", true);
        boolean ads_admob = preferences.getBoolean("banner_admob", false);

        if (!(ads_removed && ads_admob)) {
            return;
        }
        if (ads_removed) {

            Log.e("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
            this.consentManager = ConsentManager.getInstance(getApplicationContext());

            // Consent gathering and its callback run independently of the direct check below. Both
            // may lead to initAds, which the atomic guard reduces to one run.
            consentManager.gatherConsent(this, new AdsConsentCallback(this));
            if (consentManager.consentInformation.canRequestAds())
            // Check if you can initialize the Google Mobile Ads SDK in parallel
            // while checking for new consent information. Consent obtained in
            // the previous session can be used to request ads.
                initAds();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.vision_lyrics, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        progressHandler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The popup is anchored to the view whose id equals the menu item's id.
        PopupMenu popupMenu = new PopupMenu(this, findViewById(item.getItemId()));
        popupMenu.getMenuInflater().inflate(R.menu.popup_privacy_options_menu, popupMenu.getMenu());
        // The consent helper only exists when ads are enabled
        popupMenu.getMenu().findItem(R.id.ads_consent).setVisible(consentManager != null && consentManager.isPrivacyOptionsRequired());
        popupMenu.show();
        // The listener is attached after show; it is only needed once a popup item is tapped.
        popupMenu.setOnMenuItemClickListener(new VisionMenuClickListener(this, 0));
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked, which is READ_EXTERNAL_STORAGE because it comes first
        // in storagePermissions.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this,
                        getString(R.string.permission_available_), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this,
                        getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }

   /**
    * Reads the favourite state for hymnNumber, then sets both the button icon and favoriteFlag
    * from it. If the database throws, both stay as they were.
    */
   public void updateFavoriteIcon() {
        FenrovioDatabaseHelper db = new FenrovioDatabaseHelper(this);
        try {
            db.openDatabase();
            if (db.isFavorite(hymnNumber)) {
                ((ImageButton) findViewById(R.id.btnFav)).setImageResource(R.drawable.ic_favorite);
                favoriteFlag = 1;
            } else {
                ((ImageButton) findViewById(R.id.btnFav)).setImageResource(R.drawable.ic_favorite_border);
                favoriteFlag = 0;
            }
        } catch (Exception e) {
        } finally {
            db.close();
        }
    }


    public void initAds() {
        // Do not initialize the Google Mobile Ads SDK if another thread is already
        // doing so.
        if (adsInitialized.getAndSet(true))
        {
            return;
        }

        // Set your test devices.

        List<String> testDevices = new ArrayList<>();
        // The literal id is registered as a test device in the request configuration.
        List<String> myTestDevices = Arrays.asList("ABCDEF012345");

        testDevices.addAll(myTestDevices);
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build();
        MobileAds.setRequestConfiguration(configuration);
        // The SDK initialization itself runs on a separate thread through AdsInitTask.
        Thread initializeAdsThread = new Thread(new AdsInitTask(this, 0));
        initializeAdsThread.start();

    }
    public void initSeekBar() {
        // This needs a prepared player; the duration in milliseconds becomes the seek bar maximum.
        duration = mediaPlayer.getDuration();
        timeText = findViewById(R.id.timer_track);

        seekBar = findViewById(R.id.seekbar);
        seekBar.setMax((int) duration);
        seekBar.setClickable(false);
        currentPosition = mediaPlayer.getCurrentPosition();
        seekBar.setProgress((int) currentPosition);
        // The first progress tick is posted 100 ms later; the updater runs from then on through
        // progressHandler.
        progressHandler.postDelayed(progressUpdater, 100);
    }

    /**
     * Returns an empty string when the type matches no lookup or when the database throws, so the
     * text view shows nothing.
     */
    public String loadHymnText() {
        String hymnText = "";
        FenrovioDatabaseHelper db = new FenrovioDatabaseHelper(this);
        try {
            db.openDatabase();
            if (hymnType == 0 || hymnType == 3 || hymnType == 4 || hymnType == 5) {
                hymnText = db.getHymnText(hymnNumber);
            } else if (hymnType == 1) {
                hymnText = db.getChorus(hymnNumber);
            } else if (hymnType == 2) {
                // Chord rows sit at an offset of 640 from the hymn number, so hymn 5 reads row
                // 645.
                hymnText = db.getChords(640 + hymnNumber);
            }

        } catch (Exception e) {
        } finally {
            db.close();
        }
        return hymnText;
    }

}
