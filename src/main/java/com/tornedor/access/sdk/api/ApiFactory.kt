/*
 * Builds and holds the backend's Retrofit service interfaces, and rebuilds them all each time
 * updateConfig runs. The OAuth service is built first, on a client with the unauthenticated
 * interceptor. Its instance is then handed to the authenticated interceptor, which every other
 * service's client uses. The base URL comes from a system property when it is set, and from the
 * config's environment otherwise. Every client logs traffic to file and to console and decodes
 * JSON with a Moshi converter that reads and writes Date as RFC 3339, while a device ID is created
 * once and kept in cache preferences.
 */
package com.tornedor.access.sdk.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tornedor.access.sdk.api.health.HealthReportApi
import com.tornedor.access.sdk.api.history.HistoryEntryApi
import com.tornedor.access.sdk.api.interceptor.AuthenticatedInterceptor
import com.tornedor.access.sdk.api.interceptor.UnauthenticatedInterceptor
import com.tornedor.access.sdk.api.oauth.OAuthApi
import com.tornedor.access.sdk.api.presence.PresenceApi
import com.tornedor.access.sdk.api.reader.ReaderApi
import com.tornedor.access.sdk.api.receipt.ReceiptApi
import com.tornedor.access.sdk.api.report.LogReportApi
import com.tornedor.access.sdk.api.selfpresence.SelfPresenceApi
import com.tornedor.access.sdk.api.user.UserApi
import com.tornedor.access.sdk.core.service.usecases.StopServiceUseCase
import com.tornedor.access.sdk.data.OAuthTokenStore
import com.tornedor.access.sdk.data.cache.CachePreferences
import com.tornedor.access.sdk.data.servicelistener.ServiceListenerRepository
import com.tornedor.access.sdk.model.config.InternalConfig
import com.tornedor.access.sdk.sdkinterfaces.ServiceError
import com.tornedor.access.sdk.sdkinterfaces.ServiceStatusEvent
import com.tornedor.access.sdk.util.log.SdkLog

import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The service fields stay unset until updateConfig runs, and reading one earlier throws
 * UninitializedPropertyAccessException.
 */
