// Stand-in for the Play Billing pending-purchases setting; the client only needs it to be given.
package billing;

public final class PurchaseStub {
}
