/*
 * Decides whether the running install belongs to a developer. isDeveloperDevice returns true when
 * the current device id is in developerDevices or the current user id, converted with toInt(), is
 * in developerUids. Both sets are filled once by their init blocks and are only read on each call.
 */
package com.vallenix.android.business.common

import unnamed.DeviceIdManager
import unnamed.UserManager

object DeveloperDevice {
    @JvmField
    val developerDevices =
            object : HashSet<String>() {
                init {
                    add("iMA89UYZP0tmuEaOrBLQ0g==")
                    add("uLVVfACitxyMB7ZCzkxkKw==")
                    add("GAh7G82fG+Di9/gyQdJtgg==")
                    add("RURU9aTHdTu31Djo3f3mew==")
                    add("3TRhoETzT0QM92SfmoHl8g==")
                    add("nqUde2PNSzDR9qoT91g3dg==")
                }
            }
            //也通过用户id判定
            @JvmField
            val developerUids =
            object : HashSet<Int>() {
                init {
                    add(94987969)
                    add(33665337)
                    add(480737)
                }
            }

    @JvmStatic
    fun isDeveloperDevice() = developerDevices.contains(DeviceIdManager.getDeviceId()) ||
            developerUids.contains(UserManager.getInstance().userIdOrZero.toInt())
}
