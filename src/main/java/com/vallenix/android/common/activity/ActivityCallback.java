/*
 * An empty final class; its instances act only as identity tokens.
 */
package com.vallenix.android.common.activity;

public final class ActivityCallback {
}
