/*
 * Builds the home screen's reader list by joining the user account flow with the SDK presence flow
 * and grouping provisioned readers under the user's organisations. Each combined value is turned
 * into a fresh list, which is pushed to uiListLiveData. Screen changes and results (settings,
 * reader detail, refresh outcome, upgrade prompts, APK download outcome) are all emitted as Event
 * values on the single navigation LiveData. A remote version check starts once when the ViewModel
 * is created, and refresh and download run as suspend chains in viewModelScope.
 */
package com.tornedor.access.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.tornedor.access.repo.AppUpgradeRepository
import com.tornedor.access.repo.UserRepository
import com.tornedor.access.sdk.AccessSdkClient
import com.tornedor.access.sdk.StatusPresence
import com.tornedor.access.sdk.UnlockStatus
import com.tornedor.access.sdk.model.presence.ProvisionedState
import com.tornedor.access.sdk.model.user.Org
import com.tornedor.access.sdk.model.user.User
import com.tornedor.access.sdk.sdkinterfaces.SDKCallback
import com.tornedor.access.sdk.sdkinterfaces.UserCommand
import com.tornedor.access.util.DispatcherProvider
import com.tornedor.common.CommonResult
import com.tornedor.common.Event
import com.tornedor.common.ResultCallback

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel @Inject constructor(
    private val accessSdkClient: AccessSdkClient,
    private val userRepository: UserRepository,
    private val upgradeRepository: AppUpgradeRepository,
    private val dispatcherProvider: DispatcherProvider

) : ViewModel() {
    companion object {
        /**
         * Delay in milliseconds before reporting refresh success
         */
        private const val REFRESH_DELAY = 2000L

        /**
         * Delay in milliseconds after unlock success
         */
        private const val UNLOCK_SUCCESS_DELAY = 1500L
    }

    /**
     * Reused buffer that assembleDataList clears and refills on every combined emission; the same
     * instance is what gets posted to uiListLiveData.
     */
    private val uiList = mutableListOf<ReaderListUiData>()
    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>> = _navigation
    private val _uiListLiveData = MutableLiveData<List<ReaderListUiData>>(emptyList())
    val uiListLiveData: LiveData<List<ReaderListUiData>> = _uiListLiveData

    /**
     * Exposes signalFlow as LiveData; the code below reads its current value with first() and
     * treats true as the condition for restarting the SDK service.
     */
    val signal = userRepository.signalFlow.asLiveData()

    init {
        // Emits once both flows have produced a value, then again whenever either changes, always
        // pairing the latest account with the latest presence list.
        userRepository.userFlow.combine(accessSdkClient.presenceFlow) { account, presenceData ->
            Pair(account, presenceData)
        }.onEach { data ->
            _uiListLiveData.value = assembleDataList(data)
            // True if any presence in the current list reports UnlockSuccess.
            if (data.second.any {
                    it.status == UnlockStatus.UnlockSuccess
                }) {
                // Suspends the collector for 1500 ms, so the list showing the unlock success is
                // not replaced by the next combined value until the delay ends.
                delay(UNLOCK_SUCCESS_DELAY)
            }
        }.launchIn(viewModelScope)

        checkVersion()
    }

    fun restartService() {
        viewModelScope.launch {
            // Takes the signal's current value once rather than observing it, so the restart
            // depends only on the state at call time.
            val open = userRepository.signalFlow.first()
            if (open) {
                accessSdkClient.restartService()
            }
        }
    }

    /**
     * The Org action is accepted but does nothing.
     */
    fun onListItemClick(action: HomeListAdapter.HomeListAction) {
        when (action) {
            is HomeListAdapter.HomeListAction.Unlock -> {
                accessSdkClient.enqueueCommand(
                    action.presenceId,
                    UserCommand.ManualUnlock
                )
            }
            is HomeListAdapter.HomeListAction.Header -> {
                _navigation.value = Event(Navigation.Setting)
            }
            is HomeListAdapter.HomeListAction.Reader -> {
                _navigation.value = Event(Navigation.ReaderDetail(action.presenceId))
            }
            is HomeListAdapter.HomeListAction.Org -> {

            }
        }
    }

    private fun checkVersion() {
        viewModelScope.launch {
            // The version request runs on the IO dispatcher, and the code switches back to main
            // before setting the LiveData value, since setValue must run on the main thread.
            withContext(dispatcherProvider.io) {
                val result = upgradeRepository.getRemoteVersionInfo()
                if (result is CommonResult.Success) {
                    withContext(dispatcherProvider.main) {
                        val versionInfo = result.value
                        // The result pair holds a version string and a force flag. Any remote
                        // version other than "1.0.0" prompts an upgrade, and the flag decides
                        // between ForceUpgrade and Upgrade.
                        if (versionInfo.first != "1.0.0") {
                            _navigation.value = if (versionInfo.second) {
                                Event(Navigation.ForceUpgrade)
                            } else {
                                Event(Navigation.Upgrade)
                            }
                        }
                    }
                }
            }
        }
    }


    sealed class Navigation {
        object Setting : Navigation()
        object RefreshSuccess : Navigation()
        object RefreshFailed : Navigation()
        object ForceUpgrade : Navigation()
        data class ApkDownloaded(val file: File) : Navigation()
        object ApkDownloadFailed : Navigation()
        object Upgrade : Navigation()
        data class ReaderDetail(val presenceId: String) : Navigation()
        data class ReaderReport(val presenceId: String) : Navigation()
    }

    /**
     * Example: presences A(org1), B(org2), C(org1) and an unprovisioned D, with an authed user in
     * org1 and org3. The result is Header, ReaderOrg(org1), A, C, ReaderOrg(org3), Tail. B is
     * dropped because org2 is not among the user's orgs. When the account is not Authed, the list
     * holds only Header.
     */
    private fun assembleDataList(data: Pair<UserRepository.UserAccount, List<StatusPresence>>): List<ReaderListUiData> {
        uiList.clear()
        uiList += ReaderListUiData.Header
        val account = data.first
        val list = data.second
        list.filter {
            it.presence.provisionedState is ProvisionedState.Provisioned
        }.run {
            val orgMap = mutableMapOf<String, MutableList<StatusPresence>>()
            forEach {
                (it.presence.provisionedState as? ProvisionedState.Provisioned)?.let { provisioned: ProvisionedState.Provisioned ->
                    orgMap.getOrPut(provisioned.orgId) { mutableListOf() }.add(it)
                }
            }
            // mutableMapOf keeps insertion order and the sort is stable, so groups of equal size
            // stay in the order their org first appeared.
            orgMap.values.sortedByDescending { orgList -> orgList.size }
        }.also {
            if (account is UserRepository.UserAccount.Authed) {
                val orgList: MutableList<Org> = mutableListOf()
                // Member orgs come before owned orgs, so firstOrNull matches a member entry first
                // when an org is in both lists.
                orgList.addAll(account.user.memberOfOrg)
                orgList.addAll(account.user.ownerOfOrg)
                for (reader in it) {
                    if (reader.isEmpty()) continue
                    (reader[0].presence.provisionedState as? ProvisionedState.Provisioned)?.orgId.let { orgId ->
                        orgList.firstOrNull { org ->
                            org.id == orgId
                        }?.let { org ->
                            uiList += ReaderListUiData.ReaderOrg(org)
                            uiList += reader.map { ReaderListUiData.Presence(it) }
                        }
                    }
                }
                // Appends a header for every user org with no provisioned readers, after all
                // grouped sections. The ReaderOrg check also keeps an org listed as both member
                // and owner from being added twice.
                for (org in orgList) {
                    if (uiList.filterIsInstance<ReaderListUiData.ReaderOrg>()
                            .firstOrNull {
                                it.org.id == org.id
                            } == null
                    ) {
                        uiList += ReaderListUiData.ReaderOrg(org)
                    }
                }
                // Tail is added only for authed accounts.
                uiList += ReaderListUiData.Tail
            }
        }
        return uiList
    }

    sealed class ReaderListUiData {
        object Header : ReaderListUiData()
        data class ReaderOrg(val org: Org) : ReaderListUiData()
        data class Presence(val statusPresence: StatusPresence) : ReaderListUiData()
        object Tail : ReaderListUiData()
    }

    /**
     * The steps run in order: refresh the user, then refresh permissions, then restart the service
     * if the signal is on. After a 2000 ms wait it reports RefreshSuccess. If the user refresh
     * fails, the chain stops with RefreshFailed.
     */
    fun onRefresh() {
        userRepository.refreshUser(object : ResultCallback<User> {
            override fun onSuccess(result: User) {
                accessSdkClient.refreshPermission(object : SDKCallback<Unit> {
                    override fun onSuccess(result: Unit) {
                        viewModelScope.launch {
                            val open = userRepository.signalFlow.first()
                            if (open) {
                                accessSdkClient.restartService()
                            }
                            delay(REFRESH_DELAY)
                            _navigation.value = Event(Navigation.RefreshSuccess)
                        }
                    }

                    // On permission failure, RefreshFailed is emitted and the service is restarted
                    // without checking the signal.
                    override fun onFailure(code: Int, message: String) {
                        viewModelScope.launch {
                            _navigation.value = Event(Navigation.RefreshFailed)
                            accessSdkClient.restartService()
                        }
                    }

                })
            }

            override fun onFailure(code: Int, message: String) {
                _navigation.value = Event(Navigation.RefreshFailed)
            }
        })
    }

    fun onReaderReport(presenceId: String) {
        _navigation.value = Event(Navigation.ReaderReport(presenceId))
    }

    fun downloadApk() {
        viewModelScope.launch {
            withContext(dispatcherProvider.io) {
                // On success the result value is the downloaded File, which is passed on in
                // ApkDownloaded; any other result emits ApkDownloadFailed.
                val result = upgradeRepository.getLatestApp()
                withContext(dispatcherProvider.main) {
                    if (result is CommonResult.Success) {
                        _navigation.value = Event(Navigation.ApkDownloaded(result.value))
                    } else {
                        _navigation.value = Event(Navigation.ApkDownloadFailed)
                    }
                }
            }
        }
    }
}
