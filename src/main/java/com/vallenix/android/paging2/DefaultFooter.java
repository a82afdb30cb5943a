/*
 * Footer factory that the builder uses when it is given none.
 */
package com.vallenix.android.paging2;

public final class DefaultFooter extends PagingFooterAdapter.DefaultFooterFactory {
    public DefaultFooter() {
    }
}
