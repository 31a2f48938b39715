/*
 * Joins ValueSource, Step and FlowHandler into one type with no members of its own.
 */
package app.flow;

public interface Pipeline
extends ValueSource,
Step,
FlowHandler {
}
