// Stand-in for Firebase internals that AdTaskCallback names (its auth, remote-config and datatransport roles, which nothing in the app reaches): called members only.
package com.google.firebase.remoteconfig.internal;

import configcache.ConfigCache;
import configcache.ConfigSnapshot;
import configerrors.ConfigClientException;
import configerrors.ConfigException;
import java.util.Date;
import java.util.concurrent.Executor;

/** Fetches configs from the backend; there is none here, so a fetch fails. */
public class ConfigFetchHandler {
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    public final ConfigCache fetchedConfigsCache;
    public final Executor executor;

    public ConfigFetchHandler(ConfigCache fetchedConfigsCache, Executor executor) {
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.executor = executor;
    }

    public FetchResponse fetchFromBackend(String installationId, String installationToken, Date fetchTime) throws ConfigException {
        throw new ConfigClientException("No config backend on this machine.", null);
    }

    public static class FetchResponse {
        public final int status;
        public final ConfigSnapshot fetchedConfigs;

        public FetchResponse(int status, ConfigSnapshot fetchedConfigs) {
            this.status = status;
            this.fetchedConfigs = fetchedConfigs;
        }
    }
}
