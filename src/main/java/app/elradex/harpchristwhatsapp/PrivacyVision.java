/*
 * Shows the privacy policy, read from the raw resource named privacy and rendered as HTML, and
 * records the user's choice in the Preferences shared preferences. onCreate loads the text and
 * then calls setupDialog so the refusal dialog is ready before any tap. onClickView acts on the
 * clicked view's id. Acceptance stores privacidade as true, the key SplashBeginVision checks. It
 * then moves on to MyBeginVision when the inicio extra is set, and to PresentionHarpaVision
 * otherwise. Refusal shows the prepared dialog, whose two buttons are handled by
 * PrivacyClickListener.
 */
package app.elradex.harpchristwhatsapp;

import startup.PrivacyClickListener;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import app.elradex.harpchristwhatsapp.vision.view.MyBeginVision;
import app.elradex.harpchristwhatsapp.vision.view.PresentionHarpaVision;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class PrivacyVision extends AppCompatActivity {
    public SharedPreferences.Editor editor;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog alertDialog;
    public PrivacyVision() {
    }

    public void onClickView(View v) {

        // The same Preferences file is read by SplashBeginVision and LetterFenrovioVison, so the
        // key names written here must match theirs.
        SharedPreferences preferences = this.getSharedPreferences("Preferences", MODE_PRIVATE);
        if (v.getId() == R.id.accept_button) {
            this.editor = preferences.edit();
            this.editor.putBoolean("privacidade", true).apply();
            this.editor.commit();

            // SplashBeginVision sets inicio to true when it sends a first-time user here. A launch
            // without the extra falls back to false and leads to PresentionHarpaVision.
            boolean fromLaunch = getIntent().getBooleanExtra("inicio", false);

            Intent intent = null;

            if(fromLaunch){
                intent = new Intent(PrivacyVision.this,  MyBeginVision.class);
            }else{
                intent =  new Intent(PrivacyVision.this, PresentionHarpaVision.class);
            }

            startActivity(intent);
            // Finishing removes the policy screen, so Back from the next screen does not return to
            // it.
            finish();

        } else if (v.getId() == R.id.not_accept_button) {

            this.editor = preferences.edit();
            this.editor.putBoolean("privacy", false).apply();
            this.editor.commit();

            // dialogBuilder is built in setupDialog, which onCreate calls, so it exists before any
            // click can arrive.
            alertDialog = dialogBuilder.show();
        } else if (v.getId() == R.id.accont_button) {
            // The account button swaps the visible panel in place; nothing is stored.
            findViewById(R.id.main_presention).setVisibility(View.GONE);
            findViewById(R.id.main_account).setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 30 the layout is drawn edge to edge. Older versions instead lock the screen to
        // portrait.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            EdgeToEdge.enable(this);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        this.setContentView(R.layout.helper_vision);

        // getIdentifier returns 0 when no raw resource has that name. openRawResource then throws,
        // the catch below swallows it, and the policy text stays empty.
        int resID = getResources().getIdentifier("privacy", "raw", this.getPackageName());
        final TextView policyText = findViewById(R.id.text_policy);
        StringBuilder policyHtml = new StringBuilder();
        int counter = 0;
        String line;
        // Each line keeps its newline. try-with-resources closes the reader even when reading
        // fails.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(this.getResources().openRawResource(resID)))) {
            while ((line = br.readLine()) != null) {

                policyHtml.append(line);
                policyHtml.append("\n");

                counter++;

                // After the tenth line, the raw, unrendered text read so far is set on the view.
                // The final setText below replaces it with the rendered HTML.
                if (counter == 10) {
                    policyText.setText(policyHtml.toString());
                }

            }
        } catch (Exception e) {
        }

        // Html.fromHtml treats the newlines as plain whitespace, so line breaks come only from
        // markup in the resource.
        policyText.setText(Html.fromHtml(policyHtml.toString()));
        setupDialog();
    }

    public void setupDialog(){
         // get the custom view
         
         LayoutInflater layoutInflater = (LayoutInflater) PrivacyVision.this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
// Inflating with a null parent is needed because the dialog supplies the parent only when it is
// shown.
@SuppressLint("InflateParams") final View confirmationView = layoutInflater.inflate (R.layout.confirmation_dialog, null, false);

         // create the AlertDialog
         dialogBuilder = new AlertDialog.Builder(this);
         // The same listener class serves both buttons; the integer 0 or 1 tells the two apart.
         confirmationView.findViewById(R.id.confirmation_no_button).setOnClickListener(new PrivacyClickListener(this, 0));
         confirmationView.findViewById(R.id.confirmation_yes_button).setOnClickListener(new PrivacyClickListener(this, 1));

         dialogBuilder.setView(confirmationView);

     }

}
