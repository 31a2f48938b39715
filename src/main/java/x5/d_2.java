package x5;

/** How a lazy value guards its first computation. */
public enum d_2 {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
