/*
 * Joins the recognised words of one speech dictation result into plain text.
 */
package cn.dradetec.user.util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads the results of the speech recogniser.
 */
public class JsonParser {

    /**
     * The words of a dictation result ({"ws":[{"cw":[{"w":...}]}]}), the first candidate of each.
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONObject joResult = new JSONObject(new JSONTokener(json));
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                // Only the first candidate of each word slot is taken, so alternatives are
                // ignored.
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
