package com.solsalio;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
