// Stand-in for the ads SDK's ad inspector listener: a(error), error null when it closed cleanly; no ads SDK is served here.
package x1;

public interface r_2 {
    void a(c_2 adError);
}
