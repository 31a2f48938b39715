package m4;

import android.content.Context;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Material's bottom-sheet dialog. */
public class i_2 extends BottomSheetDialog {
    public i_2(Context context, int theme) {
        super(context, theme);
    }
}
