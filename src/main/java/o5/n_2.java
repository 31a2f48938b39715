package o5;

import com.google.gson.Gson;

/** The Gson instance handed to a {@link b0_2} factory. */
public final class n_2 {
    public final Gson gson;

    public n_2(Gson gson) {
        this.gson = gson;
    }
}
