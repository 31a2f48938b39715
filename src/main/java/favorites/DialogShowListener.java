package favorites;

import android.content.DialogInterface;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import m4.i_2;

/** Opens the favourites sheet fully once it shows. */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    private final i_2 dialog;

    public DialogShowListener(i_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface shown) {
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
