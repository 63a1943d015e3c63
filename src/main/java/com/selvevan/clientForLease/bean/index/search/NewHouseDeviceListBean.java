/*
 * Empty serializable type; an instance holds nothing beyond its class and stream id.
 */
package com.selvevan.clientForLease.bean.index.search;

import java.io.Serializable;

/** Device of a house; no field of it is read by the app */
public class NewHouseDeviceListBean implements Serializable {
    private static final long serialVersionUID = -3258775053448496932L;
}
