// Stand-in for the game engine runtime's apk updater. There is no update server here, so it
// answers 1 (nothing newer, go on) through the callback.
package layaair.autoupdateversion;

import android.content.Context;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {
    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        callback.onReceiveValue(1);
    }
}
