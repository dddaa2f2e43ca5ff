/*
 * Turns JSON text or a Gson element into the matching wrapper subclass.
 */
package cd.youngfriend.web.utils.yjson;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

public class YJsonParser {
    public static YJsonElement parser(String json){
        return wrap(new JsonParser().parse(json));
    }
    
    /**
     * Object, array and primitive elements get wrappers that share the element; anything else,
     * including JsonNull and null, yields null.
     */
    public static YJsonElement wrap(JsonElement element){
        if(element instanceof JsonObject)
            return YJsonObject.wrap((JsonObject)element);
        else if(element instanceof JsonArray)
            return YJsonArray.wrap((JsonArray)element);
        else if(element instanceof JsonPrimitive)
            return YJsonPrimitive.wrap((JsonPrimitive)element);
        else
            return null;
    }
}
