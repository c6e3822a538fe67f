/*
 * Groups three fixed string constants naming company, union and channel identifiers.
 */
package com.evvonor.app;

public class NetConfig {
    public static final String COMPANY_ID = "24";
    public static final String UNION_ID = "24";
    public static final String CHANNELNAME = "lehihi";
}
