// Stand-in for Adjust's LogLevel (not served): the log level that App sets in debug builds.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE
}
