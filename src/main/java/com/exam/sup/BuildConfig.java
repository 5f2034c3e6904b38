package com.exam.sup;

/**
 * This class is for mantain App, this is used for Debug and Releases
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
