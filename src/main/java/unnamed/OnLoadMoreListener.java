package unnamed;

/**
 * Asked for the next page when a list reaches its load-more footer.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
