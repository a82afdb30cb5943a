package unnamed;

import com.vallenix.android.wuniu.address.db.Place;

import java.util.List;

/** The district table: filled from the district list, emptied before a new list is stored. */
public interface PlaceDao {
    /** Stores the places, replacing any with the same id. */
    void insertAll(List<Place> places);

    void clear();
}
