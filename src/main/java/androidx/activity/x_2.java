package androidx.activity;

public final class x_2 extends o3.b_2 {
    public static final x_2 g = new x_2();
}
