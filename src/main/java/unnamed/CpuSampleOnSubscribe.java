package unnamed;

import com.vallenix.android.util.CpuStatistics;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Hands the statistics the emitter that CPU samples are sent through. */
public final class CpuSampleOnSubscribe implements ObservableOnSubscribe<Integer> {
    private final CpuStatistics statistics;

    public CpuSampleOnSubscribe(CpuStatistics statistics) {
        this.statistics = statistics;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        statistics.cpuSamples = emitter;
    }
}
