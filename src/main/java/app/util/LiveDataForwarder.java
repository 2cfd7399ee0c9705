/*
 * Relays each ResultState emitted to this observer into ListSubmitter.submit and skips null
 * emissions.
 */
package app.util;

import androidx.lifecycle.Observer;

/**
 * 将非空的 ResultState 转发给 ListSubmitter 的观察者
 */
public class LiveDataForwarder implements Observer<ResultState> {
    //目标观察者
    public final ListSubmitter delegate;

    public LiveDataForwarder(ListSubmitter observer) {
        this.delegate = observer;
    }

    @Override
    public void onChanged(ResultState resultState) {
        if (resultState == null) return;
        //分发给目标观察者
        delegate.submit(resultState);
    }


}
