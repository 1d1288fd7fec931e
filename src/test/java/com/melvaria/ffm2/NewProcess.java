package com.melvaria.ffm2;

import org.junit.rules.ExternalResource;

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
}
