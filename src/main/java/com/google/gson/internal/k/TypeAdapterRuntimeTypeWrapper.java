package com.google.gson.internal.k;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Writes a value with the adapter for its runtime type when the declared type is
 * {@code Object}, a type variable or a class, so that an adapter designed for a
 * superclass or interface can be replaced by the one for the actual class.
 */
final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    private final Gson provider;
    private final TypeAdapter<T> delegate;
    private final Type declaredType;

    TypeAdapterRuntimeTypeWrapper(Gson provider, TypeAdapter<T> delegate, Type declaredType) {
        this.provider = provider;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    /**
     * Finds a compatible runtime type if it is more specific than the declared
     * type.
     */
    private Type resolveType(Type type, Object value) {
        // Null has no runtime class, so the declared type stands.
        if (value == null) {
            return type;
        }
        // Only these declared types are replaced by the value's class; any other type, such as a
        // parameterized one, is kept.
        if (
                type == Object.class ||
                        type instanceof TypeVariable ||
                        type instanceof Class) {
            return value.getClass();
        }
        return type;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter chosen = delegate;
        Type runtimeType = resolveType(declaredType, value);
        // Reference comparison: a value whose class is exactly the declared class keeps the
        // declared adapter without a lookup.
        if (runtimeType != declaredType) {
            TypeAdapter runtimeTypeAdapter = provider
                    .getAdapter(TypeToken.get(runtimeType));
            // A reflective adapter for the runtime type only wins over a declared adapter that is reflective too
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)
                    || delegate instanceof ReflectiveTypeAdapterFactory.Adapter) {
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }
}
