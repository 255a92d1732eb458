// Stand-in for the bound auth service that the auth piece zzu sends its request to; the service
// answers through the callback's zzb.
package com.google.android.gms.internal.auth;

import auth.AuthRequest;

public interface zzp {
    void zze(zzl callback, AuthRequest request);
}
