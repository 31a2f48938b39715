/*
 * A Step that also exposes its current value through getValue.
 */
package app.flow;

public interface ValueSource
extends Step {
    Object getValue();
}
