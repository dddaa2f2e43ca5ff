/*
 * Converts between XML text and org.json objects with dom4j: XML is read with external entities
 * turned off, then walked element by element into nested objects, arrays and text, while JSON is
 * walked key by key with each key becoming an element. The recursive methods do the work, and the
 * two entry methods print the stack trace of any failure and rethrow it as YJsonException.
 */
package cd.youngfriend.web.utils.yjson;

import java.io.StringReader;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YJsonConvert {
	/**
	 * xml转json
	 * 
	 * @param xmlStr
	 * @return
	 * @throws YJsonException
	 */
	public static JSONObject xml2Json(String xmlStr) throws YJsonException {
		try {
			// 禁止解析外部实体
			SAXReader reader = new SAXReader();
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document doc = reader.read(new StringReader(xmlStr));
			Element root = doc.getRootElement();
			JSONObject json = new JSONObject();
			json.put(root.getName(), recursiveElement(root));
			return json;
		} catch (Exception e) {
			e.printStackTrace();
			throw new YJsonException("xml 转 json 失败:" + e.getMessage());
		}
	}

	/**
	 * 遍历xml元素转json
	 * 
	 * @param e
	 * @return
	 * @throws org.json.JSONException
	 */
	public static Object recursiveElement(Element e) throws JSONException {
		// Child elements become an object keyed by name; a leaf returns its text, and attributes
		// are not read. A repeated name turns into an array: for <a><b>1</b><b>2</b></a> the first
		// b stores "1", the second finds a non-array and wraps both as ["1","2"], and a third b
		// would be appended to that array.
		List<Element> cLst = e.elements();
		if (cLst.size() > 0) {
			JSONObject obj = new JSONObject();
			Iterator<Element> it = cLst.iterator();
			while (it.hasNext()) {
				Element ce = it.next();
				if (obj.isNull(ce.getName())) {
					obj.put(ce.getName(), recursiveElement(ce));
				} else if (obj.get(ce.getName()) instanceof JSONArray) {
					((JSONArray) obj.get(ce.getName())).put(recursiveElement(ce));
				} else {
					JSONArray arr = new JSONArray();
					arr.put(obj.get(ce.getName()));
					arr.put(recursiveElement(ce));
					obj.put(ce.getName(), arr);
				}
			}
			return obj;
		} else {
			return e.getText();
		}

	}

	/**
	 * json 转 xml
	 * 
	 * @param jsonStr
	 * @return
	 * @throws YJsonException
	 */
	public static String json2xml(String jsonStr) throws YJsonException {
		try {
			JSONObject obj = new JSONObject(jsonStr);
			Document doc = DocumentHelper.createDocument();
			Iterator<String> it = obj.keys();
			while (it.hasNext()) {
				String key = it.next();
				Element root = doc.addElement(key);
				recursiveJson(root, obj.get(key));
			}

			return doc.asXML().replaceFirst("\n", "");
		} catch (Exception e) {
			e.printStackTrace();
			throw new YJsonException("json 转 xml 失败:" + e.getMessage());
		}
	}

	/**
	 * json转xml
	 * 
	 * @param e
	 * @param v
	 * @throws org.json.JSONException
	 */
	public static void recursiveJson(Element e, Object v) throws JSONException {
		if (v instanceof JSONObject) {
			Iterator<String> it = ((JSONObject) v).keys();
			while (it.hasNext()) {
				String t = it.next();
				Element te = e.addElement(t);
				recursiveJson(te, ((JSONObject) v).get(t));
			}
		} else if (v instanceof JSONArray) {
			// Each item after the first goes into a new sibling with the same name under the
			// parent, so e must have a parent once there are two items; an empty array leaves e
			// empty.
			for (int i = 0; i < ((JSONArray) v).length(); i++) {
				Object o = ((JSONArray) v).get(i);
				if (i > 0) {
					Element ce = e.getParent().addElement(e.getName());
					recursiveJson(ce, o);
				} else {
					recursiveJson(e, o);
				}

			}

		} else {
			e.setText(String.valueOf(v));
		}

	}

	/**
	 * With the sample input, root gets two bill children, each holding test and test2 elements.
	 */
	public static void main(String[] args) throws YJsonException {
		// 测试 json 转 xml
		String json = "{\"root\":{\"bill\":[{\"test\":\"123\",\"test2\":\"123\"},{\"test\":\"123\",\"test2\":\"123\"}]}}";
		String xml = json2xml(json);
		System.out.println(xml);
	}

}
