/*
 * Starts the New Relic agent on each call to start, using an application token read from the app's
 * string resources.
 */
package com.tornedor.access.analytics

import android.content.Context
import com.newrelic.agent.android.NewRelic
import com.tornedor.access.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsProvider @Inject constructor(@ApplicationContext private val context: Context) {

    fun start() {
        NewRelic.withApplicationToken(context.getString(R.string.new_relic_token)).start(context.applicationContext)
    }
}
