/*
 * Being a ViewModel, the map lives on through configuration changes within its owner's store; it
 * starts empty.
 */
package lifecycle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** A view model keeping the saved-state handles of one owner, by key. */
class SavedStateHandlesHolder : ViewModel() {
    val handles = mutableMapOf<String, SavedStateHandle>()
}
