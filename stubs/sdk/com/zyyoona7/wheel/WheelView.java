// Stand-in for the WheelView picker library (no registry serves it): the app's layouts hold it
// and the region picker fills it. It keeps its items and the selected position, reports a new
// selection to its listener, and draws as a plain view.
package com.zyyoona7.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {
    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private final List<T> data = new ArrayList<>();
    private int selected;
    private OnItemSelectedListener<T> listener;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** New items; the selection goes back to the first. */
    public void setData(List<T> items) {
        data.clear();
        data.addAll(items);
        selected = 0;
    }

    public List<T> getData() {
        return data;
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    public T getSelectedItemData() {
        return selected < data.size() ? data.get(selected) : null;
    }

    /** Scrolls to the position; the listener hears of it as of a user's scroll. */
    public void setSelectedItemPosition(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        selected = position;
        if (listener != null) {
            listener.onItemSelected(this, data.get(position), position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }
}
