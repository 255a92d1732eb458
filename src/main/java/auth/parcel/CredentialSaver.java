package auth.parcel;

import com.google.android.gms.tasks.Task;

/**
 * Contract for saving a password from a SavePasswordRequest, returning a Task for the outcome.
 */
public interface CredentialSaver {
    Task savePassword(SavePasswordRequest request);
}
