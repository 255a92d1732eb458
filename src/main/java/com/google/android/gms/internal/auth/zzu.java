package com.google.android.gms.internal.auth;

import auth.AuthRequest;

import com.google.android.gms.common.api.internal.u_2;
import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Forwards a stored request to the bound auth service, wiring the outcome back into the caller's
 * task through a status callback.
 */
public final class zzu implements u_2 {
    public final zzab zza;

    public final AuthRequest zzb;

    public zzu(zzab authAPIClient, AuthRequest applyAppSignatureRequest) {
        zza = authAPIClient;
        zzb = applyAppSignatureRequest;
    }

    @Override
    public final void accept(Object service, Object callback) {
        zzab authAPIClient = zza;
        AuthRequest applyAppSignatureRequest = zzb;
        // The service object must be a zzi; any other type fails this cast with
        // ClassCastException.
        f_2 authService = (zzi) service;
        // The callback object is taken to be the task source that the status callback completes.
        zzz statusCallback = new zzz(authAPIClient, (TaskCompletionSource) callback);
        ((zzp) authService.getService()).zze(statusCallback, applyAppSignatureRequest);
    }
}
