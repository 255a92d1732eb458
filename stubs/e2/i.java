// Stand-in for an obfuscated multi-purpose holder: kind a, held value b. Kind 26 is the ads request
// builder; kind 16 builds product-details query params from the product list it holds.
package e2;

import java.util.List;

import i4.c_2;

public final class i {
    public final int a;
    public Object b;

    public i(int kind) {
        this.a = kind;
    }

    /** The flag only tells this form apart from the one-argument one. */
    public i(int kind, boolean unused) {
        this(kind);
    }

    public void G(List products) {
        this.b = products;
    }

    public c_2 q() {
        return new c_2((List) this.b);
    }
}
