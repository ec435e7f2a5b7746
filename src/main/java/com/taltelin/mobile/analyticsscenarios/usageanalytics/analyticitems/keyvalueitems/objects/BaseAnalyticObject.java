package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects;

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValueKt;

import java.util.Map;

/**
 * An object reported as one nested value of a scenario, such as a product, a coupon or an error.
 * Its entries are the key/value items held in its public fields.
 *
 * Declared in Java so that callers can read the entries both as {@code getParameters()} and as
 * the {@code parameters} property.
 */
public interface BaseAnalyticObject {

    /**
     * The object's entries by key, read from its public key/value fields; fields left null are
     * not reported.
     */
    default Map<String, Object> getParameters() {
        return KeyValueKt.keyValueParameters(this);
    }
}
