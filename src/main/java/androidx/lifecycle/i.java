package androidx.lifecycle;

public interface i {
    j0.b_2 c();
}
