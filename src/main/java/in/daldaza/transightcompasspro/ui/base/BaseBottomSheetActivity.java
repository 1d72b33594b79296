/*
 * Activity that only inflates the activity_basebottomsheet layout and has no presenter; returning
 * null makes BaseActivity.onDestroy skip the presenter step.
 */
package in.daldaza.transightcompasspro.ui.base;

import android.os.Bundle;

import in.daldaza.transightcompasspro.R;

public class BaseBottomSheetActivity extends BaseActivity{
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_basebottomsheet);
  }

  @Override
  protected BasePresenter getPresenter() {
    return null;
  }
}
