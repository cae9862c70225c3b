/*
 * Exercises LG_PrashGsonUtil's JSON helpers: turning text or already-parsed objects into beans,
 * lists and maps, and a bean back into text. It also checks how each method answers malformed
 * input: with an empty list, with null, or, for t2List, with an IllegalStateException.
 */
package com.k.letter.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class LG_PrashGsonUtilTest {
    /**
     * The field names match the JSON keys name and id that the tests parse.
     */
    static class Hobby {
        String name;
        int id;
    }

    @Test
    public void parsesBeansListsAndMaps() {
        String json = "[{\"name\":\"读书\",\"id\":1},{\"name\":\"旅行\",\"id\":2}]";
        List<Hobby> list = LG_PrashGsonUtil.obj2List(json, Hobby.class);
        assertEquals("旅行", list.get(1).name);
        assertEquals(2, LG_PrashGsonUtil.t2List(json, Hobby.class).get(1).id);
        Object parsed = Arrays.asList(list.get(0));
        assertEquals("读书", LG_PrashGsonUtil.obj2List(parsed, Hobby.class).get(0).name);
        // The untyped number 1 comes back as the Double 1.0.
        assertEquals(1.0, LG_PrashGsonUtil.obj2Map("{\"n\":1}").get("n"));
        // The Object form falls back to parsing the text itself.
        Object text = "{\"name\":\"x\",\"id\":3}";
        assertEquals(3, LG_PrashGsonUtil.obj2Bean(text, Hobby.class).id);
        // The expected text lists name before id, in the order the fields are declared.
        assertEquals("{\"name\":\"x\",\"id\":3}", LG_PrashGsonUtil.obj2String(LG_PrashGsonUtil.obj2Bean((String) text, Hobby.class)));
    }

    @Test
    public void badInput() {
        assertTrue(LG_PrashGsonUtil.obj2List("{\"a\":1}", Hobby.class).isEmpty());
        assertTrue(LG_PrashGsonUtil.obj2List((Object) "not json", Hobby.class).isEmpty());
        // This is the same input as the first line: obj2List answers it with an empty list, while
        // t2List throws.
        assertThrows(IllegalStateException.class, () -> LG_PrashGsonUtil.t2List("{\"a\":1}", Hobby.class));
        assertNull(LG_PrashGsonUtil.obj2Bean((Object) "[1,2]", Hobby.class));
    }
}
