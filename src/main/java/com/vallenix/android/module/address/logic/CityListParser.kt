/*
 * Rebuilds the local place table from the downloaded district tree, but only when the server's
 * pull URL differs from the URL stored after the last rebuild. A new call cancels the previous
 * job. Rows are inserted in batches of 1000, and the remainder is inserted at the end. The
 * callback gets true when the data is current or rebuilt, and false on failure.
 */
package com.vallenix.android.module.address.logic

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.common.BaseRuntime
import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.wuniu.address.db.AddressDatabase
import com.vallenix.android.wuniu.address.db.Place
import kotlinx.coroutines.Job
import unnamed.CoroutineErrorHandler
import unnamed.CoroutineLauncher
import unnamed.DistrictApi
import unnamed.PrefsCache

object CityListParser {
    private var loadJob: Job? = null

    private fun addEntry(code: Int, level: Int, name: String?, batch: ArrayList<Place>) {
        batch.add(Place(code, name, level))
        if (batch.size == 1000) {
            if (batch.isNotEmpty()) {
                AddressDatabase.instance.placeDao().insertAll(batch)
            }
            batch.clear()
        }
    }

    @JvmStatic
    fun load(lifecycleOwner: LifecycleOwner?, block: (Boolean) -> Unit) {
        loadJob?.cancel(null)
        // Falls back to the current activity; if there is neither an owner nor an activity, the
        // callback gets false immediately.
        val owner = lifecycleOwner ?: BaseRuntime.getRuntime().currentActivity
        if (owner == null) {
            block(false)
            return
        }
        loadJob = CoroutineLauncher.launch(
            owner.lifecycleScope,
            CoroutineErrorHandler({
                block(false)
                false
            }),
            {
                val pullUrl = DistrictApi.INSTANCE.getPullUrl().await()!!
                val prefsString = PrefsCache.get("module.address", "district.list.version2", "")
                if (prefsString == pullUrl) {
                    block(true)
                    return@launch
                }

                val districts = DistrictApi.INSTANCE.getDistricts(pullUrl).await()!!
                if (districts.isNotEmpty()) {
                    AddressDatabase.instance.placeDao().clear()
                    val batch = ArrayList<Place>()
                    var code = 100000
                    for (province in districts) {
                        // Codes are generated rather than read from the data. Each province rounds
                        // up to the next multiple of 10000, each city to the next multiple of 100,
                        // and each district adds 1. For example: 110000, then 110100, 110101,
                        // 110102, the next city 110200, and the next province 120000.
                        code = (code / 10000 + 1) * 10000
                        addEntry(code, 1, province.value.name, batch)
                        for (city in province.children ?: emptyList()) {
                            code -= code % 100
                            code += 100
                            addEntry(code, 2, city.value.name, batch)
                            for (district in city.children ?: emptyList()) {
                                code++
                                addEntry(code, 3, district.value.name, batch)
                            }
                        }
                    }
                    if (batch.isNotEmpty()) {
                        AddressDatabase.instance.placeDao().insertAll(batch)
                    }
                    // The URL is stored only after all rows are inserted, so an interrupted
                    // rebuild runs again next time. An empty list leaves the URL unstored but
                    // still reports true.
                    PrefsCache.write("module.address", "district.list.version2", pullUrl)
                }
                block(true)
            })
    }
}
