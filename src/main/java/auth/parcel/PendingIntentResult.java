/*
 * Parcelable result carrying one PendingIntent, which unlike in PendingIntentHolder may be null.
 * Equality and hashing delegate to the intent, and writeToParcel emits it as field 1.
 */
package auth.parcel;

import parcelutil.ParcelWriter;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class PendingIntentResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingIntentResult> CREATOR = new IndexedCreator(5);
    public final PendingIntent pendingIntent;

    public PendingIntentResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof PendingIntentResult)) {
            return false;
        }
        // Null-aware: two results that both hold null compare equal, and Arrays.hashCode gives
        // them the same hash.
        return Objects.equal(this.pendingIntent, ((PendingIntentResult) o).pendingIntent);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.pendingIntent});
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(20293, dest);
        // The intent is written as a nested parcelable with the caller's flags.
        ParcelWriter.writeParcelable(dest, 1, this.pendingIntent, flags, false);
        ParcelWriter.finishObjectHeader(header, dest);
    }
}
