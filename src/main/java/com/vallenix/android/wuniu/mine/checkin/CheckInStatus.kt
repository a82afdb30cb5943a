/*
 * Check-in state of a week, each state paired with an integer type.
 */
package com.vallenix.android.wuniu.mine.checkin

import unnamed.EnumDefault
import unnamed.EnumKey

enum class CheckInStatus(@field:EnumKey val type: Int) {
    @EnumDefault UNCHECKED(1),
    CHECKED(2)
}
