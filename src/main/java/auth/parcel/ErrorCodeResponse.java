/*
 * Parcelable wrapper around one integer error code, with value equality and a single-field parcel
 * form.
 */
package auth.parcel;

import parcelutil.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ErrorCodeResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ErrorCodeResponse> CREATOR = new IndexedCreator(28);
    public final int code;

    public ErrorCodeResponse(int code) {
        this.code = code;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof ErrorCodeResponse)) {
            return false;
        }
        // Objects.equal boxes both ints and compares the boxed values, so the result matches == on
        // the two codes.
        return Objects.equal(this.code, ((ErrorCodeResponse) o).code);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.code)});
    }

    /**
     * The code is written as field 1: a header declaring 4 bytes, then the raw int.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.code);
        ParcelWriter.finishObjectHeader(header, dest);
    }
}
