/*
 * Loads one properties file into a shared static table when the class is first used and exposes
 * selected keys through static getters. The static block searches under ../etc/ and then under the
 * bare file name, trying the thread context class loader, this class's resource lookup, this
 * class's loader, and finally the file system.
 */
package com.jalrolix.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 *
 * @Todo: Lay tham so cau hinh tu file properties
 *
 */
public class ResourceBundleUtil {

    private static final Logger log = Logger.getLogger(ResourceBundleUtil.class);
    /**
     * Filled once by the static block; if loading fails it stays empty, so every getter returns
     * null.
     */
    static Properties rb = new Properties();

    static {
        try {
            String fileName = "tctlib_config.properties";
            // First look under ../etc/, then fall back to the bare file name
            String prefix = ".." + File.separator + "etc" + File.separator;
            boolean hasPros = false;
            InputStream resourceAsStream = null;
            // Runs at most twice: first for "../etc/tctlib_config.properties", then, with the
            // prefix cleared, for "tctlib_config.properties".
            while (hasPros == false) {
                String filePath = prefix + fileName;
                if (filePath.startsWith("/")) {
                    filePath = filePath.substring(1);
                }
                ClassLoader loader = Thread.currentThread().getContextClassLoader();
                if (loader != null) {
                    resourceAsStream = loader.getResourceAsStream(filePath);
                    hasPros = resourceAsStream != null;
                }
                if (resourceAsStream == null) {
                    // A name without a leading slash is resolved relative to this class's package
                    // path, so this can find a different location than the loader lookups around
                    // it.
                    resourceAsStream = ResourceBundleUtil.class.getResourceAsStream(prefix + fileName);
                    hasPros = resourceAsStream != null;
                }
                if (resourceAsStream == null) {
                    resourceAsStream = ResourceBundleUtil.class.getClassLoader().getResourceAsStream(filePath);
                    hasPros = resourceAsStream != null;
                }
                if (resourceAsStream == null) {
                    // A relative File path resolves against the process working directory.
                    File file = new File(prefix + fileName);
                    if (file.exists()) {
                        resourceAsStream = new FileInputStream(file);
                        hasPros = resourceAsStream != null;
                    }
                }
                // Only a miss on the second pass, with the empty prefix, ends the search; a miss
                // on the first pass just retries.
                if ("".equalsIgnoreCase(prefix) && resourceAsStream == null) {
                    throw new IOException();
                }
                // Cleared even when the stream was found; the loop condition then stops the loop
                // anyway.
                prefix = "";
                log.info("DBC path: " + filePath);
            }
            rb.load(resourceAsStream);
            resourceAsStream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            // Failure is only logged, so class initialization still completes with an empty table.
            log.error("Khong tim thay file resource tctlib_config.properties");
        }
    }

    /**
     * @Todo: lay ten root package scan class
     */
    public static String getDAOPackage() {
        return rb.getProperty("dao_package");
    }

    /**
     * @Todo: lay file hibernate.cfg.xml
     */
    public static String getHibernateConfigFileLocation() {
        return rb.getProperty("hibernate_config_file_location");
    }

    /**
     * @Todo: trang loi hien thi
     */
    public static String getErrorPageForward() {
        return rb.getProperty("error_page_forward");
    }

    /**
     * @Todo: parameter location
     */
    public static String getDBCConfigFileLocation() {
        return rb.getProperty("dbc_config_file_location");
    }

    public static String getClientRepo() {
        // The key name comes from ConstConfig; returns null when the key is absent.
        return rb.getProperty(ConstConfig.CLIENT_REPO);
    }

    public static String getClientKey() {
        return rb.getProperty(ConstConfig.CLIENT_KEYS);
    }

    public static String getKeyUser() {
        return rb.getProperty(ConstConfig.KEY_USER);
    }

    public static String getKeyPass() {
        return rb.getProperty(ConstConfig.KEY_PASS);
    }
}
