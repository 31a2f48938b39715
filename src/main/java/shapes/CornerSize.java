package shapes;

public interface CornerSize {

    /**
     * Returns this corner size in pixels, given the shape size and the density.
     */
    float toPx(long shapeSize, n1.b_2 density);
}
