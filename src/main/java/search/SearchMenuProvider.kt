/*
 * Inflates the search screen's menu and routes its items. Favorites opens a dialog with a
 * NavigateToTimesFunction, so a picked favorite opens its times. The lines and about items
 * navigate to their own screens. Handled items return true, and any other item returns false so
 * other handlers can take it.
 */
package search

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import favorites.FavoritesDialogFragment
import org.telnorex.bussantiago.R
import org.telnorex.bussantiago.features.search.SearchFragment
import ext.Extensions

internal class SearchMenuProvider(private val fragment: SearchFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.search_menu, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.show_favorites_action -> {
            val navigationTrigger = NavigateToTimesFunction(fragment)
            // The child fragment manager ties the dialog to this fragment, and the tag names it
            // within that manager.
            FavoritesDialogFragment(navigationTrigger).show(
                fragment.childFragmentManager,
                "FavoritesDialogFragment"
            )
            true
        }

        R.id.lines_action -> {
            Extensions.navigate(fragment, R.id.actionShowLines, null)
            true
        }

        R.id.about_action -> {
            Extensions.navigate(fragment, R.id.actionShowAbout, null)
            true
        }

        else -> false
    }

    override fun onMenuClosed(menu: Menu) {
    }
}
