// Stand-in for the auth service client that the auth piece zzu receives; its service is a zzp.
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.internal.BoundServiceClient;

public class zzi extends BoundServiceClient {
    public zzi(zzp service) {
        super(service);
    }
}
