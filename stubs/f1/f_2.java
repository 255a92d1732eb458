// Stand-in for the Play Billing result: a response code (0 ok) and a debug message.
package f1;

public final class f_2 {
    public final int a;
    public final String b;

    public f_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
