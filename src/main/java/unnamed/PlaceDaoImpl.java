/*
 * Implements PlaceDao directly on Room's RoomDatabase. The constructor builds a prepared insert
 * adapter and a shared delete statement once, and insertAll and clear reuse them, each inside its
 * own transaction. placesIn runs a plain parameterised query and turns each cursor row into a
 * Place. insertAll and clear first assert that no suspending transaction is in progress.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vallenix.android.wuniu.address.db.Place;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/** PlaceDao on the address database. */
public final class PlaceDaoImpl implements PlaceDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<Place> insertionAdapter;
    private final SharedSQLiteStatement clearStatement;

    public PlaceDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds columns 1 to 3 in the order of the INSERT's column list. A null field is bound as
        // SQL NULL instead of being unboxed, which would throw.
        this.insertionAdapter = new EntityInsertionAdapter<Place>(database) {
            @Override
            protected String createQuery() {
                // With OR REPLACE, a row whose key conflicts with a stored row overwrites it
                // instead of failing the whole insert.
                return "INSERT OR REPLACE INTO `place` (`id`,`name`,`type`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Place place) {
                if (place.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, place.id);
                }
                if (place.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, place.name);
                }
                if (place.type == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, place.type);
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM place";
            }
        };
    }

    @Override
    public void insertAll(List<Place> places) {
        database.assertNotSuspendingTransaction();
        // One transaction covers the whole list. If any insert throws, setTransactionSuccessful is
        // skipped and none of the places are kept.
        database.beginTransaction();
        try {
            insertionAdapter.insert(places);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, so the shared
        // statement goes back for reuse even when the delete throws.
        SupportSQLiteStatement statement = clearStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(statement);
        }
    }

    @Override
    public List<Place> placesIn(int type, int from, int to) {
        List<Place> places = new ArrayList<>();
        // The id range is half-open: from 100 and to 200 return ids 100 to 199 of the given type,
        // ordered by id. An empty range returns an empty list.
        Cursor cursor = database.query("SELECT id, name, type FROM place WHERE type = ? AND id >= ? AND id < ? ORDER BY id",
                new Object[]{type, from, to});
        try {
            while (cursor.moveToNext()) {
                places.add(new Place(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
            }
        } finally {
            // The cursor is closed in finally, so it is not leaked if building a Place throws.
            cursor.close();
        }
        return places;
    }
}
