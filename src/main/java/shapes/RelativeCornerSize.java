/*
 * A corner radius given as a percentage of the shape's smaller side, checked at construction to
 * lie in 0 to 100 inclusive.
 */
package shapes;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.internal.Intrinsics;

public final class RelativeCornerSize implements CornerSize {

    public final float percent;

    public RelativeCornerSize(float percent) {
        this.percent = percent;
        // The field is assigned before the check, but the exception still stops the instance from
        // being returned; both 0 and 100 are accepted.
        if (percent < 0.0f || percent > 100.0f) {
            throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float toPx(long shapeSize, Density density) {
        Intrinsics.checkNotNullParameter(density, "density");
        // size is derived from shapeSize by Size.getMinDimension.
        float size = Size.getMinDimension(shapeSize);
        // E.g. percent 50 on a 200x100 shape: the min dimension is 100, so 0.5 * 100 = 50 pixels;
        // density plays no part.
        return (this.percent / 100.0f) * size;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeCornerSize)) {
            return false;
        }
        RelativeCornerSize obj = (RelativeCornerSize) other;
        // percent is boxed to Float, so areEqual uses Float.equals, which matches the
        // Float.hashCode used below.
        if (!Intrinsics.areEqual((Object) this.percent, obj.percent)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    public final String toString() {
        // E.g. percent 25.0 prints CornerSize(size = 25.0%).
        return "CornerSize(size = " + this.percent + "%)";
    }
}
