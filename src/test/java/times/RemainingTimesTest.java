/*
 * Checks the arrival times screen against the app's own use cases. The test asks Koin for
 * RemainingTimesUseCase and SearchBusStopsUseCase directly to learn what the screen should show,
 * opens the screen through the nav controller and compares its rows. open reuses one activity per
 * test and pops back to the search screen before each navigation, so reopening a stop builds a new
 * fragment that reloads its favourite state. Waits pump the main looper with sleeps.
 */
package times;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.navigation.fragment.NavHostFragment;
import app.transit.BusStopRemainingTimes;
import app.transit.BusStopSummary;
import app.transit.LineRemainingTime;
import app.usecase.RemainingTimesUseCase;
import app.usecase.SearchBusStopsUseCase;
import app.usecase.UseCase;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.telnorex.bussantiago.MainActivity;
import org.telnorex.bussantiago.R;
import org.telnorex.bussantiago.features.times.RemainingTimesFragment;
import testutil.AppTest;

/** The arrival times screen: each line's next arrival, load error with retry, favourite mark. */
public class RemainingTimesTest extends AppTest {
    /**
     * Button labels expected for a stop not kept as favourite (KEEP) and for one that is (DROP).
     */
    private static final String KEEP = "Keep as favourite", DROP = "Drop favourite";
    private MainActivity activity;

    private static Object data(Class<?> useCase, Object request) {
        // Calls the use case on the test thread and unwraps the result's data. Callers cast that
        // data to the type they expect.
        return ((UseCase) KoinJavaComponent.get(useCase)).invoke(request).getData();
    }

    private static List<?> times(String code) {
        // Fetched again on every call, so the answer can change between calls as time passes.
        return ((BusStopRemainingTimes) data(RemainingTimesUseCase.class, code)).lineRemainingTimes;
    }

    /** A stop with arrivals now. */
    private static BusStopSummary stop() {
        // Searches with a null request, relying on it to list every stop. Returns the first stop
        // that has arrivals right now and throws if none does.
        for (Object s : (List<?>) data(SearchBusStopsUseCase.class, null)) {
            if (!times(((BusStopSummary) s).code).isEmpty()) return (BusStopSummary) s;
        }
        throw new AssertionError();
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Up to 500 rounds of 20 ms, about ten seconds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private RemainingTimesFragment open(BusStopSummary stop) throws Exception {
        // Built once per test instance. JUnit makes a new instance for each test method, so each
        // test gets its own activity.
        if (activity == null) activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        var host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        var nav = host.getNavController();
        // Pops back to the search screen without removing it, so repeated opens don't stack times
        // screens and each open creates a new fragment.
        nav.popBackStack(R.id.searchFragment, false);
        var args = new Bundle();
        args.putString("code", stop.code);
        args.putString("name", stop.name);
        nav.navigate(R.id.actionShowTimes, args);
        ShadowLooper.idleMainLooper();
        var f = (RemainingTimesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Waiting for a non-null favourite value means the favourite lookup has finished before
        // callers read the mark.
        await(() -> f.getViewModel().getFavorite().getValue() != null);
        return f;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String mark(RemainingTimesFragment f) {
        return text(f.getView(), R.id.timesFavoriteButton);
    }

    private static LinearLayout lines(RemainingTimesFragment f) {
        return f.getView().findViewById(R.id.timesLines);
    }

    @Test
    public void showsEachLinesNextArrival() throws Exception {
        var stop = stop();
        var f = open(stop);
        await(() -> lines(f).getChildCount() > 0);
        // Expected times are fetched after the screen has rows, so both come from nearly the same
        // moment. Minutes can still differ by one across a minute boundary, and the tolerance
        // below allows this.
        List<?> now = times(stop.code);
        assertEquals(stop.code + " - " + stop.name, text(f.getView(), R.id.timesStopText));
        // One row per line arrival, in the order the use case returns them.
        assertEquals(now.size(), lines(f).getChildCount());
        for (int i = 0; i < now.size(); i++) {
            var t = (LineRemainingTime) now.get(i);
            var row = lines(f).getChildAt(i);
            assertEquals(t.synoptic, text(row, R.id.timesSynopticText));
            assertEquals(t.name, text(row, R.id.timesLineNameText));
            // A row showing "7 min" parses to 7, which passes for an expected 6, 7 or 8.
            int shown = Integer.parseInt(text(row, R.id.timesMinutesText).replace(" min", ""));
            assertTrue(Math.abs(shown - t.minutesUntilNextArrival) <= 1);
        }
    }

    @Test
    public void offlineShowsErrorThenRetryLoads() throws Exception {
        BusStopSummary stop = stop();
        // stop() runs before going offline because its use case calls must succeed.
        setOnline(false);
        RemainingTimesFragment f = open(stop);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        setOnline(true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> lines(f).getChildCount() > 0);
    }

    private static void toggle(RemainingTimesFragment f, String expected) throws Exception {
        // Clicks the mark and waits until its label changes to expected. If the change never
        // happens, await fails.
        f.getView().findViewById(R.id.timesFavoriteButton).performClick();
        await(() -> mark(f).equals(expected));
    }

    @Test
    public void keptThenDroppedMarkHoldsWhenReopened() throws Exception {
        var stop = stop();
        var f = open(stop);
        // Assumes that the chosen stop does not start out as a favourite.
        assertEquals(KEEP, mark(f));
        toggle(f, DROP);
        // open pops back and navigates again, so this is a new fragment that must read the stored
        // mark.
        f = open(stop);
        assertEquals(DROP, mark(f));
        toggle(f, KEEP);
        assertEquals(KEEP, mark(open(stop)));
    }
}
