// Stand-in for the Bangcle packer's JNI hook (com.bangcle.andJni, not served): only the members this app calls, written from its callers.
package com.bangcle.andJni;

/** The packer's native hook; there is nothing packed here, so it does nothing. */
public class JniLib1610070751 {

    public static void cV(Object target, int index) {
    }
}
