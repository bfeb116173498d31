// Stand-in for Firebase Analytics' component registrar (play-services-measurement-api), which no
// registry serves: its factory of the AnalyticsConnector, here one that writes each event and user
// property to the Android log and keeps nothing.
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.ComponentContainer;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AnalyticsConnectorRegistrar {
    public static AnalyticsConnector lambda$getComponents$0(ComponentContainer container) {
        return new AnalyticsConnector() {
            @Override
            public void logEvent(String origin, String name, Bundle params) {
                Log.i("FA", origin + " event " + name + " " + params);
            }

            @Override
            public void setUserProperty(String origin, String name, Object value) {
                Log.i("FA", origin + " user property " + name + "=" + value);
            }

            @Override
            public Map<String, Object> getUserProperties(boolean includeInternal) {
                // Always empty here, since setUserProperty keeps nothing.
                return Collections.emptyMap();
            }

            @Override
            public AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener) {
                // Always null here, so no listener is registered; the real connector returns a
                // handle for an allowed origin.
                return null;
            }

            @Override
            public void setConditionalUserProperty(ConditionalUserProperty property) {
            }

            @Override
            public void clearConditionalUserProperty(String name, String clearEventName, Bundle params) {
            }

            @Override
            public List<ConditionalUserProperty> getConditionalUserProperties(String origin, String propertyNamePrefix) {
                return Collections.emptyList();
            }

            @Override
            public int getMaxUserProperties(String origin) {
                return 25;
            }
        };
    }
}
