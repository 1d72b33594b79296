/*
 * Bottom-sheet fragment that implements BaseView with empty methods, so any error, message, toast
 * or dialog request made on it is dropped, unlike in BaseBSFragment. Subclasses must override
 * whichever methods should have a visible effect.
 */
package in.daldaza.transightcompasspro.ui.base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.daldaza.transightcompasspro.utils.DialogPattern;

public class BaseBottomSheetDialog extends BottomSheetDialogFragment implements BaseView {
  @Override
  public void showToastMessage(String message) {
    
  }

  @Override
  public void showToastMessage(int resId) {

  }

  @Override
  public void showProgressDialog(DialogPattern dialogPattern) {

  }

  @Override
  public void hideProgressDialog() {

  }

  @Override
  public void showLoadingIndicator() {

  }

  @Override
  public void hideLoadingIndicator() {

  }

  @Override
  public void showError(int stringId) {

  }

  @Override
  public void showError(String message) {

  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void showMessage(int stringId) {

  }

  @Override
  public void showAlertDialog(DialogPattern dialogPattern) {

  }
}
