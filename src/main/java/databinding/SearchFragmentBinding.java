/*
 * Binds layout search_fragment. inflate loads it, and the constructor looks up the clear button,
 * progress bar and autocomplete field once. Every field is final, so a binding stays tied to the
 * views it was created with.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import org.telnorex.bussantiago.R;

/** View binding of layout search_fragment. */
public final class SearchFragmentBinding {
    private final View root;
    public final ImageView clearButton;
    public final ProgressBar searchProgress;
    public final AutoCompleteTextView searchField;

    private SearchFragmentBinding(View root) {
        this.root = root;
        clearButton = root.findViewById(R.id.clearButton);
        searchProgress = root.findViewById(R.id.searchProgress);
        // Any id missing from the layout leaves its field null.
        searchField = root.findViewById(R.id.searchField);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Passing attachToParent true makes inflate return the parent, so the root and the lookups
     * would then refer to the parent.
     */
    public static SearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SearchFragmentBinding(inflater.inflate(R.layout.search_fragment, parent, attachToParent));
    }
}
