// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): only the members this app calls, written from its callers.
package com.baidu.mapapi.map;

import android.os.Bundle;

/** Something kept on a BaiduMap until clear(). */
public class Overlay {
    BaiduMap map;
    Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
