/*
 * @Implements by class name attaches this shadow to the hidden PackageMonitor class, and the
 * @Implementation replaces register(Context, UserHandle, Handler) with an empty body.
 */
package com.jalmerex.ruregions;

import android.content.Context;
import android.os.Handler;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host gap: Robolectric 4.18.1 does not implement registerPackageMonitorCallback, which the
 * platform ShareActionProvider's chooser model calls when the quiz's share action is set up. Here
 * registering for package changes does nothing.
 */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {

    @Implementation
    protected void register(Context context, UserHandle user, Handler handler) {
    }
}
