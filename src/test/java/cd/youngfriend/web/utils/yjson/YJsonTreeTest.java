/*
 * Exercises the YJson wrapper tree. YJsonParser turns text into YJsonObject, YJsonArray and
 * YJsonPrimitive nodes, and these tests build, read, edit, compare and cast those nodes. Path
 * lookup goes through findPaths. Some calls cross over to Gson: the array iterator yields Gson
 * JsonElement values, and setJsonArray takes a Gson JsonArray. JSON null behaves differently
 * depending on where it sits: inside an object, get returns Java null for it, while a YJsonNull
 * placed in an object or array prints as null.
 */
package cd.youngfriend.web.utils.yjson;

import static org.junit.Assert.*;

import java.util.Iterator;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import org.junit.Test;

public class YJsonTreeTest {

    @Test
    public void parserBuildsWrapperTree() {
        YJsonObject obj = YJsonParser.parser("{\"a\":[1,{\"b\":\"x\"}],\"n\":null}").getAsYJsonObject();
        YJsonArray a = obj.get("a").getAsYJsonArray();
        assertEquals(1, a.get(0).getAsJsonPrimitive().getAsNumber().intValue());
        assertEquals("x", a.get(1).getAsYJsonObject().get("b").getAsString());
        // The key n is reported as present even though its JSON value is null, and the next line
        // shows that get then returns Java null rather than a YJsonNull node.
        assertTrue(obj.has("n"));
        assertNull(obj.get("n"));
        assertTrue(YJsonParser.parser("true").isYJsonPrimitive());
    }

    @Test
    public void objectBuildAndRead() {
        YJsonObject obj = new YJsonObject();
        obj.addProperty("s", "v");
        YJsonObject inner = new YJsonObject();
        inner.addProperty("k", "1");
        obj.add("o", inner);
        YJsonArray arr = new YJsonArray();
        arr.add(new YJsonPrimitive(2));
        obj.add("arr", arr);
        assertEquals("{\"s\":\"v\",\"o\":{\"k\":\"1\"},\"arr\":[2]}", obj.toString());
        assertEquals("1", obj.getAsJsonObject("o").get("k").getAsString());
        assertEquals(1, obj.getAsJsonArray("arr").size());
        int n = 0;
        // The entry values must print the same as a lookup by key, and exactly three entries are
        // visited: s, o and arr.
        for (Map.Entry<String, YJsonElement> e : obj.entrySet()) {
            assertEquals(obj.get(e.getKey()).toString(), e.getValue().toString());
            n++;
        }
        assertEquals(3, n);
        // remove returns the value it took out, and afterwards the key is gone for both has and
        // get.
        assertEquals("v", obj.remove("s").getAsString());
        assertFalse(obj.has("s"));
        assertNull(obj.get("s"));
    }

    @Test
    public void equalsComparesWrappedValues() {
        YJsonElement o = YJsonParser.parser("{\"a\":1}");
        assertEquals(o, o);
        assertEquals(o, YJsonParser.parser("{\"a\":1}"));
        // Two separately parsed equal trees must also give equal hash codes.
        assertEquals(o.hashCode(), YJsonParser.parser("{\"a\":1}").hashCode());
        assertNotEquals(o, YJsonParser.parser("{\"a\":2}"));
        assertEquals(new YJsonPrimitive("x"), new YJsonPrimitive("x"));
        assertNotEquals(new YJsonPrimitive("x"), new YJsonPrimitive("y"));
    }

    @Test
    public void findPaths() {
        YJsonObject obj = YJsonParser.parser("{\"a\":{\"b\":1,\"c\":[{\"d\":2}]}}").getAsYJsonObject();
        assertEquals("1", obj.findPaths("a/b").getAsString());
        // Leading, trailing and doubled slashes are skipped, so "/a//b/" resolves to the same node
        // as "a/b".
        assertEquals("1", obj.findPaths("/a//b/").getAsString());
        assertNull(obj.findPaths("a/x"));
        // c holds an array, and a path step never descends into array items, so d is not found and
        // the result is null.
        assertNull(obj.findPaths("a/c/d"));
        // A step below a primitive yields null rather than an exception; an empty path or a null
        // path does the same.
        assertNull(obj.findPaths("a/b/e"));
        assertNull(obj.findPaths("/"));
        assertNull(obj.findPaths(null));
    }

