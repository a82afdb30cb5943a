package com.vallenix.android.paging2;

/**
 * Which load a PagingState reports: the first page (INIT, also a refresh) or a following one.
 */
public enum LoadType {
    INIT,
    NEXT
}
