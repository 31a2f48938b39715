/*
 * Builds the map model for one route of a line. Every route whose name equals routeName adds its
 * bus stops, in order, as map stops, and the model carries the line's style.
 */
package app.linemap;

import app.transit.BusStop;
import app.transit.LineDetails;
import app.transit.Route;
import java.util.ArrayList;

/** Builds the map model of one route of a line: the line's style and a map stop per bus stop. */
public final class LineMapModelFactory
{
  public final LineMapModel create(LineDetails details, String routeName)
  {
    ArrayList stops = new ArrayList();
    // If no route matches, the model has an empty stop list; two routes with the same name both
    // add their stops.
    for(Object route : details.routes)
      if(((Route)route).name.equals(routeName))
        for(Object stop : ((Route)route).busStops)
          stops.add(new BusStopMapModel(((BusStop)stop).code, ((BusStop)stop).name, ((BusStop)stop).coordinates));
    return new LineMapModel(details.style, stops);
  }
}
