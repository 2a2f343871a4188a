/*
 * Builds the SDKComponent on the first request and returns that same instance afterwards, so later
 * calls use their Context argument for nothing.
 */
package com.tornedor.access.sdk.di

import android.content.Context

internal object SDKComponentProvider {

    private var component : SDKComponent? = null

    fun getSDKComponent(context: Context) : SDKComponent {
        if(null == component) {
            component = DaggerSDKComponent.factory().create(context.applicationContext)
        }
        return component!!
    }
}
