package app.view

import android.view.ViewTreeObserver

/** Cascading menu popup (appcompat `CascadingMenuPopup`): the observer its layout listener is on. */
class CascadingPopup(var treeObserver: ViewTreeObserver?, val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener)

/** Standard menu popup (appcompat `StandardMenuPopup`): the observer its layout listener is on. */
class StandardPopup(var treeObserver: ViewTreeObserver?, val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener)
