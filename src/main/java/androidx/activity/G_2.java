package androidx.activity;

public final class G_2 {
    public final int a;
    public final int b;

    /**
     * The third argument is accepted but never stored.
     */
    public G_2(int width, int height, kotlin.jvm.functions.Function1 extra) {
        this.a = width;
        this.b = height;
    }
}
