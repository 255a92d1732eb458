// Stand-in for the auth API client of the auth pieces zzu and zzz: zzf settles a task with the
// service's answer, the result on success and the status as an ApiException otherwise.
package com.google.android.gms.internal.auth;

import auth.AuthResult;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public class zzab {
    public static void zzf(Status status, AuthResult result, TaskCompletionSource task) {
        if (status.isSuccess()) {
            task.setResult(result);
        } else {
            task.setException(new ApiException(status));
        }
    }
}
