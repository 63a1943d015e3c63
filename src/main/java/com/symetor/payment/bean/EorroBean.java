/*
 * Serializable holder of one failure text, turned into JSON under the key error.
 */
package com.symetor.payment.bean;

import java.io.Serializable;

public class EorroBean implements Serializable {
    public String error;

    public EorroBean(String error) {
        this.error = error;
    }
}
