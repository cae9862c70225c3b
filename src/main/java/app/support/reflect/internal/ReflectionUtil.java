package app.support.reflect.internal;

import java.lang.reflect.Field;

/**
 * Checks for the reflection wrappers.
 */
public final class ReflectionUtil {

    private ReflectionUtil() {
    }

    /**
     * Refuses a null field and makes the field readable and writable through reflection.
     */
    public static void checkField(Field field) {
        if (field == null) {
            throw new IllegalArgumentException("field == null");
        }
        field.setAccessible(true);
    }
}
