// Stand-in for the Play services remote call that the auth piece zzu is: run against the bound
// client, settling the caller's task source.
package com.google.android.gms.common.api.internal;

public interface RemoteCall {
    void accept(Object client, Object taskSource);
}
