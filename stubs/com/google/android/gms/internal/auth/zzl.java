// Stand-in for the auth service callback that the auth piece zzz extends: the service reports a
// status and a result through zzb.
package com.google.android.gms.internal.auth;

import auth.AuthResult;

import com.google.android.gms.common.api.Status;

public abstract class zzl {
    public abstract void zzb(Status status, AuthResult result);
}
