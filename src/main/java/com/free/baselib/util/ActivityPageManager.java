/*
 * Tracks every activity in one process-wide stack, kept current by the lifecycle callbacks:
 * creation pushes an activity and destruction removes it wherever it sits. The finish methods work
 * from the top, so the most recently created activity is finished first.
 */
package com.free.baselib.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * Keeps the stack of open activities (filled through the activity lifecycle callbacks that
 * BaseApp registers) and finishes them on request.
 */
public final class ActivityPageManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityPageManager INSTANCE = new ActivityPageManager();

    /**
     * add appends to the end of the stack, which is the top that pop reads.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityPageManager() {
    }

    public static ActivityPageManager getInstance() {
        return INSTANCE;
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * Finishes the top activity.
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            // The activity is popped before finish, so the onActivityDestroyed that follows finds
            // nothing left to remove.
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity on the stack.
     */
    public void finishAllActivity() {
        // Each pass pops one activity, so with three open the loop runs three times and ends on an
        // empty stack.
        while (!activityStack.isEmpty()) {
            finishActivity();
        }
    }

    /**
     * Forgets every activity without finishing it.
     */
    public void destory() {
        // The activities stay open, and only activities created after this call are tracked.
        activityStack.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityStack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
