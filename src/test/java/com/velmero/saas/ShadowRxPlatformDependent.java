package com.velmero.saas;

import android.os.Build;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1's PlatformDependent probes Class.forName("android.os.Build$VERSION", true,
 * ClassLoader.getSystemClassLoader()). Under Maven the system class loader holds android-all
 * un-instrumented (it is a provided dependency), whose static initialiser fails, so every
 * observeOn()/RxRingBuffer would die with NoClassDefFoundError. Answer from the sandbox instead.
 * Registered in robolectric.properties (shadows=..., instrumentedPackages=rx.internal.util).
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowRxPlatformDependent {
    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
