// Stand-in for Play services auth's safe-parcel creators, one class chosen by index.
package auth.parcel;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.proxy.ProxyRequest;
import app.proxy.ProxyResponse;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * The creator of every parcel here, chosen by index: it reads back the field ids and values the
 * parcel's writeToParcel wrote and builds an equal object.
 */
public final class IndexedCreator implements Parcelable.Creator {
    public final int index;

    public IndexedCreator(int index) {
        this.index = index;
    }

    /**
     * Field kinds by index, at field id - 1: Z boolean, I int, J long, S string, L string list,
     * B bytes, N bundle, P pending intent, G account, A/R/C/T the nested auto sign-in, sign-in,
     * challenge and id-token requests. Field id 1000 is the version code.
     */
    private static String kinds(int index) {
        switch (index) {
            case 0:
                return "ZSSZSLZ";
            case 1:
                return "ZS";
            case 2:
                return "ZBS";
            case 3:
                return "Z";
            case 5:
            case 27:
                return "P";
            case 15:
                return "SIJBN";
            case 16:
                return "IPINB";
            case 25:
                return "SSSLGP";
            case 26:
                return "ARSZICT";
            case 28:
                return "I";
            case 29:
                return "SSSSZI";
            default:
                throw new IllegalArgumentException("no parcel type for index " + index);
        }
    }

    /**
     * Reads one object: the value of field id n lands at n - 1, the version code at the end; a field
     * that was not written stays null.
     */
    private static Object[] read(Parcel parcel, String kinds) {
        Object[] values = new Object[kinds.length() + 1];
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            int slot = id == 1000 ? kinds.length() : id - 1;
            char kind = id == 1000 ? 'I' : (id >= 1 && id <= kinds.length() ? kinds.charAt(slot) : '?');
            switch (kind) {
                case 'Z':
                    values[slot] = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 'I':
                    values[slot] = SafeParcelReader.readInt(parcel, header);
                    break;
                case 'J':
                    values[slot] = SafeParcelReader.readLong(parcel, header);
                    break;
                case 'S':
                    values[slot] = SafeParcelReader.createString(parcel, header);
                    break;
                case 'L':
                    values[slot] = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 'B':
                    values[slot] = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 'N':
                    values[slot] = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 'P':
                    values[slot] = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 'G':
                    values[slot] = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                case 'A':
                    values[slot] = SafeParcelReader.createParcelable(parcel, header, AutoSignInRequest.CREATOR);
                    break;
                case 'R':
                    values[slot] = SafeParcelReader.createParcelable(parcel, header, SignInRequest.CREATOR);
                    break;
                case 'C':
                    values[slot] = SafeParcelReader.createParcelable(parcel, header, ChallengeRequest.CREATOR);
                    break;
                case 'T':
                    values[slot] = SafeParcelReader.createParcelable(parcel, header, IdTokenRequest.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return values;
    }

    private static boolean flag(Object value) {
        return value != null && (Boolean) value;
    }

    private static int number(Object value) {
        return value == null ? 0 : (Integer) value;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object[] values = read(parcel, kinds(this.index));
        switch (this.index) {
            case 0:
                return new SignInRequest(flag(values[0]), (String) values[1], (String) values[2], flag(values[3]), (String) values[4], (ArrayList) values[5], flag(values[6]));
            case 1:
                return new IdTokenRequest((String) values[1], flag(values[0]));
            case 2:
                return new ChallengeRequest((byte[]) values[1], (String) values[2], flag(values[0]));
            case 3:
                return new AutoSignInRequest(flag(values[0]));
            case 5:
                return new PendingIntentResult((PendingIntent) values[0]);
            case 15:
                return new ProxyRequest(number(values[5]), (String) values[0], number(values[1]), values[2] == null ? 0L : (Long) values[2], (byte[]) values[3], (Bundle) values[4]);
            case 16:
                return new ProxyResponse(number(values[5]), number(values[0]), (PendingIntent) values[1], number(values[2]), (Bundle) values[3], (byte[]) values[4]);
            case 25:
                return new AccountLinkingRequest((String) values[0], (String) values[1], (String) values[2], (ArrayList) values[3], (GoogleSignInAccount) values[4], (PendingIntent) values[5]);
            case 26:
                return new CredentialRequest((AutoSignInRequest) values[0], (SignInRequest) values[1], (String) values[2], flag(values[3]), number(values[4]), (ChallengeRequest) values[5], (IdTokenRequest) values[6]);
            case 27:
                return new PendingIntentHolder((PendingIntent) values[0]);
            case 28:
                return new ErrorCodeResponse(number(values[0]));
            default:
                return new AccountInfo((String) values[0], (String) values[1], (String) values[2], (String) values[3], flag(values[4]), number(values[5]));
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.index) {
            case 0:
                return new SignInRequest[size];
            case 1:
                return new IdTokenRequest[size];
            case 2:
                return new ChallengeRequest[size];
            case 3:
                return new AutoSignInRequest[size];
            case 5:
                return new PendingIntentResult[size];
            case 15:
                return new ProxyRequest[size];
            case 16:
                return new ProxyResponse[size];
            case 25:
                return new AccountLinkingRequest[size];
            case 26:
                return new CredentialRequest[size];
            case 27:
                return new PendingIntentHolder[size];
            case 28:
                return new ErrorCodeResponse[size];
            default:
                return new AccountInfo[size];
        }
    }
}
