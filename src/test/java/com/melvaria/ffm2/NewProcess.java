package com.melvaria.ffm2;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import server.StandIns;

/**
 * Each test against stand-in servers of its own, with the app as in a new process
 * ({@link LoginTest#freshProcess()}); the servers stop after the test's own clean-up.
 */
public class NewProcess extends ExternalResource {
    StandIns standIns;

    @Override
    protected void before() {
        standIns = StandIns.start();
        LoginTest.freshProcess();
    }

    @Override
    protected void after() {
        standIns.stop();
    }

    /** WorkManager as the app's start-up initializer sets it up in a new process. */
    static void startWorkManager() {
        if (WorkManager.isInitialized()) {
            WorkManagerImpl.setDelegate(null);
        }
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
    }
}
