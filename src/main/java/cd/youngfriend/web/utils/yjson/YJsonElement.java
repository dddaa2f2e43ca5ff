/*
 * Base of the wrapper types: it holds the wrapped Gson element, which every subclass sets in its
 * constructors, and answers type questions by checking which wrapper subclass this is rather than
 * inspecting the Gson element.
 */
package cd.youngfriend.web.utils.yjson;

import com.google.gson.JsonElement;

public class YJsonElement {
    private JsonElement element;

    /**
     * Picks the wrapper from the Gson type through YJsonParser, so a JSON null or a null argument
     * gives null, never a YJsonNull.
     */
    public static YJsonElement wrap(JsonElement element) {
        return YJsonParser.wrap(element);
    }
    
    public boolean isYJsonArray() {
        return this instanceof YJsonArray;
    }

    public boolean isYJsonObject() {
        return this instanceof YJsonObject;
    }

    public boolean isYJsonPrimitive() {
        return this instanceof YJsonPrimitive;
    }

    public boolean isYJsonNull() {
        return this instanceof YJsonNull;
    }

    /**
     * Each getAs method returns this cast to the subclass, or throws IllegalStateException when
     * the instance is another wrapper.
     */
    public YJsonObject getAsYJsonObject() {
        if (isYJsonObject()) {
            return (YJsonObject)this;
        } else {
            throw new IllegalStateException("Not a JSON Object: " + this);
        }
    }

    public YJsonArray getAsYJsonArray() {
        if (isYJsonArray()) {
            return (YJsonArray)this;
        } else {
            throw new IllegalStateException("This is not a JSON Array.");
        }
    }

    public YJsonPrimitive getAsJsonPrimitive() {
        if (isYJsonPrimitive()) {
            return (YJsonPrimitive)this;
        } else {
            throw new IllegalStateException("This is not a JSON Primitive.");
        }
    }

    public YJsonNull getAsYJsonNull() {
        if (isYJsonNull()) {
            return (YJsonNull)this;
        } else {
            throw new IllegalStateException("This is not a JSON Null.");
        }
    }

    /**
     * Subclasses that hold a value override this; YJsonNull does not, so calling it there throws
     * with the class name as message.
     */
    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    /**
     * Needs setElement to have been called.
     */
    public String toString() {
        return element.toString();
    }

    public void setElement(JsonElement element) {
        this.element = element;
    }

    public JsonElement getElement() {
        return element;
    }
}
