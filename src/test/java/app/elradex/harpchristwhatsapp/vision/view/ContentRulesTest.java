/*
 * Checks the rules the screens depend on, reusing ContentJobsTest's static helpers to open
 * screens, read rows and tap them. It covers a favourite's round trip from reader to list and
 * back, when the search filter applies, how quiz totals carry over and ignore repeat answers and
 * timeouts, that every database lookup closes its cursor, that audio presses during a load or
 * after a failed load leave play usable, and that the quiz timer stops with its screen. This class
 * has no before or after steps, so the audio test sets its own executor and clears its own
 * property.
 */
package app.elradex.harpchristwhatsapp.vision.view;

import static app.elradex.harpchristwhatsapp.vision.view.ContentJobsTest.icon;
import static app.elradex.harpchristwhatsapp.vision.view.ContentJobsTest.list;
import static app.elradex.harpchristwhatsapp.vision.view.ContentJobsTest.option;
import static app.elradex.harpchristwhatsapp.vision.view.ContentJobsTest.reader;
import static app.elradex.harpchristwhatsapp.vision.view.ContentJobsTest.rows;
import static app.elradex.harpchristwhatsapp.vision.view.ContentJobsTest.search;
import static app.elradex.harpchristwhatsapp.vision.view.ContentJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.SearchView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import app.elradex.harpchristwhatsapp.R;
import fenrovio.db.FenrovioDatabaseHelper;

