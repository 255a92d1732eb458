// Stand-in for the Play Billing connection listener: told when the connection is set up.
package f1;

public interface b_2 {
    void o(f_2 result);
}
