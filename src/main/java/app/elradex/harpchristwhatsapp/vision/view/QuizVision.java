/*
 * Runs a multiple-choice quiz screen. It copies the loaded question list, draws questions at
 * random without repeats until the copy is used up, and rotates the four answers into the option
 * buttons. A tap is scored by comparing the tapped text with the first stored answer. Correct and
 * wrong totals live in static fields saved under "Certo" and "Error" in the "Preferences" store,
 * so they carry across visits. Each question starts a QuestionTimer in loadQuestion, and onClick
 * cancels it, saves the score, shows a result dialog and locks the options. Ad setup runs only
 * when the preference flags allow it, behind a consent check, at most once per instance.
 */
package app.elradex.harpchristwhatsapp.vision.view;

import androidx.appcompat.app.AlertDialog;

import handlers.QuizNextListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import consent.ConsentManager;

import timers.QuestionTimer;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.elradex.harpchristwhatsapp.HarpaApplication;
import app.elradex.harpchristwhatsapp.R;

import model.QuizItem;

import com.google.android.gms.ads.MobileAds;
import app.handlers.ActionClickListener;
import app.handlers.QuizTask;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.ads.RequestConfiguration;

import support.ConsentUpdateListener;

public class QuizVision extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so shared by every instance; loadQuestion reloads both counts from the preferences
     * before each question, so the stored values win over whatever is in memory.
     */
    public static int correctCount;
    public static int errorCount;
    public RadioButton option1, option2, option3, option4;
    /**
     * Working copy of the quiz that shrinks by one per question drawn and is refilled from
     * HarpaApplication.entries when empty.
     */
    public ArrayList<QuizItem> questions;
    public QuizItem currentQuestion;
    /**
     * Used only to rotate the answers into the buttons; after loadQuestion it does not mark where
     * the correct answer sits, which is found by text comparison instead.
     */
    public int answerIndex;
    public int questionIndex;
    public Vector<String> options;

    public TextView text, label, correctText, errorText;
    public ImageButton nextButton;
    public FrameLayout adContainer;

    public CountDownTimer questionTimer;
    /**
     * Set true by loadQuestion and false after the first scored tap, so each question is scored at
     * most once.
     */
    public boolean canAnswer = true;

    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public InterstitialAd interstitialAd;

    public ConsentManager consentManager;

    /**
     * These hold resource IDs of the ad unit strings, not the strings themselves.
     */
    public final int bannerAdUnitId = R.string.banner_ad_unit_id;
    public final int interstitialAdUnitId = R.string.interstitial_ad_unit_id;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 30 and above EdgeToEdge.enable is called; on older releases the screen is fixed to portrait
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            EdgeToEdge.enable(this);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_quiz);
        // A copy, so removing drawn questions in loadQuestion leaves HarpaApplication.entries
        // untouched.
        questions = new ArrayList<>(HarpaApplication.entries);
        prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        correctText = findViewById(R.id.idPointSuccess);
        text = findViewById(R.id.idTVQuestion);
        errorText = findViewById(R.id.idPointWrong);
        label = findViewById(R.id.idBRResult);
        nextButton = findViewById(R.id.idBtnNext);
        option1 = findViewById(R.id.radioButton1);
        option2 = findViewById(R.id.radioButton2);
        option3 = findViewById(R.id.radioButton3);
        option4 = findViewById(R.id.radioButton4);
        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        option3.setOnClickListener(this);
        option4.setOnClickListener(this);
        // Must run after the views are bound, since it writes into them, and it starts the first
        // question's timer.
        loadQuestion();
        nextButton.setOnClickListener(new QuizNextListener(this, 4));

        adContainer = findViewById(R.id.banner_container);
        SharedPreferences sharedPf = getSharedPreferences("Preferences", MODE_PRIVATE);
        // "ads_removed" defaults to true and is read as "ads enabled"; SubscriptionVision writes
        // false after a purchase, which skips this whole block.
        boolean adsEnabled = sharedPf.getBoolean("ads_removed", true);
        boolean isBannerAdMob = sharedPf.getBoolean("banner_admob", false);

        if (adsEnabled && isBannerAdMob){
            Log.e("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
            consentManager = ConsentManager.getInstance(getApplicationContext());

            // Consent gathering completes through the listener; the check below lets ads start at
            // once when requests are already allowed.
            consentManager.gatherConsent(this, new ConsentUpdateListener(this,17));

            if (consentManager.consentInformation.canRequestAds()) {
                requestAds();
            }
        }

    }

    public final void requestAds() {
        // getAndSet returns the previous value, so only the first call goes on and any later call
        // returns here.
        if (adsInitialized.getAndSet(true)) {
            return;
        }
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        ArrayList<String> deviceIds = new ArrayList<>();
        deviceIds.addAll(testDeviceIds);
        RequestConfiguration configuration = new RequestConfiguration(deviceIds);
        MobileAds.setRequestConfiguration(configuration);
        // The rest of the ad startup runs on a new thread through QuizTask.
        new Thread(new QuizTask(this,0)).start();
    }

    /**
     * Draws a question at random and takes it out of this visit's copy of the loaded quiz, so no
     * question repeats within a round; once all have been asked, a new round starts from the loaded quiz.
     */
    public final void loadQuestion() {
        canAnswer = true;
        // Counts are re-read every time so the labels show the stored totals.
        prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        correctCount = prefs.getInt("Certo", 0);
        errorCount = prefs.getInt("Error", 0);
        correctText.setText(String.valueOf(correctCount));
        errorText.setText(String.valueOf(errorCount));
        Random r = new Random();
        // Refilling here also keeps nextInt below from getting a bound of zero, which would throw
        // IllegalArgumentException.
        if (questions.isEmpty()) {
            questions = new ArrayList<>(HarpaApplication.entries);
        }
        // With 10 questions left the draw is 0 to 9; removing the pick leaves 9 for the next draw.
        questionIndex = r.nextInt(questions.size());
        currentQuestion = questions.get(questionIndex);
        questions.remove(questionIndex);
        text.setText(currentQuestion.question);
        options = new Vector<>();
        Random randomGenerator = new Random();
        options.add(currentQuestion.answers[0]);
        options.add(currentQuestion.answers[1]);
        options.add(currentQuestion.answers[2]);
        options.add(currentQuestion.answers[3]);
        // Rotation example: a start of 2 puts answers[2], answers[3], answers[0], answers[1] into
        // options 1 to 4, so the correct answers[0] lands on option 3.
        answerIndex = randomGenerator.nextInt(4);
        option1.setText(options.get(answerIndex));
        if (answerIndex == 3) {
            answerIndex -= 3;
        } else answerIndex += 1;
        option2.setText(options.get(answerIndex));
        if (answerIndex == 3) {
            answerIndex -= 3;
        } else answerIndex += 1;
        option3.setText(options.get(answerIndex));
        if (answerIndex == 3) {
            answerIndex -= 3;
        } else answerIndex += 1;
        option4.setText(options.get(answerIndex));
        option1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        option2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        option3.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        option4.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        option1.setBackgroundResource(android.R.color.transparent);
        option2.setBackgroundResource(android.R.color.transparent);
        option3.setBackgroundResource(android.R.color.transparent);
        option4.setBackgroundResource(android.R.color.transparent);


        // Clears the checks, colors and backgrounds left by the previous answer.
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);

        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        option3.setOnClickListener(this);
        option4.setOnClickListener(this);

        // onClick disabled the options after scoring; they come back for the new question.
        option1.setEnabled(true);
        option2.setEnabled(true);
        option3.setEnabled(true);
        option4.setEnabled(true);


        // Hidden until the next tap on an option makes it visible again.
        nextButton.setVisibility(View.GONE);

        // Replaces the field with a new running timer; onClick and onDestroy cancel whichever
        // timer is current.
        questionTimer = new QuestionTimer(this).start();
    }

    @Override
    public final void onDestroy() {
        // The question's countdown ends with the screen.
        questionTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Any option tap reveals the next button, even one that is no longer scored.
        nextButton.setVisibility(View.VISIBLE);


        // Runs on every tap, before the canAnswer check, so the option holding answers[0] is
        // highlighted whether or not this tap scores.
        if (option1.getText().toString().equals(currentQuestion.answers[0])) {
            option1.setBackgroundResource(R.drawable.success_background);
            option1.setTextColor(getResources().getColor(R.color.colorTextWhite));
        } else if (option2.getText().toString().equals(currentQuestion.answers[0])) {
            option2.setBackgroundResource(R.drawable.success_background);
            option2.setTextColor(getResources().getColor(R.color.colorTextWhite));
        } else if (option3.getText().toString().equals(currentQuestion.answers[0])) {
            option3.setBackgroundResource(R.drawable.success_background);
            option3.setTextColor(getResources().getColor(R.color.colorTextWhite));
        } else if (option4.getText().toString().equals(currentQuestion.answers[0])) {
            option4.setBackgroundResource(R.drawable.success_background);
            option4.setTextColor(getResources().getColor(R.color.colorTextWhite));
        }
        // Only the first tap per question passes; loadQuestion resets the flag.
        if (canAnswer) {
            prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            prefsEditor = prefs.edit();
            // 0 = correct answer, 1 = wrong answer
            int action;
            // The tapped option is correct only if its text equals answers[0]; the pre-increment
            // bumps the static count and stores the new value in one step.
            if (v.getId() == R.id.radioButton1) {
                if (option1.getText().toString().equals(currentQuestion.answers[0])) {
                    action = 0;
                    prefsEditor.putInt("Certo", ++correctCount);
                    correctText.setText(String.valueOf(correctCount));
                    option1.setBackgroundResource(R.drawable.success_background);
                    option1.setTextColor(getResources().getColor(R.color.colorTextWhite));
                } else {
                    action = 1;
                    option1.setBackgroundResource(R.color.error_background);
                    option1.setTextColor(getResources().getColor(R.color.colorTextWhite));
                    prefsEditor.putInt("Error", ++errorCount);
                    errorText.setText(String.valueOf(errorCount));
                }
            } else if (v.getId() == R.id.radioButton2) {
                if (option2.getText().toString().equals(currentQuestion.answers[0])) {
                    action = 0;
                    prefsEditor.putInt("Certo", ++correctCount);
                    correctText.setText(String.valueOf(correctCount));
                    option2.setBackgroundResource(R.drawable.success_background);
                    option2.setTextColor(getResources().getColor(R.color.colorTextWhite));
                } else {
                    action = 1;
                    option2.setBackgroundResource(R.drawable.error_background_cycle);
                    option2.setTextColor(getResources().getColor(R.color.colorTextWhite));
                    prefsEditor.putInt("Error", ++errorCount);
                    errorText.setText(String.valueOf(errorCount));
                }
            } else if (v.getId() == R.id.radioButton3) {
                if (option3.getText().toString().equals(currentQuestion.answers[0])) {
                    action = 0;
                    prefsEditor.putInt("Certo", ++correctCount);
                    correctText.setText(String.valueOf(correctCount));
                    option3.setBackgroundResource(R.drawable.success_background);
                    option3.setTextColor(getResources().getColor(R.color.colorTextWhite));
                } else {
                    action = 1;
                    option3.setBackgroundResource(R.color.error_background);
                    option3.setTextColor(getResources().getColor(R.color.colorTextWhite));
                    prefsEditor.putInt("Error", ++errorCount);
                    errorText.setText(String.valueOf(errorCount));
                }
            } else if (v.getId() == R.id.radioButton4) {
                if (option4.getText().toString().equals(currentQuestion.answers[0])) {
                    action = 0;
                    prefsEditor.putInt("Certo", ++correctCount);
                    correctText.setText(String.valueOf(correctCount));
                    option4.setBackgroundResource(R.drawable.success_background);
                    option4.setTextColor(getResources().getColor(R.color.colorTextWhite));
                } else {
                    action = 1;
                    option4.setBackgroundResource(R.color.error_background);
                    option4.setTextColor(getResources().getColor(R.color.colorTextWhite));
                    prefsEditor.putInt("Error", ++errorCount);
                    errorText.setText(String.valueOf(errorCount));
                }
            } else {
                // A view that is none of the four options changes no count and is reported to the
                // dialog as correct.
                action = 0;
            }
            // Fires when the lifetime total is a multiple of five, e.g. 3 correct plus 2 wrong
            // gives 5; totals include earlier visits, and nothing is shown until an interstitial
            // has been loaded.
            if ((errorCount + correctCount) % 5 == 0) {
                if (interstitialAd != null) {
                    interstitialAd.show(QuizVision.this);
                }
            }

            // commit writes synchronously, so the new totals are stored before the dialog appears.
            prefsEditor.commit();
            // Stops the countdown so it cannot run out on an already answered question.
            questionTimer.cancel();
            showResultDialog(action);
            // Locks the question so later taps only highlight the answer.
            canAnswer = false;
            option1.setEnabled(false);
            option2.setEnabled(false);
            option3.setEnabled(false);
            option4.setEnabled(false);
        }

    }


    /**
     * Builds a dialog with the question, its answers[0] and its explanation, picks the icon from
     * action (1 wrong, 2 clock, anything else correct), and wires the next and quit buttons to
     * ActionClickListener codes 0 and 1 together with the dialog.
     */
    public final void showResultDialog(final int action) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.quiz_item_dialog, null, false);
        ImageView statusIcon = dialogView.findViewById(R.id.idIVStatus);
        TextView answerText = dialogView.findViewById(R.id.idTVAnswer);
        ImageButton next = dialogView.findViewById(R.id.idBtnNext);
        ImageButton quit = dialogView.findViewById(R.id.idBtnQuit);
        // A question mark is appended to the stored question text.
        answerText.setText(currentQuestion.question + "?\n" + getString(R.string.answer) + " : " + currentQuestion.answers[0] + "\n\n" + currentQuestion.explanation.toString());
        if (action == 1) {
            statusIcon.setImageResource(R.drawable.ic_cancel);
        } else if (action == 2) {
            statusIcon.setImageResource(R.drawable.ic_clock);
        } else {
            statusIcon.setImageResource(R.drawable.ic_correct);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final Dialog alertDialog = builder.create();
        alertDialog.show();
        // Listeners are attached after show, using the same dialog instance so the handlers can
        // act on it.
        next.setOnClickListener(new ActionClickListener(0,this,alertDialog));

        quit.setOnClickListener(new ActionClickListener(1,this,alertDialog));

    }


}
