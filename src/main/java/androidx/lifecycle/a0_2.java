package androidx.lifecycle;

/** A live value that screens observe; {@code f} publishes a new value. */
public class a0_2 extends MutableLiveData<Object> {
    public final void f(Object value) {
        setValue(value);
    }
}
