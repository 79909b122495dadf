/*
 * Checks by reflection that R has 15 nested classes holding 1650 distinct ids, with the upper 16
 * bits of each id shared within a class and differing between classes.
 */
package com.fenvitor.player.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void eachIdNamesOneResourceOfOneType() throws IllegalAccessException {
        Map<Integer, String> names = new HashMap<>();
        Map<Integer, String> typeOwners = new HashMap<>();
        Class<?>[] types = R.class.getDeclaredClasses();
        assertEquals(15, types.length);
        for (Class<?> type : types) {
            Integer typeBits = null;
            for (Field field : type.getDeclaredFields()) {
                // getInt(null) reads a static field, so every field must be a static int or the
                // test throws.
                int id = field.getInt(null);
                String name = "R." + type.getSimpleName() + "." + field.getName();
                assertNull(name + " repeats the id of another resource", names.put(id, name));
                if (typeBits == null) {
                    // The first id fixes the class's type bits, e.g. 0x7F020001 >>> 16 gives
                    // 0x7F02, which later fields must match.
                    typeBits = id >>> 16;
                } else {
                    assertEquals(name + " has another type than its class", typeBits.intValue(), id >>> 16);
                }
            }
            assertNotNull(type.getSimpleName() + " holds no id", typeBits);
            // put returns the earlier owner of these bits, so non-null means two classes share
            // them.
            assertNull(type.getSimpleName() + " shares its type with another class",
                    typeOwners.put(typeBits, type.getSimpleName()));
        }
        assertEquals(1650, names.size());
    }
}
