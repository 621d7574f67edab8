/*
 * Gson adapter that reads a JSON value as a double, mapping an empty string or the text null to
 * 0.0, and writes a Double back as a JSON number.
 */
package app.http.adapter;

import java.lang.reflect.Type;

import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.JsonElement;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonPrimitive;

public class DoubleAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // If getAsString throws, the exception is ignored and parsing continues with
            // getAsDouble below.
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                return 0.0;
            }
        } catch (Exception ignore) {
        }
        try {
            // A string primitive such as "3.5" is parsed to 3.5, while text like "abc" raises
            // NumberFormatException, rethrown as JsonSyntaxException.
            return json.getAsDouble();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive((Double) src);
    }
}
