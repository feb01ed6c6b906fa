// Stand-in for SQLCipher's native library, which has no build for this test host (Robolectric on
// the JVM): the home store, which opens through SQLCipher's SupportFactory on a device, opens as a
// plain SQLite database here. Registered for every test in src/test/resources/robolectric.properties.
package com.zoho.desk.asap.localdata;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import net.sqlcipher.database.SupportFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SupportFactory.class)
public class ShadowSupportFactory {

    @Implementation
    protected SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
