/*
 * On start-up the application loads its content and settings in sequence. It checks the hymn
 * database and copies it in when the "hc" table is empty, then reads today's message and the quiz
 * and message lists from raw resources into static fields. It then schedules a daily alarm,
 * connects a billing client and picks a background path from the hour. It sets up Firebase Remote
 * Config with XML defaults, realtime listening and a fetch-then-activate chain. updateBannerFlag
 * resolves one boolean parameter, first from activated and then from default config, and stores it
 * in bannerEnabled and in shared preferences.
 */
package app.elradex.harpchristwhatsapp;

import app.cache.direct.DirectExecutor;

import callbacks.ClientStateCallback;

import fenrovio.db.FenrovioDatabaseHelper;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.elradex.harpchristwhatsapp.controller.provider.AlarmReceiver;

import model.Hymn;
import model.HymnItem;
import model.QuizItem;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsCall;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigContainerBuilder;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler;
import com.google.firebase.remoteconfig.internal.FetchContinuation;

import billing.BillingClient;
import billing.PurchaseStub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;

import listeners.TaskCompleteListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import support.BillingClientBuilder;
import support.ConfigUpdateListener;
import support.RawResourceIds;

public class HarpaApplication extends Application {
    /**
     * Set in onCreate to 7:00:00.000 of the current day and used as the first alarm trigger time.
     */
    public Calendar calendar;
    /**
     * Set in onCreate from the current hour to a folder plus a random number.
     */
    public static String backgroundPath = "";
    /**
     * Written by updateBannerFlag and mirrored in preferences under "banner_admob"; false until
     * then.
     */
    public static boolean bannerEnabled = false;
    /**
     * Filled in onCreate from the raw file for the current month; keeps its previous value when no
     * line matches today.
     */
    public static String dailyMessage = "";
    public static String versionName = "";
    /**
     * Quiz items parsed from R.raw.quiz in onCreate; replaced by a new list on each onCreate.
     */
    public static ArrayList<QuizItem> entries;
    /**
     * Message items read in onCreate, copied from the list built while parsing.
     */
    public static ArrayList<HymnItem> messages;
    public AlarmManager alarmManager;
    /**
     * Broadcast to AlarmReceiver that the daily alarm delivers.
     */
    public PendingIntent alarmIntent;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Replaced by a fresh editor on each updateBannerFlag call.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * Resolves the boolean for key "elradex_harpchristwhatsapp": an activated value matching
     * TRUE_REGEX or FALSE_REGEX wins; otherwise the default config value is tested the same way,
     * and anything else gives false with a warning. For example, activated "maybe" with default
     * "true" gives true, and neither present gives false.
     */
    public static void updateBannerFlag(HarpaApplication harpaApplication) {
        ConfigGetParameterHandler configHandler = harpaApplication.remoteConfig.getHandler;

        // Obtenha o último valor ativado
        ConfigContainer activatedConfig = configHandler.activatedConfigsCache.getBlocking();
        String activatedValue = null;
        if (activatedConfig != null) {
            try {
                // org.json's getString throws JSONException when the key is absent, which is
                // turned into null here.
                activatedValue = activatedConfig.configsJson.getString("elradex_harpchristwhatsapp");
            } catch (JSONException e) {
                activatedValue = null;
            }
        }

        // Se o último valor ativado não for nulo, valide-o
        boolean booleanValue;
        if (activatedValue != null) {
            // A matching activated value is handed to configHandler.recordRead before use;
            // default values are not.
            if (ConfigGetParameterHandler.TRUE_REGEX.matcher(activatedValue).matches()) {
                // recordRead gets a fresh getBlocking read of the activated cache rather than the
                // container already held.
                configHandler.recordRead(configHandler.activatedConfigsCache.getBlocking());
                booleanValue = true;
            } else if (ConfigGetParameterHandler.FALSE_REGEX.matcher(activatedValue).matches()) {
                configHandler.recordRead(configHandler.activatedConfigsCache.getBlocking());
                booleanValue = false;
            } else {
                // Obtenha o último valor padrão
                ConfigContainer defaultConfig = configHandler.defaultConfigsCache.getBlocking();
                String defaultValue = null;
                if (defaultConfig != null) {
                    try {
                        defaultValue = defaultConfig.configsJson.getString("elradex_harpchristwhatsapp");
                    } catch (JSONException e) {
                        defaultValue = null;
                    }
                }

                // Se o último valor padrão não for nulo, valide-o
                if (defaultValue != null) {
                    // Defaults are tested with the same regexes, but a match here is not recorded
                    // with recordRead.
                    if (ConfigGetParameterHandler.TRUE_REGEX.matcher(defaultValue).matches()) {
                        booleanValue = true;
                    } else if (ConfigGetParameterHandler.FALSE_REGEX.matcher(defaultValue).matches()) {
                        booleanValue = false;
                    } else {                         // Se o último valor padrão for inválido, use falso e imprima uma mensagem de aviso
                        Log.w("FirebaseRemoteConfig", "No value of type 'Boolean' exists for parameter key 'elradex_harpchristwhatsapp'.");
                        booleanValue = false;
                    }
                } else {                     // Se o último valor padrão for nulo, use falso e imprima uma mensagem de aviso
                    Log.w("FirebaseRemoteConfig", "No value of type 'Boolean' exists for parameter key 'elradex_harpchristwhatsapp'.");
                    booleanValue = false;
                }
            }
        } else {             // Se o último valor ativado for nulo, validar com o último valor padrão
            ConfigContainer defaultConfig = configHandler.defaultConfigsCache.getBlocking();
            String defaultValue = null;
            if (defaultConfig != null) {
                try {
                    // A missing key leaves defaultValue null through the empty catch, which leads
                    // to the warning below.
                    defaultValue = defaultConfig.configsJson.getString("elradex_harpchristwhatsapp");
                } catch (JSONException e) {
                }
            }

            // Se o último valor padrão não for nulo, avaliá-lo
            if (defaultValue != null) {
                if (ConfigGetParameterHandler.TRUE_REGEX.matcher(defaultValue).matches()) {
                    booleanValue = true;
                } else if (ConfigGetParameterHandler.FALSE_REGEX.matcher(defaultValue).matches()) {
                    booleanValue = false;
                } else {                         // Se o último valor padrão for inválido, use falso e imprima uma mensagem de aviso
                    Log.w("FirebaseRemoteConfig", "No value of type 'Boolean' exists for parameter key 'elradex_harpchristwhatsapp'.");
                    booleanValue = false;
                }
            } else {                     // Se o último valor padrão for nulo, use falso e imprima uma mensagem de aviso
                Log.w("FirebaseRemoteConfig", "No value of type 'Boolean' exists for parameter key 'elradex_harpchristwhatsapp'.");
                booleanValue = false;
            }
        }
        Log.e("HarpaApplication", "Codigo de aceite: " + booleanValue);
        // Salvando o resultado do código em preferencias
        SharedPreferences sharedPreferences = harpaApplication.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // The static flag is set before preferences are written, so readers of bannerEnabled see
        // the new value even if saving fails.
        HarpaApplication.bannerEnabled = booleanValue;
        harpaApplication.prefsEditor = sharedPreferences.edit();
        // apply() queues the write in the background; the commit() that follows on the same editor
        // blocks until preferences are on storage.
        harpaApplication.prefsEditor.putBoolean("banner_admob", HarpaApplication.bannerEnabled).apply();
        harpaApplication.prefsEditor.commit();
    }

