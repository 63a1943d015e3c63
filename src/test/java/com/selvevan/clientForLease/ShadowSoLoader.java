/*
 * Robolectric shadow that replaces the static SoLoader.init(Context, int). When
 * ApplicationInfo.nativeLibraryDir is null, it gives the application a library folder, then calls
 * the real init through Shadow.directlyOn with the same arguments.
 */
package com.selvevan.clientForLease;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;

/**
 * Test host: a device gives every app a native library folder; Robolectric leaves
 * ApplicationInfo.nativeLibraryDir null, which Fresco's SoLoader.init cannot take. Supply one, then run the real init.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    public static void init(Context context, int flags) {
        if (context.getApplicationInfo().nativeLibraryDir == null) {
            // The folder lives under the app's files directory and is created if absent. Its path
            // is set before the real init runs, which is the only thing the real init sees
            // differently.
            File dir = new File(context.getFilesDir(), "lib");
            dir.mkdirs();
            context.getApplicationInfo().nativeLibraryDir = dir.getPath();
        }
        Shadow.directlyOn(SoLoader.class, "init", ClassParameter.from(Context.class, context),
                ClassParameter.from(int.class, flags));
    }
}
