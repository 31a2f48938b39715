/*
 * Gives Java callers the Loading singleton without naming its Kotlin INSTANCE field.
 */
package state;

/** The line menu's name for the loading {@link ResultState}. */
public final class UiState {
    private UiState() {
    }

    public static ResultState loading() {
        return ResultState.Loading.INSTANCE;
    }
}
