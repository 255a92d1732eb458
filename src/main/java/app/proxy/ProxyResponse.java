/*
 * Carries a response across a Parcel: a status code, a PendingIntent, a result code, extras and a
 * body. CREATOR, built by IndexedCreator(16), reads it back.
 */
package app.proxy;

import auth.parcel.IndexedCreator;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.ParcelWriter;

public final class ProxyResponse extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    public static final Parcelable.Creator<ProxyResponse> CREATOR;
    public final int versionCode;

    public final int statusCode;
    public final PendingIntent pendingIntent;

    public final int resultCode;
    public final Bundle extras;
    public final byte[] body;

    static {
        CREATOR = new IndexedCreator(16);
    }

    /**
     * versionCode comes first here but is written last, under id 1000.
     */
    public ProxyResponse(final int versionCode, final int statusCode, final PendingIntent pendingIntent, final int resultCode, final Bundle extras, final byte[] body) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resultCode = resultCode;
        this.extras = extras;
        this.body = body;
        this.pendingIntent = pendingIntent;
    }


    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Ids 1 to 5 follow the constructor's order after versionCode. The write flags are passed
        // on to the PendingIntent, and each int is preceded by a header with size 4. The value
        // returned by beginObjectHeader must reach finishObjectHeader once every field is written.
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(statusCode);
        ParcelWriter.writeParcelable(parcel, 2, pendingIntent, flags, false);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(resultCode);
        ParcelWriter.writeBundle(parcel, 4, extras, false);
        ParcelWriter.writeByteArray(parcel, 5, body, false);
        ParcelWriter.writeHeader(parcel, 1000, 4);
        parcel.writeInt(versionCode);
        ParcelWriter.finishObjectHeader(header, parcel);
    }
}
