/*
 * Builds an access code from the SIM operator, the first non-loopback IPv4 address and two caller
 * strings. VPN permission questions are answered through VpnService.prepare, and any permission
 * other than BIND_VPN_SERVICE is treated as needing no VPN consent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * The device's access code, and the VPN permission checks. The brand checks that used to share
 * this class live in DeviceBrand.
 */
@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class NetworkHelper {
	public static String buildAccessCode(Context context, String str, String str2) {
		// The operator is read before the address search and goes into the code whatever its
		// value.
		String simOperator = ((TelephonyManager) context.getSystemService("phone")).getSimOperator();
		String inetAddr = null;
		try {
			Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
			// The label lets the inner loop stop both loops at the first match.
			search:
			while (en.hasMoreElements()) {
				Enumeration<InetAddress> enumIpAddr = en.nextElement().getInetAddresses();
				while (enumIpAddr.hasMoreElements()) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
						// the first non-loopback IPv4 address is used
						inetAddr = inetAddress.getHostAddress();
						break search;
					}
				}
			}
		} catch (SocketException ex) {
			// no address available
		}

		// When ContextCheck.isNotEmpty rejects the address, no code is built, so callers must
		// handle null.
		if (!ContextCheck.isNotEmpty(inetAddr)) {
			return null;
		}
		// The format key is accessCode, with the operator, the address, str and then str2, in that
		// order.
		return StringFormatter.format("accessCode", simOperator, inetAddr, str, str2);
	}

	public static final Object invokeBlock(
			Invokable block,
			ContinuationHolder continuationHolder
	) {
		Intrinsics.checkNotNullParameter(block, "<this>");
		Intrinsics.checkNotNullParameter(continuationHolder, "p");
		// The continuation holder is only null-checked; block runs directly and its result is
		// returned.
		return block.invoke();
	}

	public Intent getVpnPrepareIntent(@NonNull Activity activity, @NonNull String str) {
		// A permission other than BIND_VPN_SERVICE goes straight to the settings intent.
		if (!PermissionUtils.matchesPermission(str, "android.permission.BIND_VPN_SERVICE")) {
			return PermissionSettingsIntents.getSettingsIntent(activity);
		}
		Intent prepare = VpnService.prepare(activity);
		// canResolveIntent decides whether the prepare intent is returned or replaced by the
		// settings intent.
		return !PermissionUtils.canResolveIntent(activity, prepare) ? PermissionSettingsIntents.getSettingsIntent(activity) : prepare;
	}

	public boolean hasVpnPermission(@NonNull Context context, @NonNull String str) {
		// Permissions other than BIND_VPN_SERVICE count as held; for VPN, a null prepare result
		// means consent was already given.
		return !PermissionUtils.matchesPermission(str, "android.permission.BIND_VPN_SERVICE") || VpnService.prepare(context) == null;
	}
}
