package in.daldaza.transightcompasspro.utils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Rx subscriptions shared across screens, disposed together when an activity is destroyed.
 */
public final class DisposableManager {

    private static CompositeDisposable compositeDisposable = new CompositeDisposable();

    private DisposableManager() {
    }

    // clear() keeps the container usable for later subscriptions.
    public static void dispose() {
        compositeDisposable.clear();
    }
}
