/*
 * Fetches one page of favorites, moves the loader's cursor forward, and flattens the items into
 * list entries. Each run of equal collectTime gets a header entry of type 1, followed by item
 * entries of type 2. The comparison starts from the loader's last existing entry, so a run that
 * continues from the previous page does not get a second header.
 */
package com.vallenix.android.wuniu.search.question.favorite

import com.vallenix.android.paging2.PagingViewModel
import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.wuniu.search.question.FavoriteItem
import unnamed.ListItem
import unnamed.ObjectsUtil
import unnamed.QuestionApi

internal suspend fun loadFavoritePage(
    start: Long,
    pageSize: Int,
    loader: FavoriteQuestionLoader,
    pageLoadCallback: PagingViewModel.DataCallback<ListItem>,
) {
    val list = QuestionApi.getFavorites(
        start.toInt(),
        pageSize,
        7012,
        "ubb"
    ).await() as List<FavoriteItem>
    // A start of 0 resets the cursor before the page size is added. For example, 10 items give a
    // cursor of 10, and a next page of 7 makes it 17.
    if (start == 0L) {
        loader.cursor = 0
    }
    loader.cursor += list.size

    val resultList = ArrayList<ListItem>()

    // 先把上次最后一个元素保存
    var lastItem = loader.data?.lastOrNull()?.data.let {
        // If the last entry's data is not a FavoriteItem, such as a header, lastItem is null and
        // the first new item gets a header.
        if (it is FavoriteItem) {
            it
        } else null
    }

    list.forEach {
        // For collect times A, A, B, the output is header A, item, item, header B, item.
        if (lastItem == null || !ObjectsUtil.isEqual(lastItem!!.collectTime, it.collectTime)) {
            resultList.add(ListItem(1, it.collectTime))
        }
        resultList.add(ListItem(2, it))
        lastItem = it
    }

    pageLoadCallback.onDataLoaded(resultList)
}
