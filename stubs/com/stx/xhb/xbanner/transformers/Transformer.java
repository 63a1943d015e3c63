// Stand-in for XBanner (not served): only the members this app calls, written from its callers.
package com.stx.xhb.xbanner.transformers;

/**
 * Only Default here; XBanner's enum names many more page transitions.
 */
public enum Transformer {
    // plain slide
    Default
}
