/*
 * Drives MainActivity under Robolectric through its Flutter method channel and native-ad factory:
 * migrate is checked against database files planted at several versions, other methods must get
 * notImplemented, and the ad view must show the ad's text until destroy.
 */
package com.garsaren.ucranianoparaviajar.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.garsaren.ucranianoparaviajar.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Schemas of the two tables migrate reads, used to plant database files of earlier versions.
     */
    private static final String STARS = "CREATE TABLE uk_stars (uk_stars_category TEXT, uk_stars_quatity INT)";
    private static final String LEARNED = "CREATE TABLE uk_learned (uk_learned_category TEXT)";

    /**
     * JUnit makes one instance per test, so each test gets its own activity, already set up.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final File databaseFile = RuntimeEnvironment.getApplication().getDatabasePath("FeedReader.db");

    @Test
    public void otherMethodIsNotImplemented() {
        // The list must hold exactly one answer, notImplemented, for a method the handler does not
        // serve.
        assertEquals(List.of("notImplemented"), send(controller.get(), "translate"));
    }

    @Test
    public void migrateUpgradesAnOldDatabaseAndRepliesItsRows() {
        SQLiteDatabase db = oldDatabase(6, STARS, LEARNED);
        db.execSQL("INSERT INTO uk_learned VALUES (?), (?), (?)", new Object[]{"animals_cat", "shopping_luggage", "food_bread"});
        db.execSQL("INSERT INTO uk_stars VALUES (?, ?), (?, ?), (?, ?)", new Object[]{"food", 1, "animals", 2, "food", 3});
        db.close();
        // Three learned rows give two, animals_cat then food_bread, with shopping_luggage left
        // out; the two food star rows give one entry, 3 rather than 1.
        assertEquals(reply(List.of("animals_cat", "food_bread"), Map.of("food", 3, "animals", 2)), send(controller.get(), "migrate"));
    }

    @Test
    public void migrateRunsOnCreateUpgradeStepsOrDowngrade() {
        // With no file written, migrate replies two empty collections.
        assertEquals(reply(List.of(), Map.of()), send(controller.get(), "migrate"));

        // Deleted so the next file holds only the tables given to oldDatabase.
        databaseFile.delete();
        oldDatabase(2, "CREATE TABLE uk_favorite (uk_txt TEXT)").close();
        assertEquals(reply(List.of(), Map.of()), send(controller.get(), "migrate"));
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
        // sqlite_master has no row named uk_favorite, so the version-2 table was dropped when
        // migrate opened the file.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "sqlite_master", "name = ?", new String[]{"uk_favorite"}));
        db.close();

        databaseFile.delete();
        db = oldDatabase(9, STARS, LEARNED);
        db.execSQL("INSERT INTO uk_learned VALUES (?)", new Object[]{"shopping_luggage"});
        db.close();
        // A version-9 file keeps shopping_luggage in the reply, unlike the version-6 file above,
        // and its empty uk_stars gives an empty map.
        assertEquals(reply(List.of("shopping_luggage"), Map.of()), send(controller.get(), "migrate"));
    }

    @Test
    public void nativeAdShowsHeadlineAndBodyUntilDestroy() {
        NativeAdView view = loadAd(controller.get());
        assertEquals("Trains to Lviv", text(view, R.id.ad_headline));
        assertEquals("Book your seat online", text(view, R.id.ad_body));
        controller.destroy();
        // After destroy no factory stands under nativeAdFactory, so loadNativeAd gives null.
        assertNull(loadAd(controller.get()));
    }

    private SQLiteDatabase oldDatabase(int version, String... createStatements) {
        // mkdirs is needed because openOrCreateDatabase does not create folders; the handle stays
        // open for inserts, and callers close it before migrate.
        databaseFile.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
        for (String sql : createStatements) {
            db.execSQL(sql);
        }
        db.setVersion(version);
        return db;
    }

    private static List<Object> reply(List<String> learned, Map<String, Integer> stars) {
        // A list because send returns every answer; a correct call gets exactly one.
        return List.of(Map.of("learned", learned, "stars", stars));
    }

    // The Dart side's part: every answer that the call gets.
    public static List<Object> send(MainActivity activity, String method) {
        // Complete on return only because the answer comes on the calling thread.
        List<Object> answers = new ArrayList<>();
        activity.getFlutterEngine().getDartExecutor().getBinaryMessenger().send(
                "com.example.ucranianoparaviajar/methodChannel", new MethodCall(method), new MethodChannel.Result() {
                    public void success(Object result) {
                        answers.add(result);
                    }

                    public void notImplemented() {
                        answers.add("notImplemented");
                    }
                });
        return answers;
    }

    public static NativeAdView loadAd(MainActivity activity) {
        return GoogleMobileAdsPlugin.loadNativeAd(activity.getFlutterEngine(), "nativeAdFactory",
                new NativeAd("Trains to Lviv", "Book your seat online"));
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
