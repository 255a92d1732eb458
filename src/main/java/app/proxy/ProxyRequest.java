/*
 * Carries a request across a Parcel: a URL, an int method, a timeout in milliseconds, a body and
 * extras. CREATOR, built by IndexedCreator(15), reads it back.
 */
package app.proxy;

import auth.parcel.IndexedCreator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.ParcelWriter;

public final class ProxyRequest extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    public static final Parcelable.Creator<ProxyRequest> CREATOR;
    public final int versionCode;
    public final String url;
    public final int method;
    public final long timeoutMillis;
    public final byte[] body;
    public final Bundle extras;

    static {
        CREATOR = new IndexedCreator(15);
    }

    public ProxyRequest(final int versionCode, String url, final int method, final long timeoutMillis, byte[] body, final Bundle extras) {
        this.versionCode = versionCode;
        this.url = url;
        this.method = method;
        this.timeoutMillis = timeoutMillis;
        this.body = body;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        // Prints only url and method, leaving out timeout, body and extras.
        return "ProxyRequest[ url: " + this.url + ", method: " + this.method + " ]";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written under ids 1 to 5, and versionCode under id 1000. Each int or long is
        // preceded by a header whose size argument, 4 or 8, matches the value written next. The
        // value returned by beginObjectHeader must reach finishObjectHeader after the last field.
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, url, false);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(method);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(timeoutMillis);
        ParcelWriter.writeByteArray(parcel, 4, body, false);
        ParcelWriter.writeBundle(parcel, 5, extras, false);
        ParcelWriter.writeHeader(parcel, 1000, 4);
        parcel.writeInt(versionCode);
        ParcelWriter.finishObjectHeader(header, parcel);
    }
}
