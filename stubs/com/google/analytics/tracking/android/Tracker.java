// Stand-in for Google Analytics v2 (not the real library): the members the game calls, doing
// nothing and sending nothing.
package com.google.analytics.tracking.android;

public class Tracker {

    public void setCampaign(String campaign) {
    }

    public void setReferrer(String referrer) {
    }

    public void sendException(String description, boolean fatal) {
    }

    public void sendTransaction(Transaction transaction) {
    }
}
