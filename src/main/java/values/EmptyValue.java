/*
 * Java-side alias for Kotlin's Unit singleton, returned where nothing is produced.
 */
package values;

import kotlin.Unit;

/** The "no value" of a use case: Kotlin's Unit. */
public final class EmptyValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private EmptyValue() {
    }
}
