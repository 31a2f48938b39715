/*
 * The list is final, so callers change it in place; it starts empty.
 */
package cache;

import java.util.ArrayList;
import java.util.List;

/** The line list kept in memory. */
public final class LineCache {
    public final List lines = new ArrayList<>();
}
