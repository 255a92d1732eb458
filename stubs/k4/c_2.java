// Stand-in for the holder that the library piece androidx.activity.l_2 reads c from; it touches
// no other member.
package k4;

public final class c_2 {
    public Object c;
}
