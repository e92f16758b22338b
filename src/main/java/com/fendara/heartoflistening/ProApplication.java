package com.fendara.heartoflistening;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.fendara.heartoflistening.db.DbOpenHelper;
import com.zhitengda.gen.DaoMaster;
import com.zhitengda.gen.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: hands out its Context, keeps the started activities so that one kind can be
 * finished from anywhere, and opens the greenDAO session.
 */
public class ProApplication extends Application {

    private static ProApplication instances;
    private static final List<Activity> activities = new ArrayList<>();
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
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
        });
    }

    public static Context getAppContext() {
        return instances.getApplicationContext();
    }

    public static ProApplication getInstances() {
        return instances;
    }

    /**
     * Opened on first use, so that a screen that never reads it costs no database.
     */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            DbOpenHelper helper = new DbOpenHelper(this, "heartoflistening.db");
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    /**
     * Finishes every running activity of the given class.
     */
    public static void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
