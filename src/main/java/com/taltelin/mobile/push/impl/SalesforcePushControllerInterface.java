package com.taltelin.mobile.push.impl;

import com.salesforce.marketingcloud.registration.RegistrationManager;

/**
 * A push controller backed by Salesforce Marketing Cloud, which also hears when Marketing Cloud has
 * accepted a registration.
 */
public interface SalesforcePushControllerInterface extends PushControllerInterface,
        RegistrationManager.RegistrationEventListener {
}
