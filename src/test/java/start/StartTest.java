/*
 * Boots the launcher activity under Robolectric, pulls the search fragment out of the navigation
 * host and checks that its view model is a SearchViewModel. It then pumps the main looper until
 * the fragment has map markers, prints the title, the search field's state, the options menu and
 * every marker, and asserts that there is one marker for each stop the field's adapter offers.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.PopupMenu;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.gms.maps.model.Marker;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.telnorex.bussantiago.MainActivity;
import org.telnorex.bussantiago.R;
import org.telnorex.bussantiago.features.search.SearchFragment;
import search.BusStopAdapter;
import search.SearchViewModel;
import testutil.AppTest;

/** The start: the launcher activity opens the search screen, whose view model Koin builds; prints what it shows. */
public class StartTest extends AppTest {
    @Test
    public void launcherShowsSearchScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        SearchFragment search = (SearchFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(search.getViewModel() instanceof SearchViewModel);
        // Bounded at 500 rounds of 10 ms, about five seconds. If markers never appear, the loop
        // just ends and the count check at the end fails instead.
        for (int i = 0; i < 500 && search.getMarkers().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        AutoCompleteTextView field = search.getBinding().searchField;
        int stops = ((BusStopAdapter) field.getAdapter()).getItems().size();
        // The PopupMenu only supplies an empty Menu that onCreatePanelMenu can fill with the
        // activity's options.
        Menu menu = new PopupMenu(activity, field).getMenu();
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        System.out.println("== " + activity.getTitle() + " ==");
        System.out.println("[" + field.getHint() + "] " + (field.isEnabled() ? "enabled" : "disabled")
            + ", " + stops + " stops to suggest");
        for (int i = 0; i < menu.size(); i++) System.out.println("menu: " + menu.getItem(i).getTitle());
        for (Marker marker : search.getMarkers().values()) {
            System.out.println("map marker: " + marker.getTitle() + " " + marker.getSnippet());
        }
        // Compares counts only: the map must hold as many markers as the adapter holds stops.
        assertEquals(stops, search.getMarkers().size());
    }
}
