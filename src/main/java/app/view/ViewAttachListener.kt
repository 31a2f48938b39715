/*
 * Routes a view's attach and detach events to one of several owners, chosen by kind, so one
 * listener class serves popups, accessibility helpers, compose views, coroutine jobs, text input
 * and end-icon layouts. On attach only kind 5 and the fallback kind do any work: they register a
 * global layout listener on the root view, or a touch exploration listener with the accessibility
 * manager. On detach each kind tears down what it owns. Kinds 0, 1 and 4 also remove this listener
 * from the view, so their cleanup runs once per registration.
 */
package app.view

import android.view.View

import app.compat.TouchExplorationListenerWrapper
import app.coroutines.ViewScopeJob
import app.textinput.AndroidTextInput
import app.widget.EndIconLayout

import ext.Extensions

/**
 * kind chooses the target type: 0 CascadingPopup, 1 StandardPopup, 2
 * AndroidComposeViewAccessibilityDelegateCompat, 3 AbstractComposeView, 4 ViewScopeJob, 5
 * AndroidTextInput, any other EndIconLayout. A mismatched target fails the cast.
 */
public class ViewAttachListener(val kind: Int, val target: Any) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            // Kinds 0 to 4 have nothing to set up on attach.
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {
                return
            }
            4 -> {
                return
            }
            5 -> { // text input layout listener
                if (view != null) {
                    val rootView = view.rootView
                    if (rootView != null) {
                        // The listener goes on the root view's tree observer, so a layout pass
                        // anywhere in the window reaches AndroidTextInput, not only a layout of
                        // this view.
                        rootView.viewTreeObserver?.addOnGlobalLayoutListener((this.target as AndroidTextInput).layoutListener)
                    }
                }
            }
            else -> {
                val owner = (this.target) as EndIconLayout
                if (owner.touchExplorationListener != null) {
                    val accessibilityManager = owner.accessibilityManager
                    if (accessibilityManager != null) {
                        // Registration happens only when the owner has a listener, has an
                        // accessibility manager and is attached.
                        if (owner.isAttachedToWindow) {
                            val listener = owner.touchExplorationListener
                            accessibilityManager.addTouchExplorationStateChangeListener(
                                TouchExplorationListenerWrapper(listener)
                            )
                        }
                    }
                }
            }
        }
    }
    override fun onViewDetachedFromWindow(view: View) {
            when (kind) {
                0 -> {
                    val popup = (this.target) as CascadingPopup
                    val observer = popup.treeObserver
                    if (observer != null) {
                        // A ViewTreeObserver that is no longer alive throws when used, so the
                        // view's current observer is swapped in before the layout listener is
                        // removed.
                        if (!observer.isAlive) {
                            popup.treeObserver = view!!.viewTreeObserver
                        }

                        popup.treeObserver!!.removeGlobalOnLayoutListener(popup.globalLayoutListener)
                    }
                    // After this the popup has to add the listener again to hear a later detach.
                    view!!.removeOnAttachStateChangeListener(this)
                }
                1 -> {
                    val popup = (this.target) as StandardPopup
                    val observer = popup.treeObserver
                    if (observer != null) {
                        if (!observer.isAlive) {
                            popup.treeObserver = view!!.viewTreeObserver
                        }

                        popup.treeObserver!!.removeGlobalOnLayoutListener(popup.globalLayoutListener)
                    }
                    view!!.removeOnAttachStateChangeListener(this)
                }
                2 -> {
                    val owner: androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat = this.target as androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
                    // Drops the pending semanticsChangeChecker so it does not run against a
                    // detached view.
                    owner.handler.removeCallbacks(owner.semanticsChangeChecker)
                }
                3 -> {
                    val composeView = this.target as androidx.compose.ui.platform.AbstractComposeView
                        val composition = composeView.composition
                        if (composition != null) {
                            composition.dispose()
                        }

                        // Clearing the field after dispose leaves the view holding no disposed
                        // composition.
                        composeView.composition = null
                        composeView.requestLayout()
                }
                4 -> {
                    // Removing itself before cancelling means this cleanup runs at most once per
                    // registration.
                    view!!.removeOnAttachStateChangeListener(this)
                    Extensions.cancel(this.target as ViewScopeJob)
                }
                5 -> {
                    if (view != null) {
                        val rootView = view.rootView
                        if (rootView != null) {
                            // This must remove the same layoutListener instance that attach added
                            // to the root view's observer.
                            rootView.viewTreeObserver?.removeOnGlobalLayoutListener((this.target as AndroidTextInput).layoutListener)
                        }
                    }
                }
                else -> {
                    val owner = (this.target) as EndIconLayout
                    val listener = owner.touchExplorationListener
                    if (listener != null) {
                        val accessibilityManager = owner.accessibilityManager
                        if (accessibilityManager != null) {
                            accessibilityManager.removeTouchExplorationStateChangeListener(
                                TouchExplorationListenerWrapper(
                                    listener
                                )
                            )
                        }
                    }

                }
            }
        }
    }
