/*
 * Target type for each element of the list that HistoryEntryApi.getTimeline returns.
 */
package com.tornedor.access.sdk.api.history

class HistoryEntryJsonResponse {
}
