/*
 * Supplies singleton-component bindings for Moshi, the Retrofit API client and WorkManager. The
 * API provider builds its own OkHttp client and Moshi instance instead of using provideMoshi, so
 * adapters added there do not affect network parsing. None of the providers has a scope
 * annotation, so each injection gets a newly built instance.
 */
package com.tornedor.access.di

import android.content.Context
import androidx.work.WorkManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@InstallIn(SingletonComponent::class)
@Module
object AppModule {

    @Provides
    fun provideMoshi(): Moshi {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    @Provides
    fun provideOssAppBucketApi(): com.tornedor.access.api.Api {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("tornedor.backend.url") ?: "https://mobile-bucket.example/")
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS).build()
            )
            .addConverterFactory(
                MoshiConverterFactory.create(
                    Moshi.Builder()
                        .add(Date::class.java, Rfc3339DateJsonAdapter())
                        .addLast(KotlinJsonAdapterFactory())
                        .build()
                )
            )
            .build()
            .create(com.tornedor.access.api.Api::class.java)
    }

    @Provides
    fun provideWorkManager(@ApplicationContext context: Context): WorkManager {
        // Returns the process-wide WorkManager instance for the application context.
        return WorkManager.getInstance(context)
    }
}
