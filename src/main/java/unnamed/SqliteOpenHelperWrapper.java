/*
 * Implements DatabaseOpenHelper and DelegatingHelper, and nests a DatabaseConnection type for
 * SqlDatabase and an OpenHelperCallback type for HelperCallback. It provides close, the database
 * name, the writable database and write-ahead logging control. getDelegate returns null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;

public final class SqliteOpenHelperWrapper implements DatabaseOpenHelper, DelegatingHelper {

    /**
     * SqlDatabase implementation whose close is declared to throw IOException.
     */
    public static final class DatabaseConnection implements SqlDatabase {
        @Override
        public final void close() throws IOException {
            throw null;
        }
    }

    /**
     * HelperCallback implementation that declares no members of its own.
     */
    public static final class OpenHelperCallback implements HelperCallback {
    }

    @Override
    public final void close() {
        throw null;
    }

    @Override
    @NonNull
    public final DatabaseOpenHelper getDelegate() {
        return null;
    }

    @Override
    @Nullable
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    @NonNull
    @RequiresApi(api = 24)
    public final SqlDatabase getWritableDatabase() {
        throw null;
    }

    @Override
    @RequiresApi(api = 16)
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }
}
