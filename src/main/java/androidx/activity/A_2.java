package androidx.activity;

import android.window.OnBackInvokedCallback;

/**
 * Single back callback type whose behaviour is chosen by the tag a; b must match the type cast in
 * that branch.
 */
public final class A_2 implements OnBackInvokedCallback {
    public final int a;
    public final Object b;

    public A_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        // Any tag other than 0 or 1 treats b as a plain Runnable.
        switch (this.a) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.b).invoke();
                return;
            case 1:
                ((g.y_2) this.b).D();
                return;
            default:
                ((Runnable) this.b).run();
                return;
        }
    }
}
