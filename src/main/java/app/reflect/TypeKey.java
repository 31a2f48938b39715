/*
 * Hashable key for a reflective Type: the type is canonicalized once, its raw class and hash are
 * cached, and equality is delegated to Utils.typesEqual.
 */
package app.reflect;

import java.lang.reflect.Type;
import java.util.Objects;

import util.Utils;

public final class TypeKey {
    public final Type type;
    public final Class rawType;
    public final int hash;

    public TypeKey(Type type) {
        Objects.requireNonNull(type);
        // The canonical form is what gets stored, hashed and compared, so every later use works
        // with the same type.
        type = Utils.canonicalize((Type)type);
        this.type = type;
        this.rawType = Utils.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl;
        if (object instanceof TypeKey && Utils.typesEqual(this.type, ((TypeKey)object).type)) {
            bl = true;
        } else {
            bl = false;
        }
        return bl;
    }

    @Override
    public final int hashCode() {
        // Returns the hash computed at construction instead of rehashing.
        return this.hash;
    }

    @Override
    public final String toString() {
        return Utils.typeToString(this.type);
    }
}
