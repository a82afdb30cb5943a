package com.vallenix.android.paging2

/**
 * The footer's view of the last load; an Error carries why it failed.
 */
sealed class LoadState {
    class Error(val error: Throwable) : LoadState()
}
