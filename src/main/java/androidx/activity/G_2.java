package androidx.activity;

public final class G_2 {
    public final int a;
    public final int b;

    /**
     * The third argument is accepted but never stored.
     */
    public G_2(int width, int height, H4.l_2 extra) {
        this.a = width;
        this.b = height;
    }
}
