// Stand-in for Play Billing product-details query params: the products asked for.
package i4;

import java.util.List;

import billing.Product;

public final class c_2 {
    public final List<Product> a;

    public c_2(List<Product> products) {
        this.a = products;
    }
}
