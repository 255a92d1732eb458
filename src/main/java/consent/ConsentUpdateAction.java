package consent;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.elradex.harpchristwhatsapp.vision.view.MyBeginVision;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Told when the privacy-options form closes; screen is the number of the screen that opened it
 * (1 LetterFenrovioVison, 2 MyBeginVision, 3 PaoDiarioVision, 4 PresentionHarpaVision,
 * 5 SplashHarpaVision). An error is shown as a toast on that screen; on MyBeginVision, which paused
 * its countdown for the form, the countdown goes on.
 */
public final class ConsentUpdateAction implements ConsentForm.OnConsentFormDismissedListener {

    public final AppCompatActivity activity;

    public final int screen;

    public ConsentUpdateAction(AppCompatActivity activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        if (error != null) {
            // A null error means the form closed cleanly, so nothing is shown.
            Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // The countdown resumes whether or not the form failed. Screen 2 must really be a
        // MyBeginVision, or the cast throws.
        if (screen == 2) {
            ((MyBeginVision) activity).resumeCountdown();
        }
    }
}
