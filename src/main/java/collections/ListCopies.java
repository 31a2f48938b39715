/*
 * Static forwarder returning the elements as a List in iteration order.
 */
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** List copies, handed on to the Kotlin runtime. */
public final class ListCopies {
    private ListCopies() {
    }

    public static List toList(Iterable<?> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
