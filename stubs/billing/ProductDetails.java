// Stand-in for Play Billing product details: id, type and the price as shown to the user.
package billing;

public final class ProductDetails {
    public final String productId;
    public final String productType;
    public final String formattedPrice;

    public ProductDetails(String productId, String productType, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        this.formattedPrice = formattedPrice;
    }
}
