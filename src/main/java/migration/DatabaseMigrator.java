/*
 * Answers the migrate call: the learned categories and star counts, read through fresh
 * repositories on each call, go back as one map under the keys learned and stars.
 */
package migration;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.store.LearnedRepository;
import app.store.StarsRepository;
import io.flutter.plugin.common.MethodChannel;

public final class DatabaseMigrator {
    private final Context context;

    public DatabaseMigrator(Context context) {
        this.context = context;
    }

    /**
     * Replies once with the learned categories and the star counts. Opening the database may first
     * run onCreate, onUpgrade or onDowngrade.
     */
    public void migrate(MethodChannel.Result result) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("learned", new LearnedRepository(context).getLearnedCategories());
        reply.put("stars", new StarsRepository(context).getStarCounts());
        // An exception from either read escapes before this line, so no reply is sent.
        result.success(reply);
    }
}
