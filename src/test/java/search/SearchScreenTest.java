/*
 * Drives the start screen of a Robolectric MainActivity: the stop search field, its dropdown
 * adapter, the map that the screen fills, and the favourites sheet. open builds the activity and
 * takes the nav host's first child as the search screen, and start also waits until the stops have
 * loaded. await polls the main looper with real sleeps in between, because loads finish on
 * background threads, and it fails if its condition never holds. Navigation is checked through the
 * nav host's controller and the arguments of its current back-stack entry.
 */
package search;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.transit.BusStopFavorite;
import app.transit.BusStopSummary;
import app.usecase.AddFavoriteUseCase;
import com.google.android.gms.maps.model.Marker;
import favorites.FavoritesDialogFragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.telnorex.bussantiago.MainActivity;
import org.telnorex.bussantiago.R;
import org.telnorex.bussantiago.features.search.SearchFragment;
import testutil.AppTest;

/** The start screen (stop search and map) and the favourites sheet. */
public class SearchScreenTest extends AppTest {
    private MainActivity activity;
    private SearchFragment screen;

    private static void await(BooleanSupplier done) throws Exception {
        // Up to 500 rounds of idling, each followed by a 10 ms sleep, about 5 s in all.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Checked once more so that a timeout fails on the final state.
        assertTrue(done.getAsBoolean());
    }

