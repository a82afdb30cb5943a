/*
 * A no-argument function object whose invoke does nothing and returns Unit.
 */
package com.vallenix.android.retrofit.utils

private object BitmapDecodeResponseLambda : Function0<Unit> {
    override fun invoke() {
    }
}
