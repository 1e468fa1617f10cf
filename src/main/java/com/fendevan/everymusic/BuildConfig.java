package com.fendevan.everymusic;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
