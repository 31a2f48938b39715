package r6;

/** Stand-in for the stdlib's duration-assertions flag; read only to initialise this class first. */
public final class b_2 {
    public static int a;
}
