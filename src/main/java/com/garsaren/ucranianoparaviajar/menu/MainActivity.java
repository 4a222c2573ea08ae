/*
 * Hosts the Flutter engine and wires two native services into it: a method channel on which the
 * Dart side can call "migrate", and the Google Mobile Ads plugin with a native ad factory. Channel
 * calls arrive in handleMethodCall. For "migrate" it hands the channel result to DatabaseMigrator;
 * any other method name is answered with notImplemented. The ad factory registered under
 * FACTORY_ID is removed again when the engine is cleaned up.
 */
package com.garsaren.ucranianoparaviajar.menu;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

import ads.NativeAdFactory;
import migration.DatabaseMigrator;
import host.FlutterHostActivity;

public class MainActivity extends FlutterHostActivity {

    /**
     * Must equal the channel name used on the Dart side, or its calls never reach
     * handleMethodCall.
     */
    private static final String CHANNEL = "com.example.ucranianoparaviajar/methodChannel";
    /**
     * The same id is used to register and to unregister, so cleanUpFlutterEngine removes exactly
     * the factory added in configureFlutterEngine.
     */
    private static final String FACTORY_ID = "nativeAdFactory";

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL)
                .setMethodCallHandler(this::handleMethodCall);
        flutterEngine.getPlugins().add(new GoogleMobileAdsPlugin());
        GoogleMobileAdsPlugin.registerNativeAdFactory(flutterEngine, FACTORY_ID,
                new NativeAdFactory(getLayoutInflater()));
    }

    @Override
    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
        GoogleMobileAdsPlugin.unregisterNativeAdFactory(flutterEngine, FACTORY_ID);
    }

    public final void handleMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("migrate".equals(call.method)) {
            new DatabaseMigrator(getApplicationContext()).migrate(result);
        } else {
            result.notImplemented();
        }
    }
}
