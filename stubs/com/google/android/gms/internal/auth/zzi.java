// Stand-in for the auth service client that the auth piece zzu receives; its service is a zzp.
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.internal.f_2;

public class zzi extends f_2 {
    public zzi(zzp service) {
        super(service);
    }
}
