/*
 * Drives the lines list and a line's menu inside a Robolectric MainActivity that is fed by the
 * test API data. Every test starts on the lines screen. rows polls the main looper until a list
 * shows rows and then reads their texts. menu opens one line's menu by its id, and tap clicks a
 * menu row and checks where navigation lands. A menu row reads as its title, a bar, and the icon's
 * content description.
 */
package lines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.telnorex.bussantiago.MainActivity;
import org.telnorex.bussantiago.R;
import org.telnorex.bussantiago.features.stops.BusStopsArgs;
import testutil.AppTest;

public class LinesTest extends AppTest {
    private MainActivity activity;
    private NavController nav;

    @Before
    public void start() {
        // setup takes the activity through its lifecycle to resumed, so the nav host exists before
        // the controller is looked up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.navHostFragment);
        nav.navigate(R.id.actionShowLines);
    }

    @Test
    public void listsEveryLineAndOpensATappedLinesMenu() throws InterruptedException {
        // Rows appear in data order and are read by their name text.
        assertEquals(List.of("Hórreo - Campus Sur", "Hospital - Estación", "Circular"), rows(R.id.linesRecyclerView));
        RecyclerView list = activity.findViewById(R.id.linesRecyclerView);
        // The third row shows the synoptic code C2.
        assertEquals("C2", ((TextView) list.getChildAt(2).findViewById(R.id.synopticTextView)).getText().toString());
        list.getChildAt(2).performClick();
        assertEquals(R.id.menuFragment, nav.getCurrentDestination().getId());
        // Tapping the row opens the menu with that line's id, 3.
        assertEquals(3, nav.getCurrentBackStackEntry().getArguments().getInt("lineId"));
    }

    @Test
    public void oneRouteLineHasNoReturnOptionAndAOneWayOutward() throws InterruptedException {
        // A one-route line has three rows; an empty content description leaves nothing after the
        // bar.
        assertEquals(List.of("Circular|One-way route stops", "Information|", "Incidences|"), menu(3));
    }

    @Test
    public void twoRouteLineHasOutwardAndReturnOptions() throws InterruptedException {
        // Two routes give two route rows ahead of the information and incidence rows.
        assertEquals(List.of("Ida|Outward route stops", "Volta|Return route stops", "Information|", "Incidences|"), menu(1));
    }

    @Test
    public void eachOptionOpensItsScreen() throws InterruptedException {
        menu(1);
        tap(1, R.id.busStopsContainerFragment);
        // Row 1 passes the line id and the route name as one serializable argument.
        assertEquals(new BusStopsArgs(1, "Volta"), nav.getCurrentBackStackEntry().getArguments().getSerializable("bus_stops_args_key"));
        // Popping returns to the menu, and tap waits for that menu's rows again.
        nav.popBackStack();
        tap(2, R.id.informationFragment);
        nav.popBackStack();
        tap(3, R.id.incidencesFragment);
        assertEquals(1, nav.getCurrentBackStackEntry().getArguments().getInt("lineId"));
    }

    /** Runs main-thread work until the list shows its rows; returns each row's texts. */
    private List<String> rows(int listId) throws InterruptedException {
        // Up to 300 rounds of 10 ms of looper time plus 10 ms of real sleep, about 3 s of each, so
        // background loads can finish.
        for (int i = 0; i < 300; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            RecyclerView list = activity.findViewById(listId);
            // Returns as soon as any row is shown.
            if (list != null && list.getChildCount() > 0) {
                List<String> rows = new ArrayList<>();
                for (int r = 0; r < list.getChildCount(); r++) {
                    // Menu rows read the title and the icon description; other lists read only the
                    // name.
                    TextView title = list.getChildAt(r).findViewById(listId == R.id.menuRecyclerView ? R.id.titleTextView : R.id.nameTextView);
                    rows.add(title.getText() + (listId == R.id.menuRecyclerView ? "|" + list.getChildAt(r).findViewById(R.id.iconImageView).getContentDescription() : ""));
                }
                return rows;
            }
            Thread.sleep(10);
        }
        // Fails when the list never fills.
        throw new AssertionError("no rows");
    }

    private List<String> menu(int lineId) throws InterruptedException {
        Bundle args = new Bundle();
        args.putInt("lineId", lineId);
        nav.navigate(R.id.actionShowMenu, args);
        return rows(R.id.menuRecyclerView);
    }

    private void tap(int row, int destination) throws InterruptedException {
        // Waits for the menu list to be rebuilt, which matters after popping back to it.
        rows(R.id.menuRecyclerView);
        ((RecyclerView) activity.findViewById(R.id.menuRecyclerView)).getChildAt(row).performClick();
        assertEquals(destination, nav.getCurrentDestination().getId());
    }
}
