/*
 * A Gson TypeAdapter that reads any JSON value into a HashMap, ArrayList, String, Boolean,
 * Integer, Long, Double or null. read calls itself for each array element and each object member,
 * so nesting is handled to any depth. Writing is handed to a fresh default Gson instead.
 */
package com.dortevia.application.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads JSON into plain Java values: objects (nested ones too) as HashMap, arrays as ArrayList,
 * whole numbers as Integer or Long, other numbers as Double. Gson's default would give
 * LinkedTreeMap and Double for every number.
 */
public class GsonTypeAdapter extends TypeAdapter<Object> {
    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        // peek picks the branch without consuming anything. Each branch must then consume exactly
        // one whole value, so that the hasNext loop of the enclosing call stays aligned.
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                Map<String, Object> map = new HashMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    // If a key appears twice in an object, the later value wins, because put
                    // overwrites.
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                // nextString gives the literal text of the number, so its form decides the type.
                // "3.0" and "1e5" become Double, "42" becomes Integer, and "3000000000" is outside
                // the Integer range and stays Long.
                String number = in.nextString();
                if (number.contains(".") || number.contains("e") || number.contains("E")) {
                    return Double.parseDouble(number);
                }
                long value = Long.parseLong(number);
                if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
                    return (int) value;
                }
                return value;
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                // This is reached only for a token where no value starts, such as END_ARRAY or
                // END_DOCUMENT.
                throw new IllegalStateException();
        }
    }

    /**
     * A new default Gson is used on each call, so this adapter is not consulted again. A null
     * value has no class, so it is written through Object.class.
     */
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // 写出时交给Gson默认的处理
        new Gson().toJson(value, value == null ? Object.class : value.getClass(), out);
    }
}
