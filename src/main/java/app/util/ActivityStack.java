/*
 * Keeps a process-wide Stack of activities behind a lazily created instance; getInstance builds
 * both the instance and the stack on its first call. getTopActivity walks from the newest entry
 * down and returns the first one that is neither null nor finishing. finishAll pops entries newest
 * first and finishes each one.
 */
package app.util;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {

    public static Stack<Activity> activities;
    public static ActivityStack instance;

    public static ActivityStack getInstance() {

        if (instance == null) {
            instance = new ActivityStack();
            activities = new Stack<Activity>();
        }

        return instance;
    }

    /**
     * The newest activity that is not finishing, or null when there is none.
     */
    public Activity getTopActivity() {
        // Example: with [A, B] where B is finishing, B is skipped and A is returned; an empty
        // stack returns null.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
    public void finishAll() {
        try {
            while (activities.size() > 0) {
                Activity lastActivity = activities.pop();
                if (lastActivity != null) {
                    try {
                        activities.remove(lastActivity);
                        lastActivity.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
