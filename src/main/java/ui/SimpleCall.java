/*
 * A deferred API call without arguments: each invoke fetches the service from the repository and
 * asks it for the lines.
 */
package ui;

import app.network.NetworkRepository;
import kotlin.jvm.functions.Function0;

/** Builds an API call without argument; kind 17 is the line list, the only such call. */
public final class SimpleCall implements Function0<Object> {
    private final NetworkRepository network;

    public SimpleCall(int kind, NetworkRepository network) {
        this.network = network;
    }

    @Override
    public Object invoke() {
        return network.getApiService().getLines();
    }
}
