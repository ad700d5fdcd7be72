/*
 * Runnable run from the exit screen. finishAffinity closes that activity and every activity below
 * it in its task that shares its affinity.
 */
package app.listener;

import com.alvaren.easyhindityping.activity.ExitActivity;

/**
 * Closes the app: every activity of the exit screen's task.
 */
public class ExitRunnable implements Runnable {
    public final ExitActivity activity;

    public ExitRunnable(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finishAffinity();
    }
}
