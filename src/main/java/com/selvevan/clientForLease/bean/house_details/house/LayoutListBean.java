/*
 * Serializable type with no fields, so an instance carries nothing beyond its class identity.
 */
package com.selvevan.clientForLease.bean.house_details.house;

import java.io.Serializable;

/** Layout of a community; the app only carries it over into CommunityBean */
public class LayoutListBean implements Serializable {
    private static final long serialVersionUID = -2728961755661914907L;
}
