package com.tornedor.uicomponent

/**
 * Self-bounded so render returns the concrete widget, letting calls chain on it.
 */
interface Widget<WIDGET : Widget<out WIDGET, in STATE>, STATE : Widget.State> {
    interface State

    fun render(state: STATE): WIDGET
}