    @Test
    public void arrayBuildAndEdit() {
        YJsonArray arr = new YJsonArray();
        YJsonPrimitive one = new YJsonPrimitive(1);
        arr.add(one);
        arr.addAll(YJsonParser.parser("[\"a\",true]").getAsYJsonArray());
        assertEquals(3, arr.size());
        assertEquals("a", arr.get(1).getAsString());
        // Iteration yields Gson JsonElement values, which are read here with the Gson accessor
        // getAsInt.
        Iterator<JsonElement> it = arr.iterator();
        assertEquals(1, it.next().getAsInt());
        // An equal but distinct primitive removes nothing, since the size stays 3. Only passing
        // the same instance, as on the next call, takes it out.
        arr.remove(new YJsonPrimitive(1));
        assertEquals(3, arr.size());
        arr.remove(one);
        assertEquals("[\"a\",true]", arr.toString());
        arr.remove(0);
        assertEquals("[true]", arr.toString());
        try {
            // An index past the end throws IndexOutOfBoundsException.
            arr.remove(5);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void arrayRemoveByIndexTakesOneSlot() {
        YJsonArray arr = YJsonParser.parser("[1,null,null,\"x\"]").getAsYJsonArray();
        // With two adjacent nulls, removing index 1 drops only that one slot, leaving
        // [1,null,"x"].
        arr.remove(1);
        assertEquals("[1,null,\"x\"]", arr.toString());
    }

    @Test
    public void setJsonArrayReplacesElement() {
        YJsonArray arr = new YJsonArray();
        JsonArray other = new JsonArray();
        other.add(7);
        // The wrapped contents are replaced by the Gson array, so the 7 added to it shows up when
        // the wrapper is serialized.
        arr.setJsonArray(other);
        YJsonObject obj = new YJsonObject();
        obj.add("a", arr);
        assertEquals("{\"a\":[7]}", obj.toString());
    }

    @Test
    public void primitiveValues() {
        YJsonPrimitive b = new YJsonPrimitive(true);
        assertTrue(b.isBoolean() && b.getAsBoolean());
        YJsonPrimitive n = new YJsonPrimitive(2.5);
        assertTrue(n.isNumber() && !n.isString());
        assertEquals(2.5, n.getAsNumber().doubleValue(), 0);
        YJsonPrimitive s = new YJsonPrimitive("abc");
        assertTrue(s.isString());
        assertEquals("abc", s.toString());
        // getAsCharacter returns the first character of the string "abc".
        assertEquals('a', s.getAsCharacter());
        YJsonPrimitive c = new YJsonPrimitive('z');
        // A char value is stored and reported as a one-character string.
        assertTrue(c.isString());
        assertEquals("z", c.getAsString());
    }

    @Test
    public void elementChecksAndCasts() {
        YJsonElement arr = YJsonParser.parser("[1]");
        assertTrue(arr.isYJsonArray());
        assertFalse(arr.isYJsonObject() || arr.isYJsonPrimitive() || arr.isYJsonNull());
        // The cast returns the same node, not a copy.
        assertSame(arr, arr.getAsYJsonArray());
        YJsonElement nul = new YJsonNull();
        assertSame(nul, nul.getAsYJsonNull());
        try {
            // Casting to the wrong node kind throws IllegalStateException; a YJsonNull is not a
            // primitive either.
            arr.getAsYJsonObject();
            fail();
        } catch (IllegalStateException expected) {
        }
        try {
            nul.getAsJsonPrimitive();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void yJsonNullPrintsAndAddsAsNull() {
        YJsonNull nul = new YJsonNull();
        assertEquals("null", nul.toString());
        YJsonObject obj = new YJsonObject();
        obj.add("n", nul);
        YJsonArray arr = new YJsonArray();
        arr.add(nul);
        assertEquals("{\"n\":null}", obj.toString());
        assertEquals("[null]", arr.toString());
    }
}
