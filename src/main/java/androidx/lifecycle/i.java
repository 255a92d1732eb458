package androidx.lifecycle;

public interface i {
    androidx.lifecycle.viewmodel.CreationExtras c();
}
