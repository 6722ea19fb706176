package com.prireria.fannex.timeout.ui.mvp.presenter.luts;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.prireria.fannex.timeout.entity.appstart.Luts;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.luts.ILutsView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LutsPresenter extends Presenter<ILutsView> implements ILutsPresenter {

    /**
     * Example: with times 500 and 1000, the first colour shows at 0 ms and the second at 500 ms.
     * With repeatOnce the view is finished at 1500 ms. An empty list completes at once.
     */
    @Override
    public void startAnimation(ArrayList<Luts> lutsList, boolean repeatOnce) {

        // Each colour is emitted at once, and the next one follows only after its time (in
        // milliseconds) has passed, since delay also holds back the completion.
        Observable<Luts> observable = Observable.from(lutsList)
                .concatMap(luts -> Observable.just(luts)
                        .concatWith(Observable.<Luts>empty()
                                .delay(luts.getTime(), TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())));

        // A repeated run never completes, so finishActivity is reached only with repeatOnce.
        if (!repeatOnce) {
            observable = observable.repeat();
        }

        // The subscription is cleared in onDestroy, which stops a repeating run.
        addSubscriber(observable.subscribe(
                luts -> getView().onUpdateColor(new ColorDrawable(Color.parseColor(luts.getColor()))),
                getView()::handleError,
                getView()::finishActivity));
    }
}
