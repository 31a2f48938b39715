package m4;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Material's bottom-sheet dialog fragment; B, D, N and Z are its view and dialog callbacks. */
public class j_2 extends BottomSheetDialogFragment {
    public View B(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return super.onCreateView(inflater, container, bundle);
    }

    public void D() {
        super.onDestroyView();
    }

    public void N(View view) {
    }

    /** Builds the sheet as an {@link i_2}. */
    public Dialog Z(Bundle bundle) {
        return new i_2(requireContext(), getTheme());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return B(inflater, container, bundle);
    }

    @Override
    public final void onDestroyView() {
        D();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        N(view);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return Z(bundle);
    }
}
