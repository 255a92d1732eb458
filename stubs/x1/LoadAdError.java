// Stand-in for the ads SDK's ad load error; no ads SDK is served here.
package x1;

public final class LoadAdError extends c_2 {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
