// Stand-in for youth banner 1.4 (not served): only the members this app calls, written from its
// callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
