package shapes;

import kotlin.jvm.internal.Intrinsics;

public final class AbsoluteCornerSize implements CornerSize {

    public final float size;

    /**
     * size is in dp, as toString labels it. No range is enforced.
     */
    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float toPx(long shapeSize, n1.b_2 density) {
        Intrinsics.checkNotNullParameter(density, "density");
        // shapeSize is ignored; only density scales the fixed size.
        return density.m(this.size);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbsoluteCornerSize)) {
            return false;
        }
        AbsoluteCornerSize obj = (AbsoluteCornerSize) other;
        if (!n1.d_2.a(this.size, obj.size)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
