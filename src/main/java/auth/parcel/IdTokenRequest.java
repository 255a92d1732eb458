/*
 * Immutable parcelable saying whether an ID token is requested and for which server client id.
 * Requesting a token requires a non-null client id; equality and hash use both fields, and
 * writeToParcel emits the flag then the id as fields 1 and 2.
 */
package auth.parcel;

import parcelutil.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IdTokenRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdTokenRequest> CREATOR = new IndexedCreator(1);
    public final boolean idTokenRequested;
    public final String serverClientId;

    public IdTokenRequest(String serverClientId, boolean idTokenRequested) {
        // Only null is rejected here, so an empty string is accepted; SignInRequest applies
        // checkNotEmpty to its own client id.
        if (idTokenRequested) {
            Preconditions.checkNotNull(serverClientId);
        }
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdTokenRequest)) {
            return false;
        }
        IdTokenRequest idTokenRequest = (IdTokenRequest) obj;
        // The id is compared even when the flag is off, so ("x", false) and (null, false) are
        // unequal.
        return this.idTokenRequested == idTokenRequest.idTokenRequested && Objects.equal(this.serverClientId, idTokenRequest.serverClientId);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.idTokenRequested), this.serverClientId});
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.idTokenRequested ? 1 : 0);
        // The client id is written as field 2 after the flag in field 1.
        ParcelWriter.writeString(dest, 2, this.serverClientId, false);
        ParcelWriter.finishObjectHeader(header, dest);
    }
}
