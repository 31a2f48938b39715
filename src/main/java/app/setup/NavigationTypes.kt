/*
 * These are aliases only, so values of these names are androidx.navigation's own types.
 */
package app.setup

/** androidx.navigation's controller and options builder under the names the module file uses. */
typealias NavigationController = androidx.navigation.NavController
typealias NavigationOptionsBuilder = androidx.navigation.NavOptionsBuilder
