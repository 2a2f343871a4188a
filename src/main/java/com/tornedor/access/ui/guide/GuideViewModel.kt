/*
 * Holds the guide pages and turns button and dialog results into one-shot navigation events for
 * the activity. The page list is built once in init, and each user action replaces the navigation
 * value with a new Event.
 */
package com.tornedor.access.ui.guide

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tornedor.access.analytics.AnalyticsProvider
import com.tornedor.access.repo.UserRepository
import com.tornedor.common.Event
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class GuideViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val analyticsProvider: AnalyticsProvider,
    private val userRepository: UserRepository,
) : ViewModel() {

    sealed class Navigation {
        object SignIn : Navigation()
        object TermAccepted : Navigation()
        object TermRejected : Navigation()
    }

    private val _navigation =
        MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>> = _navigation

    private val _guideListData = MutableLiveData<List<GuideItem>>()
    val guideListData: LiveData<List<GuideItem>> = _guideListData


    /**
     * Runs once per view model, so the list is not rebuilt when the activity is recreated.
     */
    init {
        _guideListData.value = generateGuideItemList(context)
    }

    fun onSignInClick() {
        _navigation.value = Event(Navigation.SignIn)
    }

    /**
     * Acceptance is stored and analytics is started before TermAccepted is posted, so both have
     * happened by the time the activity navigates.
     */
    fun onTermAccepted() {
        userRepository.setPrivacyAccepted(true)
        analyticsProvider.start()
        _navigation.value = Event(Navigation.TermAccepted)
    }

    fun onTermDenied() {
        _navigation.value = Event(Navigation.TermRejected)
    }
}
