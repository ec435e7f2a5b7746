package com.taltelin.mobile.itemcache.service;

import com.taltelin.mobile.service.ServiceEvent;

/**
 * Posted by {@link ItemCacheIntentService} each time it finishes filling the item cache, with
 * whether it succeeded (and, if not, why), so that screens showing cached items can reload them.
 */
public class ItemCacheServiceEvent extends ServiceEvent {

    public ItemCacheServiceEvent(ServiceResponseType responseType) {
        super(responseType);
    }
}
