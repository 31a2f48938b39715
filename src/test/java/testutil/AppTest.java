/*
 * Base class for the app's Robolectric tests. It starts one local API server per JVM and points
 * the app at it through the api.base.url system property. It turns Wi-Fi on before each test and
 * stops Koin after each one. Subclasses call setOnline to switch connectivity while a test runs.
 */
package testutil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import apistub.ApiServer;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Runs the app under Robolectric against the API stand-in, with Wi-Fi connected. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Kept across test classes, because startApi creates it only while it is null.
     */
    protected static ApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        if (api == null) {
            // Port 0 picks a free port. The data path is resolved against the working directory.
            // The URL property is set before any test launches the app.
            api = ApiServer.start(Paths.get("stubs/api-data.json"), 0);
            System.setProperty("api.base.url", api.baseUrl());
        }
    }

    @Before
    public void connect() {
        setOnline(true);
    }

    @After
    public void stopKoin() {
        // Runs after every test so the next test's app can start Koin again; otherwise startKoin
        // would find a context already started.
        GlobalContext.INSTANCE.stopKoin();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Online: an active Wi-Fi network; offline: no active network. */
    protected static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online) {
            NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            Shadows.shadowOf(cm).setActiveNetworkInfo(info);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            Shadows.shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            // getActiveNetwork is read after the active info is set, so the Wi-Fi capabilities
            // land on that network.
            Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        } else {
            // Offline clears only the active info; capabilities set earlier are left in place.
            Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        }
    }
}
