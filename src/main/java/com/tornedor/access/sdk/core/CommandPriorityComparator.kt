/*
 * Orders commands by ascending priority value, so lower values come first.
 */
package com.tornedor.access.sdk.core

internal class CommandPriorityComparator : Comparator<Command> {
    override fun compare(o1: Command, o2: Command) = compareValues(o1.priority, o2.priority)
}
