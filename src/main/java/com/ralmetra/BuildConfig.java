package com.ralmetra;

import com.bangcle.andJni.JniLib1610070751;

/** Build configuration constants of the SDK. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.ralmetra";
    public static final String VERSION_NAME = "Android-SDK-1.6.1";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 12;
    public static final boolean DEBUG = false;

    public BuildConfig() {
        JniLib1610070751.cV(this, 67);
    }
}
