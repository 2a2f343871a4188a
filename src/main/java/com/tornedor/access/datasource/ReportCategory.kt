/*
 * Closed set of report categories, each a singleton with no data.
 */
package com.tornedor.access.datasource

sealed class ReportCategory {
    object Access: ReportCategory()
    object EmployeeId: ReportCategory()
    object Other: ReportCategory()
}
