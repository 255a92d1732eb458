// Stand-in for the Play Billing product builder: product id a, product type b.
package com.google.android.gms.common.internal;

import billing.Product;

public final class n_2 {
    public String a;
    public String b;

    public Product a() {
        return new Product(this.a, this.b);
    }
}
