/*
 * Failure Result: getError returns exactly the object given at construction, unchecked, so null
 * stays null.
 */
package results;

import common.Result;

/** A failure holding its error (an Exception, usually an AppException). */
public final class ErrorResult extends Result {
    private final Object error;

    public ErrorResult(Object error) {
        this.error = error;
    }

    @Override
    public Object getError() {
        return error;
    }
}
