// Stand-in for the ads SDK's error: code a, message b, domain c; no ads SDK is served here.
package x1;

public class c_2 {

    public final int a;
    public final String b;
    public final String c;

    public c_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
