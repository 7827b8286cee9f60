/*
 * Checks that ParseUtils maps JSON keys onto ThirtySecond's same-named fields, turning numbers
 * sent as text into ints. It also checks that empty or malformed input gives null for an object
 * and an empty list for an array.
 */
package com.obmelix.app.util.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obmelix.app.bean.ThirtySecond;

import java.util.List;

import org.junit.Test;

public class ParseUtilsTest {

    @Test
    public void mapsKeysOntoFieldsAndNumbersSentAsText() {
        List<ThirtySecond> items = ParseUtils.parseJsonArray("[{\"id\":2,\"order_id\":\"1005\",\"goods_images_list\":[\"a.jpg\"],"
                + "\"order_info\":{\"order_id\":\"1005\",\"number\":3,\"order_price\":\"2.00\"}}]", ThirtySecond.class);

        assertEquals("1005", items.get(0).getOrder_id());
        // order_id is a String at the top level but an int inside order_info, so the text "1005"
        // must come out as 1005 there.
        assertEquals(1005, items.get(0).getOrder_info().getOrder_id());
        assertEquals(3, items.get(0).getOrder_info().getNumber());
        assertEquals("a.jpg", items.get(0).getGoods_images_list().get(0));
    }

    @Test
    public void emptyOrBadTextGivesNullOrAnEmptyListCallersMayFill() {
        for (String bad : new String[]{"", "null", "{", "[1,", "{\"number\":\"many\"}", "[]x"}) {
            assertNull(bad, ParseUtils.parseJsonObject(bad, ThirtySecond.OrderInfoBean.class));
        }
        // "{\"id\":1}" is an object where an array is expected, and it still gives an empty list,
        // not null.
        for (String bad : new String[]{"", "null", "[", "{\"id\":1}", "[{\"id\":\"one\"}]"}) {
            List<ThirtySecond> list = ParseUtils.parseJsonArray(bad, ThirtySecond.class);
            assertTrue(bad, list.isEmpty());
            // Adding to the returned list checks that it can be changed, so callers may fill it
            // rather than replace it.
            list.add(new ThirtySecond());
        }
    }
}
