/*
 * Takes the region chosen in the picker, writes its province, city and county into the screen's
 * working copy, and then refreshes the area field and the save button.
 */
package com.vallenix.android.wuniu.address.activity

import com.vallenix.android.wuniu.address.data.Location
import com.vallenix.android.wuniu.address.databinding.WuniuAddressEditActivityBinding

internal class AreaSelectListener(
    private val activity: AddressEditActivity,
    private val binding: WuniuAddressEditActivityBinding
) : (Location) -> Unit {
    override fun invoke(location: Location) {
        activity.currAddress.province = location.province
        activity.currAddress.city = location.city
        activity.currAddress.county = location.county
        // The field shows the copy's areaString after the three parts are set.
        binding.editArea.setText(activity.currAddress.areaString)
        activity.updateSaveButton()
    }
}
