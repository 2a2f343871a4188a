/*
 * Holds the state of an issue report form and sends the finished report through the access SDK
 * client. On construction it loads the reader list once from the client's presence flow. The
 * screen then feeds in category and reader choices by list position, and the description as text.
 * onSubmit reads these back to build a plain-text report. Navigation and the submit-enabled flag
 * reach observers as LiveData, and the send result becomes a success or failure navigation.
 */
package com.tornedor.access.ui.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornedor.access.datasource.ReportCategory
import com.tornedor.access.datasource.getReportCategories
import com.tornedor.access.sdk.AccessSdkClient
import com.tornedor.access.sdk.model.presence.ExternalPresence
import com.tornedor.access.sdk.sdkinterfaces.SDKCallback
import com.tornedor.common.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

class ReportViewModel @Inject constructor(
    private val accessSdkClient: AccessSdkClient
) : ViewModel() {

    companion object {
        /**
         * Upper bound published to the view through maxDescriptionLength; onDescriptionEnter
         * stores text unchanged, so nothing here enforces it.
         */
        private const val MAX_DESCRIPTION_LENGTH = 300
    }

    private val _maxDescriptionLength = MutableLiveData(MAX_DESCRIPTION_LENGTH)
    val maxDescriptionLength: LiveData<Int> = _maxDescriptionLength

    /**
     * Plain field rather than LiveData, since only onSubmit reads it; it starts empty, so a report
     * sent without text ends with an empty "Description:" line.
     */
    private var currentDescription = ""

    private val _issueCategoryData = MutableLiveData(getReportCategories())
    val issueCategoryData: LiveData<List<ReportCategory>> = _issueCategoryData

    private val _readerListData = MutableLiveData<List<ExternalPresence>>()
    val readerListData: LiveData<List<ExternalPresence>> = _readerListData

    private val _selectedReportCategory = MutableLiveData<ReportCategory?>(null)
    val selectedReportCategory: LiveData<ReportCategory?> = _selectedReportCategory

    private val _selectedReader = MutableLiveData<ExternalPresence?>(null)
    val selectedReader: LiveData<ExternalPresence?> = _selectedReader

    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>> = _navigation

    /**
     * Starts false and becomes true once a category is chosen or after a failed send; choosing a
     * reader alone never enables it.
     */
    private val _actionEnabled = MutableLiveData(false)
    val actionEnabled: LiveData<Boolean> = _actionEnabled

    /**
     * Runs once per view model, so the reader list starts loading before any view observes it.
     */
    init {
        getReaderList()
    }

    fun onReaderListClick() {
        _navigation.value = Event(Navigation.ShowReaderList)
    }

    fun onIssueTypeClick() {
        _navigation.value = Event(Navigation.ShowIssueType)
    }

    fun onSubmit() {
        // Category is named by its class's simple name, e.g. a ReportCategory.Access value gives
        // "Category: Access"; "N/A" when none is chosen.
        val causeString = if (selectedReportCategory.value != null) selectedReportCategory.value!!.javaClass.simpleName else "N/A"
        // Reader is the presence id and then the name, e.g. id 12 named Door gives "Reader: 12
        // Door".
        val readerString = if (selectedReader.value != null) "${selectedReader.value!!.presenceId} ${selectedReader.value!!.name}" else "N/A"
        val description = currentDescription

        // The raw string is not trimmed, so its blank first and last lines and its leading
        // indentation go into the sent text.
        val report = """
            
            Category: $causeString
            Reader: $readerString
            Description: $description
            
        """

        accessSdkClient.sendReport(report, object : SDKCallback<Unit> {
            override fun onSuccess(result: Unit) {
                _navigation.value = Event(Navigation.ReportSuccess)
            }

            // Re-enabling the action lets the user send again; the SDK message is passed to the
            // view inside ReportFailed.
            override fun onFailure(code: Int, message: String) {
                _navigation.value = Event(Navigation.ReportFailed(message))
                _actionEnabled.value = true
            }
        })
    }

    fun getReaderList() {
        // take(1) collects only the first list emitted and then completes, so later presence
        // changes do not refresh readerListData; each call launches a new one-shot collection that
        // viewModelScope cancels when the view model is cleared.
        accessSdkClient.presenceFlow
            .take(1)
            .onEach { readerList ->
                _readerListData.value = readerList.map { it.presence }
            }
            .launchIn(viewModelScope)
    }

    fun onSelectCategory(position: Int) {
        // Does nothing while the category list is unset; a position outside the list throws from
        // List.get.
        issueCategoryData.value?.get(position)?.let {
            _selectedReportCategory.value = it
            _actionEnabled.value = true
        }
    }

    fun onSelectReader(position: Int) {
        // Clears the selection to null while the reader list has not loaded; an out-of-range
        // position throws.
        _selectedReader.value = readerListData.value?.get(position)
    }

    fun onDescriptionEnter(description: String) {
        currentDescription = description
    }

    fun onBack() {
        _navigation.value = Event(Navigation.Back)
    }

    /**
     * Preselects the first Access category and the reader with a matching presenceId, e.g. a
     * category list whose second entry is Access gives index 1.
     */
    fun onPreSetPresenceId(presenceId: String) {

        issueCategoryData.value?.let { categories ->
            val index = categories.indexOfFirst {
                it is ReportCategory.Access
            }

            if (index >= 0) {
                onSelectCategory(index)
            }
        }

        // If the presence flow has not delivered readers yet, this is skipped; an unmatched id
        // leaves the current reader selection unchanged.
        readerListData.value?.let { readers ->
            val index = readers.indexOfFirst {
                it.presenceId == presenceId
            }

            if (index >= 0) {
                onSelectReader(index)
            }
        }
    }

    sealed class Navigation {
        object Back: Navigation()

        object ShowReaderList: Navigation()

        object ShowIssueType: Navigation()

        object ReportSuccess: Navigation()

        data class ReportFailed(val message: String): Navigation()
    }

}
