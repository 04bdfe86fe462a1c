/*
 * Hides the app from the recent apps screen by marking its first task, as listed by
 * ActivityManager, as excluded from recents.
 */
package de.cyvovel;

import android.app.ActivityManager;
import android.content.Context;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

import java.util.List;

public class RemoveRecentApp extends AndroidNonvisibleComponent {

    private Context context;

    public RemoveRecentApp(ComponentContainer container) {
        super(container.$form());
        context = container.$context();
    }

    /**
     * Does nothing when the service is missing or no tasks are listed; with several tasks only the
     * first in the list is changed.
     */
    public void Remove() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
            if (tasks != null && tasks.size() > 0) {
                tasks.get(0).setExcludeFromRecents(true);
            }
        }

    }

}
