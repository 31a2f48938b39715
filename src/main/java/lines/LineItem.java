/*
 * Row data that LinesViewModel builds from a Line. The fields are final and set once, and number
 * is boxed, so it can hold null.
 */
package lines;

/** One row of the lines list: the line's number (its id), synoptic and name. */
public final class LineItem {
    public final Integer number;
    public final String synoptic;
    public final String name;

    public LineItem(Integer number, String synoptic, String name) {
        this.number = number;
        this.synoptic = synoptic;
        this.name = name;
    }
}
