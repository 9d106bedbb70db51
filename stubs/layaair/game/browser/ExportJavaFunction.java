// Stand-in for the game engine runtime's bridge back to the game's JavaScript: with no
// JavaScript engine here, each call back is written to the log.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i("ExportJavaFunction", "CallBackToJS " + cls.getName() + "." + method + "(" + value + ")");
    }
}
