package timers;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import app.elradex.harpchristwhatsapp.vision.view.MyBeginVision;
import app.elradex.harpchristwhatsapp.vision.view.PresentionHarpaVision;
import app.elradex.harpchristwhatsapp.vision.view.QuizVision;
import app.elradex.harpchristwhatsapp.vision.view.SplashHarpaVision;

/**
 * One countdown for three screens; tag 0 is SplashBeginVision, 1 a quiz question, 2
 * SplashHarpaVision.
 */
public final class QuestionTimer extends CountDownTimer {
    public final Activity activity;
    public final int tag;

    public QuestionTimer(Activity activity, long millisInFuture, int tag) {
        // Ticks every second.
        super(millisInFuture, 1000);
        this.activity = activity;
        this.tag = tag;
    }

    public QuestionTimer(QuizVision quizVision) {
        // A quiz question gets 30 s.
        this(quizVision, 30000L, 1);
    }

    @Override
    public final void onTick(long millisRemaining) {
        // The label rounds up to whole seconds: with 29 400 ms left it shows 30, and the last tick
        // shows 1 before onFinish sets 0.
        if (tag == 1) {
            ((QuizVision) activity).label.setText(String.valueOf(millisRemaining / 1000 + 1));
        }
    }

    @Override
    public final void onFinish() {
        // A screen already left neither moves on nor shows a dialog.
        if (activity.isFinishing()) {
            return;
        }
        switch (tag) {
            case 0:
                activity.startActivity(new Intent(activity, MyBeginVision.class));
                // Finished after the next screen starts, so back does not return to the splash.
                activity.finish();
                return;
            case 1:
                // Time is up: the question ends unanswered and the result shows the clock icon.
                QuizVision quizVision = (QuizVision) activity;
                quizVision.label.setText("0");
                // The flag and the disabled options stop a late tap from answering after the time
                // is up.
                quizVision.canAnswer = false;
                quizVision.option1.setEnabled(false);
                quizVision.option2.setEnabled(false);
                quizVision.option3.setEnabled(false);
                quizVision.option4.setEnabled(false);
                quizVision.nextButton.setVisibility(View.VISIBLE);
                quizVision.showResultDialog(2);
                return;
            // Every tag other than 0 and 1 is cast to SplashHarpaVision.
            default:
                // A share from the splash sets loaded, and the splash then stays open.
                if (!((SplashHarpaVision) activity).loaded) {
                    activity.startActivity(new Intent(activity, PresentionHarpaVision.class));
                    activity.finish();
                }
                return;
        }
    }
}
