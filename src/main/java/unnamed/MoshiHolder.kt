package unnamed

import com.squareup.moshi.Moshi
import com.vallenix.json.JsonStringAdapter
import com.vallenix.json.NullPrimitivesJsonAdapter
import com.vallenix.json.adapters.ConcreteCollectionJsonAdapter
import com.vallenix.json.adapters.ConcreteMapJsonAdapter
import com.vallenix.json.adapters.JSONObjectAdapter
import com.vallenix.json.adapters.VoidJsonAdapterFactory
import org.json.JSONObject

/**
 * The base Moshi with the app's own adapters (com.vallenix.json); JsonMapper.createMoshi builds
 * the app-wide instance on top of it. Generated adapters (@JsonClass) are found by Moshi itself.
 */
object MoshiHolder {
    @JvmField
    val moshi: Moshi = Moshi.Builder()
        .add(NullPrimitivesJsonAdapter.factory)
        .add(EnumJsonAdapterFactory())
        .add(ConcreteCollectionJsonAdapter.FACTORY)
        .add(ConcreteMapJsonAdapter.FACTORY)
        .add(VoidJsonAdapterFactory())
        .add(JSONObject::class.java, JSONObjectAdapter)
        .add(JsonStringAdapter())
        .build()
}
