// Stand-in for Play services auth's SavePasswordRequest.
package auth.parcel;

/**
 * The request CredentialSaver.savePassword takes; nothing reads any member of it.
 */
public final class SavePasswordRequest {
}