    /**
     * seed must be positive, since Random.nextInt throws IllegalArgumentException otherwise;
     * randomInt(9) yields 1 to 9. A new Random is made on every call.
     */
    public static int randomInt(int seed) {
        Random random = new Random(); // Instanciando o Random

        //O nextInt do Random retornará um valor entre 0(Inclui) e a 'semente'(Exclui),
        // então adicionamos 1 à ele para alinhar o intervalo entre 1(inclui) e a 'semente'(inclui)
        return random.nextInt(seed) + 1;
    }

    /**
     * Failures in the database, daily message, quiz, message, alarm and XML stages are caught
     * within that stage, so the later stages still run.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // If the package lookup fails, versionName keeps its previous value.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("HarpaApplication", "Package not found.", e);
        }
        FenrovioDatabaseHelper databaseHelper = new FenrovioDatabaseHelper(this);
        SQLiteDatabase db = null;
        try {
            databaseHelper.openDatabase();
            // The database handle is read from the helper's field, so it is available only after
            // openDatabase succeeds.
            db = databaseHelper.database;
            // An empty table triggers copyDatabase; a query failure skips population and is only
            // printed.
            Cursor hymnQuery = db.query("hc", FenrovioDatabaseHelper.hymnColumns, null, null, null, null, null);
            if(hymnQuery.getCount() > 0){
                // With rows present the cursor is only advanced; no row data is read here.
                hymnQuery.moveToNext();
            }else{
                // A second helper is opened for the copy and closed after it, even when
                // copyDatabase throws, because its exception is caught inside.
                FenrovioDatabaseHelper populateHelper = new FenrovioDatabaseHelper(this);
                try {
                    populateHelper.openDatabase();
                    FenrovioDatabaseHelper.copyDatabase(this);
                } catch(Exception e){
                    e.printStackTrace();
                }
                populateHelper.close();
            }
            // Reached in both branches, since failures in the copy are caught above.
            hymnQuery.close();
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            // The first helper is closed whether the query succeeded or not.
            databaseHelper.close();
        }

        // Calendar.MONTH is zero-based, hence the +1 below: March gives 2, so the resource name is
        // "mensege3".
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        //region GET MESSAGES FROM RAW FOLDER
        {
            Context context2 = getApplicationContext();
            Resources resources = context2.getResources();
            // getIdentifier returns 0 for an unknown name; openRawResource(0) then throws, the
            // catch below ignores it, and dailyMessage is left as it was.
            int resid = resources.getIdentifier("mensege"+(month+1), "raw", context2.getPackageName());
    
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(resid)))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] partes = line.split("=");
                    // The day is padded to two digits, so the 5th looks for "var N05" and the 14th
                    // for "var N14", compared with the text before the first "=".
                    if (partes[0].equals("var N" + (day > 9 ? String.valueOf(day) : "0" + day))) {
                        // The prefix up to the opening quote is removed and then every double
                        // quote, so a line var N05="text" yields text.
                        dailyMessage = line.replace("var N" + (day > 9 ? String.valueOf(day) : "0" + day) + "=\"", "");
                        dailyMessage = dailyMessage.replace("\"", "");
                        // The first matching line wins.
                        break;
                    }
                }
            } catch (Exception ignored) {
            }
        }

        //region GET QUIZ ENTRIES FROM RAW FOLDER
        entries = new ArrayList<>();
        ArrayList<HymnItem> loadedMessages = null;
            try {
                BufferedReader reader;
                QuizItem temp_quiz_item;
                int resid = 0;
                //mensagens
                try {
                    // Records are six lines long: a question, four answers, then one
                    // comma-separated explanation line; i counts 0 to 5 within a record.
                    reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.quiz)));
                    // A new array per record keeps one item's answers from being overwritten by
                    // the next.
                    String[] temp_responses = new String[4];
        
                    String line;
                    int i = 0;
                    int y = 0;
                    // Assigned up front so the variable is always initialised; each record
                    // replaces it when i is 0.
                    temp_quiz_item = new QuizItem();
                    while ((line = reader.readLine()) != null) {
                        if(i == 0){
                            temp_quiz_item = new QuizItem();
                            temp_quiz_item.question = line;
                        }else if(i == 1){
                            temp_responses[0] = line;
                        }else if(i == 2){
                            temp_responses[1] = line;
                        }else if(i == 3){
                            temp_responses[2] = line;
                        }else if(i == 4){
                            temp_responses[3] = line;
                            temp_quiz_item.answers = temp_responses;
                            // The array just stored belongs to this item; the next record fills
                            // the new one.
                            temp_responses = new String[4];
                        }else if(i >= 5){
                            Hymn temp_hymn = new Hymn();
                            String temp = "";
                            // fields are comma separated; the sixth field is read without advancing
                            for (int cx = 0; cx < line.length(); cx++) {
                                if(String.valueOf(line.charAt(cx)).equals(",") && y == 0){
                                    temp_hymn.id = temp;
                                }else if(String.valueOf(line.charAt(cx)).equals(",") && y == 1){
                                    // A non-numeric field makes parseInt throw, which ends quiz
                                    // parsing at the catch below, keeping the items added so far.
                                    temp_hymn.verse = Integer.parseInt(temp);
                                }else if(String.valueOf(line.charAt(cx)).equals(",") && y == 2){
                                    temp_hymn.pageNumber = Integer.parseInt(temp);
                                }else if(!(String.valueOf(line.charAt(cx)).equals(",") && y == 3) && !(String.valueOf(line.charAt(cx)).equals(",") && y == 4)){
                                    // After the sixth field, y and temp are not reset, so later
                                    // characters keep appending and any further comma parses the
                                    // longer text again.
                                    if(String.valueOf(line.charAt(cx)).equals(",") && y == 5){
                                        temp_hymn.responses = Integer.parseInt(temp);
                                        continue;
                                    }
                                    temp += line.charAt(cx);
                                    continue;
                                }
                                y+=1;
                                temp = "";
                            }
                            temp_quiz_item.explanation = temp_hymn;
                            // An item is added only once its explanation line has been fully
                            // parsed; a file that ends mid-record leaves that last item out.
                            entries.add(temp_quiz_item);
                            // Set to -1 so the increment below starts the next record at 0.
                            i = -1;
                            // y is reset so the next explanation line starts at field 0.
                            y = 0;
                        }
                        i+=1;
                    }
                    reader.close();
                } catch (Exception ignored){}
                try {
                    Class<?> res = RawResourceIds.class;
                    Field field = res.getField("a");
                    // The resource id is read from RawResourceIds' static field "a" by reflection;
                    // on failure resid stays 0 and opening it throws, which is logged by the outer
                    // catch.
                    resid = field.getInt(null);
                } catch (Exception e) {
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }
                // Line kinds are tested in order: a "$" line becomes an item with subject
                // "assunt", a ":" line sets the current subject, and any other line is split into
                // two parts. The subject stays null until the first ":" line, and a line holding
                // both "$" and ":" is treated as a "$" line.
                reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(resid)));
                String line;
                String assunt = null;
                loadedMessages = new ArrayList<>();
                while ((line = reader.readLine()) != null) {
                    if(line.contains("$")){
                        loadedMessages.add(new HymnItem(line.replace("$",""),"assunt",""));
                        continue;
                    }
                    if(line.contains(":")) {
                        assunt = line.replace(":","");
                        continue;
                    }
                    // The limit of 2 keeps later semicolons in the second part: "a;b;c" gives "a"
                    // and "b;c". A line with no ";" has no temp[1], so the exception ends reading
                    // at the catch below.
                    String[] temp = line.split(";", 2);
                    loadedMessages.add(new HymnItem(temp[0],assunt,temp[1]));
                }
                reader.close();
                
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        // A new list is created and filled from the parsed messages, replacing the previous static
        // list.
        messages = new ArrayList<>();
        messages.addAll(loadedMessages);
        //daily alarm at 7:00
        calendar = Calendar.getInstance();
        // Trigger time is 7:00:00.000 today even when that time has already passed.
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        try {
            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(this, AlarmReceiver.class);
            alarmIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            // An inexact alarm lets the system shift delivery; RTC_WAKEUP wakes the device, and
            // the interval is one day. Any failure while scheduling is ignored.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);
        } catch (Exception ignore) {
        }

        BillingClientBuilder builder = new BillingClientBuilder(this);
        builder.pendingPurchasesParams = new PurchaseStub();
        builder.purchasesUpdatedListener = new A3.d_2(18);
        BillingClient updateManager = builder.build();
        // The connection is started once here; ClientStateCallback receives this application and
        // the client it connects.
        updateManager.startConnection(new ClientStateCallback(7, this, updateManager));

        // HOUR_OF_DAY runs 0 to 23; for example 14 picks "/bg_afternoon/" plus a number from 1 to
        // 27.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        // Amanhecendo
        if (hour >= 0 && hour <= 5) {
            // Hours 0 to 5 inclusive give "/bg_dawn/" plus 1 to 9.
            backgroundPath = "/bg_dawn/" + randomInt(9);
        }
        // Manhã
        else if (hour >= 6 && hour < 12) {
            backgroundPath = "/bg_morning/" + randomInt(11);
        }
        // Tarde
        else if (hour >= 12 && hour < 18) {
            backgroundPath = "/bg_afternoon/" + randomInt(27);
        }
        // Noite
        else if (hour >= 18 && hour <= 23) {
            backgroundPath = "/bg_night/" + randomInt(10);
        }
        else {
            backgroundPath = "1";
        }
        // The default Remote Config instance is taken from the default FirebaseApp's component.
        remoteConfig = ((RemoteConfigComponent) FirebaseApp.getInstance().get(RemoteConfigComponent.class)).getDefault();
        FirebaseRemoteConfigSettings requestedSettings = new FirebaseRemoteConfigSettings();
        // A value of 0 is copied into settings and passed with the config to the background call.
        requestedSettings.minimumFetchIntervalInSeconds = 0L;
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings();
        settings.minimumFetchIntervalInSeconds = requestedSettings.minimumFetchIntervalInSeconds;
        // The settings are applied on remoteConfig.executor; onCreate does not wait for that task.
        Tasks.call(remoteConfig.executor, new SetConfigSettingsCall(2, remoteConfig, settings));

        // Filled from the defaults XML: each entry element with key and value text becomes one
        // mapping.
        HashMap defaultsMap = new HashMap();
        try {
            Resources res = remoteConfig.context.getResources();
            if (res == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xmlPullParser = res.getXml(2132148229);
                String tagText = null;
                String keyText = null;
                String valueText = null;
                for (int eventType = xmlPullParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xmlPullParser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // tagText records the open tag so the following text event can be assigned
                        // to the key or the value.
                        tagText = xmlPullParser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // When an entry closes, both texts must be present, or it is skipped with
                        // a warning; they are then cleared so values never carry over into the
                        // next entry. For example, an entry with key "k" and value "v" adds k to
                        // v.
                        if (xmlPullParser.getName().equals("entry")) {
                            if (keyText == null || valueText == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                defaultsMap.put(keyText, valueText);
                            }
                            keyText = null;
                            valueText = null;
                        }
                        // Any end tag clears tagText, so text between tags is not attributed to
                        // the tag that just closed.
                        tagText = null;
                    } else if (eventType == XmlPullParser.TEXT && tagText != null) {
                        switch(tagText) {
                            case "key":
                                keyText = xmlPullParser.getText();
                                break;
                            case "value":
                                valueText = xmlPullParser.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        try {
            ConfigContainerBuilder defaultsBuilder = ConfigContainer.newBuilder();
            // The parsed map becomes the JSON of a new container stored in the default cache; the
            // success step runs on the calling thread through DirectExecutor.
            defaultsBuilder.configsJson = new JSONObject(defaultsMap);
            ConfigContainer defaultsConfig = defaultsBuilder.build();
            remoteConfig.defaultConfigsCache.put(defaultsConfig).onSuccessTask(DirectExecutor.instance, new A3.d_2(27));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }

        Log.e("HarpaApplication","Updated keys: " + 2);

        ConfigUpdateListener listener = new ConfigUpdateListener(this,0);
        ConfigRealtimeHandler realtimeHandler = remoteConfig.configRealtimeHandler;
        // Holding realtimeHandler's lock keeps the listener registration and the start of realtime
        // together for other code synchronized on the same handler.
        synchronized (realtimeHandler) {
            realtimeHandler.listeners.add(listener);
            realtimeHandler.beginRealtime();
        }
        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        // The fetch interval comes from the metadata preferences, falling back to the default
        // constant when none is stored.
        long minimumFetchInterval = fetchHandler.metadataClient.preferences.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // The custom headers are copied, so adding the fetch-type header leaves fetchHandler's own
        // map unchanged.
        HashMap customHeaders = new HashMap(fetchHandler.customHttpHeaders);
        customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task cachedConfigsTask = fetchHandler.fetchedConfigsCache.get();
        FetchContinuation fetch = new FetchContinuation(fetchHandler,minimumFetchInterval,customHeaders);
        // The fetch runs on fetchHandler.executor once the fetched-config cache read completes.
        Task fetchTask = cachedConfigsTask.continueWithTask(fetchHandler.executor, fetch);
        // The next step runs on the calling thread through DirectExecutor, only when the fetch
        // succeeds.
        Task fetchDoneTask = fetchTask.onSuccessTask(DirectExecutor.instance, new A3.d_2(28));
        ActivateContinuation activate = new ActivateContinuation(remoteConfig);
        // The chain fetches, activates via ActivateContinuation, then reports completion to this
        // application.
        fetchDoneTask.onSuccessTask(remoteConfig.executor, activate).addOnCompleteListener(new TaskCompleteListener(this, 14));
    }
}
