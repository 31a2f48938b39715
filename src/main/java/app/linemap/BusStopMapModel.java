/*
 * A value object for one bus stop on a line map, holding a code, a map name and coordinates. It
 * defines equals, hashCode and toString over all three fields, so two instances with the same
 * values compare equal and hash alike.
 */
package app.linemap;

import app.transit.Coordinates;
import app.util.Checks;

public final class BusStopMapModel
{

  public final String code;

  public final String name;

  public final Coordinates coordinates;

  public BusStopMapModel(String code, String mapName, Coordinates coordinates)
  {
    Checks.checkParameterNotNull(code, "code");
    // The check is labelled "name" because the argument is stored in the name field.
    Checks.checkParameterNotNull(mapName, "name");
    Checks.checkParameterNotNull(coordinates, "coordinates");
    this.code = code;
    name = mapName;
    this.coordinates = coordinates;
  }

  @Override
  public final boolean equals(Object other)
  {
    if(this == other)
      return true;
    if(!(other instanceof BusStopMapModel))
      return false;
    BusStopMapModel otherMapModel = (BusStopMapModel)other;
    // Fields are compared in order (code, name, coordinates), and the first mismatch returns
    // false.
    if(!Checks.areEqual(code, otherMapModel.code))
      return false;
    if(!Checks.areEqual(name, otherMapModel.name))
      return false;
    return Checks.areEqual(coordinates, otherMapModel.coordinates);
  }

  @Override
  public final int hashCode()
  {
    // This expands to 961*code + 31*name + coordinates. For example, hashes 1, 2 and 3 give 961 +
    // 62 + 3 = 1026.
    return coordinates.hashCode() + (code.hashCode() * 31 + name.hashCode()) * 31;
  }

  @Override
  public final String toString()
  {
    return "BusStopMapModel(code=" + code + ", name=" + name + ", coordinates=" + coordinates + ")";
  }
}
