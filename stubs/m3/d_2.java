// Stand-in for the one-element immutable list factory the billing callers use.
package m3;

import java.util.Collections;
import java.util.List;

public final class d_2 {
    public static List g(Object element) {
        return Collections.singletonList(element);
    }
}
