/*
 * Lets a tree-based JsonSerializer and JsonDeserializer pair act as one streaming TypeAdapter. On
 * a read, the stream is parsed into a JsonElement and passed to the deserializer. On a write, the
 * serializer builds a tree, which is then streamed out. When either callback is null, that
 * direction goes to the next adapter Gson would pick for the type, which is looked up on first use
 * and cached. One shared context object lets the callbacks send nested values back through the
 * same Gson instance.
 */
package com.google.gson.internal.k;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Adapts a tree-style serializer and deserializer as a streaming type adapter. Since
 * either of them may be missing, this class has a facility to look up a delegate type
 * adapter on demand.
 */
public final class TreeTypeAdapter<T> extends TypeAdapter<T> {
    /**
     * The same Gson instance finds the delegate and also handles the nested values that the
     * callbacks pass through the context.
     */
    final Gson provider;
    private final JsonSerializer<T> serializer;
    private final JsonDeserializer<T> deserializer;
    /**
     * Handed to getDelegateAdapter so the lookup skips this factory and returns the next adapter
     * for the type, rather than this adapter again.
     */
    private final TypeAdapterFactory factory;
    private final TypeToken<T> typeKey;
    /**
     * Stays null until a direction without its callback is first used; delegate() then fills it.
     */
    private TypeAdapter<T> delegate;

    /**
     * One context serves every read and write call of this adapter.
     */
    private final GsonContextImpl context = new GsonContextImpl();

    public TreeTypeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer,
             Gson provider, TypeToken<T> typeKey, TypeAdapterFactory factory) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.provider = provider;
        this.typeKey = typeKey;
        this.factory = factory;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        // With no deserializer, the delegate consumes the tokens itself and no tree is built.
        if (deserializer == null) {
            return delegate().read(in);
        }

        // Streams.parse consumes exactly one complete JSON value. A JSON null comes back as
        // JsonNull and is returned as null here, so the deserializer is never called with
        // JsonNull.
        JsonElement value = Streams.parse(in);
        if (value.isJsonNull()) {
            return null;
        }
        // getType() passes the full generic type, so a deserializer for List<String> receives that
        // parameterized type rather than the bare List class.
        return deserializer.deserialize(value, typeKey.getType(), context);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (serializer == null) {
            delegate().write(out, value);
        } else if (value == null) {
            out.nullValue();
        } else {
            JsonElement tree = serializer.serialize(value, typeKey.getType(), context);
            Streams.write(tree, out);
        }
    }

    private TypeAdapter<T> delegate() {
        // This method isn't thread safe.
        TypeAdapter<T> d = delegate;
        // The first call stores the looked-up adapter, and later calls return the stored one
        // without another lookup.
        return d != null ? d
                : (delegate = provider.getDelegateAdapter(factory, typeKey));
    }

    private final class GsonContextImpl implements JsonSerializationContext, JsonDeserializationContext {
        @Override
        public JsonElement serialize(Object src) {
            // Without a type argument, Gson uses the runtime class of src.
            return provider.toJsonTree(src);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc) {
            return provider.toJsonTree(src, typeOfSrc);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <R> R deserialize(JsonElement json, Type typeOfT) throws JsonParseException {
            // The cast to R is unchecked, so if R does not match typeOfT, the ClassCastException
            // appears at the caller's assignment.
            return (R) provider.fromJson(json, typeOfT);
        }
    }
}
