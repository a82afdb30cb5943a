/*
 * Shows the user's points history. On create it fetches the record list in a lifecycle coroutine,
 * then installs a vertical list whose adapter renders each record's brief, signed amount and
 * formatted time.
 */
package com.vallenix.android.wuniu.mine.points

import unnamed.CoroutineConfig
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.mine.databinding.WuniuPointsRecordActivityBinding
import com.vallenix.android.wuniu.mine.databinding.WuniuPointsRecordItemBinding
import kotlinx.coroutines.launch
import unnamed.BindingListAdapter
import unnamed.formatTime

@Route("/points/record")
class PointsRecordActivity: BaseActivity() {

    @ViewBinding
    private lateinit var binding: WuniuPointsRecordActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in lifecycleScope, so the request stops with the activity. The layout manager and
        // adapter are set only after the await returns, so the list stays empty until then, and if
        // the fetch throws, the setup below never runs.
        lifecycleScope.launch(CoroutineConfig.handler) {
            val result = PointsApi.fetchRecords().await()
            val layoutManager = LinearLayoutManager(this@PointsRecordActivity)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = PointsRecordAdapter().also {
                it.setItems(result)
            }
        }
    }

    class PointsRecordAdapter: BindingListAdapter<PointsRecord, WuniuPointsRecordItemBinding>(WuniuPointsRecordItemBinding::class.java) {
        override fun bind(t: WuniuPointsRecordItemBinding, data: PointsRecord) {
            t.title.text = data.brief
            // The sign comes from addition, not from points: points 5 with addition false shows
            // "-5".
            t.diff.text = "${if(data.addition) "+" else "-"}${data.points}"
            t.time.text = data.createdTime.formatTime()
        }
    }
}
