package com.drasalin;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
