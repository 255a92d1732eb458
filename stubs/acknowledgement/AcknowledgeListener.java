// Stand-in for the Play Billing acknowledge listener: told once the purchase is acknowledged.
package acknowledgement;

public interface AcknowledgeListener {
    void onPurchaseConfirmed();
}
