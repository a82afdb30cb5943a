package com.vallenix.taskqueue.core;

/** The order in which queued tasks run. */
public enum Priority {
    LOW, MEDIUM, HIGH
}
