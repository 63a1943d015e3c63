/*
 * Serializable holder of one address string, turned into JSON for script callbacks.
 */
package com.symetor.payment.bean;

import java.io.Serializable;

public class ClientIpBean implements Serializable {
    public String clientIp;

    public ClientIpBean(String clientIp) {
        this.clientIp = clientIp;
    }
}
