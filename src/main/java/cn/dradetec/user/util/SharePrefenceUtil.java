/*
 * Keeps a most-recent-first search history of at most ten entries as one comma-joined string in a
 * separate preferences file. The file handle is cached in a static field on first use by any
 * method.
 */
package cn.dradetec.user.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharePrefenceUtil {


    /**
     * Created lazily from whichever context first reaches a method and reused after that.
     */
    private static SharedPreferences sp;

    /**
     * 保存搜索历史
     */
    public static void saveSearchHistory(Context context, String str) {
        if (sp == null) {
            sp = context.getSharedPreferences("dradetec_search", Context.MODE_PRIVATE);
        }
        // Empty or null input is ignored, but only after the file is opened.
        if (TextUtils.isEmpty(str)) {
            return;
        }

        String longHistory = sp.getString("search_history", "");
        // split drops trailing empty strings, so a stored "tea,milk," reads back as [tea, milk];
        // an entry containing a comma would come back as two entries.
        String[] tmpHistory = longHistory.split(",");// 拆分字符串到数组中
        List<String> historyList = new ArrayList<String>(
                Arrays.asList(tmpHistory));

        SharedPreferences.Editor edit = sp.edit();
        if (historyList.size() > 0) {
            // 遍历
            for (int i = 0; i < historyList.size(); i++) {
                // Removes the first earlier copy of str, so re-searching a term moves it to the
                // front instead of duplicating it.
                if (str.equals(historyList.get(i))) {
                    historyList.remove(i);
                    break;
                }
            }
            historyList.add(0, str);
            // 判断元素是否超过10,超过则移除最后一个元素
            if (historyList.size() > 10) {
                // Adding the new term to a full list of ten makes eleven, and the oldest, last
                // entry is dropped.
                historyList.remove(historyList.size() - 1);
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < historyList.size(); i++) {
                // Each entry is followed by a comma, trailing one included, which the split above
                // discards on read.
                builder.append(historyList.get(i) + ",");
            }
            edit.putString("search_history", builder.toString());
            edit.commit();
        } else {
            // 首次搜索,直接保存并添加","
            edit.putString("search_history", str + ",");
            edit.commit();
        }
    }

    /**
     * 从sharedPreferences中获取搜索历史存储的字符串,解析后存入historylist
     */
    public static List<String> getSearchHistory(Context context) {


        if (sp == null) {
            sp = context.getSharedPreferences("dradetec_search", Context.MODE_PRIVATE);
        }
        String longHistory = sp.getString("search_history", "");
        String[] tmpHistory = longHistory.split(",");// 拆分字符串到数组中
        List<String> historyList = new ArrayList<String>(
                Arrays.asList(tmpHistory));
        // An empty stored string splits into one empty element, so that case is turned into an
        // empty list.
        if (historyList.size() == 1 && historyList.get(0).equals("")) {
            historyList.clear();
        }
        return historyList;
    }


    /**
     * 清除sp的内存
     */
    public static void clear(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences("dradetec_search", Context.MODE_PRIVATE);
        }
        // Clears only the search file, not the settings in PreferencesUtil's file.
        sp.edit().clear().commit();

    }


}
