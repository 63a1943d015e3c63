/*
 * Serializable type with no fields, so instances carry no values at all.
 */
package com.selvevan.clientForLease.bean.index.search;

import java.io.Serializable;

/** Hot area of a house; no field of it is read by the app */
public class HotAreaVosBean implements Serializable {
    private static final long serialVersionUID = -8561429300681653313L;
}
