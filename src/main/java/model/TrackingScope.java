/*
 * Four tracking scope constants with ordinals zero to three in declaration order.
 */
package model;

public enum TrackingScope {
    CURRENT_ACTIVITY,
    FOREGROUND,
    BACKGROUND,
    ALL_TIME
}
