/*
 * Builds a FieldWrapper on Holder's private final field, then reads the field through the raw
 * Field and expects "s". A null field must throw IllegalArgumentException.
 */
package app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.lang.reflect.Field;

public class FieldWrapperTest {
    private static class Holder {
        private final String secret = "s";
    }

    @Test
    public void wrapsPrivateFieldAndRefusesNull() throws Exception {
        Field field = Holder.class.getDeclaredField("secret");
        new FieldWrapper(field);
        assertEquals("s", field.get(new Holder()));
        assertThrows(IllegalArgumentException.class, () -> new FieldWrapper(null));
    }
}
