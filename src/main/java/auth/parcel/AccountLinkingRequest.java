/*
 * Immutable parcelable request to link an account for an app: package name, account id, token, a
 * required scope list, an optional Google sign-in account and a pending intent. The constructor
 * checks only the scope list, equality and hashing use all six fields, and writeToParcel emits
 * them as tagged fields 1 to 6 in constructor order.
 */
package auth.parcel;

import parcelutil.ParcelWriter;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AccountLinkingRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountLinkingRequest> CREATOR = new IndexedCreator(25);
    public final String accountId;
    public final String packageName;
    public final PendingIntent pendingIntent;
    /**
     * Assigned by reference in the constructor, so later changes to the caller's list show through
     * this field.
     */
    public final ArrayList scopes;
    public final GoogleSignInAccount signInAccount;
    public final String token;

    public AccountLinkingRequest(String packageName, String accountId, String token, ArrayList scopes, GoogleSignInAccount signInAccount, PendingIntent pendingIntent) {
        this.packageName = packageName;
        this.accountId = accountId;
        this.token = token;
        // Scopes must be non-null but may be empty; every other argument may be null.
        Preconditions.checkNotNull(scopes);
        this.scopes = scopes;
        this.pendingIntent = pendingIntent;
        this.signInAccount = signInAccount;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof AccountLinkingRequest)) {
            return false;
        }
        AccountLinkingRequest accountLinkingRequest = (AccountLinkingRequest) o;
        // Scopes are compared with List.equals, so the same strings in a different order make two
        // requests unequal.
        return Objects.equal(this.packageName, accountLinkingRequest.packageName) && Objects.equal(this.accountId, accountLinkingRequest.accountId) && Objects.equal(this.token, accountLinkingRequest.token) && Objects.equal(this.scopes, accountLinkingRequest.scopes) && Objects.equal(this.pendingIntent, accountLinkingRequest.pendingIntent) && Objects.equal(this.signInAccount, accountLinkingRequest.signInAccount);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.packageName, this.accountId, this.token, this.scopes, this.pendingIntent, this.signInAccount});
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeString(dest, 1, this.packageName, false);
        ParcelWriter.writeString(dest, 2, this.accountId, false);
        ParcelWriter.writeString(dest, 3, this.token, false);
        ParcelWriter.writeStringList(dest, 4, this.scopes);
        ParcelWriter.writeParcelable(dest, 5, this.signInAccount, flags, false);
        // Both nested parcelables are written with the flags the caller passed in.
        ParcelWriter.writeParcelable(dest, 6, this.pendingIntent, flags, false);
        ParcelWriter.finishObjectHeader(header, dest);
    }
}
