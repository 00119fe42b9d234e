/*
 * Builds one shared Gson instance and wraps it in static helpers that convert between JSON text
 * and objects without throwing. The static initializer registers a String adapter that turns nulls
 * and unreadable values into "", and an int deserializer that truncates any numeric value and
 * falls back to 0. It also adds a collection factory built from the builder's own instance
 * creators. toBean and toJson swallow failures and return null or "", and getJsonFromFile reads a
 * file's lines into one string.
 */
package com.zalnoza.app.study.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Gson工具类
 */

public class GsonHelper {

    /**
     * int 处理
     */
    public static final JsonDeserializer INTEGER = new JsonDeserializer<Integer>() {
        @Override
        public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // Reads the value as a double and casts it, so 3.9 becomes 3 and -2.5 becomes -2, and
            // numeric strings such as "7" also parse. Any value that cannot be read as a number,
            // such as "abc" or an object, lands in the catch and yields 0.
            try {
                double asDouble = json.getAsDouble();
                return (int) asDouble;
            } catch (Exception e) {
                // 无法解析时返回 0
            }
            return 0;
        }
    };

    /**
     * String 转 String
     */
    public static final TypeAdapter STRING = new TypeAdapter<String>() {

        // A null String is written as JSON null. Any writer exception is printed and dropped, so
        // serialization of the surrounding object continues.
        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            try {
                if (value == null) {
                    writer.nullValue();
                    return;
                }
                writer.value(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // JSON null reads as "" rather than null, so String fields read by this adapter are never
        // null. nextString also accepts numbers and returns their text, so 12 becomes "12".
        @Override
        public String read(JsonReader reader) throws IOException {
            try {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return "";
                }
                return reader.nextString();
            } catch (Exception e) {
                e.printStackTrace();
                // For booleans, objects or arrays, nextString throws without consuming the token.
                // skipValue then discards the whole value so the reader stays aligned for the next
                // field, and "" is returned.
                reader.skipValue();
            }
            return "";
        }
    };

    public static Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(String.class, STRING);
        // Registered for primitive int only, so Integer fields keep Gson's default handling.
        gsonBuilder.registerTypeAdapter(int.class, INTEGER);
        try {
            // 通过反射取得 instanceCreators，用于注册集合类型适配器
            Class<?> builderClass = gsonBuilder.getClass();
            // Depends on GsonBuilder having a private field named instanceCreators. If the field
            // is missing or unreadable, the trace is printed and the Gson is built without the
            // extra collection factory.
            Field instanceCreatorsField = builderClass.getDeclaredField("instanceCreators");
            instanceCreatorsField.setAccessible(true);
            Map<Type, InstanceCreator<?>> value = (Map<Type, InstanceCreator<?>>) instanceCreatorsField.get(gsonBuilder);
            // The factory is given the builder's own instance-creator map, so creators registered
            // on gsonBuilder are also used when collections are constructed.
            gsonBuilder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(new ConstructorConstructor(value)));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // gson is public and non-final, and every helper below reads it at call time.
        gson = gsonBuilder.create();
    }


    /**
     * 转成bean
     *
     * @param str
     * @param type
     * @param <T>
     */
    public static <T> T toBean(String str, Class<T> type) {
        // Returns null when Gson throws on malformed or mismatched input and logs only the
        // message, so callers must null-check the result.
        T ret = null;
        try {
            ret = gson.fromJson(str, type);
        } catch (Exception e) {
            Logger.i(e.getMessage());
        }
        return ret;
    }

    /**
     * Same contract as above, for generic types such as a list of beans described by a TypeToken's
     * type.
     */
    public static <T> T toBean(String str, Type type) {
        T ret = null;
        try {
            ret = gson.fromJson(str, type);
        } catch (Exception e) {
            Logger.i(e.getMessage());
        }
        return ret;
    }

    /**
     * object转json
     *
     * @param object 实例
     */
    public static String toJson(Object object) {
        // Returns "" instead of null if serialization throws.
        String ret = "";
        try {
            ret = gson.toJson(object);
        } catch (Exception e) {
            Logger.i(e.getMessage());
        }
        return ret;
    }

    /**
     * 通过文件名字读取json文件
     *
     * @param fileName 文件名字
     */
    public static String getJsonFromFile(String fileName, Context context) {
        // Lines are appended without separators, so a file holding "{" and "}" on two lines yields
        // "{}". On an IOException the text read so far is returned, which is "" if the file cannot
        // be opened. fileName is used as a path exactly as given.
        StringBuilder builder = new StringBuilder();
        try {
            File file = new File(fileName);
            try (FileInputStream fis = new FileInputStream(file);
                 BufferedReader reader = new BufferedReader(new InputStreamReader(fis))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

}
