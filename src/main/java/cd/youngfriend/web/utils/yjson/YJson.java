package cd.youngfriend.web.utils.yjson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.WordUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

public class YJson {
    /**
     * A JSON string token, with the ':' that follows it when it is a key.
     */
    private static final Pattern JSON_STRING = Pattern.compile("\"[^\"\\\\]*+(?:\\\\.[^\"\\\\]*+)*+\":?");

    /**
     * A new Gson instance is built on every call, so no configuration is shared between callers.
     */
    public static Gson getGson() {
        return new Gson();
    }


    /**
     * xml 转 json
     * 
     * @param xmlString
     * @return
     * @throws JSONException
     */
    public static String xml2Json(String xmlString) throws YJsonException {
        try {
            // A parse failure comes back as YJsonException carrying only the message, not the
            // original exception.
            return XML.toJSONObject(xmlString).toString();
        } catch (JSONException e) {
            throw new YJsonException(e.getMessage());
        }
    }

    /**
     * json 转 xml
     * 
     * @param jsonString
     * @param isArray
     * @return
     * @throws JSONException
     */
    public static String json2Xml(String jsonString, boolean isArray)
            throws YJsonException {
        // Any JSONException from parsing or from the XML conversion is rethrown as YJsonException
        // with its message only.
        try {
            Object json = isArray ? new JSONArray(jsonString) : new JSONObject(
                    jsonString);
            return XML.toString(json);
        } catch (JSONException e) {
            throw new YJsonException(e.getMessage());
        }
    }

    /**
     * 从json解析成对象
     * 
     * @param json
     * @param classOfT
     * @return
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }

    /**
     * 封装成json
     * 
     * @param model
     * @return
     */
    public static String toJson(Object model) {
        return new Gson().toJson(model);
    }

    /**
     * 封装成json，按下划线分词转为驼峰形式（其余字母转小写）
     * 
     * @param model
     * @return
     */
    public static String toCamelCaseJson(Object model) {
        String tmpStr  =   new  Gson().toJson(model);
        // Only keys (string tokens followed by ':') are converted; values stay as they are.
        // For example {"USER_NAME":"Ab_cd"} becomes {"userName":"Ab_cd"}.
        Matcher matcher = JSON_STRING.matcher(tmpStr);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String token = matcher.group();
            if (token.endsWith(":")) {
                token = WordUtils.capitalizeFully(token, new char[] { '_' });
                token = token.replaceAll("_", "");
            }
            matcher.appendReplacement(sb, Matcher.quoteReplacement(token));
        }
        matcher.appendTail(sb);
        return sb.toString();
       
    }
    
    /**
     * Every value is read as a String, so a nested object or array value makes Gson fail.
     */
    public static Map<String, String> jsonToMap(String str) {
        return new Gson().fromJson(str,
                new TypeToken<Map<String, String>>() {
                }.getType());
    }

    /**
     * The raw List is serialized using each element's runtime type.
     */
    public static String listToJson(List list) {
        return new Gson().toJson(list);
    }

}
