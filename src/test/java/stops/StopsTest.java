/*
 * Exercises the line screens. Each test launches MainActivity, lets the start screen settle, then
 * navigates straight to one destination with a hand-built argument bundle. The route test matches
 * list rows against the map's recorded markers and follows a row click to the remaining times
 * screen. The information test starts offline, expects an error dialog, then goes online and
 * retries. All waiting is done by pumping the main looper with short sleeps through idle and
 * await.
 */
package stops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.telnorex.bussantiago.MainActivity;
import org.telnorex.bussantiago.R;
import org.telnorex.bussantiago.features.information.InformationFragment;
import org.telnorex.bussantiago.features.stops.BusStopsArgs;
import testutil.AppTest;

/** The route stops (list and map), information, incidences and about screens. */
public class StopsTest extends AppTest {
    /**
     * Set by open, so tests read the action bar and nav controller of the activity it launched.
     */
    private MainActivity activity;

    /** Starts the app, lets the start screen load, then opens {@code dest}; returns its fragment. */
    private Fragment open(int dest, Bundle args, boolean online) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 25 rounds of 20 ms, about half a second, with no check that the loading actually
        // finished.
        idle(25);
        // Connectivity changes only after the start screen has loaded, so an offline test still
        // boots normally and only the opened screen sees no network.
        setOnline(online);
        Navigation.findNavController(activity, R.id.navHostFragment).navigate(dest, args);
        // Lets the navigation transaction commit, so that the new destination is the primary
        // fragment read below.
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The sleep between pumps gives work on other threads time to post back before the next round.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Polls up to 250 rounds of idle(1), about five seconds, then asserts, so a timeout fails here
     * rather than at a later check.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) idle(1);
        assertTrue(done.getAsBoolean());
    }

    private static Bundle lineArgs() {
        Bundle b = new Bundle();
        b.putInt("lineId", 1);
        return b;
    }

    @Test
    public void routeStopsInOrderAndOnMap() throws Exception {
        Bundle b = new Bundle();
        b.putSerializable("bus_stops_args_key", new BusStopsArgs(1, "Volta"));
        Fragment f = open(R.id.busStopsContainerFragment, b, true);
        assertEquals("Volta", activity.getSupportActionBar().getTitle());
        // The container's first child fragment is the stop list, whose root view is the
        // RecyclerView; the second is the map fragment.
        RecyclerView list = (RecyclerView) f.getChildFragmentManager().getFragments().get(0).requireView();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) f.getChildFragmentManager().getFragments().get(1)).getMapAsync(m -> map[0] = m);
        // Both the list and the map must show all four stops of the route before rows and markers
        // are compared by position.
        await(() -> list.getChildCount() == 4 && map[0].markers.size() == 4);
        String[] names = {"Campus Sur", "Rosal", "Praza de Galicia", "rreo"};
        for (int i = 0; i < 4; i++) {
            Marker marker = map[0].markers.get(i);
            // Each row's text is the marker's title and snippet joined by a space, so rows and
            // markers must follow the same order.
            assertEquals(marker.getTitle() + " " + marker.getSnippet(), ((TextView) list.getChildAt(i)).getText().toString());
            // The snippet carries the stop name, which fixes the expected route order with Campus
            // Sur first.
            assertTrue(marker.getSnippet().contains(names[i]));
        }
        // Clicking the second stop must navigate to the remaining times screen, with that stop's
        // marker title passed as the code argument.
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        NavBackStackEntry times = Navigation.findNavController(activity, R.id.navHostFragment).getCurrentBackStackEntry();
        assertEquals(R.id.remainingTimesFragment, times.getDestination().getId());
        assertEquals(map[0].markers.get(1).getTitle(), times.getArguments().getString("code"));
    }

    @Test
    public void informationRetriesAfterErrorThenShowsText() throws Exception {
        // Opened offline, so the first load fails and an alert dialog appears.
        InformationFragment f = (InformationFragment) open(R.id.informationFragment, lineArgs(), false);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // No progress bar may remain visible behind the error dialog.
        assertEquals(View.GONE, f.getBinding().getProgressBar().getVisibility());
        // Going online before pressing the dialog's positive button makes the retry succeed. The
        // text check then waits for the line's information to arrive.
        setOnline(true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> f.getBinding().getInformationText().getText().toString().contains("ao Campus Sur, cada 15"));
        assertEquals(View.GONE, f.getBinding().getProgressBar().getVisibility());
    }

    @Test
    public void incidencesListed() throws Exception {
        Fragment f = open(R.id.incidencesFragment, lineArgs(), true);
        LinearLayout list = f.requireView().findViewById(R.id.incidencesList);
        // The list holds two children. The first must be GONE, as the last assertion checks, and
        // the second is an incidence row.
        await(() -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("Obras no H\u00f3rreo", ((TextView) row.findViewById(R.id.incidenceTitle)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.incidenceDescription)).getText().toString().startsWith("Desv"));
        assertTrue(((TextView) row.findViewById(R.id.incidenceDates)).getText().toString().contains("2025"));
        assertEquals(View.GONE, list.getChildAt(0).getVisibility());
    }

    @Test
    public void aboutShowsText() throws Exception {
        // navigate also accepts an action id. The about screen takes no arguments.
        Fragment f = open(R.id.actionShowAbout, null, true);
        TextView text = f.requireView().findViewById(R.id.aboutText);
        // The shown text must equal the string resource exactly, with nothing added or formatted.
        assertEquals(context().getString(R.string.about_text), text.getText().toString());
    }
}
