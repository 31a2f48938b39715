/*
 * MenuItemCallback implements this and casts the value to a menu option.
 */
package callbacks;

/** Receives one value, such as a chosen list item. */
public interface Callback {
    void invoke(Object value);
}
