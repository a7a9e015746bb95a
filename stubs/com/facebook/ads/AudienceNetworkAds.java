// Stand-in for the Audience Network ad SDK, which no registry here serves: it shows no ads and
// reaches no network.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * This empty body initializes nothing, unlike the real SDK.
     */
    public static void initialize(Context context) {
    }
}
