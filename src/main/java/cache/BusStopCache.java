/*
 * The list is final, so callers fill or clear it in place; it starts empty.
 */
package cache;

import java.util.ArrayList;
import java.util.List;

/** The stop list kept in memory. */
public final class BusStopCache {
    public final List busStops = new ArrayList<>();
}
