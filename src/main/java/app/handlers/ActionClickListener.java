/*
 * Performs one of three click actions chosen by kind, with first and second holding the objects
 * that action needs. Kind 0 moves a quiz to its next question, and kind 1 shares the current
 * question; both close a dialog. Any other kind shares a ready-made text from a hymn grid
 * fragment.
 */
package app.handlers;

import share.ShareHelper;

import android.view.View;

import app.elradex.harpchristwhatsapp.R;
import app.elradex.harpchristwhatsapp.vision.view.QuizVision;

import ui.screens.HymnGridFragment;

import androidx.appcompat.app.AlertDialog;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // first and second are cast according to kind, so pairing a kind with objects of other
        // types throws ClassCastException on click.
        switch (this.kind) {
            case 0:
                ((QuizVision) first).loadQuestion();
                ((AlertDialog) second).dismiss();
                return;
            case 1:
                QuizVision quizVision = (QuizVision) first;
                String question = quizVision.currentQuestion.question;
                String answerLabel = quizVision.getString(R.string.answer);
                String answer = quizVision.currentQuestion.answers[0];
                new ShareHelper(quizVision);
                // answers[0] is shared as the answer: with question Q, label Answer, answers[0] A
                // and explanation E, the text is "Q?\nAnswer : A\n\nE".
                ShareHelper.shareText(question + "?\n" + answerLabel + " : " + answer + "\n\n" + quizVision.currentQuestion.explanation.toString());
                ((AlertDialog) second).dismiss();
                return;
            default:
                // Any kind other than 0 and 1 lands here; requireActivity throws
                // IllegalStateException if the fragment is not attached to an activity.
                new ShareHelper(((HymnGridFragment) first).requireActivity());
                ShareHelper.shareText((String) second);
                return;
        }
    }
}
