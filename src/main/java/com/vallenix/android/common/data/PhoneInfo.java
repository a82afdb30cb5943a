/*
 * Captures a one-off snapshot of the device's Build properties, the app version name, the network
 * type and one IP address. build() is the only way to create it, and every field is final, so the
 * values reflect the moment of construction.
 */
package com.vallenix.android.common.data;

import android.os.Build;

import com.blankj.utilcode.util.NetworkUtils;
import com.vallenix.android.common.FbAppConfig;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Date;
import java.util.Enumeration;

import unnamed.DeviceHelper;

public class PhoneInfo extends BaseData {
    public final String BOARD = Build.BOARD;
    public final String BOOTLOADER = Build.BOOTLOADER;
    public final String BRAND = Build.BRAND;
    public final String CPU_ABI = Build.CPU_ABI;
    public final String CPU_ABI2 = Build.CPU_ABI2;
    public final String DEVICE = Build.DEVICE;
    public final String DISPLAY = Build.DISPLAY;
    public final String FINGERPRINT = Build.FINGERPRINT;
    public final String HARDWARE = Build.HARDWARE;
    public final String HOST = Build.HOST;
    public final String ID = Build.ID;
    public final String MANUFACTURER = Build.MANUFACTURER;
    public final String MODEL = Build.MODEL;
    public final String PRODUCT = Build.PRODUCT;
    public final String RADIO = Build.RADIO;
    public final String TAGS = Build.TAGS;
    /**
     * Build.TIME is epoch milliseconds, rendered here as a GMT date string.
     */
    public final String TIME = new Date(Build.TIME).toGMTString();
    public final String TYPE = Build.TYPE;
    public final String USER = Build.USER;
    public final String VERSION_2 = FbAppConfig.config.getVersionName();
    public final String SDK;
    public final String NETWORK;
    public final String IP;

    private PhoneInfo() {
        DeviceHelper.getInstance().getClass();
        SDK = Build.VERSION.SDK;

        DeviceHelper.getInstance().getClass();
        // Any state other than a connected Wi-Fi, including no network at all, reports "mobile".
        NETWORK = NetworkUtils.isWifiConnected() ? "wifi" : "mobile";

        // IP：取第一个非回环地址
        DeviceHelper.getInstance().getClass();
        // Stays empty when no non-loopback address exists or listing the interfaces throws
        // SocketException.
        String ipAddress = "";
        // The labeled break leaves both loops at the first non-loopback address. That address may
        // be IPv4, IPv6 or link-local, depending on interface order.
        findIp: {
            try {
                Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                while (en.hasMoreElements()) {
                    NetworkInterface nif = en.nextElement();
                    Enumeration<InetAddress> inet = nif.getInetAddresses();
                    while (inet.hasMoreElements()) {
                        InetAddress ip = inet.nextElement();
                        if (!ip.isLoopbackAddress()) {
                            ipAddress = ip.getHostAddress().toString();
                            break findIp;
                        }
                    }
                }
            } catch (SocketException e) {
            }
        }
        IP = ipAddress;
    }

    /**
     * Each call builds a new snapshot and reads the network state again.
     */
    public static PhoneInfo build() {
        return new PhoneInfo();
    }

}
