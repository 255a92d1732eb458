// Stand-in for the consent SDK's form error: code a, message b; no consent SDK is served here.
package k3;

public final class FormError {

    public final int a;
    public final String b;

    public FormError(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
