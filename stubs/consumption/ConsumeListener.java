// Stand-in for the Play Billing consume listener: the result and the consumed token.
package consumption;

import f1.f_2;

public interface ConsumeListener {
    void onConsumed(f_2 result, String purchaseToken);
}
