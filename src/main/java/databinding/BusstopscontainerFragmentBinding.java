/*
 * Binds layout busstopscontainer_fragment. inflate loads the layout, and the private constructor
 * looks up the pager and tab layout once. Fragments then read the fields instead of searching the
 * view tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import org.telnorex.bussantiago.R;

/** View binding of layout busstopscontainer_fragment. */
public final class BusstopscontainerFragmentBinding {
    private final View root;
    public final ViewPager stopsViewPager;
    public final TabLayout stopsTabLayout;

    private BusstopscontainerFragmentBinding(View root) {
        this.root = root;
        // findViewById returns null when the layout lacks the id, which leaves the field null.
        stopsViewPager = root.findViewById(R.id.stopsViewPager);
        stopsTabLayout = root.findViewById(R.id.stopsTabLayout);
    }

    public View getRoot() {
        return root;
    }

    /**
     * With attachToParent true, LayoutInflater returns the parent, not the inflated view. root and
     * the lookups would then use the parent.
     */
    public static BusstopscontainerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new BusstopscontainerFragmentBinding(inflater.inflate(R.layout.busstopscontainer_fragment, parent, attachToParent));
    }
}
