/*
 * Checks that ResourceBundleUtil reads its keys from the resources on the test class path, and
 * that it answers null, not an exception, when no loader can find the file.
 */
package com.jalrolix.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.URL;
import java.net.URLClassLoader;

import org.apache.log4j.Logger;
import org.junit.Test;

public class ResourceBundleUtilTest {

    @Test
    public void readsKeysFromClassPath() {
        assertEquals("com.jalrolix.dao", ResourceBundleUtil.getDAOPackage());
        assertEquals("admin", ResourceBundleUtil.getKeyUser());
        assertNull(ResourceBundleUtil.getErrorPageForward());
    }

    @Test
    public void noFileAnywhereGivesNull() throws Exception {
        // A loader that sees the main classes and log4j, but not the test resources
        URL[] path = {location(ResourceBundleUtil.class), location(Logger.class)};
        Thread thread = Thread.currentThread();
        ClassLoader context = thread.getContextClassLoader();
        // The parent is the system loader's parent, so the application class path and its test
        // resources are not searched. A class loaded by this new loader is a separate class with
        // its own static state.
        try (URLClassLoader loader = new URLClassLoader(path, ClassLoader.getSystemClassLoader().getParent())) {
            thread.setContextClassLoader(loader);
            Class<?> util = Class.forName(ResourceBundleUtil.class.getName(), true, loader);
            assertNull(util.getMethod("getDAOPackage").invoke(null));
        } finally {
            thread.setContextClassLoader(context);
        }
    }

    private static URL location(Class<?> type) {
        return type.getProtectionDomain().getCodeSource().getLocation();
    }
}
