/*
 * Checks the YJson and YJsonConvert helpers. It covers XML-to-JSON and JSON-to-XML conversion in
 * both directions, a Gson object round trip, camel-casing of map keys, and the map and list
 * helpers. It also checks that each converter reports malformed text as YJsonException. The last
 * test runs YJsonConvert.main and inspects what it writes to standard output.
 */
package cd.youngfriend.web.utils.yjson;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

public class YJsonTest {
    /**
     * Fields have no accessors and are read and written directly. The expected JSON in
     * gsonRoundTrip lists name before age, the same order as the declarations.
     */
    static class Person {
        String name;
        int age;
    }

    @Test
    public void xml2JsonAndJson2Xml() {
        assertEquals("{\"a\":{\"b\":1}}", YJson.xml2Json("<a><b>1</b></a>"));
        assertEquals("<a><b>1</b></a>", YJson.json2Xml("{\"a\":{\"b\":1}}", false));
        // With the flag set to true, each item of a top-level array becomes its own <array>
        // element, giving two sibling elements for [1,2].
        assertEquals("<array>1</array><array>2</array>", YJson.json2Xml("[1,2]", true));
    }

    /**
     * The AssertionError thrown by fail is not a YJsonException, so it escapes the catch and the
     * test fails when the call completes normally.
     */
    static void assertYJsonException(Runnable call) {
        try {
            call.run();
            fail("no YJsonException");
        } catch (YJsonException expected) {
        }
    }

    @Test
    public void malformedTextGivesYJsonException() {
        // Unclosed tags and truncated JSON must each surface as YJsonException from every
        // converter, not as the underlying parser's own exception.
        assertYJsonException(() -> YJson.xml2Json("<a><b></a>"));
        assertYJsonException(() -> YJson.json2Xml("{\"a\":", false));
        assertYJsonException(() -> YJson.json2Xml("[1", true));
        assertYJsonException(() -> YJsonConvert.xml2Json("<a>"));
        assertYJsonException(() -> YJsonConvert.json2xml("{\"a\":"));
    }

    @Test
    public void gsonRoundTrip() {
        Person p = new Person();
        p.name = "ann";
        p.age = 3;
        String json = YJson.toJson(p);
        assertEquals("{\"name\":\"ann\",\"age\":3}", json);
        Person back = YJson.fromJson(json, Person.class);
        assertEquals("ann", back.name);
        assertEquals(3, back.age);
        assertEquals(json, YJson.getGson().toJson(back));
    }

    @Test
    public void toCamelCaseJson() {
        // Only the key changes, USER_NAME becoming userName; the underscore in the value Ann_Lee
        // is kept.
        assertEquals("{\"userName\":\"Ann_Lee\"}",
                YJson.toCamelCaseJson(Collections.singletonMap("USER_NAME", "Ann_Lee")));
    }

    @Test
    public void jsonToMapAndListToJson() {
        Map<String, String> map = YJson.jsonToMap("{\"a\":\"x\",\"b\":2}");
        assertEquals("x", map.get("a"));
        // The number 2 comes back as the string "2" because the map is String-valued.
        assertEquals("2", map.get("b"));
        assertEquals("[1,\"x\"]", YJson.listToJson(Arrays.asList(1, "x")));
    }

    @Test
    public void convertXml2JsonMakesArraysOfRepeats() {
        JSONObject json = YJsonConvert.xml2Json("<a><b>1</b><b>2</b><b>3</b><c>x</c></a>");
        // similar compares content regardless of key order. The three repeated b elements merge
        // into one array of strings, while the single c stays a plain value.
        assertTrue(json.similar(new JSONObject("{\"a\":{\"b\":[\"1\",\"2\",\"3\"],\"c\":\"x\"}}")));
    }

    @Test
    public void convertJson2xmlMakesSiblingsOfArrays() {
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><a><b>x</b><b>y</b></a>",
                YJsonConvert.json2xml("{\"a\":{\"b\":[\"x\",\"y\"]}}"));
        // Two top-level keys would need two root elements, so this input is rejected.
        assertYJsonException(() -> YJsonConvert.json2xml("{\"a\":1,\"b\":2}"));
    }

    @Test
    public void convertMainPrintsXml() throws Exception {
        // The original stream is restored in finally, so later output reaches the console even if
        // main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            YJsonConvert.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String xml = buf.toString("UTF-8").trim();
        assertTrue(xml, xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?><root><bill>"));
        // The limit -1 keeps trailing empty pieces, so the piece count minus one equals the number
        // of matches even when a match ends the text; here that means two bill elements.
        assertEquals(2, xml.split("<bill>", -1).length - 1);
        assertEquals(4, xml.split("<test>123</test>|<test2>123</test2>", -1).length - 1);
    }
}
