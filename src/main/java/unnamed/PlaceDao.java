package unnamed;

import com.vallenix.android.wuniu.address.db.Place;

import java.util.List;

/** The district table: filled from the district list, emptied before a new list is stored. */
public interface PlaceDao {
    /** Stores the places, replacing any with the same id. */
    void insertAll(List<Place> places);

    void clear();

    /** The places of one type (1 province, 2 city, 3 county) with from <= id < to, by id. */
    List<Place> placesIn(int type, int from, int to);
}
