// Stand-in for the CCB net-pay SDK (com.symetor.ccbnetpay, not served): only the members this app calls, written from its callers.
package com.symetor.ccbnetpay.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

/** Client IP from the device's own interfaces (java.net); no network calls. */
public class IPUtil {

    public interface GetPhoneIPListener {
        void success(String ip);

        void failed(String failed);
    }

    /** First non-loopback IPv4 address, else the loopback address; "" if interfaces cannot be read. */
    public static String getIPAddress() {
        try {
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            for (NetworkInterface ni : all == null ? new ArrayList<NetworkInterface>() : Collections.list(all)) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (!a.isLoopbackAddress() && a instanceof Inet4Address) {
                        return a.getHostAddress();
                    }
                }
            }
            return InetAddress.getLoopbackAddress().getHostAddress();
        } catch (SocketException e) {
            return "";
        }
    }

    public static void getIPAddress(GetPhoneIPListener listener) {
        String ip = getIPAddress();
        if (ip.isEmpty()) {
            listener.failed("未获取到IP地址");
        } else {
            listener.success(ip);
        }
    }
}
