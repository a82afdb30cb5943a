/*
 * These Robolectric tests build a Pager around a RecyclerView with a fake view model whose every
 * load returns the same fixed list. Each test lays the list out at 480x1600 and checks the item
 * rows and the footer row that follows them.
 */
package com.vallenix.android.paging2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A Pager shows the first page from its view model, then the footer row that page calls for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PagerTest {

    /**
     * Fake paging source with keys starting at 0. Every load returns the same list, whatever the
     * key, load type or size.
     */
    static final class ListViewModel extends PagingViewModel<String, Long> {
        final List<String> firstPage;

        ListViewModel(List<String> firstPage) {
            this.firstPage = firstPage;
        }

        @Override
        public Long getInitialKey() {
            return 0L;
        }

        @Override
        public void loadPage(LoadType loadType, Long key, int size, DataCallback<String> callback) {
            // Each call hands over a fresh copy, so the pager can never change the test's list.
            callback.onDataLoaded(new ArrayList<>(firstPage));
        }

        @Override
        public Long computeNextKey(Object key, ArrayList list) {
            // The next key moves past the loaded items; from key 0, three items give 3.
            return (Long) key + list.size();
        }
    }

    /**
     * Each row is a bare TextView, so tests can read item text straight from the child views.
     */
    static final class TextAdapter extends PagingAdapter<String, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getItem(position));
        }
    }

    /**
     * Builds a started activity, wires the pager through its builder, then runs pending work
     * before laying out.
     */
    private RecyclerView show(List<String> firstPage) {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        activity.setContentView(recyclerView);
        Pager.Builder<String, Long, RecyclerView.ViewHolder> builder = new Pager.Builder<>();
        builder.setRecyclerView(recyclerView)
                .setLifecycleOwner(activity)
                .setPagingViewModel(new ListViewModel(firstPage))
                .setPagingAdapter(new TextAdapter())
                .build();
        // The page load and adapter updates are posted to the main looper; idling runs them before
        // measuring, otherwise the list would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        // Exact measure and layout create the child views, which the tests then read by position.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 1600);
        return recyclerView;
    }

    /**
     * Footer rows are not plain TextViews, so their text is found by id inside the row.
     */
    private static String footerText(View footer) {
        return ((TextView) footer.findViewById(unnamed.ViewIds.text)).getText().toString();
    }

    /**
     * Three items plus one footer give four rows; the footer at position 3 shows the no-more-data
     * text.
     */
    @Test
    public void shortFirstPageEndsWithNoMoreFooter() {
        RecyclerView recyclerView = show(Arrays.asList("a", "b", "c"));

        assertEquals(4, recyclerView.getAdapter().getItemCount());
        assertEquals("b", ((TextView) recyclerView.getChildAt(1)).getText().toString());
        assertEquals("没有更多数据了", footerText(recyclerView.getChildAt(3)));
    }

    /**
     * With no items the footer is the only row, at position 0, showing the empty-state text.
     */
    @Test
    public void emptyFirstPageShowsEmptyFooter() {
        RecyclerView recyclerView = show(Collections.emptyList());

        assertEquals(1, recyclerView.getAdapter().getItemCount());
        assertEquals("暂无内容", footerText(recyclerView.getChildAt(0)));
    }
}
