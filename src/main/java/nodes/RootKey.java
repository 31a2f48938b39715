/*
 * A key whose name is always "-Root-", so any two RootKey instances are equal, share a hash code
 * and print as -Root-.
 */
package nodes;

import kotlin.jvm.internal.Intrinsics;

public final class RootKey {

    public final String name;

    public RootKey() {
        this.name = "-Root-";
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RootKey) {
                String otherName = ((RootKey) o).name;
                // areEqual also copes with null names, though the constructor never leaves name
                // null.
                if (Intrinsics.areEqual(this.name, otherName)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        String value = this.name;
        // The null branch yields 0, which keeps hashCode consistent with equals.
        return value != null ? value.hashCode() : 0;
    }

    public final String toString() {
        return this.name;
    }
}
