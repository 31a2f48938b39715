/*
 * Static constructors let Kotlin and Java callers build states without naming ResultState's nested
 * Error and Success classes.
 */
package factory;

import state.ResultState;

/** Builds the {@link ResultState}s that view models publish. */
public final class ResultStates {
    private ResultStates() {
    }

    public static ResultState error(Exception e) {
        return new ResultState.Error(e);
    }

    public static ResultState success(Object data) {
        return new ResultState.Success(data);
    }
}
