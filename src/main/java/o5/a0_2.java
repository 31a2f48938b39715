package o5;

import com.google.gson.TypeAdapter;

/** Gson's TypeAdapter, as the factories of this project hand it out. */
public abstract class a0_2 extends TypeAdapter<Object> {
}
