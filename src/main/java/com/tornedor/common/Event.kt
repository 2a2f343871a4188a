package com.tornedor.common

/**
 * Wraps a one-shot value sent through LiveData: consume() gives the content the first time and
 * null after, so a redelivered event is not acted on twice.
 */
class Event<out T>(private val content: T) {
    private var consumed = false

    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return content
    }
}
