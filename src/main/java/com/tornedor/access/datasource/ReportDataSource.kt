/*
 * Lists the report categories in a fixed order and maps each one to its localized label from
 * string resources.
 */
package com.tornedor.access.datasource

import android.content.Context
import com.tornedor.access.R

fun getReportCategories(): List<ReportCategory> {
    return mutableListOf<ReportCategory>().apply {
        add(ReportCategory.Access)
        add(ReportCategory.EmployeeId)
        add(ReportCategory.Other)
    }
}

fun getCategoryNameFromReportCategory (category: ReportCategory, context: Context): String {
    // The when has no else branch, so adding a ReportCategory subclass fails to compile until a
    // label is added here.
    return when (category) {
        is ReportCategory.Access -> context.getString(R.string.report_activity_category_access)
        is ReportCategory.EmployeeId -> context.getString(R.string.report_activity_category_employee_id)
        is ReportCategory.Other -> context.getString(R.string.report_activity_category_other)
    }
}
