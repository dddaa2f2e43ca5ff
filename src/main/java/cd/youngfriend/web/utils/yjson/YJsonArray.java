/*
 * Array wrapper that keeps a Gson JsonArray in its own field and the same instance as the base
 * element, so adds and removes through either view act on one list; items are handed out as fresh
 * wrappers on each get.
 */
package cd.youngfriend.web.utils.yjson;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Iterator;

public class YJsonArray extends YJsonElement{
    private JsonArray jsonArray;
    
    /**
     * Shares the given array rather than copying it.
     */
    public static YJsonArray wrap(JsonArray json){
        return new YJsonArray(json);
    }
    
    public YJsonArray(){
        jsonArray = new JsonArray();
        setElement(jsonArray);
    }
    
    private YJsonArray(JsonArray json){
        setElement(json);
        jsonArray = json;
    }
    
    public void add(YJsonElement element){
        jsonArray.add(element.getElement());
    }
    
    public void addAll(YJsonArray array){
        jsonArray.addAll(array.getJsonArray());
    }
    
    public int size(){
        return jsonArray.size();
    }
    
    public Iterator<JsonElement> iterator(){
        return jsonArray.iterator();
    }
    
    public YJsonElement get(int i){
        return YJsonElement.wrap(jsonArray.get(i));
    }
    
    
    public void remove(int i){
        // An index out of range throws here.
        jsonArray.remove(i);
    }

    /**
     * Compares by instance, not by value, so only entries that are the very element held by the
     * argument are removed; an equal copy stays.
     */
    public void remove(YJsonElement element){
        Iterator<JsonElement> it=jsonArray.iterator();
        while(it.hasNext()){
            JsonElement js=it.next();
            if(js==element.getElement()){
                it.remove();
            }
        }
    }
    
    public String getAsString() {
        return jsonArray.getAsString();
    }
    

    public JsonArray getJsonArray() {
        return jsonArray;
    }

    /**
     * Both fields are updated so toString and getElement follow the new array.
     */
    public void setJsonArray(JsonArray jsonArray) {
        this.jsonArray = jsonArray;
        setElement(jsonArray);
    }
    
}
