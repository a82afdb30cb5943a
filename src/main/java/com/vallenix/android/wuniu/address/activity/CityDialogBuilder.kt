/*
 * Collects a starting wheel value and a selection listener through chained setters, then copies
 * both into a new CityDialog when build runs; the fragment turns them into a LocationSelectDialog
 * when the framework asks it for its Dialog. Setters called after build do not reach a fragment
 * already built.
 */
package com.vallenix.android.wuniu.address.activity

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.vallenix.android.wuniu.address.data.Location
import unnamed.LocationSelectDialog

/**
 * Builds the region picker as a DialogFragment around LocationSelectDialog; its wheels start at
 * initialValue.
 */
class CityDialogBuilder {
    private var initialValue = 0
    private var onSelect: (Location) -> Unit = {}

    fun initialValue(value: Int) = apply { initialValue = value }

    fun onSelect(listener: (Location) -> Unit) = apply { onSelect = listener }

    fun build(): DialogFragment = CityDialog().also {
        it.initialValue = initialValue
        it.onSelect = onSelect
    }

    class CityDialog : DialogFragment() {
        /**
         * Kept in plain properties, not fragment arguments, so a fragment the system recreates
         * starts at 0 with a listener that does nothing.
         */
        internal var initialValue = 0
        internal var onSelect: (Location) -> Unit = {}

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            LocationSelectDialog(requireContext(), null, onSelect, initialValue)
    }
}
