/*
 * Gives util tests the app's database, opened before each test, and a helper that GETs a path from
 * the ServerTestBase server with a token header.
 */
package com.ixlara.book.util;

import com.ixlara.book.ServerTestBase;
import com.ixlara.corelibrary.db.Database;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * A fresh replacement server per test, signed out, and the app database.
 */
public abstract class UtilTestBase extends ServerTestBase {
    protected Database db;

    @Before
    public void openDatabase() {
        // Database.create returns the cached instance for a file name, as DatabaseTest checks, so
        // tests and app code share "imread.db".
        db = Database.create(RuntimeEnvironment.getApplication(), "imread.db");
    }

    protected String get(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.origin() + path).openConnection();
        c.setRequestProperty("token", token);
        // The "\\A" delimiter makes Scanner return the whole body as one token. An empty body
        // makes next() throw.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }
}
