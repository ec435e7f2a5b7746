package com.taltelin.mobile.yellowtag.service;

import com.taltelin.mobile.service.ServiceEvent;

/**
 * Posted by {@link YellowTagDownloadIntentService} each time it finishes a run, so that screens
 * showing YellowTag items can reload them. The event code tells which service step posted it.
 */
public class YellowTagServiceEvent extends ServiceEvent {

	private final int eventCode;

	public YellowTagServiceEvent(int eventCode) {
		super(ServiceResponseType.Success);
		this.eventCode = eventCode;
	}

	public int getEventCode() {
		return eventCode;
	}
}
