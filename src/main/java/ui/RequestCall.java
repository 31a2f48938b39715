/*
 * A deferred API call that chooses its endpoint by kind only when invoked. It fetches the service
 * from the repository at call time, not at construction.
 */
package ui;

import app.network.NetworkRepository;
import kotlin.jvm.functions.Function0;
import org.telnorex.bussantiago.data.api.ApiService;
import org.telnorex.bussantiago.data.entity.BusStopRequest;

/** Builds an API call with one argument: kind 9 = arrival times at a stop code, 10 = stop search. */
public final class RequestCall implements Function0<Object> {
    private final NetworkRepository network;
    private final int kind;
    private final Object arg;

    public RequestCall(NetworkRepository network, int kind, Object arg) {
        this.network = network;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object invoke() {
        ApiService api = network.getApiService();
        // Any kind other than 9 takes the search branch, so arg must then be a BusStopRequest or
        // the cast throws ClassCastException.
        return kind == 9 ? api.getRemainingTimes((String) arg) : api.searchBusStops((BusStopRequest) arg);
    }
}
