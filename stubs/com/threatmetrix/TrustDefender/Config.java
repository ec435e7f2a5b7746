// Stand-in for the ThreatMetrix TrustDefender SDK, which no reachable registry serves: the
// settings the SDK is initialised with.
package com.threatmetrix.TrustDefender;

import android.content.Context;

/**
 * Initialisation settings: the organisation id, the fingerprint server and the application
 * context.
 */
public class Config {
    private String orgId;
    private String fpServer;
    private Context context;

    public Config setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public Config setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public Config setContext(Context context) {
        this.context = context;
        return this;
    }

    String getOrgId() {
        return orgId;
    }

    String getFPServer() {
        return fpServer;
    }

    Context getContext() {
        return context;
    }
}
