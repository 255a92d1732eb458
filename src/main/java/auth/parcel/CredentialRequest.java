/*
 * Immutable parcelable bundling the parts of one credential request: required auto-sign-in and
 * sign-in requests, an optional session id, a permission flag, a request code, and challenge and
 * ID-token sub-requests. Missing sub-requests are replaced with disabled defaults, so those two
 * fields are never null after construction. writeToParcel nests each sub-request as a parcelable,
 * giving seven tagged fields in constructor order.
 */
package auth.parcel;

import parcelutil.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class CredentialRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CredentialRequest> CREATOR = new IndexedCreator(26);
    public final AutoSignInRequest autoSignIn;
    public final boolean hasPermission;
    public final ChallengeRequest challengeRequest;
    public final IdTokenRequest idTokenRequest;
    public final String sessionId;
    public final SignInRequest signInRequest;
    public final int requestCode;

    public CredentialRequest(AutoSignInRequest autoSignIn, SignInRequest signInRequest, String sessionId, boolean hasPermission, int requestCode, ChallengeRequest challengeRequest, IdTokenRequest idTokenRequest) {
        ChallengeRequest challengeOrDefault;
        Preconditions.checkNotNull(autoSignIn);
        this.autoSignIn = autoSignIn;
        Preconditions.checkNotNull(signInRequest);
        this.signInRequest = signInRequest;
        this.sessionId = sessionId;
        this.hasPermission = hasPermission;
        this.requestCode = requestCode;
        // A null challenge becomes new ChallengeRequest(null, null, false), which passes that
        // class's checks because they apply only when requested is true.
        if (challengeRequest == null) {
            challengeOrDefault = new ChallengeRequest(null, null, false);
        } else {
            challengeOrDefault = challengeRequest;
        }
        this.challengeRequest = challengeOrDefault;
        // Same defaulting for the ID-token request: (null, false) skips the non-null check on the
        // client id.
        this.idTokenRequest = idTokenRequest == null ? new IdTokenRequest(null, false) : idTokenRequest;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof CredentialRequest)) {
            return false;
        }
        CredentialRequest credentialRequest = (CredentialRequest) o;
        // Nested requests compare through their own equals, so passing an explicit disabled
        // default or passing null gives equal requests.
        return Objects.equal(this.autoSignIn, credentialRequest.autoSignIn) && Objects.equal(this.signInRequest, credentialRequest.signInRequest) && Objects.equal(this.challengeRequest, credentialRequest.challengeRequest) && Objects.equal(this.idTokenRequest, credentialRequest.idTokenRequest) && Objects.equal(this.sessionId, credentialRequest.sessionId) && this.hasPermission == credentialRequest.hasPermission && this.requestCode == credentialRequest.requestCode;
    }

    public final int hashCode() {
        // requestCode is left out of the hash but kept in equals; equal requests still hash alike,
        // and requests differing only in code just share a hash.
        return Arrays.hashCode(new Object[]{this.autoSignIn, this.signInRequest, this.challengeRequest, this.idTokenRequest, this.sessionId, Boolean.valueOf(this.hasPermission)});
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeParcelable(dest, 1, this.autoSignIn, flags, false);
        ParcelWriter.writeParcelable(dest, 2, this.signInRequest, flags, false);
        ParcelWriter.writeString(dest, 3, this.sessionId, false);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.hasPermission ? 1 : 0);
        ParcelWriter.writeHeader(dest, 5, 4);
        // The request code is written as a raw int under a header declaring 4 bytes, like the
        // boolean before it.
        dest.writeInt(this.requestCode);
        ParcelWriter.writeParcelable(dest, 6, this.challengeRequest, flags, false);
        ParcelWriter.writeParcelable(dest, 7, this.idTokenRequest, flags, false);
        ParcelWriter.finishObjectHeader(header, dest);
    }
}
