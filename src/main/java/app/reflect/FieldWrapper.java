/*
 * Construction only checks the field through ReflectionUtil; nothing is stored.
 */
package app.reflect;

import app.support.reflect.internal.ReflectionUtil;

import java.lang.reflect.Field;

public final class FieldWrapper {

    public FieldWrapper(Field field) {
        ReflectionUtil.checkField(field);
    }
}
