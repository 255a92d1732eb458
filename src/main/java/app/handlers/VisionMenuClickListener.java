package app.handlers;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.elradex.harpchristwhatsapp.R;
import app.elradex.harpchristwhatsapp.vision.view.LetterFenrovioVison;
import app.elradex.harpchristwhatsapp.vision.view.MyBeginVision;
import app.elradex.harpchristwhatsapp.vision.view.PaoDiarioVision;
import app.elradex.harpchristwhatsapp.vision.view.PresentionHarpaVision;
import app.elradex.harpchristwhatsapp.vision.view.SplashHarpaVision;

import Z0.ConsentUpdateAction;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zza;

/**
 * Dispatches popup-menu clicks for several screens; kind picks which screen owner is, so kind and
 * the owner's real class must match or the cast below throws ClassCastException.
 */
public final class VisionMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    public final int kind;

    public final androidx.appcompat.app.AppCompatActivity owner;

    public VisionMenuClickListener(androidx.appcompat.app.AppCompatActivity veiwContext, int type) {
        this.kind = type;
        this.owner = veiwContext;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Returns true only when the item was handled, so unknown items fall through to the
        // default menu handling.
        boolean condition = true;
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
                // Each screen passes its own number (1 to 5) to ConsentUpdateAction so the shared
                // action can tell which screen reopened the privacy form.
                if (item.getItemId() == R.id.privacySettings) {
                    // Handle changes to user consent.
                    zza.zza(fenrovioVision).zzc().zze(fenrovioVision, new ConsentUpdateAction(fenrovioVision, 1));
                } else if(item.getItemId() == R.id.item_ads) {
                    // The ads item opens the ads SDK's own screen, and AdsConsentCallback shows a
                    // toast if it reports an error.
                    MobileAds.c(fenrovioVision, new AdsConsentCallback(fenrovioVision));
                } else {
                    condition = false;
                }
                break;
            }
            case 1: {
                beginVision = (MyBeginVision) owner;
                if (item.getItemId() == R.id.privacySettings) {
                    // Pauses the countdown before the consent form covers the screen, but only
                    // while it is still running and not already paused; cancelling twice or after
                    // finishing would be pointless.
                    if (!beginVision.timerFinished && !beginVision.wasPaused) {
                        beginVision.timer.cancel();
                        beginVision.wasPaused = true;
                    }
                    zza.zza(beginVision).zzc().zze(beginVision, new ConsentUpdateAction(beginVision, 2));
                } else {
                    condition = false;
                }
                break;
            }
            case 2: {
                paoDiarioVision = (PaoDiarioVision) owner;
                if (item.getItemId() == R.id.privacySettings) {
                    zza.zza(paoDiarioVision).zzc().zze(paoDiarioVision, new ConsentUpdateAction(paoDiarioVision, 3));
                } else if(item.getItemId() == R.id.item_ads) {
                    MobileAds.c(paoDiarioVision, new PaoDiarioAdsCallback(paoDiarioVision));
                } else {
                    condition = false;
                }
                break;
            }
            case 3: {
                presentionHarpaVision = (PresentionHarpaVision) owner;
                if (item.getItemId() == R.id.privacySettings) {
                    zza.zza(presentionHarpaVision).zzc().zze(presentionHarpaVision, new ConsentUpdateAction(presentionHarpaVision, 4));
                } else if(item.getItemId() == R.id.item_ads) {
                    MobileAds.c(presentionHarpaVision, new PresentionHarpaListener(presentionHarpaVision));
                } else {
                    condition = false;
                }
                break;
            }
            default: {
                splashHarpaVision = (SplashHarpaVision) owner;
                if (item.getItemId() == R.id.privacySettings) {
                    // Handle changes to user consent.
                    zza.zza(splashHarpaVision).zzc().zze(splashHarpaVision, new ConsentUpdateAction(splashHarpaVision, 5));
                } else if(item.getItemId() == R.id.item_ads) {
                    MobileAds.c(splashHarpaVision, new SplashHarpaListener(splashHarpaVision));
                } else {
                    condition = false;
                }
                break;
            }
        }
        return condition;
    }
}
