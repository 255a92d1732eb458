/*
 * Parcelable wrapper for one flag saying whether automatic sign-in is enabled, with value equality
 * and a one-field parcel form.
 */
package auth.parcel;

import parcelutil.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AutoSignInRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AutoSignInRequest> CREATOR = new IndexedCreator(3);
    public final boolean enabled;

    public AutoSignInRequest(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object o) {
        return (o instanceof AutoSignInRequest) && this.enabled == ((AutoSignInRequest) o).enabled;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled)});
    }

    /**
     * The flag goes out as field 1: a header declaring 4 bytes, then 1 for true or 0 for false.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.finishObjectHeader(header, dest);
    }
}
