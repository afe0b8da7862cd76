/*
 * Checks the cash pickup lookups. These are the cities of a country, optionally narrowed by state
 * or by city name; the locations in a city, optionally narrowed by network; and a single location
 * by uuid. Each lookup is called once through a callback and once as a suspend call, and is
 * compared with the uuids, names and networks the backend server serves.
 */
package com.gallator.android.remit

import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.remit.sdk.callback.GetCashPickupLocationSdkCallback
import com.gallator.android.remit.sdk.callback.ListCashPickupCitiesSdkCallback
import com.gallator.android.remit.sdk.callback.ListCashPickupLocationsSdkCallback
import com.gallator.android.remit.sdk.model.common.CashPickupCityModel
import com.gallator.android.remit.sdk.model.common.CashPickupLocationModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CashPickupTest : RemitTestBase() {

    @Test
    fun listCashPickupCities() {
        val jalisco = success(callback<List<CashPickupCityModel>> { o ->
            service.listCashPickupCities(TOKEN, CountryModel.MX, state = "JAL", clientCallback = object : ListCashPickupCitiesSdkCallback {
                override fun onSuccess(cities: List<CashPickupCityModel>) { o.value = cities }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        })
        // Only two of Mexico's cities lie in state JAL, while the unfiltered call below returns
        // three.
        assertEquals(listOf("Guadalajara", "Zapopan"), jalisco.map { it.city })
        runBlocking {
            assertEquals(3, service.listCashPickupCities(TOKEN, CountryModel.MX).data().size)
            // Filtering by city name must narrow the three Mexican cities to the one whose uuid is
            // city-mx-pue.
            assertEquals(listOf("city-mx-pue"), service.listCashPickupCities(TOKEN, CountryModel.MX, city = "puebla").data().map { it.cityUuid })
        }
    }

    @Test
    fun listCashPickupLocations() {
        val inGuadalajara = success(callback<List<CashPickupLocationModel>> { o ->
            service.listCashPickupLocations(TOKEN, "city-mx-gdl", clientCallback = object : ListCashPickupLocationsSdkCallback {
                override fun onSuccess(locations: List<CashPickupLocationModel>) { o.value = locations }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        })
        assertEquals(listOf("loc-gdl-1", "loc-gdl-2"), inGuadalajara.map { it.cashPickupLocationUuid })
        // The third argument is the network filter. Of the two Guadalajara locations, only
        // loc-gdl-2 belongs to that network.
        assertEquals(listOf("loc-gdl-2"), runBlocking { service.listCashPickupLocations(TOKEN, "city-mx-gdl", "OXXO") }.data().map { it.cashPickupLocationUuid })
    }

    @Test
    fun getCashPickupLocation() {
        val byCallback = success(callback<CashPickupLocationModel> { o ->
            service.getCashPickupLocation(TOKEN, "loc-pue-1", object : GetCashPickupLocationSdkCallback {
                override fun onSuccess(cashPickupLocation: CashPickupLocationModel) { o.value = cashPickupLocation }
                override fun onEvent(event: String, metadata: Map<String, String>?) = o.event(event, metadata)
            })
        })
        // Comparing with a whole CashPickupLocationModel checks the uuid, city uuid and network at
        // once.
        assertEquals(CashPickupLocationModel("loc-pue-1", "city-mx-pue", "ELEKTRA"), byCallback)
        assertEquals("BANRURAL", runBlocking { service.getCashPickupLocation(TOKEN, "loc-gua-1") }.data().network)
    }
}
