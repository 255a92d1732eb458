/*
 * Click handler that calls the quiz screen's loadQuestion on each click, whatever action value it
 * was built with. The clicked view is not consulted.
 */
package handlers;

import android.view.View;

import app.elradex.harpchristwhatsapp.vision.view.QuizVision;

/**
 * The quiz screen's next button: draws the next question.
 */
public final class QuizNextListener implements View.OnClickListener {
    public final QuizVision activity;
    public final int action;

    public QuizNextListener(QuizVision activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        activity.loadQuestion();
    }
}
