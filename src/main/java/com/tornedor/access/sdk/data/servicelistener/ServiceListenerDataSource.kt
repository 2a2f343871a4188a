/*
 * Keeps registered ServiceListener objects in one in-memory list; adding the same listener twice
 * stores it twice, and removal drops one equal entry.
 */
package com.tornedor.access.sdk.data.servicelistener

import com.tornedor.access.sdk.sdkinterfaces.ServiceListener

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ServiceListenerDataSource @Inject constructor() {

    private val list: MutableList<ServiceListener> = mutableListOf()

    fun addListener(listener: ServiceListener) {
        list.add(listener)
    }

    fun removeListener(listener: ServiceListener) {
        list.remove(listener)
    }

    fun getListeners() : List<ServiceListener> {
        // Returns the live list, not a copy.
        return list
    }

    fun clear() {
        list.clear()
    }
}
