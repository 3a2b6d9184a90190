/*
 * Holds app-wide constants shared by the registration code and its tests.
 */
package com.hamrotechnologies.microbanking.utilities;

public class Constant {
    /** The push project that the bank API registers device tokens under. */
    public static final String FCM_PROJECT = "mobile-banking";
}
