package unnamed;

/**
 * State kept for one page of a pager, keyed by the page's view holder.
 */
public final class PageState {
}
