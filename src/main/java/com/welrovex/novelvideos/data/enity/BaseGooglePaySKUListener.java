/*
 * Holds two BillingStateListener references, subListener and kbListener, which callers set and
 * read directly.
 */
package com.welrovex.novelvideos.data.enity;

import app.billing.BillingStateListener;

public class BaseGooglePaySKUListener {
    public BillingStateListener subListener;
    public BillingStateListener kbListener;
}
