package app.elradex.harpchristwhatsapp.controller.provider;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.elradex.harpchristwhatsapp.vision.view.MyBeginVision;

/**
 * Trampoline activity that opens MyBeginVision, then finishes so it leaves no screen on the back
 * stack.
 */
public class NotificationActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = new Intent(this, MyBeginVision.class);
        startActivity(i);
        finish();
    }
}
