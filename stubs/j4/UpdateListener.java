// Stand-in for the Firebase remote-config update listener: told which keys an activation changed.
package j4;

import java.util.Set;

public interface UpdateListener {
    void onUpdate(Set<String> updatedKeys);
}
