package com.vallenix.taskqueue.request;

/** Where a queued task stands. */
public enum Status {
    QUEUED, RUNNING, SUCCEEDED, FAILED
}
