/*
 * Immutable parcelable describing a sign-in request: whether a Google ID token is wanted, for
 * which server client id and nonce, whether to limit to authorized accounts, an account hint, the
 * authorized account list, and whether a verified phone number is requested. The constructor
 * enforces two rules and normalizes the account list, so equality depends neither on list order
 * nor on null versus empty. writeToParcel emits seven tagged fields in constructor order.
 */
package auth.parcel;

import parcelutil.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SignInRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new IndexedCreator(0);
    public final String accountHint;
    public final ArrayList authorizedAccounts;
    public final boolean filterByAuthorizedAccounts;
    public final boolean requestIdToken;
    public final boolean requestVerifiedPhoneNumber;
    public final String serverClientId;
    public final String nonce;

    public SignInRequest(boolean requestIdToken, String serverClientId, String nonce, boolean filterByAuthorizedAccounts, String accountHint, ArrayList authorizedAccounts, boolean requestVerifiedPhoneNumber) {
        ArrayList sortedAccounts;
        // The two options exclude each other: only true with true fails, while (true, false) and
        // (false, true) both pass.
        Preconditions.checkArgument(!filterByAuthorizedAccounts || !requestVerifiedPhoneNumber, "filterByAuthorizedAccounts and requestVerifiedPhoneNumber must not both be true; the Verified Phone Number feature only works in sign-ups.");
        this.requestIdToken = requestIdToken;
        if (requestIdToken) {
            // Here the client id must be non-empty, not just non-null; with requestIdToken false
            // any value, including null, is kept.
            Preconditions.checkNotEmpty(serverClientId, "serverClientId must be provided if Google ID tokens are requested");
        }
        this.serverClientId = serverClientId;
        this.nonce = nonce;
        this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
        // Null and empty lists both become null; a non-empty list is copied and sorted in natural
        // order, so ["b", "a"] is stored as ["a", "b"] and the caller's list is left unchanged.
        // Entries must be mutually comparable or the sort throws ClassCastException.
        if (authorizedAccounts == null || authorizedAccounts.isEmpty()) {
            sortedAccounts = null;
        } else {
            sortedAccounts = new ArrayList(authorizedAccounts);
            Collections.sort(sortedAccounts);
        }
        this.authorizedAccounts = sortedAccounts;
        this.accountHint = accountHint;
        this.requestVerifiedPhoneNumber = requestVerifiedPhoneNumber;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof SignInRequest)) {
            return false;
        }
        SignInRequest signInRequest = (SignInRequest) o;
        // Because the account list was normalized, requests built from ["b", "a"] and ["a", "b"]
        // compare equal.
        return this.requestIdToken == signInRequest.requestIdToken && Objects.equal(this.serverClientId, signInRequest.serverClientId) && Objects.equal(this.nonce, signInRequest.nonce) && this.filterByAuthorizedAccounts == signInRequest.filterByAuthorizedAccounts && Objects.equal(this.accountHint, signInRequest.accountHint) && Objects.equal(this.authorizedAccounts, signInRequest.authorizedAccounts) && this.requestVerifiedPhoneNumber == signInRequest.requestVerifiedPhoneNumber;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.requestIdToken), this.serverClientId, this.nonce, Boolean.valueOf(this.filterByAuthorizedAccounts), this.accountHint, this.authorizedAccounts, Boolean.valueOf(this.requestVerifiedPhoneNumber)});
    }

    /**
     * The booleans occupy fields 1, 4 and 7 as ints of 1 or 0 under 4-byte headers; the strings
     * and the account list fill fields 2, 3, 5 and 6.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.requestIdToken ? 1 : 0);
        ParcelWriter.writeString(dest, 2, this.serverClientId, false);
        ParcelWriter.writeString(dest, 3, this.nonce, false);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.filterByAuthorizedAccounts ? 1 : 0);
        ParcelWriter.writeString(dest, 5, this.accountHint, false);
        ParcelWriter.writeStringList(dest, 6, this.authorizedAccounts);
        ParcelWriter.writeHeader(dest, 7, 4);
        dest.writeInt(this.requestVerifiedPhoneNumber ? 1 : 0);
        ParcelWriter.finishObjectHeader(header, dest);
    }
}
