/*
 * Turns a corner specification into pixels, given the shape's packed size and a density.
 */
package shapes;

import androidx.compose.ui.unit.Density;

public interface CornerSize {

    float toPx(long shapeSize, Density density);
}
