/*
 * Checks that an Event gives its content on the first consume and null on the second.
 */
package com.tornedor.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class EventTest {
    @Test
    fun consumeGivesTheContentOnceThenNull() {
        val event = Event("Home")
        assertEquals("Home", event.consume())
        assertNull(event.consume())
    }
}
