/*
 * Checks that JsonParser maps JSON keys to bean fields of the same name in both directions. The
 * beans nest an object and a list, inherit a field from a superclass, and use types that force
 * string and number values to be converted into int, double and boolean fields. The tests also fix
 * how missing, empty or malformed input is handled: a single object comes back as null, while an
 * array comes back as an empty list.
 */
package com.ixlara.corelibrary.utils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** JSON keys map to bean fields of the same name, both ways. */
@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

    /**
     * The field sits in a superclass, which shows that inherited fields are filled and not only
     * those declared on the class itself.
     */
    public static class Base {
        String content_id;
    }

    public static class Item extends Base {
        private String name;
        private int type;
        private double price;
        private boolean is_read;
    }

    public static class Block {
        private int block_id;
        private Item top;
        private ArrayList<Item> contentlist = new ArrayList<>();
        /**
         * A static field sits beside the instance fields, but no assert reads it.
         */
        private static String shared = "x";
    }

    @Test
    public void objectsListsAndSuperclassFieldsAreFilled() throws Exception {
        // The input adds a key with no matching field, sends block_id and price as strings, and
        // sends is_read as 1. The expected values show that unknown keys are skipped and values
        // are converted to the field type: "12" becomes 12, "3.5" becomes 3.5 and 1 becomes true.
        JSONObject json = new JSONObject("{\"block_id\":\"12\",\"unknown\":1,"
                + "\"top\":{\"content_id\":\"b1\",\"name\":\"书\",\"type\":1},"
                + "\"contentlist\":[{\"content_id\":\"b2\",\"price\":\"3.5\",\"is_read\":1},{\"name\":\"二\"}]}");
        Block block = JsonParser.getInstance().paserObjcet(json, Block.class);
        assertEquals(12, block.block_id);
        assertEquals("b1", block.top.content_id);
        assertEquals("书", block.top.name);
        // The list field starts empty and must end up with both Items, including the second one,
        // which carries only a name.
        assertEquals(2, block.contentlist.size());
        assertEquals(3.5, block.contentlist.get(0).price, 0);
        assertTrue(block.contentlist.get(0).is_read);
        assertEquals("二", block.contentlist.get(1).name);
    }

    @Test
    public void arrayTextAndMissingInput() throws Exception {
        ArrayList<Item> items = JsonParser.getInstance().paserArrayObject(
                new JSONArray("[{\"name\":\"a\",\"type\":2},{\"name\":\"b\"}]"), Item.class);
        assertEquals(2, items.get(0).type);
        assertEquals("b", items.get(1).name);
        // A null array gives an empty list, not null.
        assertEquals(0, JsonParser.getInstance().paserArrayObject(null, Item.class).size());
        assertEquals("c", JsonParser.getInstance().paserObjcet("{\"name\":\"c\"}", Item.class).name);
        // Null, empty and malformed input all return null instead of throwing. The cast selects
        // the JSONObject overload over the String one.
        assertNull(JsonParser.getInstance().paserObjcet((JSONObject) null, Item.class));
        assertNull(JsonParser.getInstance().paserObjcet("", Item.class));
        assertNull(JsonParser.getInstance().paserObjcet("not json", Item.class));
    }

    @Test
    public void beansBackToJsonUseFieldNames() throws Exception {
        Item item = new Item();
        item.content_id = "b3";
        item.name = "三";
        item.type = 3;
        ArrayList<Item> list = new ArrayList<>();
        list.add(item);
        // The output of paserToString is parsed again to confirm that field names become keys,
        // including the inherited content_id. Unset fields such as price are not checked.
        JSONArray json = new JSONArray(JsonParser.getInstance().paserToString(list));
        JSONObject first = json.getJSONObject(0);
        assertEquals("b3", first.getString("content_id"));
        assertEquals("三", first.getString("name"));
        assertEquals(3, first.getInt("type"));
        // Feeding the produced object back into the parser completes the round trip.
        Item back = JsonParser.getInstance().paserObjcet(first, Item.class);
        assertEquals("b3", back.content_id);
        assertEquals(3, back.type);
    }
}
