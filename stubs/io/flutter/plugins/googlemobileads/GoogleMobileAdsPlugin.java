// Stand-in for the google_mobile_ads Flutter plugin, which no registry here serves: it keeps the
// native-ad factories of the engine it was added to; loadNativeAd is the ads SDK's part.
package io.flutter.plugins.googlemobileads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;

public class GoogleMobileAdsPlugin {
    private final Map<String, NativeAdFactory> nativeAdFactories = new HashMap<>();

    public interface NativeAdFactory {
        NativeAdView createNativeAd(NativeAd nativeAd, Map<String, Object> customOptions);
    }

    /**
     * Returns nothing here, while the plugin's version returns whether it registered; without the
     * plugin, the factory goes into a throwaway map.
     */
    public static void registerNativeAdFactory(FlutterEngine engine, String factoryId, NativeAdFactory factory) {
        factoriesOf(engine).put(factoryId, factory);
    }

    public static void unregisterNativeAdFactory(FlutterEngine engine, String factoryId) {
        factoriesOf(engine).remove(factoryId);
    }

    /** The view that the factory under factoryId makes for the ad, or null where none stands. */
    public static NativeAdView loadNativeAd(FlutterEngine engine, String factoryId, NativeAd nativeAd) {
        NativeAdFactory factory = factoriesOf(engine).get(factoryId);
        // customOptions is always empty here.
        return factory == null ? null : factory.createNativeAd(nativeAd, new HashMap<>());
    }

    // An engine without the plugin keeps no factories.
    private static Map<String, NativeAdFactory> factoriesOf(FlutterEngine engine) {
        for (Object plugin : engine.getPlugins()) {
            if (plugin instanceof GoogleMobileAdsPlugin) {
                return ((GoogleMobileAdsPlugin) plugin).nativeAdFactories;
            }
        }
        return new HashMap<>();
    }
}
