/*
 * Value holder that dialog code reads through getters: text or resource ids, an icon, whether the
 * dialog can be cancelled, the button texts, and a listener for both buttons.
 */
package in.daldaza.transightcompasspro.utils;

/**
 * What a dialog shows: literal title and message win over their resource ids; a button appears
 * only when its text is set.
 */
public class DialogPattern {

    private String title;
    private String message;
    /**
     * Boxed so that null can mean no resource id was given.
     */
    private Integer titleResId;
    private Integer messageResId;
    private Integer icon;
    private boolean cancelable;
    private String positiveText;
    private String negativeText;
    private DialogListener listener;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public Integer getTitleResId() {
        return titleResId;
    }

    public Integer getMessageResId() {
        return messageResId;
    }

    public Integer getIcon() {
        return icon;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public DialogListener getListener() {
        return listener;
    }

    /**
     * An implementation must provide both methods even when the dialog shows only one button.
     */
    public interface DialogListener {
        void onPositiveButtonClick();

        void onNegativeButtonClick();
    }
}
