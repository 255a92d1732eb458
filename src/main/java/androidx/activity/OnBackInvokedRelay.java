package androidx.activity;

import android.window.OnBackInvokedCallback;

/**
 * Single back callback type whose behaviour is chosen by the kind; owner must match the type cast in
 * that branch.
 */
public final class OnBackInvokedRelay implements OnBackInvokedCallback {
    public final int kind;
    public final Object owner;

    public OnBackInvokedRelay(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        // Any kind other than 0 or 1 treats owner as a plain Runnable.
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.owner).invoke();
                return;
            case 1:
                ((appcompat.BackPressHandler) this.owner).onBackPressed();
                return;
            default:
                ((Runnable) this.owner).run();
                return;
        }
    }
}
