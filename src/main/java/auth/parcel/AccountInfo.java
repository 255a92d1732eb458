/*
 * Immutable parcelable record of one account: a required id plus display name, email, photo URL, a
 * verified flag and a status code. The constructor rejects a null id, equals and hashCode compare
 * the values, and writeToParcel flattens the fields into one tagged parcel object.
 */
package auth.parcel;

import parcelutil.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AccountInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new IndexedCreator(29);
    public final String accountId;
    public final String displayName;
    public final String email;
    public final String photoUrl;
    public final int status;
    public final boolean verified;

    public AccountInfo(String accountId, String displayName, String email, String photoUrl, boolean verified, int status) {
        // Only the id is checked, so the other strings may be null.
        Preconditions.checkNotNull(accountId);
        this.accountId = accountId;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
        this.verified = verified;
        this.status = status;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof AccountInfo)) {
            return false;
        }
        AccountInfo accountInfo = (AccountInfo) obj;
        // Email takes no part here or in hashCode, so two records that differ only in email
        // compare equal and hash alike.
        return Objects.equal(this.accountId, accountInfo.accountId) && Objects.equal(this.photoUrl, accountInfo.photoUrl) && Objects.equal(this.displayName, accountInfo.displayName) && Objects.equal(Boolean.valueOf(this.verified), accountInfo.verified) && Objects.equal(Integer.valueOf(this.status), Integer.valueOf(accountInfo.status));
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.accountId, this.displayName, this.photoUrl, Boolean.valueOf(this.verified), Integer.valueOf(this.status)});
    }

    /**
     * Fields go out with ids 1 to 6 in constructor order; the flag and the status each get a
     * header declaring 4 bytes followed by a raw int, the flag as 1 or 0.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here is handed back to finishObjectHeader to close the object.
        int header = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeString(dest, 1, this.accountId, false);
        ParcelWriter.writeString(dest, 2, this.displayName, false);
        ParcelWriter.writeString(dest, 3, this.email, false);
        ParcelWriter.writeString(dest, 4, this.photoUrl, false);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(this.verified ? 1 : 0);
        ParcelWriter.writeHeader(dest, 6, 4);
        dest.writeInt(this.status);
        ParcelWriter.finishObjectHeader(header, dest);
    }
}
