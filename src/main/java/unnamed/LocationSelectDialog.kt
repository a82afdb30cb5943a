/*
 * A bottom-up region picker. The dialog loads provinces from the place table, and selecting a
 * province reloads the city wheel, which in turn reloads the county wheel. The code ranges follow
 * the layout in the class comment. Each wheel is shown by name, and confirm maps the three
 * selected positions back to Place rows to build the Location.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.vallenix.android.wuniu.address.data.Location
import com.vallenix.android.wuniu.address.databinding.WuniuAddressLocationSelectDialogBinding
import com.vallenix.android.wuniu.address.db.AddressDatabase
import com.vallenix.android.wuniu.address.db.Place
import com.zyyoona7.wheel.WheelView

/**
 * The region picker: three wheels (province, city, county) over the district list that
 * CityListParser stored in the place table. A province's code is a multiple of 10000, its cities
 * follow it in steps of 100, a city's counties follow the city one by one. The wheels open on
 * the names of `initial` where it has them, else at `initialPosition`. Confirm hands the chosen
 * Location, with its codes, to onSelect.
 */
class LocationSelectDialog @JvmOverloads constructor(
    context: Context,
    private val initial: Location?,
    private val onSelect: (Location) -> Unit,
    private val initialPosition: Int = 0
) : AppCompatDialog(context) {
    /**
     * The Place lists behind the three wheels, index for index. The listeners replace cities and
     * counties, and confirm reads all three by the wheels' selected positions.
     */
    private var provinces = emptyList<Place>()
    private var cities = emptyList<Place>()
    private var counties = emptyList<Place>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = WuniuAddressLocationSelectDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("UNCHECKED_CAST")
        val provinceWheel = binding.provinceWheel as WheelView<String>
        @Suppress("UNCHECKED_CAST")
        val cityWheel = binding.cityWheel as WheelView<String>
        @Suppress("UNCHECKED_CAST")
        val countyWheel = binding.countyWheel as WheelView<String>

        // Fills a wheel with place names and selects the one equal to name. When name is null or
        // not in the list, it falls back to initialPosition.
        fun show(wheel: WheelView<String>, places: List<Place>, name: String?) {
            wheel.setData(places.map { it.name })
            val index = places.indexOfFirst { it.name == name }
            wheel.setSelectedItemPosition(if (index >= 0) index else initialPosition)
        }
        provinceWheel.setOnItemSelectedListener { _, _, position ->
            val province = provinces.getOrNull(position)
            // Type-2 places between the province code and the code 10000 above it. For province
            // 110000 the query asks for 110000 to 120000.
            cities = if (province == null) emptyList() else places(2, province.id, province.id + 10000)
            show(cityWheel, cities, initial?.city)
            // With no cities the county list and wheel are emptied here, so the previous
            // province's counties are not left on screen.
            if (cities.isEmpty()) {
                counties = emptyList()
                countyWheel.setData(emptyList())
            }
        }
        cityWheel.setOnItemSelectedListener { _, _, position ->
            val city = cities.getOrNull(position)
            // Type-3 places between the city code and the code 100 above it. City 110100 asks for
            // 110100 to 110200.
            counties = if (city == null) emptyList() else places(3, city.id, city.id + 100)
            show(countyWheel, counties, initial?.county)
        }
        // Runs after both listeners are attached. Type 1 over 0 to Int.MAX_VALUE asks for every
        // province.
        provinces = places(1, 0, Int.MAX_VALUE)
        show(provinceWheel, provinces, initial?.province)

        binding.dialogClose.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            val province = provinces.getOrNull(provinceWheel.selectedItemPosition)
            val city = cities.getOrNull(cityWheel.selectedItemPosition)
            val county = counties.getOrNull(countyWheel.selectedItemPosition)
            // If any wheel has no valid entry, onSelect is not called, but the dialog still
            // closes.
            if (province != null && city != null && county != null) {
                val location = Location(province.name, city.name, county.name)
                location.provinceId = province.id
                location.cityId = city.id
                location.countyId = county.id
                onSelect(location)
            }
            dismiss()
        }
    }

    /**
     * Gives an empty list when the database instance or its DAO is null, so the wheels then show
     * nothing.
     */
    private fun places(type: Int, from: Int, to: Int): List<Place> =
        AddressDatabase.instance?.placeDao()?.placesIn(type, from, to) ?: emptyList()
}
