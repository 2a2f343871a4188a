package com.tornedor.access.ui.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tornedor.common.Event
import javax.inject.Inject

class ReportCategoryBottomSheetViewModel @Inject constructor() : ViewModel() {

    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>> = _navigation

    /**
     * Choosing a category and cancelling both only close the sheet; the choice itself is kept by
     * the activity's view model.
     */
    fun onCategorySelect() {
        _navigation.value = Event(Navigation.Back)
    }

    fun onCancel() {
        _navigation.value = Event(Navigation.Back)
    }

    sealed class Navigation {
        object Back: Navigation()
    }

}
