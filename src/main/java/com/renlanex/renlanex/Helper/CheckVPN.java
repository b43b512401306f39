/*
 * Scans the device's network interfaces on every call and keeps no result between calls.
 */
package com.renlanex.renlanex.Helper;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

public class CheckVPN {
    /**
     * True when a network interface that is up has a VPN-style name (tun, ppp or pptp).
     */
    public boolean isVPN() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return false;
            }
            for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                if (!networkInterface.isUp()) {
                    continue;
                }
                String name = networkInterface.getName();
                // The prefix match is case-sensitive, so tun0 and ppp0 match while wlan0 does not.
                // pptp is listed on its own because it does not start with ppp.
                if (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp")) {
                    return true;
                }
            }
        } catch (SocketException e) {
            // An error from the listing or from isUp ends the scan with false, even if a later
            // interface would have matched.
            return false;
        }
        return false;
    }
}
