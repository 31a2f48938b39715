/*
 * A corner radius fixed in dp and independent of the shape's size. toPx ignores shapeSize and
 * converts the size to pixels with the given density.
 */
package shapes;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.internal.Intrinsics;

public final class AbsoluteCornerSize implements CornerSize {

    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float toPx(long shapeSize, Density density) {
        Intrinsics.checkNotNullParameter(density, "density");
        // E.g. size 8 at density 2.0 gives 16 pixels.
        return density.toPx(this.size);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbsoluteCornerSize)) {
            return false;
        }
        AbsoluteCornerSize obj = (AbsoluteCornerSize) other;
        // Equality compares the sizes as Dp values, and hashCode hashes the same float.
        if (!Dp.areEqual(this.size, obj.size)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    public final String toString() {
        // E.g. size 4.0 prints CornerSize(size = 4.0.dp).
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
