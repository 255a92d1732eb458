// Stand-in for the ads SDK's full-screen ad events: a() dismissed, b() failed to show, c() shown; no ads SDK is served here.
package x1;

public abstract class FullScreenContentCallback {

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
