/*
 * Every constructor calls init, so views built in code or inflated from layouts all get the
 * regular SF UI Text typeface, replacing any typeface their attributes set.
 */
package in.daldaza.transightcompasspro.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import in.daldaza.transightcompasspro.R;

/**
 * A TextView in the app's SF UI Text font.
 */
public class TTextViewSfUiText extends AppCompatTextView {

    public TTextViewSfUiText(Context context) {
        super(context);
        init();
    }

    public TTextViewSfUiText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TTextViewSfUiText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // In edit mode, as in a layout preview, the font is not loaded and the default typeface
        // stays.
        if (!isInEditMode()) {
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.sf_ui_text_regular));
        }
    }
}
