/*
 * Bottom-sheet view model for picking a reader: selecting a reader and cancelling both emit the
 * same Back navigation event, so observers only learn that the sheet should close.
 */
package com.tornedor.access.ui.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tornedor.common.Event
import javax.inject.Inject

class ReportReaderBottomSheetViewModel @Inject constructor() : ViewModel() {

    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>> = _navigation

    fun onReaderSelect() {
        _navigation.value = Event(Navigation.Back)
    }

    fun onCancel() {
        _navigation.value = Event(Navigation.Back)
    }

    sealed class Navigation {
        object Back: Navigation()
    }

}
