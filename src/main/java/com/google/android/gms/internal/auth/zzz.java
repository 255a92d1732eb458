/*
 * Status callback that passes the status and result it receives, together with the task source it
 * was built with, on to zzab.zzf.
 */
package com.google.android.gms.internal.auth;

import auth.AuthResult;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzz extends zzl {
    final TaskCompletionSource zza;

    public zzz(zzab authAPIClient, TaskCompletionSource completionSource) {
        this.zza = completionSource;
    }

    @Override
    public final void zzb(Status status, AuthResult result) {
        zzab.zzf(status, result, this.zza);
    }
}
