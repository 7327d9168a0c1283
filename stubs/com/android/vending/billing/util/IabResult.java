// Stand-in for the in-app billing v3 helper (not Google's helper): the outcome of a billing call.
package com.android.vending.billing.util;

public class IabResult {

    private final int response;
    private final String message;

    /**
     * The message is kept as given; Google's helper appends the response description to it.
     */
    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == IabHelper.RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response " + response + ")";
    }
}
