/*
 * Outcome of a snackbar message. ViewUtils gives success its own colour and gives anything else
 * the failure colour.
 */
package in.daldaza.transightcompasspro.utils;

public enum SnackType {
    SNACKTYPE_SUCCESS,
    SNACKTYPE_FAILED
}
