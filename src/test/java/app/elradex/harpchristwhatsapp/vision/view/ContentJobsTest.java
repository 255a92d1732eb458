/*
 * Drives the hymn, chorus, favourite, subject and radio lists, the hymn reader and the quiz end to
 * end under Robolectric, checking what each screen shows and which screen it starts. Small static
 * helpers open an activity and drain the main looper, read the titles of the laid-out rows, tap a
 * row and capture the intent it started, and read the drawable resource behind an image;
 * ContentRulesTest reuses them. The before step makes AsyncTasks run in line, and the after step
 * resets the static player state on ListBaseVision and the audio system properties so one test
 * cannot leak into the next.
 */
package app.elradex.harpchristwhatsapp.vision.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.elradex.harpchristwhatsapp.HarpaApplication;
import app.elradex.harpchristwhatsapp.R;
import fenrovio.db.FenrovioDatabaseHelper;
import model.QuizItem;
import radio.RadioStation;

/**
 * One test each for the lists, the reader and the quiz, through the real app. A tall
 * screen shows every row; at xxhdpi the reader's 18sp text is 54 px, inside its px limits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp-xxhdpi")
public class ContentJobsTest {

    /**
     * The executor is swapped before each test so loader work finishes at execute time, letting a
     * single idleMainLooper deliver the results the assertions read.
     */
    @Before
    public void runTasksInLine() {
        // AsyncTasks (radio and hymn audio loaders) run in line; their results still post to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * ListBaseVision keeps its player and radio flags in static fields that outlive any one
     * activity, so they go back to null, false and true after each test; the audio base and radio
     * stream come from system properties, cleared for the same reason.
     */
    @After
    public void restore() {
        ListBaseVision.mediaPlayer = null;
        ListBaseVision.radioPlaying = false;
        ListBaseVision.streamingMode = true;
        System.clearProperty("harpa.audio.base");
        System.clearProperty("harpa.radio.stream");
    }

    /**
     * Points the intent at the given class and runs it through create, start and resume with
     * setup; idling the main looper afterwards lets work posted during startup, such as list
     * loading or AsyncTask results, land before the caller asserts.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type))
                .setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The int extra picks the list; these tests use 0 for hymns, 1 for choruses, 3 for favourites,
     * 4 for subjects and 7 for the radio.
     */
    static ListBaseVision list(int type) {
        return open(ListBaseVision.class, new Intent().putExtra("typehymn", type).putExtra("nameTitle", "T"));
    }

    /** The titles of the rows the list shows. */
    static List<String> rows(ListBaseVision list) {
        // Idles first so a pending filter or adapter update is laid out; it counts attached child
        // views, not adapter items, so it sees exactly the rows RecyclerView placed.
        ShadowLooper.idleMainLooper();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            titles.add(((TextView) list.recyclerView.getChildAt(i).findViewById(R.id.row_title)).getText().toString());
        }
        return titles;
    }

    /** Taps row n; returns the screen it opened, or null. */
    static Intent tap(ListBaseVision list, int n) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so tapping
        // past the shown rows throws. getNextStartedActivity also removes the intent from the
        // shadow's queue, so a later tap sees only newer starts.
        list.recyclerView.findViewHolderForAdapterPosition(n).itemView.performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    static int icon(ImageView view) {
        // Returns the resource id the image's current drawable was inflated from, so icon swaps
        // can be compared with R.drawable constants.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static SearchView search(ListBaseVision list) {
        // The search view is the action view of the search_nav item in the toolbar menu; setting
        // its query drives the activity's filter listener directly.
        return (SearchView) ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_nav).getActionView();
    }

    @Test
    public void listsByTypeOpenTheReaderAndSearch() {
        // Tapping index 1 opens the reader with the title, the number 2 and the list type, so the
        // number is the row position plus one.
        ListBaseVision hymns = list(0);
        assertEquals(Arrays.asList("Luz da manhã", "Caminho de paz", "Rio de graça", "Mãos que sustentam",
                "Canção do peregrino", "Alegria no vale"), rows(hymns));
        Intent reader = tap(hymns, 1);
        assertEquals(LetterFenrovioVison.class.getName(), reader.getComponent().getClassName());
        assertEquals("Caminho de paz", reader.getStringExtra("hymn"));
        assertEquals(2, reader.getIntExtra("numnerhymn", 0));
        assertEquals(0, reader.getIntExtra("typehymn", -1));

        // A query with no match leaves a single row whose title is a fixed string resource rather
        // than an empty list.
        search(hymns).setQuery("caminho", false);
        assertEquals(Arrays.asList("Caminho de paz"), rows(hymns));
        search(hymns).setQuery("xyz", false);
        assertEquals(Arrays.asList(hymns.getString(2131951839)), rows(hymns));

        // With no favourites saved, list 3 shows only one message row, and tapping it starts
        // nothing.
        ListBaseVision favourites = list(3);
        assertEquals(Arrays.asList(favourites.getString(2131951838)), rows(favourites));
        assertNull(tap(favourites, 0));

        // Row 0 of the subjects list is a heading that opens nothing, so hymns sit one row lower:
        // row 1 opens hymn 1, and the reader gets type 4.
        ListBaseVision subjects = list(4);
        assertEquals("Mensagens por assunto", rows(subjects).get(0));
        assertNull(tap(subjects, 0));
        reader = tap(subjects, 1);
        assertEquals("Luz da manhã", reader.getStringExtra("hymn"));
        assertEquals(1, reader.getIntExtra("numnerhymn", 0));
        assertEquals(4, reader.getIntExtra("typehymn", -1));
    }

    @Test
    public void radioPicksAStationAndPlaysAndPausesIt() {
        // Both URLs must be registered with ShadowMediaPlayer or preparing them fails; each
        // MediaInfo gives a 60000 ms duration and no preparation delay. The station URL reaches
        // the app through the harpa.radio.stream property as its default stream.
        String url = "http://127.0.0.1:8000/radio2";
        String station = "http://127.0.0.1:8000/default";
        System.setProperty("harpa.radio.stream", station);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(station), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Type 7 makes the list show the player bar, favoriteLayout, above three station rows.
        ListBaseVision radio = list(7);
        assertEquals(View.VISIBLE, radio.findViewById(R.id.favoriteLayout).getVisibility());
        assertEquals(Arrays.asList("Rádio Um", "Rádio Dois", "Rádio Três"), rows(radio));

        // Before a row is picked, play takes the default station that the setting names.
        ImageView play = radio.findViewById(R.id.play_MP3);
        play.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(DataSource.toDataSource(station), shadowOf(ListBaseVision.mediaPlayer).getDataSource());
        assertTrue(ListBaseVision.mediaPlayer.isPlaying());

        // Tapping a station only stores its stream URL in RadioStation.streamUrl and starts no
        // screen; the next play press loads that URL and shows the station's name.
        assertNull(tap(radio, 1));
        assertEquals(url, RadioStation.streamUrl);
        play.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Rádio Dois", ((TextView) radio.findViewById(R.id.radio_name)).getText().toString());
        assertTrue(ListBaseVision.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause_circle, icon(play));

        // A press while playing pauses at once, with no looper idle, and swaps the icon back to
        // play.
        play.performClick();
        assertFalse(ListBaseVision.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_circle, icon(play));
    }

    /**
     * Opens the reader on the title Rio de graça from list type 0; number picks the hymn text and
     * audio file, and fav is passed through as an extra.
     */
    static LetterFenrovioVison reader(int number, int fav) {
        return open(LetterFenrovioVison.class, new Intent().putExtra("hymn", "Rio de graça")
                .putExtra("numnerhymn", number).putExtra("typehymn", 0).putExtra("fav", fav));
    }

    @Test
    public void readerShowsTextResizesSwitchesNightSavesFavouriteSharesAndAnswersBack() {
        LetterFenrovioVison reader = reader(3, 1);
        TextView text = reader.findViewById(R.id.txtHymn);
        assertEquals("Rio de graça", ((TextView) reader.findViewById(R.id.txtHymnNumber)).getText().toString());
        assertTrue(text.getText().toString().startsWith("Corre um rio de graça sem fim,"));

        // Each decrease multiplies the size by 0.95 and each increase by 1.1: from 54 px one
        // decrease gives 51.3, and an increase after it about 56.43.
        float size = text.getTextSize();
        reader.findViewById(R.id.btnDecrease).performClick();
        assertEquals(size * 0.95f, text.getTextSize(), 0.01f);
        reader.findViewById(R.id.btnAdd).performClick();
        assertEquals(size * 0.95f * 1.1f, text.getTextSize(), 0.01f);

        reader.findViewById(R.id.btnDayNight).performClick();
        assertEquals(reader.getColor(R.color.night_text), text.getCurrentTextColor());
        reader.findViewById(R.id.btnDayNight).performClick();
        assertEquals(reader.getColor(R.color.day_text), text.getCurrentTextColor());

        // The heart stores hymn 3 as a favourite; a separate helper must call openDatabase before
        // it can query and confirm it.
        reader.findViewById(R.id.btnFav).performClick();
        assertEquals(R.drawable.ic_favorite, icon(reader.findViewById(R.id.btnFav)));
        FenrovioDatabaseHelper db = new FenrovioDatabaseHelper(reader);
        db.openDatabase();
        assertTrue(db.isFavorite(3));
        db.close();

        // Sharing shows the not_found toast and still starts a chooser whose wrapped text begins
        // with the title, a blank line and the hymn text.
        reader.findViewById(R.id.btnShare).performClick();
        assertEquals(reader.getString(R.string.not_found), ShadowToast.getTextOfLatestToast());
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Rio de graça\n\nCorre um rio"));

        // Back is answered through setResult, so the screen that opened the reader receives
        // RESULT_OK with resposta 1 as the reader finishes.
        reader.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
        assertEquals(1, shadowOf(reader).getResultIntent().getIntExtra("resposta", 0));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void readerPlaysTheHymnAudioWithSeekBarUntilItEnds() {
        // The reader builds the audio URL from the base property, the hymn number and .mp3, here
        // 3.mp3, which ShadowMediaPlayer serves as a 5000 ms track.
        System.setProperty("harpa.audio.base", "http://127.0.0.1:8000/");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:8000/3.mp3"),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        LetterFenrovioVison reader = reader(3, 0);
        reader.findViewById(R.id.btnPlay).performClick();
        ShadowLooper.idleMainLooper();
        SeekBar seek = reader.findViewById(R.id.seekbar);
        assertEquals(5000, seek.getMax());
        assertTrue(reader.mediaPlayer.isPlaying());

        // Two seconds of looper time move playback and the seek bar to about 2000; the timer's
        // 00:03 matches the three seconds left of five.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(2000, seek.getProgress(), 100);
        assertEquals("00:03", ((TextView) reader.findViewById(R.id.timer_track)).getText().toString());

        // Four more seconds pass the end at 5 s: completion clears isPlaying, sets downloadFirst
        // and puts the play icon back on play_MP3.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertFalse(reader.isPlaying);
        assertTrue(reader.downloadFirst);
        assertEquals(R.drawable.ic_play_icon, icon(reader.findViewById(R.id.play_MP3)));
    }

    static RadioButton[] options(QuizVision quiz) {
        return new RadioButton[] {quiz.option1, quiz.option2, quiz.option3, quiz.option4};
    }

    /** The button showing the right answer (right true) or a wrong one. */
    static RadioButton option(QuizVision quiz, boolean right) {
        for (RadioButton button : options(quiz)) {
            // answers[0] holds the right answer whichever button shows it; the first button of the
            // wanted kind is returned, and an AssertionError means none matched.
            if (button.getText().toString().equals(quiz.currentQuestion.answers[0]) == right) {
                return button;
            }
        }
        throw new AssertionError();
    }

    static int resultIcon() {
        // Its status image tells right, wrong and timed-out results apart by drawable.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return icon(dialog.findViewById(R.id.idIVStatus));
    }

    @Test
    public void quizAsksScoresShowsResultsTimesOutAndMovesOn() {
        // Opening the quiz draws one question from the loaded entries and removes it from the
        // working list, leaving total - 1.
        int total = HarpaApplication.entries.size();
        QuizVision quiz = open(QuizVision.class, new Intent());
        QuizItem question = quiz.currentQuestion;
        assertEquals(question.question, quiz.text.getText().toString());
        assertFalse(quiz.questions.contains(question));
        assertEquals(total - 1, quiz.questions.size());
        // Answers are rotated, not shuffled: option k shows answers[(start + k) % 4], where start
        // is the index of option1's text, so start 2 gives answers 2, 3, 0, 1.
        int start = Arrays.asList(question.answers).indexOf(quiz.option1.getText().toString());
        for (int k = 0; k < 4; k++) {
            assertEquals(question.answers[(start + k) % 4], options(quiz)[k].getText().toString());
        }

        // Scores persist in the Preferences file under Certo for right and Error for wrong.
        SharedPreferences prefs = quiz.getSharedPreferences("Preferences", 0);
        option(quiz, true).performClick();
        assertEquals(1, prefs.getInt("Certo", 0));
        assertEquals(R.drawable.ic_correct, resultIcon());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.idTVAnswer)).getText().toString()
                .startsWith(question.question + "?\n"));

        quiz.nextButton.performClick();
        assertNotSame(question, quiz.currentQuestion);
        option(quiz, false).performClick();
        assertEquals(1, prefs.getInt("Error", 0));
        assertEquals("1", quiz.errorText.getText().toString());
        assertEquals(R.drawable.ic_cancel, resultIcon());

        // The dialog's next button also draws a question, so two draws since opening leave total -
        // 3. Then 31 seconds without an answer pass the question's time limit: the clock icon
        // shows, answering is locked and next is offered.
        ShadowDialog.getLatestDialog().findViewById(R.id.idBtnNext).performClick();
        assertEquals(total - 3, quiz.questions.size());
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals(R.drawable.ic_clock, resultIcon());
        assertFalse(quiz.canAnswer);
        assertFalse(quiz.option1.isEnabled());
        assertEquals(View.VISIBLE, quiz.nextButton.getVisibility());

        // Past the last question a new round starts from the loaded quiz, which stays whole.
        for (int i = 2; i < total; i++) {
            quiz.nextButton.performClick();
        }
        assertEquals(total - 1, quiz.questions.size());
        assertEquals(total - 1, open(QuizVision.class, new Intent()).questions.size());
    }
}
