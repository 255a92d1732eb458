package com.google.android.gms.internal.auth;

import auth.AuthRequest;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Forwards a stored request to the bound auth service, wiring the outcome back into the caller's
 * task through a status callback.
 */
public final class zzu implements RemoteCall {
    public final zzab zza;

    public final AuthRequest zzb;

    public zzu(zzab authAPIClient, AuthRequest applyAppSignatureRequest) {
        zza = authAPIClient;
        zzb = applyAppSignatureRequest;
    }

    @Override
    public final void accept(Object client, Object taskSource) {
        // The client must be a zzi; any other type fails this cast with ClassCastException.
        zzi authClient = (zzi) client;
        // The task source is the one that the status callback completes.
        zzz statusCallback = new zzz(zza, (TaskCompletionSource) taskSource);
        ((zzp) authClient.getService()).zze(statusCallback, zzb);
    }
}
