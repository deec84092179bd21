/*
 * Finds, by reflection, the classes that a subclass binds to each type parameter of a generic
 * superclass. It walks from subType up its superclass chain, one class per step. At each step it
 * maps the superclass's type variables to the arguments the current class passes, resolving
 * arguments that are themselves variables seen lower in the chain. It returns the mapping for
 * type's own parameters once type is the next superclass. Example: A extends B<String> and B<T>
 * extends C<T>. At A the map gets B.T -> String. At B, C.T is given B.T and so also gets String,
 * giving [String.class].
 */
package com.brasator.util;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the classes a subclass binds to the type parameters of a generic base class, following
 * the chain of superclasses (e.g. PersonalProfileView -> AbstractProfileTabView&lt;M&gt; ->
 * AbstractView&lt;M&gt;).
 */
public final class TypeResolver {

    private TypeResolver() {
    }

    /**
     * @return one class per type parameter of {@code type}, in declaration order, or null when
     * {@code type} is not a generic superclass of {@code subType}. A parameter that the chain
     * leaves open resolves to its first bound.
     */
    public static <T, S extends T> Class<?>[] resolveRawArguments(Class<T> type, Class<S> subType) {
        // A null argument, or a type with no type parameters, has nothing to resolve, so the
        // result is null rather than an empty array.
        if (type == null || subType == null || type.getTypeParameters().length == 0) {
            return null;
        }

        final Map<TypeVariable<?>, Type> variables = new HashMap<>();
        Class<?> current = subType;

        // Stopping at type itself means subType == type gives null, and so does an interface,
        // which getSuperclass never reaches.
        while (current != null && current != Object.class && current != type) {
            final Class<?> superClass = current.getSuperclass();
            final Type genericSuperclass = current.getGenericSuperclass();

            // A raw extends (no type arguments) adds no entries, so type's parameters stay
            // unresolved and later fall back to their bounds.
            if (superClass != null && genericSuperclass instanceof ParameterizedType) {
                final TypeVariable<?>[] parameters = superClass.getTypeParameters();
                final Type[] arguments = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
                for (int i = 0; i < parameters.length && i < arguments.length; i++) {
                    Type argument = arguments[i];
                    // One lookup is enough: entries for lower classes were already resolved when
                    // stored, so a chain of any length collapses to the first concrete argument.
                    if (argument instanceof TypeVariable && variables.containsKey(argument)) {
                        argument = variables.get(argument);
                    }
                    variables.put(parameters[i], argument);
                }
            }

            // Checked after recording, so the map already holds the arguments this class passes to
            // type.
            if (superClass == type) {
                final TypeVariable<?>[] parameters = type.getTypeParameters();
                final Class<?>[] result = new Class<?>[parameters.length];
                for (int i = 0; i < parameters.length; i++) {
                    final Type resolved = variables.get(parameters[i]);
                    // An unresolved parameter is passed as itself, so toRawClass yields its first
                    // bound, e.g. M extends Model gives Model.class.
                    result[i] = toRawClass(resolved != null ? resolved : parameters[i]);
                }
                return result;
            }

            current = superClass;
        }

        return null;
    }

    private static Class<?> toRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return toRawClass(((ParameterizedType) type).getRawType());
        }
        // A generic array such as List<String>[] becomes List[].class, taken from a zero-length
        // array of the raw component class.
        if (type instanceof GenericArrayType) {
            final Class<?> component = toRawClass(((GenericArrayType) type).getGenericComponentType());
            return Array.newInstance(component, 0).getClass();
        }
        if (type instanceof TypeVariable) {
            final Type[] bounds = ((TypeVariable<?>) type).getBounds();
            return bounds.length > 0 ? toRawClass(bounds[0]) : Object.class;
        }
        // A wildcard resolves to its first upper bound, so "? super X" gives Object.
        if (type instanceof WildcardType) {
            final Type[] upper = ((WildcardType) type).getUpperBounds();
            return upper.length > 0 ? toRawClass(upper[0]) : Object.class;
        }
        return Object.class;
    }
}
