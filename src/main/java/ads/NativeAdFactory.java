/*
 * Builds a native ad's view for the ads plugin: it inflates the native_ad layout, copies the ad's
 * headline and body into its two text views, hands those views and the ad to the view and returns
 * it, ignoring customOptions.
 */
package ads;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.garsaren.ucranianoparaviajar.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Map;

import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

public final class NativeAdFactory implements GoogleMobileAdsPlugin.NativeAdFactory {
    private final LayoutInflater layoutInflater;

    public NativeAdFactory(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    @Override
    public NativeAdView createNativeAd(NativeAd nativeAd, Map<String, Object> customOptions) {
        // With a null root the layout's own root comes back unattached; it must be a NativeAdView,
        // or the cast throws.
        NativeAdView adView = (NativeAdView) layoutInflater.inflate(R.layout.native_ad, null);
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setNativeAd(nativeAd);
        return adView;
    }
}