/** The rules the lists, the reader and the quiz rest on: favourites, the search filter, quiz totals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp-xxhdpi")
public class ContentRulesTest {

    @Test
    public void aFavouriteSetInTheReaderIsListedUntilUnset() {
        // With hymn 5 the only favourite, list 3 shows just it; the row opens the reader with
        // number 5 and type 3, the favourites list's own type.
        reader(5, 0).findViewById(R.id.btnFav).performClick();
        ListBaseVision favourites = list(3);
        assertEquals(Arrays.asList("Canção do peregrino"), rows(favourites));
        Intent opened = tap(favourites, 0);
        assertEquals(5, opened.getIntExtra("numnerhymn", 0));
        assertEquals(3, opened.getIntExtra("typehymn", -1));

        // A fresh reader takes the flag from the database, not from the fav extra of 0, so
        // favoriteFlag is 1; a second press unsets it and the list falls back to its message row.
        LetterFenrovioVison again = reader(5, 0);
        assertEquals(1, again.favoriteFlag);
        again.findViewById(R.id.btnFav).performClick();
        ListBaseVision none = list(3);
        assertEquals(Arrays.asList(none.getString(2131951838)), rows(none));
    }

    @Test
    public void searchFiltersFromThreeCharactersOrOnSubmitAndEmptyRestores() {
        ListBaseVision hymns = list(0);
        SearchView search = search(hymns);
        // Two typed characters leave all six rows; submitting filters at any length, and clearing
        // the query restores the full list.
        search.setQuery("lu", false);
        assertEquals(6, rows(hymns).size());
        search.setQuery("lu", true);
        assertEquals(Arrays.asList("Luz da manhã"), rows(hymns));
        search.setQuery("", false);
        assertEquals(6, rows(hymns).size());

        // In the chorus list the filter searches choruses, and a matched row opens the reader with
        // type 1; a no-match message row opens nothing.
        ListBaseVision choruses = list(1);
        search(choruses).setQuery("luz", false);
        assertEquals(Arrays.asList("Pequena luz"), rows(choruses));
        assertEquals(1, tap(choruses, 0).getIntExtra("typehymn", -1));
        search(choruses).setQuery("nada disso", false);
        assertEquals(Arrays.asList(choruses.getString(2131951839)), rows(choruses));
        assertNull(tap(choruses, 0));
    }

    @Test
    public void quizTotalsCarryOverCountOncePerQuestionAndIgnoreTimeouts() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0);
        prefs.edit().putInt("Certo", 4).putInt("Error", 2).commit();
        QuizVision quiz = ContentJobsTest.open(QuizVision.class, new Intent());
        assertEquals("4", quiz.correctText.getText().toString());

        // Only the first answer to a question counts: the later right and wrong presses change
        // nothing, so Error becomes 3 and Certo stays 4.
        option(quiz, false).performClick();
        option(quiz, true).performClick();
        option(quiz, false).performClick();
        assertEquals(4, prefs.getInt("Certo", 0));
        assertEquals(3, prefs.getInt("Error", 0));

        // Next shows the new error total; after a 31-second timeout an answer press adds to
        // neither total.
        quiz.nextButton.performClick();
        assertEquals("3", quiz.errorText.getText().toString());
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        option(quiz, true).performClick();
        assertEquals(4, prefs.getInt("Certo", 0));
        assertEquals(3, prefs.getInt("Error", 0));
        assertEquals("4", quiz.correctText.getText().toString());
    }

    @Test
    public void databaseLookupsCloseTheirCursorsWhateverTheyFind() {
        Context app = RuntimeEnvironment.getApplication();
        List<Cursor> cursors = new ArrayList<>();
        FenrovioDatabaseHelper db = new FenrovioDatabaseHelper(app);
        // The helper's database is replaced by one opened on the same file with a cursor factory
        // that records each cursor, so every cursor a lookup made can be checked afterwards.
        db.database = SQLiteDatabase.openDatabase(app.getDatabasePath("fenrovio.jpg").getPath(),
                (database, driver, table, query) -> {
                    Cursor cursor = new SQLiteCursor(driver, table, query);
                    cursors.add(cursor);
                    return cursor;
                }, SQLiteDatabase.OPEN_READWRITE);
        // An empty favourites table gives null rather than an empty list, as does a search with no
        // hits; chords exist for 641 but not for 1.
        assertNull(db.getFavorites());
        db.setFavorite(2, 1);
        assertTrue(db.isFavorite(2));
        assertFalse(db.isFavorite(3));
        assertEquals(1, db.getFavorites().size());
        assertTrue(db.getHymnText(2).length() > 0);
        assertTrue(db.getChorus(1).length() > 0);
        assertTrue(db.getChords(641).length() > 0);
        assertNull(db.getChords(1));
        assertTrue(db.getAllChoruses().size() > 0);
        assertEquals(1, db.searchHymns("caminho").size());
        assertNull(db.searchHymns("nada disso"));
        assertEquals(1, db.searchChoruses("luz").size());
        assertNull(db.searchChoruses("nada disso"));
        // The count pins how many cursors the calls above open, so a lookup that starts running
        // another query shows up here, and each one must be closed.
        assertEquals(13, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
        db.database.close();
    }

    @Test
    public void audioTapsWhileLoadingAndFailedLoadsLeavePlayReady() {
        List<Runnable> loads = new ArrayList<>();
        // Loads are queued rather than run, so the test decides when each runs; index 1 being the
        // second reader's load shows the early reader's two presses queued only one.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        System.setProperty("harpa.audio.base", "http://127.0.0.1:8000/");
        // Preparing 3.mp3 throws, so the queued load fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://127.0.0.1:8000/3.mp3"), new IOException("unreachable"));
        try {
            // A second tap before the first load made the player pauses nothing.
            LetterFenrovioVison early = reader(3, 0);
            early.findViewById(R.id.btnPlay).performClick();
            early.findViewById(R.id.btnPlay).performClick();
            assertFalse(early.isPlaying);

            // A load that fails to prepare gives the play button back; the next tap loads again.
            LetterFenrovioVison failed = reader(3, 0);
            failed.findViewById(R.id.btnPlay).performClick();
            loads.get(1).run();
            ShadowLooper.idleMainLooper();
            assertFalse(failed.isPlaying);
            assertTrue(failed.downloadFirst);
            assertEquals(R.drawable.ic_play, icon(failed.findViewById(R.id.btnPlay)));
            assertEquals(View.GONE, failed.findViewById(R.id.seek_hymn).getVisibility());

            // The radio: a second tap before the stream task made the shared player pauses nothing.
            ListBaseVision.mediaPlayer = null;
            ListBaseVision radio = list(7);
            radio.findViewById(R.id.play_MP3).performClick();
            radio.findViewById(R.id.play_MP3).performClick();
            assertFalse(ListBaseVision.radioPlaying);
        } finally {
            // Cleared here because this class has no after step to do it.
            System.clearProperty("harpa.audio.base");
        }
    }

    @Test
    public void quizQuestionTimerEndsWithTheScreen() {
        ActivityController<QuizVision> controller = Robolectric.buildActivity(QuizVision.class).setup();
        QuizVision quiz = controller.get();
        // After two seconds the countdown label has moved; once the screen is finished and
        // destroyed the timer must stop, so five more seconds leave the label unchanged.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        String left = quiz.label.getText().toString();
        quiz.finish();
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(left, quiz.label.getText().toString());
    }
}
