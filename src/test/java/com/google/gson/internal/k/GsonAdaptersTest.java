/*
 * Tests two Gson internal adapters. TreeTypeAdapter sends values through a JsonSerializer and
 * JsonDeserializer pair, and hands any half that is not given to the next adapter Gson finds.
 * TypeAdapterRuntimeTypeWrapper picks between the declared type's adapter and the adapter for the
 * value's runtime type. Base and Sub give known JSON shapes, and one shared deserializer reads a
 * bare JSON string into a new Base's name.
 */
package com.google.gson.internal.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

public class GsonAdaptersTest {
    static class Base {
        String name = "b";
    }

    static class Sub extends Base {
        int level = 3;
    }

    private final JsonDeserializer<Base> deserializer = (json, type, context) -> {
        Base base = new Base();
        // Deserializing as String.class turns the JSON string "x" into x; every other field keeps
        // its default.
        base.name = context.deserialize(json, String.class);
        return base;
    };

    @Test
    public void treeAdapterGoesThroughSerializerAndDeserializerAndKeepsNulls() throws Exception {
        JsonSerializer<Base> serializer = (src, type, context) -> context.serialize(src.name);
        // Both halves are given, so no delegate is needed and the factory to skip past is null.
        TreeTypeAdapter<Base> adapter = new TreeTypeAdapter<>(serializer, deserializer, new Gson(), TypeToken.get(Base.class), null);
        assertEquals("\"b\"", adapter.toJson(new Base()));
        assertEquals("x", adapter.fromJson("\"x\"").name);
        // JSON null never reaches the lambdas: the adapter itself reads null as null and writes a
        // null value as null.
        assertNull(adapter.fromJson("null"));
        assertEquals("null", adapter.toJson(null));
    }

    @Test
    public void treeAdapterHandsTheMissingHalfToTheDelegate() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                // Passing this factory as the one to skip makes Gson look past it for Base, so
                // writing falls to the reflective adapter while reading still uses the custom
                // deserializer.
                return type.getRawType() == Base.class
                        ? (TypeAdapter<T>) new TreeTypeAdapter<>(null, deserializer, gson, (TypeToken<Base>) type, this) : null;
            }
        }).create();
        // With no serializer, the reflective adapter writes every field, here just {"name":"b"}.
        assertEquals("{\"name\":\"b\"}", gson.toJson(new Base()));
        assertEquals("y", gson.fromJson("\"y\"", Base.class).name);
    }

    @Test
    public void runtimeTypeWinsUnlessOnlyTheDeclaredAdapterIsCustom() throws Exception {
        Gson gson = new Gson();
        TypeAdapterRuntimeTypeWrapper<Base> reflective = new TypeAdapterRuntimeTypeWrapper<>(gson, gson.getAdapter(Base.class), Base.class);
        // The runtime type Sub gets its own reflective adapter, so level is written, and it comes
        // before the inherited name.
        assertEquals("{\"level\":3,\"name\":\"b\"}", reflective.toJson(new Sub()));
        assertEquals("b", reflective.fromJson("{\"name\":\"b\"}").name);

        TypeAdapter<Base> custom = new TypeAdapter<Base>() {
            @Override
            public void write(JsonWriter out, Base value) throws java.io.IOException {
                out.value("custom");
            }

            @Override
            public Base read(JsonReader in) {
                return null;
            }
        };
        // The declared adapter is custom while Sub's would only be reflective, so the wrapper
        // keeps the custom one and "custom" is written.
        assertEquals("\"custom\"", new TypeAdapterRuntimeTypeWrapper<>(gson, custom, Base.class).toJson(new Sub()));
    }
}