@Singleton
internal class ApiFactory @Inject constructor(
    private val oAuthTokenStore: OAuthTokenStore,
    private val serviceListenerRepository: ServiceListenerRepository,
    private val stopServiceUseCase: StopServiceUseCase,
    private val cachePreferences: CachePreferences
) {

    /**
     * If the cache entry is missing or empty, a random UUID is generated and stored, so every
     * later read returns that same ID.
     */
    val apiDeviceId: String
        get() {
            if (cachePreferences.getString(PARAM_DEVICE_KEY, "")
                    .isEmpty()
            ) {
                val uuid = UUID.randomUUID().toString()
                cachePreferences.putString(PARAM_DEVICE_KEY, uuid)
            }
            // Both paths return the value read back from the cache, not the local uuid.
            return cachePreferences.getString(PARAM_DEVICE_KEY, "")
        }
    /**
     * Assigned only by generateOAuthApiFirst, and it is also passed into the authenticated
     * interceptor.
     */
    lateinit var oAuthApi: OAuthApi
        private set

    /**
     * Each of these fields is replaced on every updateConfig call, so a caller holding an older
     * instance keeps the old base URL and the old interceptor.
     */
    lateinit var userApi: UserApi
        private set
    lateinit var presenceApi: PresenceApi
        private set
    lateinit var receiptApi: ReceiptApi
        private set
    lateinit var healthReportApi: HealthReportApi
        private set
    lateinit var historyEntryApi: HistoryEntryApi
        private set
    lateinit var selfPresenceApi: SelfPresenceApi
        private set
    lateinit var readerApi: ReaderApi
        private set
    lateinit var logReportApi: LogReportApi
        private set

    /**
     * Must be assigned before getAuthenticatedRetrofitBuilder is called, and that assignment
     * happens in generateUserApiSecond.
     */
    private lateinit var authenticatedInterceptor: AuthenticatedInterceptor
    private lateinit var unauthenticatedInterceptor: UnauthenticatedInterceptor

    /**
     * The order matters: the OAuth service comes first because the authenticated interceptor needs
     * oAuthApi. The user service comes second because it creates the interceptor the later
     * builders read. Moving any authenticated builder ahead of it would hit an uninitialized
     * lateinit, or reuse the interceptor from a previous config.
     */
    fun updateConfig(internalConfig: InternalConfig) {
        generateOAuthApiFirst(internalConfig)
        generateUserApiSecond(internalConfig)
        generatePresenceApi(internalConfig)
        generateReceiptApi(internalConfig)
        generateHealthApi(internalConfig)
        generateHistoryEntryApi(internalConfig)
        generateSelfPresenceApi(internalConfig)
        generateReaderApi(internalConfig)
        generateReportApi(internalConfig)
    }

    private fun generateReportApi(config: InternalConfig) {
        logReportApi = getAuthenticatedRetrofitBuilder(config)
            .build()
            .create(LogReportApi::class.java)
    }

    private fun generateReceiptApi(config: InternalConfig) {
        this.receiptApi = getAuthenticatedRetrofitBuilder(config)
            .build()
            .create(ReceiptApi::class.java)
    }

    private fun generateOAuthApiFirst(config: InternalConfig) {
        // Reading apiDeviceId here can create and store the device ID on the first call.
        unauthenticatedInterceptor = UnauthenticatedInterceptor(config.userAgent, apiDeviceId)
        // The system property tornedor.backend.url, when set, overrides the environment URL.
        // Retrofit rejects a base URL whose path does not end in a slash.
        this.oAuthApi = Retrofit.Builder()
            .baseUrl(System.getProperty("tornedor.backend.url") ?: config.env.apiBaseUrl)
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(unauthenticatedInterceptor)
                    .addInterceptor(getSdkLoggingInterceptor())
                    .addInterceptor(getDebugLoggingInterceptor())
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(buildMoshiAdapter())
            .build()
            .create(OAuthApi::class.java)
    }

    /**
     * Each call builds a new OkHttpClient and converter, so the eight authenticated services share
     * only the authenticatedInterceptor instance.
     */
    private fun getAuthenticatedRetrofitBuilder(config: InternalConfig): Retrofit.Builder =
        Retrofit.Builder()
            .baseUrl(System.getProperty("tornedor.backend.url") ?: config.env.apiBaseUrl)
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(authenticatedInterceptor)
                    .addInterceptor(getSdkLoggingInterceptor())
                    .addInterceptor(getDebugLoggingInterceptor())
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(buildMoshiAdapter())


    private fun generateUserApiSecond(config: InternalConfig) {
        // Sends a UserAuthenticatedTimedOut error to every listener registered when it runs. When
        // it runs is decided by AuthenticatedInterceptor.
        val userAuthenticatedTimedOut = {
            serviceListenerRepository.getListeners().forEach {
                it.onStatus(
                    ServiceStatusEvent.Error(
                        ServiceError.UserAuthenticatedTimedOut
                    )
                )
            }
        }
        // Gets the oAuthApi built just before and the same device ID as the unauthenticated
        // interceptor.
        authenticatedInterceptor = AuthenticatedInterceptor(
            oAuthTokenStore,
            oAuthApi,
            config,
            stopServiceUseCase,
            apiDeviceId,
            userAuthenticatedTimedOut
        )

        this.userApi = getAuthenticatedRetrofitBuilder(config)
            .build()
            .create(UserApi::class.java)
    }

    private fun generateSelfPresenceApi(config: InternalConfig) {
        this.selfPresenceApi = getAuthenticatedRetrofitBuilder(config)
            .build()
            .create(SelfPresenceApi::class.java)
    }

    private fun generateReaderApi(config: InternalConfig) {
        this.readerApi = getAuthenticatedRetrofitBuilder(config)
            .build()
            .create(ReaderApi::class.java)
    }

    private fun generatePresenceApi(config: InternalConfig) {
        this.presenceApi = getAuthenticatedRetrofitBuilder(config)
            .build()
            .create(PresenceApi::class.java)
    }

    private fun generateHealthApi(config: InternalConfig) {
        this.healthReportApi = getAuthenticatedRetrofitBuilder(config)
            .build()
            .create(HealthReportApi::class.java)
    }

    private fun generateHistoryEntryApi(config: InternalConfig) {
        this.historyEntryApi = getAuthenticatedRetrofitBuilder(config)
            .build()
            .create(HistoryEntryApi::class.java)
    }

    /**
     * BASIC level records only the request and response lines, and these go to the log file alone.
     */
    private fun getSdkLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                SdkLog.logToFileOnly(message)
            }
        }).apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
    }

    /**
     * BODY level records headers and full bodies, and these go to the console alone.
     */
    private fun getDebugLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                SdkLog.logToConsoleOnly(message)
            }
        }).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    /**
     * KotlinJsonAdapterFactory is added last, so the explicit Date adapter and Moshi's built-in
     * adapters are tried before the reflective one.
     */
    private fun buildMoshiAdapter(): MoshiConverterFactory =
        MoshiConverterFactory.create(
            Moshi.Builder()
                .add(Date::class.java, Rfc3339DateJsonAdapter())
                .addLast(KotlinJsonAdapterFactory())
                .build()
        )

    companion object {
        // Applied separately to the connect, write and read timeouts of every client.
        private const val TIMEOUT_SECONDS = 60L
        // Cache key under which the device ID is stored.
        private const val PARAM_DEVICE_KEY = "PARAM_DEVICE_KEY"
    }
}
