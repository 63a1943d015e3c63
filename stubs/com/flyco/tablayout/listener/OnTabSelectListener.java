// Stand-in for FlycoTabLayout (not served): only the members this app calls, written from its
// callers.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
