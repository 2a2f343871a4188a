/*
 * Wraps ServiceListenerDataSource so callers add, remove, read and clear listeners through one
 * singleton, logging an info line after each change; reads pass straight through without logging.
 */
package com.tornedor.access.sdk.data.servicelistener

import com.tornedor.access.sdk.sdkinterfaces.ServiceListener
import com.tornedor.access.sdk.util.log.SdkLog

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository that handles ServiceListeners and their operations.
 */
@Singleton
class ServiceListenerRepository @Inject constructor(
    private val dataSource: ServiceListenerDataSource,
) {

    fun addServiceListener(listener: ServiceListener){
        dataSource.addListener(listener)
        SdkLog.i("ServiceListener added")
    }

    fun removeListener(listener: ServiceListener){
        dataSource.removeListener(listener)
        // Logged even when the listener was not registered, since the result of remove is not
        // checked.
        SdkLog.i("ServiceListener removed")
    }

    fun getListeners() : List<ServiceListener>{
        return dataSource.getListeners()
    }

    fun clear() {
        dataSource.clear()
        SdkLog.i("ServiceListener cleared")
    }
}
