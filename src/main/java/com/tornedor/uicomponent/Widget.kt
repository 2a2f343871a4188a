/*
 * Self-typed contract: render applies a State and returns the concrete widget for chaining.
 */
package com.tornedor.uicomponent

interface Widget<WIDGET : Widget<WIDGET, in STATE>, STATE : Widget.State> {
    interface State

    fun render(state: STATE): WIDGET
}
