/*
 * Field-less serializable type; an instance carries only its class identity.
 */
package com.selvevan.clientForLease.bean.index.search;

import java.io.Serializable;

/** House video; no field of it is read by the app */
public class VideoUrlBean implements Serializable {
    private static final long serialVersionUID = -3077596992538565481L;
}
