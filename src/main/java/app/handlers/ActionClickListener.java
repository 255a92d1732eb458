package app.handlers;

import share.ShareHelper;

import android.view.View;

import app.elradex.harpchristwhatsapp.R;
import app.elradex.harpchristwhatsapp.vision.view.QuizVision;

import model.QuizItem;

import ui.screens.HymnGridFragment;

import androidx.appcompat.app.AlertDialog;

/**
 * One click handler for three buttons; kind chooses how first and second are cast, so callers must
 * pass matching types.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionClickListener(int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.kind) {
            // Kind 0: first is the QuizVision and second the dialog; the next question loads
            // before the dialog closes.
            case 0:
                int i2 = QuizVision.errorCount;
                ((QuizVision) obj2).loadQuestion();
                ((AlertDialog) obj).dismiss();
                return;
            case 1:
                QuizVision quizVision = (QuizVision) obj2;
                // The shared text is question, a label, the first answer and the explanation;
                // answers must hold at least one entry.
                String str = quizVision.currentQuestion.question;
                String string = quizVision.getString(R.string.answer);
                String str2 = quizVision.currentQuestion.answers[0];
                QuizItem quizItem = quizVision.currentQuestion;
                quizVision.getClass();
                new ShareHelper(quizVision);
                ShareHelper.shareText(str + "?\n" + string + " : " + str2 + "\n\n" + quizVision.currentQuestion.explanation.toString());
                ((AlertDialog) obj).dismiss();
                return;
            // Other kinds: first is a HymnGridFragment and second the text to send.
            default:
                new ShareHelper(((HymnGridFragment) obj2).requireActivity());
                ShareHelper.shareText((String) obj);
                return;
        }
    }
}
