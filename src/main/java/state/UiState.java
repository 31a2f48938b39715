package state;

/** A screen's state: loading, failed with {@code error}, or loaded with {@code data}. */
public final class UiState {
    public final Exception error;
    public final Object data;

    private UiState(Exception error, Object data) {
        this.error = error;
        this.data = data;
    }

    public static UiState loading() {
        return new UiState(null, null);
    }

    public static UiState error(Exception error) {
        return new UiState(error, null);
    }

    public static UiState success(Object data) {
        return new UiState(null, data);
    }
}
