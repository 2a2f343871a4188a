// Stands in for New Relic's Android agent (com.newrelic.agent.android.NewRelic), which is not served.
// A plain stand-in: it keeps the token and the application context it was started with and reports
// nothing anywhere.
package com.newrelic.agent.android;

import android.content.Context;

public final class NewRelic {
  private static volatile Context startedContext;

  private final String applicationToken;

  private NewRelic(String applicationToken) {
    this.applicationToken = applicationToken;
  }

  public static NewRelic withApplicationToken(String applicationToken) {
    return new NewRelic(applicationToken);
  }

  public void start(Context context) {
    startedContext = context;
  }
}
