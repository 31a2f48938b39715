package androidx.fragment.app;

/** Thrown when a {@code when} meets a value it has no branch for. */
public final class y_2 extends kotlin.NoWhenBranchMatchedException {
    public y_2(int kind) {
    }
}
