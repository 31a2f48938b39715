package o5;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/** Gson's TypeAdapterFactory: Gson's create(...) is answered by a(...). */
public interface b0_2 extends TypeAdapterFactory {
    a0_2 a(n_2 gson, v5.a_2 type);

    @Override
    @SuppressWarnings("unchecked")
    default <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return (TypeAdapter<T>) (TypeAdapter<?>) a(new n_2(gson), new v5.a_2(type));
    }
}
