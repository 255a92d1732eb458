// Stand-in for the Play services client base that the auth piece zzu asks for its bound service.
package com.google.android.gms.common.internal;

public class f_2 {
    private final Object service;

    public f_2(Object service) {
        this.service = service;
    }

    public Object getService() {
        return this.service;
    }
}
