/*
 * Object wrapper around a Gson JsonObject held both here and as the base element, so edits go
 * straight into that object. Lookups, removals and entries come back as wrappers built through
 * YJsonElement.wrap, and findPaths walks nested members by a slash-separated path.
 */
package cd.youngfriend.web.utils.yjson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class YJsonObject extends YJsonElement{
    private JsonObject jsonObject;
    
    public static YJsonObject wrap(JsonObject ele){
        return new YJsonObject(ele);
    }
    
    public YJsonObject(){
        jsonObject = new JsonObject();
        setElement(jsonObject);
    }
    
    private YJsonObject(JsonObject ele){
        setElement(ele);
        jsonObject = ele;
    }
    
    public void add(String property, YJsonElement value){
        jsonObject.add(property, value.getElement());
    }
    
    public void addProperty(String property,String value){
        jsonObject.addProperty(property, value);
    }
    
    /**
     * Builds a new HashMap on each call, so changing the returned set does not change this object
     * and member order is not kept; JSON null members map to null.
     */
    public Set<Map.Entry<String, YJsonElement>> entrySet(){
        Map<String, YJsonElement> elements=new HashMap<String, YJsonElement>();
        for(Map.Entry<String, JsonElement> entry : jsonObject.entrySet()){
            elements.put(entry.getKey(), YJsonElement.wrap(entry.getValue()));
        }
        return elements.entrySet();
    }
    
    /**
     * A missing member gives null, since wrap turns a null element into null.
     */
    public YJsonElement get(String memberName){
        return YJsonElement.wrap(jsonObject.get(memberName));
    }
    
    public boolean has(String memberName){
        return jsonObject.has(memberName);
    }
    
    public YJsonElement remove(String property){
        return YJsonElement.wrap(jsonObject.remove(property));
    }
    
    public boolean equals(Object o){
        return o instanceof YJsonObject && jsonObject.equals(((YJsonObject) o).jsonObject);
    }
    
    public int hashCode(){
        return jsonObject.hashCode();
    }
    
    public YJsonArray getAsJsonArray(String memberName){
        return YJsonArray.wrap(jsonObject.getAsJsonArray(memberName));
    }
    
    public YJsonObject getAsJsonObject(String memberName){
        return YJsonObject.wrap(jsonObject.getAsJsonObject(memberName));
    }
    
    public String getAsString(){
        return jsonObject.toString();
    }

    /**
     * Empty segments are skipped, so "/a//b/" reads like "a/b"; on {"a":{"b":1}} it returns the
     * primitive 1. Null comes back for a null, empty or "/" path, a missing member, or a step into
     * an array or primitive, yet an array reached by the last segment is returned.
     */
    public YJsonElement findPaths(String paths) {
        JsonElement curElement = getElement();
        if (paths == null || "".equals(paths))
            return null;
        if ("/".equals(paths))
            return null;
        String pathArr[] = paths.split("/");
        if (pathArr == null || pathArr.length == 0)
            return null;
        for (String path : pathArr) {
            if (path != null && !"".equals(path)) {
                if (curElement.isJsonArray())
                    return null;
                if (!curElement.isJsonObject() || !((JsonObject) curElement).has(path))
                    return null;
                curElement = ((JsonObject) curElement).get(path);
            }
        }

        return YJsonElement.wrap(curElement);
    }

    public static void main(String[] args) {

    }
}
