/*
 * Plain JUnit checks of small library pieces without Android. They cover duration infinity, how
 * the time source and timed values print, root-key equality, a Gson adapter factory that matches
 * exact classes, and a type key built from reflected generic types.
 */
package lib;

import static org.junit.Assert.*;

import adapters.TypeMatchFactory;
import app.reflect.TypeKey;
import com.google.gson.*;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.*;
import java.util.*;
import nodes.RootKey;
import org.junit.Test;
import time.*;

public class LibPiecesTest {
    static class Sub extends ArrayList<Object> {
    }

    @Test
    public void time() {
        // Both Long.MAX_VALUE and NEGATIVE_INFINITE count as infinite.
        assertTrue(Duration.isInfinite(Long.MAX_VALUE) && Duration.isInfinite(Duration.NEGATIVE_INFINITE));
        // A large but finite count of milliseconds stays finite.
        assertFalse(Duration.isInfinite(Duration.durationOfMillis(4611686018427387902L)));
        assertEquals("TimeSource(System.nanoTime())", new MonotonicTimeSource().toString());
        // Default timed values are equal and print a null value with a zero duration.
        assertEquals(new TimedValue(), new TimedValue());
        assertEquals("TimedValue(value=null, duration=0s)", new TimedValue().toString());
    }

    @Test
    public void rootKey() {
        // Every RootKey equals every other and has the same hash.
        assertEquals(new RootKey(), new RootKey());
        assertEquals(new RootKey().hashCode(), new RootKey().hashCode());
        assertEquals("-Root-", new RootKey().toString());
    }

    @Test
    public void typeMatchFactoryInGson() {
        TypeAdapter<Object> mark = new TypeAdapter<Object>() {
            public void write(JsonWriter out, Object value) throws java.io.IOException {
                out.value("X");
            }

            public Object read(JsonReader in) {
                return null;
            }
        };
        TypeMatchFactory factory = new TypeMatchFactory(ArrayList.class, String.class, mark, 0);
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(factory).create();
        // The plain ArrayList and the String go to the marker adapter, while the ArrayList
        // subclass and the Integer use Gson's own adapters, so matching is on the exact class.
        assertEquals("[\"X\",\"X\",[],1]", gson.toJson(List.of(new ArrayList<>(), "s", new Sub(), 1)));
        assertEquals("Factory[type=java.lang.String+java.util.ArrayList,adapter=" + mark + "]", factory.toString());
    }

    @Test
    public void typeKey() {
        TypeKey key = new TypeKey(new TypeToken<List<String>>() {}.getType());
        // A key from an anonymous TypeToken equals one from getParameterized, so equality compares
        // the structure of the type.
        assertEquals(new TypeKey(TypeToken.getParameterized(List.class, String.class).getType()), key);
        assertNotEquals(new TypeKey(new TypeToken<List<Integer>>() {}.getType()), key);
        // rawType drops the type arguments.
        assertEquals(List.class, key.rawType);
        assertEquals("java.util.List<java.lang.String>", key.toString());
    }
}
