/*
 * A popup-menu handler shared by five screens, where kind picks the screen. The privacy settings
 * item opens the UMP privacy options form with a ConsentUpdateAction given screen codes 1 to 5.
 * The ads item opens the ad inspector with a callback for that screen. The MyBeginVision branch
 * has no ads item and cancels its countdown before showing the form. Any unmatched item returns
 * false.
 */
package app.handlers;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.elradex.harpchristwhatsapp.R;
import app.elradex.harpchristwhatsapp.vision.view.LetterFenrovioVison;
import app.elradex.harpchristwhatsapp.vision.view.MyBeginVision;
import app.elradex.harpchristwhatsapp.vision.view.PaoDiarioVision;
import app.elradex.harpchristwhatsapp.vision.view.PresentionHarpaVision;
import app.elradex.harpchristwhatsapp.vision.view.SplashHarpaVision;

import consent.ConsentUpdateAction;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.UserMessagingPlatform;

public final class VisionMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Must match the owner's class, or the cast in its branch throws ClassCastException.
     */
    public final int kind;

    public final androidx.appcompat.app.AppCompatActivity owner;

    public VisionMenuClickListener(androidx.appcompat.app.AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Set to false for unmatched items, which tells PopupMenu the click was not consumed.
        boolean handled = true;
        LetterFenrovioVison fenrovioVision;
        MyBeginVision beginVision;
        PaoDiarioVision paoDiarioVision;
        PresentionHarpaVision presentionHarpaVision;
        SplashHarpaVision splashHarpaVision;
        // Kind 0 is LetterFenrovioVison, 1 MyBeginVision, 2 PaoDiarioVision, 3
        // PresentionHarpaVision, and any other value SplashHarpaVision.
        switch(kind) {
            case 0: {
                fenrovioVision = (LetterFenrovioVison) owner;
                if (item.getItemId() == R.id.privacySettings) {
                    // Handle changes to user consent.
                    UserMessagingPlatform.showPrivacyOptionsForm(fenrovioVision, new ConsentUpdateAction(fenrovioVision, 1));
                } else if(item.getItemId() == R.id.item_ads) {
                    // Inspector errors are shown by AdsConsentCallback as a short toast.
                    MobileAds.openAdInspector(fenrovioVision, new AdsConsentCallback(fenrovioVision));
                } else {
                    handled = false;
                }
                break;
            }
            case 1: {
                beginVision = (MyBeginVision) owner;
                if (item.getItemId() == R.id.privacySettings) {
                    // The form covers the countdown, so the timer is cancelled first unless it has
                    // finished or is already paused; wasPaused keeps it from being cancelled
                    // twice, and remainingMillis still holds the time left.
                    if (!beginVision.timerFinished && !beginVision.wasPaused) {
                        beginVision.timer.cancel();
                        beginVision.wasPaused = true;
                    }
                    UserMessagingPlatform.showPrivacyOptionsForm(beginVision, new ConsentUpdateAction(beginVision, 2));
                } else {
                    // This screen handles no ads item, so any item other than privacy settings
                    // falls through.
                    handled = false;
                }
                break;
            }
            case 2: {
                paoDiarioVision = (PaoDiarioVision) owner;
                if (item.getItemId() == R.id.privacySettings) {
                    UserMessagingPlatform.showPrivacyOptionsForm(paoDiarioVision, new ConsentUpdateAction(paoDiarioVision, 3));
                } else if(item.getItemId() == R.id.item_ads) {
                    // PaoDiarioAdsCallback toasts any inspector error for this screen.
                    MobileAds.openAdInspector(paoDiarioVision, new PaoDiarioAdsCallback(paoDiarioVision));
                } else {
                    handled = false;
                }
                break;
            }
            case 3: {
                presentionHarpaVision = (PresentionHarpaVision) owner;
                if (item.getItemId() == R.id.privacySettings) {
                    UserMessagingPlatform.showPrivacyOptionsForm(presentionHarpaVision, new ConsentUpdateAction(presentionHarpaVision, 4));
                } else if(item.getItemId() == R.id.item_ads) {
                    // Each screen passes its own listener type to openAdInspector.
                    MobileAds.openAdInspector(presentionHarpaVision, new PresentionHarpaListener(presentionHarpaVision));
                } else {
                    handled = false;
                }
                break;
            }
            default: {
                splashHarpaVision = (SplashHarpaVision) owner;
                if (item.getItemId() == R.id.privacySettings) {
                    // Handle changes to user consent.
                    UserMessagingPlatform.showPrivacyOptionsForm(splashHarpaVision, new ConsentUpdateAction(splashHarpaVision, 5));
                } else if(item.getItemId() == R.id.item_ads) {
                    MobileAds.openAdInspector(splashHarpaVision, new SplashHarpaListener(splashHarpaVision));
                } else {
                    handled = false;
                }
                break;
            }
        }
        // true only when privacySettings or a handled ads item was clicked.
        return handled;
    }
}
