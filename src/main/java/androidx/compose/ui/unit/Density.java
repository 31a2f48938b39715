/*
 * A one-method contract that turns a dp value into pixels; the scale comes from each
 * implementation.
 */
package androidx.compose.ui.unit;

/** Stand-in for compose-ui's screen density: converts dp to pixels. */
public interface Density {
    float toPx(float dp);
}
