package unnamed

import com.vallenix.android.util.CpuStatistics
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/** Hands the subscription's emitter to the statistics, where the CPU detector pushes its samples. */
class CpuSampleOnSubscribe(private val statistics: CpuStatistics) : ObservableOnSubscribe<Int> {
    override fun subscribe(emitter: ObservableEmitter<Int>) {
        statistics.cpuSamples = emitter
    }
}
