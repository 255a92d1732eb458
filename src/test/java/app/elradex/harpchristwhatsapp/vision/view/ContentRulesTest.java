package app.elradex.harpchristwhatsapp.vision.view;

import static app.elradex.harpchristwhatsapp.vision.view.ContentJobsTest.list;
import static app.elradex.harpchristwhatsapp.vision.view.ContentJobsTest.option;
import static app.elradex.harpchristwhatsapp.vision.view.ContentJobsTest.reader;
import static app.elradex.harpchristwhatsapp.vision.view.ContentJobsTest.rows;
import static app.elradex.harpchristwhatsapp.vision.view.ContentJobsTest.search;
import static app.elradex.harpchristwhatsapp.vision.view.ContentJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.SearchView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.elradex.harpchristwhatsapp.R;

/** The rules the list, reader and quiz jobs rest on: favourites, the search filter, quiz totals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp-xxhdpi")
public class ContentRulesTest {

    @Test
    public void aFavouriteSetInTheReaderIsListedUntilUnset() {
        reader(5, 0).findViewById(R.id.btnFav).performClick();
        ListBaseVision favourites = list(3);
        assertEquals(Arrays.asList("Canção do peregrino"), rows(favourites));
        Intent opened = tap(favourites, 0);
        assertEquals(5, opened.getIntExtra("numnerhymn", 0));
        assertEquals(3, opened.getIntExtra("typehymn", -1));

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
        search.setQuery("lu", false);
        assertEquals(6, rows(hymns).size());
        search.setQuery("lu", true);
        assertEquals(Arrays.asList("Luz da manhã"), rows(hymns));
        search.setQuery("", false);
        assertEquals(6, rows(hymns).size());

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

        option(quiz, false).performClick();
        option(quiz, true).performClick();
        option(quiz, false).performClick();
        assertEquals(4, prefs.getInt("Certo", 0));
        assertEquals(3, prefs.getInt("Error", 0));

        quiz.nextButton.performClick();
        assertEquals("3", quiz.errorText.getText().toString());
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        option(quiz, true).performClick();
        assertEquals(4, prefs.getInt("Certo", 0));
        assertEquals(3, prefs.getInt("Error", 0));
        assertEquals("4", quiz.correctText.getText().toString());
    }
}
