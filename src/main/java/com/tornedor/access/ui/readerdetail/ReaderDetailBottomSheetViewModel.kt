/*
 * Shows one access reader's live status in a bottom sheet and sends its navigation events.
 * onPresenceId must be called first: it stores the id and subscribes to the SDK presence flow,
 * publishing each matching status. onAction then queues a manual unlock for that same id.
 */
package com.tornedor.access.ui.readerdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornedor.access.sdk.AccessSdkClient
import com.tornedor.access.sdk.StatusPresence
import com.tornedor.access.sdk.sdkinterfaces.UserCommand
import com.tornedor.common.Event
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ReaderDetailBottomSheetViewModel @Inject constructor(
    private val accessSdkClient: AccessSdkClient,
) : ViewModel() {

    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>> = _navigation
    private val _presence = MutableLiveData<Event<Navigation>>()
    private val _statusPresence = MutableLiveData<StatusPresence>()

    val statusPresence: LiveData<StatusPresence> = _statusPresence

    /**
     * Set only by onPresenceId; calling onAction before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenceId: String
    private var presenceJob: Job? = null
    fun onPresenceId(presenceId: String) {
        this.presenceId = presenceId
        // Collection lasts until the ViewModel is cleared or the next call replaces it.
        presenceJob?.cancel()
        presenceJob = accessSdkClient.presenceFlow
            .onEach { presences ->
                val presence = presences.find {
                    it.presence.presenceId == presenceId
                }
                // An emission with no matching id leaves the last published status in place.
                if (presence != null) {
                    _statusPresence.value = presence
                }
            }
            .launchIn(viewModelScope)

    }

    fun onRefresh() {
        // Runs in viewModelScope, so clearing the ViewModel during the delay cancels the remaining
        // events.
        viewModelScope.launch {
            _navigation.value = Event(Navigation.Refreshing)
            // A fixed wait of 2000 ms. No refresh work happens in this time.
            delay(REFRESH_DELAY)
            _navigation.value = Event(Navigation.Refreshed)
            // Back follows Refreshed straight away, so the sheet closes once the refresh is
            // reported.
            _navigation.value = Event(Navigation.Back)
        }
    }

    fun onClose() {
        _navigation.value = Event(Navigation.Back)
    }

    fun onAction() {
        accessSdkClient.enqueueCommand(presenceId, UserCommand.ManualUnlock)
    }

    sealed class Navigation {
        object Back : Navigation()

        object Refreshing : Navigation()

        object Refreshed : Navigation()

        data class Report(val presenceId: String) : Navigation()
    }

    companion object {
        private const val REFRESH_DELAY = 2000L
    }
}
