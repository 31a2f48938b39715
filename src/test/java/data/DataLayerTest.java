/*
 * Runs the app's data use cases, resolved from Koin, against the test API server and the stub data
 * file, and checks both fresh and offline results. Each use case returns a Result, and the tests
 * read its data or its AppException error. setOnline from AppTest switches network access, so a
 * second call made offline must be answered from what the first call cached. Error code 0 marks a
 * missing connection, and code 1 marks a request that reached nowhere or found nothing.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import apistub.ApiServer;
import app.error.AppException;
import app.transit.BusStop;
import app.transit.BusStopFavorite;
import app.transit.BusStopRemainingTimes;
import app.transit.BusStopSummary;
import app.transit.Incidence;
import app.transit.Line;
import app.transit.LineDetails;
import app.transit.LineRemainingTime;
import app.transit.LineSearch;
import app.usecase.*;
import common.Result;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import testutil.AppTest;

/** The data jobs through the app's Koin graph against the API stand-in (stubs/api-data.json). */
public class DataLayerTest extends AppTest {

    private static <T> T get(Class<T> type) {
        return KoinJavaComponent.get(type);
    }

    /**
     * Throws ClassCastException when the error is not an AppException, and NullPointerException
     * when there is no error; either one fails the test.
     */
    private static int code(Result result) {
        return ((AppException) result.getError()).getCode();
    }

    @Test
    public void stopsComeFromTheApiThenFromTheCache() {
        UseCase search = get(SearchBusStopsUseCase.class);
        // Invoked with null, the search returns all 8 stops in the data.
        List<?> stops = (List<?>) search.invoke(null).getData();
        assertEquals(8, stops.size());
        BusStopSummary first = (BusStopSummary) stops.get(0);
        // toString joins the code and the name with a space.
        assertEquals("42 Hórreo", first.toString());
        assertEquals(-8.5441, first.coordinates.longitude, 1e-9);
        assertEquals(List.of(new LineSearch("1", "#C62828"), new LineSearch("C2", "#2E7D32")), first.lines);
        setOnline(false);
        // Offline, the same list comes back, so the first call must have cached it.
        assertEquals(stops, search.invoke(null).getData());
    }

    @Test
    public void linesComeFromTheApiThenFromTheCache() {
        UseCase lines = get(LinesUseCase.class);
        List<?> all = (List<?>) lines.invoke(null).getData();
        assertEquals(3, all.size());
        assertEquals(new Line(1, "L1", "1", "Hórreo - Campus Sur", "Autobuses Urbanos", 1, "#C62828"), all.get(0));
        setOnline(false);
        assertEquals(all, lines.invoke(null).getData());
    }

    @Test
    public void lineDetailsGiveRoutesInformationAndIncidences() {
        assertEquals(2, ((LineDetails) get(LineDetailsUseCase.class).invoke(1).getData()).routes.size());
        List<?> stops = (List<?>) get(LineByRouteUseCase.class).invoke(new LineRequest(3, "Circular")).getData();
        BusStop third = (BusStop) stops.get(2);
        assertEquals(5, stops.size());
        assertEquals("San Caetano", third.name);
        // The third stop of that route is marked extraordinary.
        assertTrue(third.extraordinary);
        assertTrue(((String) get(LineMetadataUseCase.class).invoke(1).getData()).contains("<b>Hórreo</b>"));
        Incidence incidence = (Incidence) ((List<?>) get(LineRouteUseCase.class).invoke(3).getData()).get(0);
        assertEquals("Parada trasladada", incidence.title);
        // An incidence without an end date keeps endDate null.
        assertNull(incidence.endDate);
    }

