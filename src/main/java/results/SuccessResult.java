/*
 * Success Result: getData returns exactly the object given at construction, unchecked.
 */
package results;

import common.Result;

/** A success holding its data. */
public final class SuccessResult extends Result {
    private final Object data;

    public SuccessResult(Object data) {
        this.data = data;
    }

    @Override
    public Object getData() {
        return data;
    }
}
