/*
 * Keeps a peak CPU figure: the highest average over groups of five samples emitted by an
 * observable that is created at construction.
 */
package com.vallenix.android.util

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import unnamed.CpuSampleOnSubscribe

/**
 * cpu占用平均峰值统计
 */
class CpuStatistics {

    @JvmField
    var peakCpu = 0

    @JvmField
    val lock = ReentrantLock()

    @JvmField
    var lastSampleTime = 0L

    @JvmField
    val samples = CopyOnWriteArrayList<Int>()
    @JvmField
    var sampleCount = 0

    @JvmField
    var cpuSamples: ObservableEmitter<Int>? = null
    @JvmField
    val subscription = Observable.create(CpuSampleOnSubscribe(this)).subscribe { cpu ->
        samples.add(cpu)
        // Five samples such as 10, 20, 30, 40 and 50 average 30. Removing the two oldest then
        // leaves three, so the next average comes after two more samples.
        if (samples.size >= 5) {
            val avg = samples.map { it.toFloat() }.sum() / samples.size
            if (avg > peakCpu) {
                peakCpu = avg.toInt()
            }
            samples.removeAt(0)
            samples.removeAt(0)
        }
    }
}
