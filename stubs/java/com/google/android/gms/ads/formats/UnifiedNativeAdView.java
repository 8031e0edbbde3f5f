// Stand-in for the ads SDK's UnifiedNativeAdView (an ad service is not rebuilt here): a plain
// ViewGroup, the root of the native ad row's layout.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
