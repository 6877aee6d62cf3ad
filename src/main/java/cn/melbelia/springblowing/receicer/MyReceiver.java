/*
 * Handles JPush broadcasts by branching on the intent action: most actions are only logged, and
 * the text of a custom message is stored in a field. When the user opens a notification, the app
 * is started through its own launch intent. If the notification extras are exactly "{}", the app
 * is launched plainly. Otherwise each JSON key and value is copied as a string extra onto the
 * launch intent. getAppSatus classifies the package as foreground, background or not running by
 * scanning the running-task list.
 */
package cn.melbelia.springblowing.receicer;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.library.utils.LogUtil;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // All branches except the connection change and the unhandled case read their values from
        // this extras bundle.
        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // The field keeps only the latest custom message that this receiver instance has
            // received.
            message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            Log.d(TAG, "[MyReceiver] message-----" + "接收到推送下来的自定义消息: " + message);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            // An extras text of "{}" takes the plain launch path; any other text is parsed as a
            // JSON object below.
            if (bundle.getString(JPushInterface.EXTRA_EXTRA).equals("{}")) {
                startAPP(context, context.getPackageName());
            } else {
                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    LogUtil.i("JIA", "JPushjson : " + json.toString());
                    Iterator<String> it = json.keys();

                    // The launch intent is resolved for this app's own package, so the JSON
                    // payload reaches this app's launcher activity.
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    Bundle extras = new Bundle();
                    // NEW_TASK is required when starting an activity from a receiver's
                    // non-activity context; CLEAR_TOP removes activities above an existing
                    // instance of the target.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    while (it.hasNext()) {
                        String myKey = it.next();
                        LogUtil.e(TAG, "----myKey-----" + myKey + "-----value-----" + json.getString
                                (myKey));
                        // Every key becomes a string extra, e.g. {"orderId":"12"} yields an extra
                        // orderId with the value "12".
                        extras.putString(myKey, json.getString(myKey));
                        if (getAppSatus(context, context.getPackageName()) != 1) {
                            if (getAppSatus(context, context.getPackageName()) == 2) {
                                //后台
                            }
                        }
                    }
                    launchIntent.putExtras(extras);
                    // The activity is started only after every key has been copied; a
                    // JSONException is printed and then nothing is launched.
                    context.startActivity(launchIntent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    public String message;

    /**
     * Any exception thrown while resolving or starting the package's launch intent is caught and
     * shown as a long toast instead.
     */
    public void startAPP(Context context, String appPackageName) {
        try {
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(appPackageName);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "没有安装", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 判断是否运行在前台<br/>
     * 需添加权限 <uses-permission
     * android:name="android.permission.GET_TASKS"/>
     *
     * @param context
     * @param packageName 包名
     */
    public int getAppSatus(Context context, String packageName) {
        // Reads at most 20 running tasks, most recent first, and classifies the package by them.
        // For example, tasks [launcher, this app] give 2 (background), [this app, …] give 1
        // (foreground), and a list without the package gives 3.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);

        // Because || short-circuits, list.get(0) is read only when the list is not empty. An empty
        // list reaches the loop, which has nothing to scan, and so returns 3.
        if (list.isEmpty() || !list.get(0).topActivity.getPackageName().equals(packageName)) {
            for (ActivityManager.RunningTaskInfo info : list) {
                if (info.topActivity.getPackageName().equals(packageName)) {
                    // 后台
                    return 2;
                }
            }
            // 未运行
            return 3;
        }
        // 前台
        return 1;
    }


}
