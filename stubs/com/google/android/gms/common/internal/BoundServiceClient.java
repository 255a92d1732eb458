// Stand-in for the Play services client base that the auth piece zzu asks for its bound service.
package com.google.android.gms.common.internal;

public class BoundServiceClient {
    private final Object service;

    public BoundServiceClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return this.service;
    }
}
