/*
 * Pairs a light and a dark scrim colour value, both kept as ints.
 */
package androidx.activity;

public final class SystemBarScrims {
    public final int lightScrim;
    public final int darkScrim;

    public SystemBarScrims(int lightScrim, int darkScrim, kotlin.jvm.functions.Function1 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
    }
}