    private NavController nav() {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)).getNavController();
    }

    private AutoCompleteTextView field() {
        return screen.getBinding().searchField;
    }

    private BusStopAdapter adapter() {
        return (BusStopAdapter) field().getAdapter();
    }

    private boolean loaded() {
        // Loaded means an adapter is set, the progress bar is gone and the field accepts input;
        // all three must hold.
        return adapter() != null && screen.getBinding().searchProgress.getVisibility() == View.GONE && field().isEnabled();
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The search screen is the first child fragment, the nav graph's start destination.
        screen = (SearchFragment) ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment))
            .getChildFragmentManager().getFragments().get(0);
    }

    private void start() throws Exception {
        open();
        await(this::loaded);
    }

    private boolean keyboardShown() {
        return Shadows.shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
    }

    /**
     * Clicks an options-menu item and then runs the main-thread work it queued.
     */
    private void menu(int id) {
        Shadows.shadowOf(activity).clickMenuItem(id);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensWithEveryStopInFieldAndMap() throws Exception {
        start();
        assertEquals(8, adapter().getItems().size());
        // One marker per stop.
        assertEquals(8, screen.getMap().markers.size());
        // Markers are keyed by stop id; id 8 carries code 751 as its title and the stop's name as
        // its snippet.
        Marker marker = screen.getMarkers().get(8);
        assertEquals("751", marker.getTitle());
        assertEquals("Praza de Abastos", marker.getSnippet());
        // Reloading shows the progress bar and disables the field and the clear button until the
        // load ends.
        screen.getViewModel().refreshBusStops();
        assertEquals(View.VISIBLE, screen.getBinding().searchProgress.getVisibility());
        assertFalse(field().isEnabled() || screen.getBinding().clearButton.isEnabled());
        await(this::loaded);
        assertTrue(screen.getBinding().clearButton.isEnabled());
    }

    private void typeAndExpect(String typed, String... shown) throws Exception {
        field().setText(typed);
        // Waits until the dropdown holds exactly the expected entries, in that order.
        await(() -> {
            List<String> now = new ArrayList<>();
            for (int i = 0; i < adapter().getCount(); i++) now.add(adapter().getItem(i).toString());
            return now.equals(Arrays.asList(shown));
        });
    }

    @Test
    public void typingListsMatchesByCodeOrNameIgnoringCaseAndAccents() throws Exception {
        start();
        // Upper case without the accent still matches the accented name.
        typeAndExpect("HORRE", "42 Hórreo");
        // 07 matches inside the code 107.
        typeAndExpect("07", "107 Praza de Galicia");
    }

    @Test
    public void pickingAStopShowsItOnTheMap() throws Exception {
        start();
        // Clearing first leaves the field empty before typing.
        screen.getBinding().clearButton.performClick();
        typeAndExpect("praza", "107 Praza de Galicia", "751 Praza de Abastos");
        BusStopSummary stop = adapter().getItem(1);
        // Calls the field's item listener directly for position 1, the second match.
        field().getOnItemClickListener().onItemClick(null, null, 1, 1);
        String shown = field().getText().toString();
        // The field may show the entry shortened with an ellipsis; what remains must be a prefix
        // of the entry and longer than three characters.
        assertTrue(shown.length() > 3 && stop.toString().startsWith(shown.replace("…", "")));
        // The picked stop's marker is shown and the camera moves to that stop.
        assertSame(screen.getMarkers().get(stop.id), screen.getMap().shownMarker);
        assertEquals(stop.coordinates.latitude, screen.getMap().cameraTarget.latitude, 0);
        // Picking a stop closes the keyboard.
        assertFalse(keyboardShown());
    }

    @Test
    public void clearEmptiesAndFocusesTheField() throws Exception {
        start();
        field().setText("12");
        screen.getBinding().clearButton.performClick();
        assertEquals("", field().getText().toString());
        // Clearing focuses the field and opens the keyboard.
        assertTrue(field().hasFocus() && keyboardShown());
    }

    @Test
    public void keyboardActionEndsTyping() throws Exception {
        start();
        // Clear first so the keyboard is open and its closing can be seen.
        screen.getBinding().clearButton.performClick();
        field().onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(keyboardShown());
    }

    @Test
    public void loadErrorOffersRetryThatLoads() throws Exception {
        // Offline before opening, so the first load fails.
        setOnline(false);
        open();
        // Waits for the error dialog instead of a finished load.
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(View.GONE, screen.getBinding().searchProgress.getVisibility());
        // A failed load sets no adapter.
        assertNull(adapter());
        setOnline(true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        await(this::loaded);
    }

    @Test
    public void infoWindowOpensTheStopsTimes() throws Exception {
        start();
        BusStopSummary stop = adapter().getItems().get(0);
        // Calls the map's info-window listener with the first stop's marker.
        screen.getMap().infoWindowClickListener.onInfoWindowClick(screen.getMarkers().get(stop.id));
        assertEquals(R.id.remainingTimesFragment, nav().getCurrentDestination().getId());
        Bundle args = nav().getCurrentBackStackEntry().getArguments();
        // Concatenated so that one assertion checks both the code and the name.
        assertEquals(stop.code + stop.name, args.getString("code") + args.getString("name"));
    }

    @Test
    public void menuOpensLinesAndAbout() throws Exception {
        start();
        menu(R.id.lines_action);
        assertEquals(R.id.linesFragment, nav().getCurrentDestination().getId());
        // Returns to the search screen before the next menu click.
        nav().popBackStack();
        ShadowLooper.idleMainLooper();
        menu(R.id.about_action);
        assertEquals(R.id.aboutFragment, nav().getCurrentDestination().getId());
    }

    private FavoritesDialogFragment sheet() {
        // Looked up by tag among the screen's child fragments; null while the sheet is not shown.
        return (FavoritesDialogFragment) screen.getChildFragmentManager().findFragmentByTag("FavoritesDialogFragment");
    }

    @Test
    public void emptyFavouritesSheetShowsItsMessage() throws Exception {
        start();
        menu(R.id.show_favorites_action);
        // With no favourites, the message is shown and the list gets no adapter.
        assertEquals(View.VISIBLE, sheet().binding.messageView.getVisibility());
        assertNull(sheet().binding.recyclerView.getAdapter());
    }

    @Test
    public void favouriteTapClosesSheetAndOpensTimes() throws Exception {
        start();
        BusStopSummary stop = adapter().getItems().get(0);
        ((AddFavoriteUseCase) KoinJavaComponent.get(AddFavoriteUseCase.class)).invoke(new BusStopFavorite(stop.code, stop.name));
        menu(R.id.show_favorites_action);
        RecyclerView list = sheet().binding.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals(stop.code, ((TextView) row.findViewById(R.id.codeTextView)).getText().toString());
        row.performClick();
        ShadowLooper.idleMainLooper();
        // Tapping a favourite dismisses the sheet.
        assertNull(sheet());
        // The tap also opens the times screen for that stop's code.
        assertEquals(stop.code, nav().getCurrentBackStackEntry().getArguments().getString("code"));
    }
}
