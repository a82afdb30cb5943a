/*
 * RxJava Consumer that casts each item to Throwable and discards it.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ThrowableConsumer implements Consumer {

  @Override
  public final void accept(Object o) {
    // Errors are ignored.
    Throwable throwable = (Throwable) o;
  }
}
