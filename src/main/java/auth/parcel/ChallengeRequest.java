/*
 * Immutable parcelable holding a challenge byte array, a session URI and a flag saying whether a
 * challenge is requested. When the flag is set both values must be non-null; equality compares the
 * array by content, and writeToParcel emits flag, bytes and URI as fields 1 to 3.
 */
package auth.parcel;

import parcelutil.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ChallengeRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ChallengeRequest> CREATOR = new IndexedCreator(2);
    public final byte[] challenge;
    public final boolean requested;
    public final String sessionUri;

    public ChallengeRequest(byte[] challenge, String sessionUri, boolean requested) {
        // With requested false both values may be null; CredentialRequest builds exactly (null,
        // null, false) as its default.
        if (requested) {
            Preconditions.checkNotNull(challenge);
            Preconditions.checkNotNull(sessionUri);
        }
        this.requested = requested;
        this.challenge = challenge;
        this.sessionUri = sessionUri;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChallengeRequest)) {
            return false;
        }
        ChallengeRequest challengeRequest = (ChallengeRequest) obj;
        // Arrays.equals compares byte by byte and treats two null arrays as equal, so separately
        // built challenges holding the same bytes match.
        if (this.requested == challengeRequest.requested && Arrays.equals(this.challenge, challengeRequest.challenge)) {
            String sessionUri = this.sessionUri;
            String otherSessionUri = challengeRequest.sessionUri;
            // The URIs match when both are null, or both are non-null and equal.
            if (sessionUri == otherSessionUri || !(sessionUri == null || otherSessionUri == null || !sessionUri.equals(otherSessionUri))) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The array hash is taken from its contents, in step with the content comparison in
        // equals, so two requests with challenge {1, 2} hash alike.
        return (Arrays.hashCode(new Object[]{Boolean.valueOf(this.requested), this.sessionUri}) * 31) + Arrays.hashCode(this.challenge);
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.requested ? 1 : 0);
        ParcelWriter.writeByteArray(dest, 2, this.challenge, false);
        ParcelWriter.writeString(dest, 3, this.sessionUri, false);
        ParcelWriter.finishObjectHeader(header, dest);
    }
}
