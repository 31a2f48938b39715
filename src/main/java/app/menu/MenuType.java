/*
 * Declaration order also fixes each kind's ordinal.
 */
package app.menu;

/** Kind of a line-menu option; MenuAdapter binds by ordinal. */
public enum MenuType {
    OUTWARD_ROUTE, RETURN_ROUTE, INFORMATION, INCIDENCES
}
