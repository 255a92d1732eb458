/*
 * Checks, with the real application under Robolectric, the rules its start-up rests on: how the
 * banner flag is chosen, which line of which monthly file becomes the message of the day, and how
 * the quiz and subject files are read into the static lists. The banner test drives remote config
 * through a JSON file named by a system property. fetch reruns onCreate against that file, while
 * withDefault only swaps the defaults cache and reads the flag again, so each withDefault step
 * sees the value that the fetch before it activated.
 */
package app.elradex.harpchristwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigContainerBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import model.HymnItem;
import model.QuizItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the start rests on: banner flag, message of the day, quiz and subject files. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {
    private static final String KEY = "elradex_harpchristwhatsapp";
    private final HarpaApplication app = (HarpaApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("Preferences", 0);
    private File fetchFile;

    /** Serves the remote values from the fetch file and starts the app again, which fetches and activates. */
    private Boolean fetch(String json) throws Exception {
        Files.write(fetchFile.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Removed first so the result tells whether this start wrote the key; null means it did
        // not.
        prefs.edit().remove("banner_admob").commit();
        app.onCreate();
        StartFlowTest.settle(app);
        return prefs.contains("banner_admob") ? prefs.getBoolean("banner_admob", false) : null;
    }

    /** Replaces the defaults (null: none) and reads the flag again. */
    private boolean withDefault(String value) throws Exception {
        ConfigContainerBuilder values = ConfigContainer.newBuilder();
        if (value != null) {
            values.configsJson.put(KEY, value);
        }
        app.remoteConfig.defaultConfigsCache.put(value == null ? null : values.build());
        HarpaApplication.updateBannerFlag(app);
        // The fallback is the opposite of the static, so a missing key can never pass; the stored
        // flag must equal the one in memory.
        assertEquals(HarpaApplication.bannerEnabled, prefs.getBoolean("banner_admob", !HarpaApplication.bannerEnabled));
        return HarpaApplication.bannerEnabled;
    }

    @Test
    public void bannerFlagActivatedValueWinsThenDefaultThenFalse() throws Exception {
        StartFlowTest.settle(app);
        fetchFile = File.createTempFile("remote-config", ".json");
        System.setProperty("remoteconfig.fetch.file", fetchFile.getPath());
        try {
            // Activated true-ish or false-ish wins over the defaults (false from the xml, then true).
            assertEquals(Boolean.TRUE, fetch("{\"" + KEY + "\":\"True\"}"));
            assertEquals(Boolean.FALSE, fetch("{\"" + KEY + "\":\"off\"}"));
            // The activated off from the line above still holds, so the default yes changes
            // nothing.
            assertEquals(false, withDefault("yes"));
            // An invalid activated value falls back to the default; an invalid default is false.
            assertEquals(Boolean.FALSE, fetch("{\"" + KEY + "\":\"maybe\"}"));
            assertEquals(true, withDefault("1"));
            assertEquals(false, withDefault("perhaps"));
            // No activated value: the default decides, and with none either it is false.
            assertEquals(Boolean.FALSE, fetch("{\"other\":\"1\"}"));
            assertEquals(true, withDefault("ON"));
            assertEquals(false, withDefault(null));
        } finally {
            System.clearProperty("remoteconfig.fetch.file");
            fetchFile.delete();
            // Resets the static so later tests in the same run start with the banner off.
            HarpaApplication.bannerEnabled = false;
        }
    }

    private List<String> rawLines(int id) throws Exception {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                app.getResources().openRawResource(id), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                lines.add(line);
            }
        }
        return lines;
    }

    @Test
    public void messageOfTheDayIsTodaysPaddedEntryOfThisMonthsFile() throws Exception {
        Calendar now = Calendar.getInstance();
        // On the 7th the key is var N07=" and a line var N07="text" yields text once the prefix
        // and the closing quote are cut; MONTH counts from 0, so March reads mensege3.
        String key = String.format(Locale.ROOT, "var N%02d=\"", now.get(Calendar.DAY_OF_MONTH));
        int month = app.getResources().getIdentifier("mensege" + (now.get(Calendar.MONTH) + 1), "raw", app.getPackageName());
        String expected = null;
        // A later matching line overwrites an earlier one, so the last entry for the day is the
        // expected one.
        for (String line : rawLines(month)) {
            if (line.startsWith(key)) {
                expected = line.substring(key.length(), line.length() - 1);
            }
        }
        assertFalse(expected.isEmpty());
        assertEquals(expected, HarpaApplication.dailyMessage);
    }

    /**
     * After the question and the four answers come the explanation's id, verse, page number and
     * responses, so Bíblia|1|1|4 in the first entry is id Bíblia, verse 1, page 1, responses 4.
     */
    private static String quiz(QuizItem item) {
        return item.question + "|" + String.join("|", item.answers) + "|" + item.explanation.id + "|"
                + item.explanation.verse + "|" + item.explanation.pageNumber + "|" + item.explanation.responses;
    }

    @Test
    public void quizFileGivesQuestionFourAnswersAndHymnLine() {
        // Only the first, second and last of the eight entries are checked field by field.
        List<QuizItem> entries = HarpaApplication.entries;
        assertEquals(8, entries.size());
        assertEquals("Quantos livros tem a Bíblia protestante|66|73|39|27|Bíblia|1|1|4", quiz(entries.get(0)));
        assertEquals("Quem construiu a arca|Noé|Moisés|Abraão|Davi|Gênesis|14|6|4", quiz(entries.get(1)));
        assertEquals("Quem enfrentou o gigante Golias|Davi|Saul|Sansão|Josué|1 Samuel|49|17|4", quiz(entries.get(7)));
    }

    @Test
    public void subjectsFileGivesHeadersAndTitledNumbersUnderTheirSubject() {
        List<String> rows = new ArrayList<>();
        for (HymnItem item : HarpaApplication.messages) {
            rows.add(item.title + "|" + item.category + "|" + item.number);
        }
        // Header rows carry category assunt and an empty number; the titled rows keep file order,
        // not number order, as 5 before 4 shows.
        assertEquals(Arrays.asList(
                "Mensagens por assunto|assunt|",
                "Luz da manhã|Fé|1",
                "Caminho de paz|Fé|2",
                "Rio de graça|Esperança|3",
                "Canção do peregrino|Esperança|5",
                "Dias difíceis|assunt|",
                "Mãos que sustentam|Consolo|4",
                "Alegria no vale|Consolo|6"), rows);
    }
}
