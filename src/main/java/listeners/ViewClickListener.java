package listeners;

import android.app.Activity;
import android.view.View;

import app.elradex.harpchristwhatsapp.vision.view.MyBeginVision;

/**
 * Kind 2 is MyBeginVision's play button, which goes on to the splash; kind 3 is PaoDiarioVision's
 * back button.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ViewClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 2 just closes its activity, so it suits any back button.
        if (kind == 2) {
            ((MyBeginVision) activity).goToSplash();
        } else {
            activity.finish();
        }
    }
}
