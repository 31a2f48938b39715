package async;

/** kotlinx-coroutines {@code Job}. */
public interface Job extends kotlinx.coroutines.Job {
}
