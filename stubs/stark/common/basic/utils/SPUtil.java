// Stand-in for SPUtil of the stark base framework (stark.common.basic), which no registry serves.
package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Keeps objects as gson JSON in SharedPreferences, keyed by the string of their type.
 */
public class SPUtil {
    private static final String SP_NAME = "stk_sp";
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putObject(Context context, Object value, Type type) {
        sp(context).edit().putString(type.toString(), GSON.toJson(value, type)).apply();
    }

    /**
     * The object stored under this type, or null when there is none.
     */
    public static <T> T getObject(Context context, Type type) {
        String json = sp(context).getString(type.toString(), null);
        return json == null ? null : GSON.fromJson(json, type);
    }
}
