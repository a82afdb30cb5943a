/*
 * Fetches one page of search history and turns it into list rows, adding a day header row before
 * an entry whenever that entry's day differs from the entry before it. The entry before the first
 * one on a page is the last row already loaded, so a day that spans two pages gets only one
 * header.
 */
package com.vallenix.android.wuniu.search.question.history

import com.vallenix.android.paging2.PagingViewModel
import com.vallenix.android.retrofit.extension.awaitBody
import com.vallenix.android.wuniu.search.question.SearchHistoryItem
import com.vallenix.android.wuniu.search.question.SearchHistoryResult
import unnamed.ListItem
import unnamed.SearchApi
import unnamed.isSameDay

internal suspend fun HistoryQuestionLoader.loadHistoryPage(
    start: Long,
    pageSize: Int,
    pageLoadCallback: PagingViewModel.DataCallback<ListItem>
) {
    val result = SearchApi.instance.getSearchHistoryByCourse(
        start.toInt(),
        pageSize,
        7012
    ).awaitBody<SearchHistoryResult>()

    val historyList = result.pageHistoryInfo.historyList ?: emptyList()
    // The cursor advances by the number of entries returned, not by the rows built with headers;
    // an empty page leaves it at start.
    cursor = start + historyList.size

    val data = ArrayList<ListItem>()
    // On the first page there is no earlier row, so the first entry always gets a header.
    var lastHistory = this.data?.lastOrNull()?.data as? SearchHistoryItem
    for (item in historyList) {
        // Type 1 is a timestamp header row, type 2 a history entry row
        if (lastHistory == null || !lastHistory.searchTimestamp.isSameDay(item.searchTimestamp)) {
            data.add(ListItem(1, item.searchTimestamp))
        }
        data.add(ListItem(2, item))
        lastHistory = item
    }
    pageLoadCallback.onDataLoaded(data)
}
