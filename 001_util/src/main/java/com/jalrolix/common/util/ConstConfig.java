package com.jalrolix.common.util;

/**
 *
 * @Todo: ten cac khoa trong file tctlib_config.properties
 *
 */
public class ConstConfig {

    public static final String CLIENT_REPO = "client_repo";
    public static final String CLIENT_KEYS = "client_keys";
    public static final String KEY_USER = "key_user";
    public static final String KEY_PASS = "key_pass";
}
