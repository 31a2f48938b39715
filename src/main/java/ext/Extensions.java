/*
 * Static helpers for fragments and adapters. They keep no state except NONE, a marker compared by
 * identity. Most need a live fragment: showError needs its context, navigate its nav controller,
 * and hideKeyboard its view.
 */
package ext;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.error.AppException;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import org.telnorex.bussantiago.R;

/**
 * The state flow's "no value yet" marker, row inflation, screen helpers (error with retry,
 * navigation, keyboard), a job's cancel and a text range's bounds.
 */
public final class Extensions {
    /**
     * Compared by identity, this object cannot be mistaken for any real value, null included; its
     * toString only aids logging.
     */
    public static final Object NONE = new Object() {
        @Override
        public String toString() {
            return "NONE";
        }
    };

    private Extensions() {
    }

    /** Inflates a row layout with the parent's context, not attached to it. */
    public static View inflate(ViewGroup parent, int layoutRes) {
        // Passing the parent lets the row take the parent's layout params. false leaves adding the
        // row to the RecyclerView.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /** Shows the error's message with a retry button that runs {@code retry}. */
    public static void showError(Fragment fragment, Exception error, Function0<?> retry, int flags) {
        // Only an AppException with code 0 gets the no-connection message; every other error gets
        // the generic loading message. flags is not read.
        boolean offline = error instanceof AppException && ((AppException) error).getCode() == 0;
        // requireContext throws if the fragment is not attached. The positive button dismisses the
        // dialog and then calls retry.
        new AlertDialog.Builder(fragment.requireContext())
            .setMessage(offline ? R.string.error_no_connection : R.string.error_loading)
            .setPositiveButton(R.string.retry, (dialog, which) -> retry.invoke())
            .show();
    }

    /** Navigates from the fragment with the navigation action {@code actionId}. */
    public static void navigate(Fragment fragment, int actionId, Bundle args) {
        // Uses the nav controller that hosts the fragment. navigate throws if actionId is unknown
        // from the current destination.
        NavHostFragment.findNavController(fragment).navigate(actionId, args);
    }

    /** Hides the soft keyboard. */
    public static void hideKeyboard(Fragment fragment) {
        View view = fragment.getView();
        // Before the view exists or after it is destroyed there is nothing to do.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void cancel(Job job) {
        // A null cause makes the job cancel with a default CancellationException.
        job.cancel(null);
    }

    /** Keeps both ends of a packed range (start in the high 32 bits, end in the low) within 0..length. */
    public static long constrainRange(long packed, int length) {
        // Each end is clamped on its own, and (int) reads the low half. For example, start 12, end
        // -3 and length 10 give start 10 and end 0; start may still exceed end.
        long start = Math.max(0, Math.min((int) (packed >> 32), length));
        long end = Math.max(0, Math.min((int) packed, length));
        // end is never negative here, so OR-ing it cannot spill into the start bits.
        return (start << 32) | end;
    }
}
