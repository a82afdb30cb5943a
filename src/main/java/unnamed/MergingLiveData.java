package unnamed;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import java.util.Map;

/**
 * Each source is observed only while this LiveData has active observers.
 */
public class MergingLiveData<T> extends BaseLiveData<T> {

  public final SourceMap<LiveData<?>, SourceObserver<?>> sources = new SourceMap<>();

  /**
   * Observes {@code source} while this LiveData is active and passes its new values to
   * {@code onChanged}. Adding the same source again with a different observer throws
   * {@link IllegalArgumentException}.
   *
   * @param source    the {@code LiveData} to listen to
   * @param onChanged The observer that will receive the events
   * @param <S>       The type of data hold by {@code source} LiveData
   */
  @MainThread
  public final <S> void addSource(@NonNull LiveData<S> source, @NonNull ValueObserver<? super S> onChanged) {
    if (source == null) {
      throw new NullPointerException("source cannot be null");
    }
    SourceObserver<S> e = new SourceObserver<>(source, onChanged);
    SourceObserver<S> existing = (SourceObserver<S>) sources.put(source, e);
    if (existing != null) {
      sources.put(source, existing);
    }
    if (existing != null && existing.observer != onChanged) {
      throw new IllegalArgumentException(
              "This source was already added with the different observer");
    }
    // Re-adding with the same observer stops here, so the source is not subscribed twice.
    if (existing != null) {
      return;
    }
    // While inactive, subscribing waits for onActive.
    if (mActiveCount > 0) {
      source.observeForever(e);
    }
  }

  @CallSuper
  @Override
  public final void onActive() {
    // Subscribes every source; onInactive removes exactly these observers.
    for (Map.Entry<LiveData<?>, SourceObserver<?>> source : sources) {
      source.getValue().source.observeForever(source.getValue());
    }
  }

  @CallSuper
  @Override
  public final void onInactive() {
    for (Map.Entry<LiveData<?>, SourceObserver<?>> source : sources) {
      source.getValue().source.removeObserver(source.getValue());
    }
  }

  public static final class SourceObserver<V> implements ValueObserver<V> {
    public final LiveData<V> source;
    public final ValueObserver<? super V> observer;
    /**
     * Stays -1 until the first value is forwarded.
     */
    public int version = -1;

    public SourceObserver(LiveData<V> source, ValueObserver<? super V> observer) {
      this.source = source;
      this.observer = observer;
    }

    @Override
    public final void onChanged(@Nullable V v) {
      // Forwards only when the source's version moved, so re-subscribing in onActive does not
      // resend a value already passed on.
      if (version != source.mVersion) {
        version = source.mVersion;
        observer.onChanged(v);
      }
    }
  }
}
