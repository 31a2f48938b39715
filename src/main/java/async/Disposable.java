package async;

/** kotlinx-coroutines {@code DisposableHandle}. */
public interface Disposable extends kotlinx.coroutines.DisposableHandle {
}
