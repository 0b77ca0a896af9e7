package com.drasatix.NoSeasCorrupto;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
