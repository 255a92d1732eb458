// Stand-in for the Play Billing purchases-updated listener.
package f1;

import java.util.List;

public interface n_2 {
    void c(f_2 result, List list);
}
