/*
 * Value object pairing a line id with a route name; LineByRouteUseCase takes it as its request,
 * and equality covers both fields.
 */
package app.usecase;

import common.Result;

public final class LineRequest {

    public final int lineId;

    public final String routeName;

    public LineRequest(int lineId, String routeName) {
        this.lineId = lineId;
        this.routeName = routeName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineRequest)) {
            return false;
        }
        LineRequest lineRequest = (LineRequest) obj;
        if (this.lineId != lineRequest.lineId) {
            return false;
        }
        if (!Result.areEqual(this.routeName, lineRequest.routeName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return routeName.hashCode() + lineId * 31;
    }

    @Override
    public final String toString() {
        return "Request(lineId=" + lineId + ", routeName=" + routeName + ")";
    }
}
