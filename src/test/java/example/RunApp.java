// The start, not a test: mvn -q test -Dtest=RunApp [-Ddb=PATH to an old FeedReader.db]
package example;

import static com.garsaren.ucranianoparaviajar.menu.MainActivityTest.loadAd;
import static com.garsaren.ucranianoparaviajar.menu.MainActivityTest.send;
import static com.garsaren.ucranianoparaviajar.menu.MainActivityTest.text;

import com.garsaren.ucranianoparaviajar.R;
import com.garsaren.ucranianoparaviajar.menu.MainActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/**
 * Runs the app in the JVM under Robolectric and prints what MainActivityTest's helpers get back,
 * asserting nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        // With -Ddb the given file is copied to the app's database path before the activity is
        // built, so migrate reads that file.
        if (System.getProperty("db") != null) {
            File databaseFile = RuntimeEnvironment.getApplication().getDatabasePath("FeedReader.db");
            databaseFile.getParentFile().mkdirs();
            // Files.copy without REPLACE_EXISTING throws if a FeedReader.db is already there.
            Files.copy(new File(System.getProperty("db")).toPath(), databaseFile.toPath());
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        System.out.println("migrate: " + send(controller.get(), "migrate"));
        NativeAdView view = loadAd(controller.get());
        // Throws a NullPointerException if view is null, which loadAd gives when no factory is
        // registered.
        System.out.println("ad headline: " + text(view, R.id.ad_headline) + "; body: " + text(view, R.id.ad_body));
        // Ends the activity so its onDestroy runs cleanUpFlutterEngine.
        controller.destroy();
    }
}
