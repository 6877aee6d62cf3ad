/*
 * Hosts requests and navigation through its BaseActivity: onCreateView inflates and injects the
 * view and takes the host as context, and onViewCreated then runs init and initListener. Streams
 * wrapped by bindToLifecycle end in onDestroyView, when destroyViewSubject emits, so a request
 * does not outlive the view it fills. Threading and zip subscribers come from the host's helpers.
 */
package com.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.http.JsonResult;
import com.library.http.ZipCallBack;

import java.util.List;

import butterknife.ButterKnife;
import rx.Observable;
import rx.Subscriber;
import rx.subjects.PublishSubject;

/**
 * Base page: inflates getViewId, injects the views, then calls init and initListener. The host
 * activity must be a BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity context;

    private final PublishSubject<Object> destroyViewSubject = PublishSubject.create();

    protected abstract int getViewId();

    protected abstract void init();

    protected abstract void initListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getViewId(), container, false);
        ButterKnife.inject(this, view);
        // The cast throws ClassCastException if the host is not a BaseActivity; context is set
        // before init runs.
        context = (BaseActivity) getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initListener();
    }

    @Override
    public void onDestroyView() {
        // Fires for each destroyed view, so a fragment whose view is gone stops its requests while
        // the fragment itself lives on.
        destroyViewSubject.onNext(null);
        super.onDestroyView();
    }

    protected void showMessage(String message) {
        context.showMessage(message);
    }

    /**
     * bundle may be null.
     */
    protected void startActivity(Bundle bundle, Class<?> cls) {
        context.startActivity(bundle, cls);
    }

    /**
     * Started from this fragment, so the result comes back to its onActivityResult.
     */
    protected void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Ends the request when this fragment's view is destroyed.
     */
    protected Observable.Transformer bindToLifecycle() {
        return new Observable.Transformer<Object, Object>() {
            @Override
            public Observable<Object> call(Observable<Object> observable) {
                return observable.takeUntil(destroyViewSubject);
            }
        };
    }

    protected Observable.Transformer applySchedulers() {
        return context.applySchedulers();
    }

    /**
     * The subscriber belongs to the host, so on error it closes the host's loading dialog.
     */
    protected Subscriber<List<JsonResult>> newZipSubscriber(ZipCallBack callBack) {
        return context.newZipSubscriber(callBack);
    }
}
