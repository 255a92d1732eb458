package share;

import android.app.Activity;
import android.content.Intent;

/**
 * Sends plain text through the system share sheet from the activity given last.
 */
public final class ShareHelper {
    /**
     * Static, so the helper built last wins. If no helper was built, shareText throws on the null
     * activity.
     */
    public static Activity activity;

    public ShareHelper(Activity activity) {
        ShareHelper.activity = activity;
    }

    public static void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
