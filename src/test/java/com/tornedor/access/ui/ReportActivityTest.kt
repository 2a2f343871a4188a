/*
 * Tests the report screen against the ScreenTest server. The send button stays disabled until a
 * category is picked, and only the Access category reveals the reader picker. The description is
 * capped at 300 characters, with a counter. Sending posts a message with the category and
 * description plus a non-empty log file, then finishes the screen. A second screen sends after the
 * server is shut down. It shows the loading state, then a toast, and offers the button again.
 */
package com.tornedor.access.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.tornedor.access.R
import com.tornedor.access.ui.report.ReportActivity
import com.tornedor.access.ui.report.ReportCategoryBottomSheetFragment
import com.tornedor.access.ui.report.ReportReaderBottomSheetFragment
import com.tornedor.uicomponent.button.LargeLoadingButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReportActivityTest : ScreenTest() {

    /**
     * Null when no sheet with that tag is added.
     */
    private fun ReportActivity.sheet(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** Taps the row of an open sheet whose text is [text]. */
    private fun ReportActivity.pick(tag: String, text: String) {
        // Rows are the list's attached children, each matched by its tv_content text.
        val list = sheet(tag)!!.requireDialog().findViewById<RecyclerView>(R.id.rv_list)!!
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_content)!! }
        rows.first { it.text.toString() == text }.performClick()
        // Runs the click's handling so the sheet can close and the screen can update.
        idle()
    }

    private fun openCategories(activity: ReportActivity, category: String) {
        activity.view<View>(R.id.container_category).performClick()
        idle()
        activity.pick(ReportCategoryBottomSheetFragment.TAG, category)
        // isAdded != true covers both a removed sheet (null) and one no longer added.
        assertTrue(activity.sheet(ReportCategoryBottomSheetFragment.TAG)?.isAdded != true)
    }

    @Test
    fun sendsTheMessageWithTheLogAndAFailedSendShowsTheToastAndOffersTheButtonAgain() {
        signIn()
        val activity = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        idle()
        val action = activity.view<LargeLoadingButton>(R.id.bt_action)
        assertFalse(action.enabled())
        // The reader row stays hidden until the Access category is chosen.
        assertEquals(View.GONE, activity.view<View>(R.id.container_reader).visibility)

        openCategories(activity, "Access")
        assertEquals("Access", activity.view<TextView>(R.id.tv_category).text.toString())
        assertTrue(action.enabled())

        // The Access category offers the reader sheet.
        activity.view<View>(R.id.container_reader).performClick()
        idle()
        // A non-null dialog shows the reader sheet opened.
        assertNotNull(activity.sheet(ReportReaderBottomSheetFragment.TAG)!!.dialog)
        activity.sheet(ReportReaderBottomSheetFragment.TAG)!!.requireDialog().findViewById<View>(R.id.tv_cancel)!!.performClick()
        idle()

        val description = activity.view<EditText>(R.id.et_description)
        // 31 repeats of the 10-character text make 310 characters, and the field keeps 300, which
        // is exactly 30 repeats.
        description.setText("Door stuck".repeat(31))
        assertEquals(300, description.text.length)
        assertEquals("300/300", activity.view<TextView>(R.id.tv_text_count).text.toString())

        action.tap()
        val report = await { server.reports().singleOrNull() }
        assertTrue(report.message, report.message.contains("Category: Access"))
        // The trimmed 30 repeats followed by a newline show the cap is carried into the sent
        // message.
        assertTrue(report.message.contains("Description: ${"Door stuck".repeat(30)}\n"))
        assertTrue(report.file.isNotEmpty())
        // A successful send finishes the activity.
        await { activity.isFinishing.takeIf { it } }

        // Without the back end the send fails: the toast tells it and the button is offered again.
        val second = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        idle()
        openCategories(second, "Other")
        // Shutting down before the tap makes this send fail.
        server.shutdown()
        val secondAction = second.view<LargeLoadingButton>(R.id.bt_action)
        secondAction.tap()
        // The label is empty while the button shows its loading state.
        assertEquals("", secondAction.findViewById<TextView>(com.tornedor.uicomponent.R.id.bt_loading)!!.text.toString())
        // Waits until a toast has been shown, since await returns only once the text is non-null.
        await { ShadowToast.getTextOfLatestToast() }
        assertEquals("Send", secondAction.findViewById<TextView>(com.tornedor.uicomponent.R.id.bt_loading)!!.text.toString())
        assertTrue(secondAction.enabled())
    }
}
