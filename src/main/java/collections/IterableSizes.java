/*
 * Static forwarder used to presize lists built from an iterable.
 */
package collections;

import kotlin.collections.CollectionsKt;

/** Presize helper, handed on to the Kotlin runtime. */
public final class IterableSizes {
    private IterableSizes() {
    }

    /** The size of a collection, or 10 for any other iterable. */
    public static int sizeOrDefault(Iterable<?> iterable) {
        // A three-element list gives 3. A non-Collection iterable gives 10 without being walked.
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
