package v5;

import com.google.gson.reflect.TypeToken;

/** Gson's TypeToken as a factory sees it: {@code a} is the raw type. */
public final class a_2 {
    public final Class a;

    public a_2(TypeToken<?> token) {
        this.a = token.getRawType();
    }
}
