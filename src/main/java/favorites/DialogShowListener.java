/*
 * Expands the favourites bottom sheet as soon as its dialog shows.
 */
package favorites;

import android.content.DialogInterface;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Opens the favourites sheet fully once it shows. */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    private final BottomSheetDialog dialog;

    public DialogShowListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface shown) {
        // Acts on the dialog stored at construction, not the shown argument. Expanding skips the
        // collapsed height the sheet would otherwise open at.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
