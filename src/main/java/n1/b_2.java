package n1;

/** Screen density (Compose {@code Density}): converts dp to pixels. */
public interface b_2 {
    float m(float dp);
}
