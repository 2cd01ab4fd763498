package com.dravolin.ibuzz.fragments;

/**
 * The app builds that share this code.
 */
public enum AppType {
    IBUZZ, SALES, ABWA, SNS
}
