// Stand-in for the receiver that the library piece androidx.activity.ResultDelivery (default kind)
// hands a code and a value to, through ResultListenerHolder's listener; it touches no other member.
package results;

import java.io.Serializable;

public interface CodedResultListener {
    void onResult(int code, Serializable value);
}
