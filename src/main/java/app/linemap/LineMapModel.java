/*
 * A value object for one line on the map, pairing a style string with a list of stop models.
 * Equality and hashing use both fields.
 */
package app.linemap;

import app.util.Checks;
import java.util.ArrayList;
import java.util.List;

public final class LineMapModel
{

  /**
   * This is a raw List, so elements are not typed; the constructor fills it with an ArrayList.
   */
  public final List busStopMapModels;

  public final String lineStyle;

  public LineMapModel(String lineStyle, ArrayList busStopMapModels)
  {
    Checks.checkParameterNotNull(lineStyle, "lineStyle");
    this.lineStyle = lineStyle;
    // The caller's list reference is kept without a copy, so later changes to that list show up in
    // equals, hashCode and toString.
    this.busStopMapModels = busStopMapModels;
  }

  @Override
  public final boolean equals(Object obj)
  {
    if(this == obj)
      return true;
    if(!(obj instanceof LineMapModel))
      return false;
    LineMapModel lineMapModel = (LineMapModel)obj;
    if(!Checks.areEqual(lineStyle, lineMapModel.lineStyle))
      return false;
    return Checks.areEqual(busStopMapModels, lineMapModel.busStopMapModels);
  }

  @Override
  public final int hashCode()
  {
    // For example, a lineStyle hash of 2 and a list hash of 5 give 2*31 + 5 = 67.
    return busStopMapModels.hashCode() + (lineStyle.hashCode() * 31);
  }

  @Override
  public final String toString()
  {
    return "LineMapModel(lineStyle=" + lineStyle + ", busStopMapModels=" + busStopMapModels + ")";
  }
}
