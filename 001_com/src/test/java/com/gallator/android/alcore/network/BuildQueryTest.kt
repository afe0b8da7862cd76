/*
 * Checks NetworkBuilder.buildQuery: null values drop out, a space encodes as + and & as %26, and
 * no pairs give "".
 */
package com.gallator.android.alcore.network

import org.junit.Assert.assertEquals
import org.junit.Test

class BuildQueryTest {
    @Test
    fun dropsNullsEncodesValuesAndOmitsMarkWhenEmpty() {
        assertEquals(
            "?limit=10&name=a+b%26c",
            NetworkBuilder.buildQuery(linkedMapOf("limit" to 10, "offset" to null, "name" to "a b&c")),
        )
        assertEquals("", NetworkBuilder.buildQuery(mapOf("offset" to null)))
    }
}
