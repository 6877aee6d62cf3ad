/*
 * Gives every screen the same start-up and tear-down: onCreate registers it with AppManager,
 * builds and injects the view and runs the subclass hooks, and onDestroy undoes each step.
 * Requests go through applySchedulers for threading and bindToLifecycle, which cuts them off when
 * destroySubject fires in onDestroy. The loading dialog is state shared by these methods:
 * showLoadingDialog creates it on first use, and both dismissLoadingDialog and the subscribers'
 * error paths close it. Subscribers pass each reply, or null on error, to the callback's filter.
 */
package com.library.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.library.http.CallBack;
import com.library.http.JsonResult;
import com.library.http.ZipCallBack;
import com.library.utils.AppManager;
import com.library.utils.SdCardUtil;

import java.io.File;
import java.util.List;

import butterknife.ButterKnife;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Base screen: sets the layout from getViewId, injects the views, then calls onGetBundle, init and
 * initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate before the subclass hooks run, so onGetBundle, init and initListener can
     * already use it.
     */
    protected BaseActivity context;

    /**
     * Null until the first showLoadingDialog, then reused for the life of the screen.
     */
    private ProgressDialog loadingDialog;
    /**
     * Emits once, in onDestroy; every stream wrapped by bindToLifecycle completes at that moment.
     */
    private final PublishSubject<Object> destroySubject = PublishSubject.create();

    /**
     * The start intent's extras, or an empty bundle when the screen was started without any.
     */
    protected abstract void onGetBundle(Bundle bundle);

    /**
     * Layout resource id handed to setContentView.
     */
    protected abstract int getViewId();

    protected abstract void init();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first and removed in onDestroy, so AppManager's list holds the screens
        // between those two calls.
        AppManager.get().addActivity(this);
        setContentView(getViewId());
        // Must follow setContentView, or the annotated fields have no views to bind to.
        ButterKnife.inject(this);
        context = this;
        Bundle extras = getIntent().getExtras();
        onGetBundle(extras != null ? extras : new Bundle());
        init();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Fired before super.onDestroy, so bound requests stop before the screen is torn down.
        destroySubject.onNext(null);
        // A dialog still showing when its screen goes away would leak its window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        AppManager.get().removeActivity(this);
        super.onDestroy();
    }

    /**
     * A null message (a server reply without one) shows nothing.
     */
    public void showMessage(String message) {
        if (message == null) {
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * One dialog per screen: a second call while it is showing does nothing.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // Taps outside do not close it; the back key still can, as the dialog stays
            // cancelable.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows the title and a back arrow that finishes this screen.
     */
    protected void setToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sets the title only, with no navigation icon or click handler.
     */
    public void setUnBackToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
    }

    /**
     * bundle may be null.
     */
    public void startActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The result returns to this activity's onActivityResult with requestCode.
     */
    protected void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Reports RESULT_OK, with no data, to the screen that started this one for a result.
     */
    protected void finishResult() {
        setResult(RESULT_OK);
        finish();
    }

    protected void finishResult(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The picture is written to SdCardUtil.TEMP and the result comes back with request code 1001.
     */
    protected void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Uri.parse(SdCardUtil.TEMP).getPath())));
        startActivityForResult(intent, 1001);
    }

    /**
     * Ends the request when this screen is destroyed.
     */
    public Observable.Transformer bindToLifecycle() {
        return new Observable.Transformer<Object, Object>() {
            @Override
            public Observable<Object> call(Observable<Object> observable) {
                // destroySubject does not replay, so only streams subscribed before onDestroy are
                // cut off.
                return observable.takeUntil(destroySubject);
            }
        };
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread.
     */
    public Observable.Transformer applySchedulers() {
        return new Observable.Transformer<Object, Object>() {
            @Override
            public Observable<Object> call(Observable<Object> observable) {
                // subscribeOn moves the subscription, and with it the Retrofit call, to the io
                // pool; observeOn then hands every event to the main thread, so the callback may
                // touch views.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * A network error reaches callBack.fail("网络请求失败", -1) through filter(null).
     */
    public <T> Subscriber<JsonResult<T>> newSubscriber(final CallBack<T> callBack) {
        // Each call builds a new Subscriber, since one Rx Subscriber serves a single subscription.
        return new Subscriber<JsonResult<T>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The dialog is closed on error only; onNext leaves it as it is.
                dismissLoadingDialog();
                callBack.filter(null);
            }

            @Override
            public void onNext(JsonResult<T> result) {
                callBack.filter(result);
            }
        };
    }

    /**
     * Same error handling as newSubscriber, for a list of replies delivered in one onNext.
     */
    protected Subscriber<List<JsonResult>> newZipSubscriber(final ZipCallBack callBack) {
        return new Subscriber<List<JsonResult>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                dismissLoadingDialog();
                callBack.filter(null);
            }

            @Override
            public void onNext(List<JsonResult> result) {
                callBack.filter(result);
            }
        };
    }
}
