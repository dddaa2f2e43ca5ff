/*
 * Null wrapper whose element is one shared Gson JsonNull instance.
 */
package cd.youngfriend.web.utils.yjson;

import com.google.gson.JsonNull;

public class YJsonNull extends YJsonElement{

    public static final JsonNull INSTANCE = new JsonNull();
    
    public YJsonNull(){
        setElement(INSTANCE);
    }
    
}
