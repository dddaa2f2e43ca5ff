/*
 * Primitive wrapper over a Gson JsonPrimitive: the public constructors build a new primitive from
 * a boolean, number, string or character, while wrap shares an existing one, and the type checks
 * and getters delegate to it.
 */
package cd.youngfriend.web.utils.yjson;

import com.google.gson.JsonPrimitive;

public class YJsonPrimitive extends YJsonElement{
    
    private JsonPrimitive primitive;
    
    public static YJsonPrimitive wrap(JsonPrimitive json){
        return new YJsonPrimitive(json);
    }
    
    private YJsonPrimitive(JsonPrimitive json){
        setElement(json);
        primitive = json;
    }
    
    public YJsonPrimitive(Boolean bool) {
        primitive = new JsonPrimitive(bool);
        setElement(primitive);
    }
    
    public YJsonPrimitive(Number number) {
        primitive = new JsonPrimitive(number);
        setElement(primitive);
    }

    public YJsonPrimitive(String string) {
        primitive = new JsonPrimitive(string);
        setElement(primitive);
    }

    public YJsonPrimitive(Character c) {
        primitive = new JsonPrimitive(c);
        setElement(primitive);
    }
    
    YJsonPrimitive deepCopy() {
       return this;
    }
    
    public boolean isBoolean(){
        return primitive.isBoolean();
    }
    
    public boolean getAsBoolean(){
        return primitive.getAsBoolean();
    }

    public boolean isNumber(){
        return primitive.isNumber();
    }
   
    public Number getAsNumber(){
        return primitive.getAsNumber();
    }
    
    public boolean isString(){
        return primitive.isString();
    }

    public String getAsString(){
        return primitive.getAsString();
    }
    
    public char getAsCharacter(){
      return primitive.getAsCharacter();
    }
    
    public int hashCode(){
        return primitive.hashCode();
    }
    
    /**
     * Two wrappers are equal when their Gson primitives are, and hashCode follows the same
     * primitive so the pair stays consistent.
     */
    public boolean equals(Object obj){
        return obj instanceof YJsonPrimitive && primitive.equals(((YJsonPrimitive) obj).primitive);
    }
    
    /**
     * Returns the raw value rather than JSON text, so a string primitive "a" prints as a without
     * quotes, unlike the base toString.
     */
    public String toString(){
        return getAsString();
    }
}