    @Test
    public void arrivalTimesFollowTheTimetable() {
        UseCase times = get(RemainingTimesUseCase.class);
        LocalDateTime now;
        BusStopRemainingTimes horreo;
        BusStopRemainingTimes galicia;
        do { // again if the minute turned during the calls
            // Truncated to the minute so it matches the whole-minute times that next builds.
            now = LocalDateTime.now().withSecond(0).withNano(0);
            horreo = (BusStopRemainingTimes) times.invoke("42").getData();
            galicia = (BusStopRemainingTimes) times.invoke("0107").getData();
        } while (!now.equals(LocalDateTime.now().withSecond(0).withNano(0)));
        // Line 1 towards Campus Sur: from 06:30 every 15 minutes, Hórreo at +0, Praza de Galicia at +3.
        LineRemainingTime atHorreo = towardsCampusSur(horreo);
        assertEquals(next(now, 0), atHorreo.nextArrival);
        assertEquals(next(now, 3), towardsCampusSur(galicia).nextArrival);
        long nowMillis = now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Minutes are the truncated difference: a bus due at 07:18 with now at 07:10 gives 8.
        assertEquals((atHorreo.nextArrival.getTime() - nowMillis) / 60000, atHorreo.minutesUntilNextArrival);
    }

    /**
     * Returns null when no entry has that name, and the caller's dereference then fails the test.
     */
    private static LineRemainingTime towardsCampusSur(BusStopRemainingTimes stop) {
        for (Object line : stop.lineRemainingTimes) {
            if (((LineRemainingTime) line).name.equals("Campus Sur")) {
                return (LineRemainingTime) line;
            }
        }
        return null;
    }

    /** The first bus at or after now that reaches the stop {@code offset} minutes after a departure. */
    private static Date next(LocalDateTime now, int offset) {
        // Starts from that day's 06:30 departure plus the stop's offset and steps 15 minutes until
        // it reaches now: with now at 07:10 and offset 3 it goes 06:33, 06:48, 07:03, 07:18.
        LocalDateTime time = now.toLocalDate().atTime(6, 30).plusMinutes(offset);
        // A time equal to now counts as the next bus, because only strictly earlier times are
        // skipped.
        while (time.isBefore(now)) {
            time = time.plusMinutes(15);
        }
        // Converted in the system zone, the same zone used for nowMillis, so the two instants
        // compare consistently.
        return Date.from(time.atZone(ZoneId.systemDefault()).toInstant());
    }

    @Test
    public void offlineGivesErrorCode0() {
        setOnline(false);
        assertEquals(0, code(get(RemainingTimesUseCase.class).invoke("42")));
    }

    @Test
    public void unknownStopGivesErrorCode1() {
        // A stop code that is absent from the data gives code 1, the same code as an unreachable
        // server.
        assertEquals(1, code(get(RemainingTimesUseCase.class).invoke("999")));
    }

    @Test
    public void unreachableApiGivesErrorCode1() throws Exception {
        // A server that is started and stopped at once leaves an address where nothing is
        // listening.
        ApiServer stopped = ApiServer.start(Paths.get("stubs/api-data.json"), 0);
        stopped.stop();
        System.setProperty("api.base.url", stopped.baseUrl());
        try {
            assertEquals(1, code(get(LinesUseCase.class).invoke(null)));
        } finally {
            // Restored in finally, so later tests reach the shared server even when the assertion
            // fails.
            System.setProperty("api.base.url", api.baseUrl());
        }
    }

    @Test
    public void favouritesAreKeptDroppedAndSurviveANewStart() {
        BusStopFavorite stop = new BusStopFavorite("42", "Hórreo");
        get(AddFavoriteUseCase.class).invoke(stop);
        assertEquals(true, get(IsFavoriteUseCase.class).invoke("42").getData());
        // A newly built database object reads the saved favourite back, so the favourite was
        // stored and not only held in memory.
        assertEquals(List.of(stop), new AppDatabase(context()).getFavorites());
        get(RemoveFavoriteUseCase.class).invoke(stop);
        assertEquals(false, get(IsFavoriteUseCase.class).invoke("42").getData());
    }
}
