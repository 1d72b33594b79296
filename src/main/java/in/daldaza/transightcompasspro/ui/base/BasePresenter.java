/*
 * Contract that lets a screen tell its presenter it is being destroyed.
 */
package in.daldaza.transightcompasspro.ui.base;

public interface BasePresenter {
    void onDestroy();
}
