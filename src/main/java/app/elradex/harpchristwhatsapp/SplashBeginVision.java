/*
 * Routes the app at launch on the stored privacy choice. It reads privacidade from the Preferences
 * file; when that is not true, it opens PrivacyVision with inicio set and finishes itself, so
 * acceptance continues to MyBeginVision. Otherwise it starts a 3000 ms QuestionTimer and runs
 * LoadingTask on a new thread, and both get this activity.
 */
package app.elradex.harpchristwhatsapp;

import tasks.LoadingTask;

import timers.QuestionTimer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

public class SplashBeginVision extends AppCompatActivity {


	public QuestionTimer countDownTimer;
	public ProgressBar progressBar;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            EdgeToEdge.enable(this);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
		setContentView(R.layout.opening_start);

		SharedPreferences preferences = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
		// The default of false means a fresh install always goes through the policy screen first.
		final boolean policyAccepted = preferences.getBoolean("privacidade", false);

		progressBar = findViewById(R.id.progressbar);
		if (!policyAccepted) {
			Intent intent = new Intent(this, PrivacyVision.class);
			intent.putExtra("inicio", true);
			startActivity(intent);
			// Finishing here keeps the splash off the back stack behind the policy screen.
			finish();
		} else {
			if (countDownTimer != null)
				countDownTimer.cancel();
			countDownTimer = new QuestionTimer(this, 3000L, 0);
			countDownTimer.start();
			progressBar.setProgress(0);
			(new Thread(new LoadingTask(this, 0, 1))).start();
		}
	}
}
