package unnamed;

import androidx.annotation.Nullable;

/**
 * Receives insert, remove, move and change notifications for list items.
 */
public interface ListUpdateListener {
  void onInserted(int pos, int count);

  void onRemoved(int pos, int count);

  void onMoved(int fromPos, int toPos);

  void onChanged(int pos, int count, @Nullable Object payload);
}
