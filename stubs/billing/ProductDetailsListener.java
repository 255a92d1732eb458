// Stand-in for the Play Billing product-details listener.
package billing;

import java.util.List;

import f1.f_2;

public interface ProductDetailsListener {
    void onProductDetails(f_2 result, List<ProductDetails> details);
}
