package cn.melbelia.springblowing.base;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

public class AppApplication extends Application {

    private static AppApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this);
        // LoginActivity stores the session under this key; a restarted app picks it up again.
        Http.user_session = Hawk.get("user_session", "");
    }

    /**
     * Callable from any thread: the toast is posted to the main thread.
     */
    public static void showToast(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(instance, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
