package com.hn.library.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The open live screens, oldest first (each live screen adds itself on create, leaves on destroy). */
public class HnAppManager {
    private static final HnAppManager INSTANCE = new HnAppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static HnAppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** Finishes the newest screen. */
    public void finishActivity() {
        if (!mActivities.isEmpty()) mActivities.get(mActivities.size() - 1).finish();
    }

    /** Finishes every open screen of this class. */
    public void finishActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(mActivities)) {
            if (a.getClass() == cls) a.finish();
        }
    }
}
