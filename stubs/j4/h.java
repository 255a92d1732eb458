// Stand-in for the Firebase remote-config settings: a, the minimum fetch interval in seconds.
package j4;

public final class h {
    public long a;
}
