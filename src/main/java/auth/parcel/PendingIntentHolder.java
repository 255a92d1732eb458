/*
 * Parcelable carrier for one PendingIntent, which must be non-null; it writes the intent as parcel
 * field 1.
 */
package auth.parcel;

import parcelutil.ParcelWriter;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class PendingIntentHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingIntentHolder> CREATOR = new IndexedCreator(27);
    public final PendingIntent pendingIntent;

    public PendingIntentHolder(PendingIntent pendingIntent) {
        Preconditions.checkNotNull(pendingIntent);
        this.pendingIntent = pendingIntent;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(20293, dest);
        // The intent is written as a nested parcelable using the caller's flags.
        ParcelWriter.writeParcelable(dest, 1, this.pendingIntent, flags, false);
        ParcelWriter.finishObjectHeader(header, dest);
    }
}
