// Stand-in for New Relic's com.newrelic.agent.android.instrumentation.SQLiteInstrumentation (an
// analytics agent that is not served): it only runs the SQL it is given, without measuring it.
package com.newrelic.agent.android.instrumentation;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class SQLiteInstrumentation {
  public static void execSQL(SQLiteDatabase database, String sql) throws SQLException {
    database.execSQL(sql);
  }
}
