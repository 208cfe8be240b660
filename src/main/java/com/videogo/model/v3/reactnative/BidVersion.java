/*
 * Pairs a bid with a version string in two public fields, with no behaviour.
 */
package com.videogo.model.v3.reactnative;

public class BidVersion {
    public String bid;
    public String version;
}
