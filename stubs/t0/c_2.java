// Stand-in for the receiver that the library piece androidx.activity.l_2 (default tag) hands a code
// and a value to, through k4.c_2's c; it touches no other member.
package t0;

import java.io.Serializable;

public interface c_2 {
    void c(int code, Serializable value);
}
