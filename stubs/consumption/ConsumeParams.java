// Stand-in for Play Billing consume params: the token of the purchase to consume.
package consumption;

public final class ConsumeParams {
    public String purchaseToken;
}
