/*
 * Finds the bus stops of one named route on a line: it fetches the line's details, picks the first
 * route whose name equals the requested name and returns that route's stops, passing any
 * repository error through.
 */
package app.usecase;

import java.util.Iterator;

import common.Result;
import repository.LineDetailsRepository;
import results.ErrorResult;
import results.SuccessResult;
import app.transit.LineDetails;
import app.transit.Route;

public final class LineByRouteUseCase implements UseCase {

    public final LineDetailsRepository repository;

    public LineByRouteUseCase(LineDetailsRepository lineDetailsRepository) {
        this.repository = lineDetailsRepository;
    }

    @Override
    public final Result invoke(Object o) {
        LineRequest lineRequest = (LineRequest) o;
        Object route;
        Result lineDetails = repository.getLineDetails(lineRequest.lineId);
        // Any result other than SuccessResult is treated as a failure, and its error is rewrapped
        // in an ErrorResult.
        if (lineDetails instanceof SuccessResult) {
            Iterator it = ((LineDetails) lineDetails.getData()).routes.iterator();
            while (true) {
                if (!it.hasNext()) {
                    // route ends up null when no route has the requested name.
                    route = null;
                    break;
                }
                route = it.next();
                if (Result.areEqual(((Route) route).name, lineRequest.routeName)) {
                    break;
                }
            }
            // With routes named A and B and a request for B, the loop stops at B and B's busStops
            // are returned.
            Result.checkNotNull(route);
            return new SuccessResult(((Route) route).busStops);
        }
        return new ErrorResult(lineDetails.getError());
    }
}
